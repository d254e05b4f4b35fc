package unnamed

/** The fragment binding delegate, under the name the box and ad dialogs use. */
typealias ViewBindingProperty<T> = FragmentBindingDelegate<T>

fun printLog(msg: String) = LogUtils.d(msg)

fun showToast(msg: String) = ToastUtils.show(msg)
