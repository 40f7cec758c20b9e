// Stand-in for the support-library class that SmartRefreshLayout 2.1.0 (built against android.support, Jetifier not run here) refers to: its androidx counterpart.
package android.support.v7.widget;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * Only a Context constructor, unlike the support class, which has three.
     */
    public RecyclerView(android.content.Context context) {
        super(context);
    }
}
