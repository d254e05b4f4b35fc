// Stand-in for the Android support library class of this name, which the published SmartRefreshLayout
// (io.github.scwang90:refresh-layout-kernel) still links against; its AndroidX successor does the work.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
