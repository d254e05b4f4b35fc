/*
 * Property delegate that lazily inflates a fragment's binding by reflection and clears it each
 * time the fragment's view is destroyed.
 */
package unnamed

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * The binding delegate for custom view groups (class and inflater) and for fragments and dialog
 * fragments (class and fragment). A fragment's binding is inflated on first read (in
 * createContentView) with the fragment's inflater, and dropped when the fragment's view is
 * destroyed, so a recreated view gets a fresh binding.
 */
class ViewBindingDelegate<T : ViewBinding> private constructor(
    private val bindingClass: Class<T>,
    inflater: LayoutInflater?,
    fragment: Fragment?
) : ViewBindingHolder<T>(bindingClass, inflater) {

    constructor(bindingClass: Class<T>, inflater: LayoutInflater) : this(bindingClass, inflater, null)

    constructor(bindingClass: Class<T>, fragment: Fragment) : this(bindingClass, null, fragment)

    init {
        // The view lifecycle owner changes with every new view, so each one gets its own observer;
        // the null owner posted after a view is gone is skipped.
        fragment?.viewLifecycleOwnerLiveData?.observeForever { owner ->
            owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) clearBinding()
            })
        }
    }

    /**
     * Uses the one-argument inflate, so the root comes back unattached to any parent.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        currentBinding() ?: (findInflateMethod(bindingClass).invoke(null, thisRef.layoutInflater) as T)
            .also { storeBinding(it) }
}
