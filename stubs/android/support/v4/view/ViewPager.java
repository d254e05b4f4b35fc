// Stand-in for the Android support library class of this name, which the published SmartRefreshLayout
// (io.github.scwang90:refresh-layout-kernel) still links against; its AndroidX successor does the work.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

/** Never shown here: the app pages with ViewPager2, so no view is of this class. */
public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
