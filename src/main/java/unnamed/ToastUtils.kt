/*
 * Shows short toasts without needing an activity.
 */
package unnamed

import android.widget.Toast
import com.garvolio.idlefishfeeding.base.application.BaseApplication

/** A plain short toast on the application context. */
object ToastUtils {
    fun show(msg: String) {
        // Call it on the main thread, since a toast needs a Looper.
        Toast.makeText(BaseApplication.baseInstance, msg, Toast.LENGTH_SHORT).show()
    }
}
