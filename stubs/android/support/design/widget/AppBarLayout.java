// Stand-in for the support-library class that SmartRefreshLayout 2.1.0 (built against android.support, Jetifier not run here) refers to: its androidx counterpart.
package android.support.design.widget;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    /**
     * Only a Context constructor: the support class also takes a Context with an AttributeSet.
     */
    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }

    public interface OnOffsetChangedListener extends com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    }
}
