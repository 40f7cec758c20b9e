// Stand-in for the support-library class that SmartRefreshLayout 2.1.0 (built against android.support, Jetifier not run here) refers to: its androidx counterpart.
package android.support.design.widget;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * Only a Context constructor, unlike the support class, which has three.
     */
    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
