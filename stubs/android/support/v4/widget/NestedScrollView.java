// Stand-in for the Android support library class of this name, which the published SmartRefreshLayout
// (io.github.scwang90:refresh-layout-kernel) still links against; its AndroidX successor does the work.
package android.support.v4.widget;

import android.content.Context;

/** The AndroidX NestedScrollView under its support-library name; the app uses none of this class. */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
