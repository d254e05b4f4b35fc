// Stand-in for the Android support library class of this name, which the published SmartRefreshLayout
// (io.github.scwang90:refresh-layout-kernel) still links against; its AndroidX successor does the work.
package android.support.v7.widget;

import android.content.Context;

/** The AndroidX RecyclerView under its support-library name; the app uses none of this class. */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
