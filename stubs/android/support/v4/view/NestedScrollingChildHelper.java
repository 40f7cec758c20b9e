// Stand-in for the support-library class that SmartRefreshLayout 2.1.0 (built against android.support, Jetifier not run here) refers to: its androidx counterpart.
package android.support.v4.view;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(android.view.View view) {
        super(view);
    }
}
