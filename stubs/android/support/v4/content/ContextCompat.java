// Stand-in for the Android support library class of this name, which the published SmartRefreshLayout
// (io.github.scwang90:refresh-layout-kernel) still links against; its AndroidX successor does the work.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
