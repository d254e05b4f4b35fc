package unnamed

/** The dialogs' and fragments' name for [ViewBindingDelegate] (class and fragment). */
typealias FragmentBindingDelegate<T> = ViewBindingDelegate<T>
