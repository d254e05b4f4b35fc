package unnamed

import androidx.lifecycle.ViewModelProvider
import com.garvolio.idlefishfeeding.base.application.BaseApplication
import com.garvolio.idlefishfeeding.base.viewmodel.ShareViewModel

/**
 * The app-wide ShareViewModel, kept in the application's ViewModelStore, so every screen posts and
 * observes the same events. The screens reach it under the names below.
 */
object ShareViewModelHolder {
    @JvmStatic
    fun get(): ShareViewModel =
        ViewModelProvider(BaseApplication.baseInstance)[ShareViewModel::class.java]
}

object ShareViewModelProvider {
    val single: ShareViewModel get() = ShareViewModelHolder.get()
}

object AppViewModels {
    fun shareViewModel(): ShareViewModel = ShareViewModelHolder.get()
}

object SharedEvents {
    val instance: ShareViewModel get() = ShareViewModelHolder.get()
}

object AppLiveEvents {
    @JvmStatic
    fun getInstance(): ShareViewModel = ShareViewModelHolder.get()
}

object AppEventBus {
    @JvmStatic
    fun getInstance(): ShareViewModel = ShareViewModelHolder.get()
}

object AppEvents {
    @JvmStatic
    fun getInstance(): ShareViewModel = ShareViewModelHolder.get()
}
