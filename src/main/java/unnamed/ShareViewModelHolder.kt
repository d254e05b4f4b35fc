/*
 * Gives every caller the one ShareViewModel stored in the application.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.garvolio.idlefishfeeding.base.application.BaseApplication
import com.garvolio.idlefishfeeding.base.viewmodel.ShareViewModel

/**
 * The app-wide ShareViewModel, kept in the application's ViewModelStore, so every screen posts and
 * observes the same events.
 */
object ShareViewModelHolder {
    /**
     * The first call creates the view model; later calls get the same one from the application's
     * store.
     */
    @JvmStatic
    fun get(): ShareViewModel =
        ViewModelProvider(BaseApplication.baseInstance)[ShareViewModel::class.java]
}
