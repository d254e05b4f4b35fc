package unnamed

/** The list library's child-click listener, under the name the skills tab imports. */
typealias OnItemChildClickListener = com.chad.library.adapter.base.listener.OnItemChildClickListener

/** The fragment binding delegate, under the name the box and ad dialogs use. */
typealias ViewBindingProperty<T> = FragmentBindingDelegate<T>

fun printLog(msg: String) = LogUtils.d(msg)

fun showToast(msg: String) = ToastUtils.show(msg)
