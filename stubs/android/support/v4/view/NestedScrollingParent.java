// Stand-in for the support-library class that SmartRefreshLayout 2.1.0 (built against android.support, Jetifier not run here) refers to: its androidx counterpart.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
