/*
 * Base holder for lazily inflated view bindings; ViewBindingDelegate extends it for fragments, and
 * activities use prepare to drop the binding on destroy.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.reflect.KProperty

/**
 * Holds one view binding, inflated on first use through the binding class's static inflate
 * method. As a property delegate of a custom view group ([bindingClass] and [inflater] given),
 * the layout is inflated into that view and attached to it.
 */
open class ViewBindingHolder<T : ViewBinding>(
    private val bindingClass: Class<T>?,
    private val inflater: LayoutInflater?
) {
    constructor(activity: Activity) : this(null, null)

    /**
     * Null until the first inflate and again after clearBinding; the next read then inflates anew.
     */
    private var binding: T? = null

    fun currentBinding(): T? = binding

    fun storeBinding(binding: T) {
        this.binding = binding
    }

    fun clearBinding() {
        binding = null
    }

    /** The binding class's static inflate(LayoutInflater). */
    fun findInflateMethod(cls: Class<T>): Method = cls.getMethod("inflate", LayoutInflater::class.java)

    /** Drops the binding when [activity] is destroyed, so a destroyed screen's views are not kept. */
    fun prepare(activity: Activity): Activity {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) clearBinding()
        })
        // Returned unchanged so the call can be chained; an activity that is not a LifecycleOwner
        // gets no observer and keeps its binding.
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        // Later reads return the cached binding without reflection.
        binding?.let { return it }
        // A holder built without a class, such as through the activity constructor, throws
        // IllegalArgumentException naming the property.
        val cls = requireNotNull(bindingClass) { "no binding class for ${property.name}" }
        // Looks up the three-argument inflate; a layout with a merge root has only the
        // two-argument one, so getMethod throws NoSuchMethodException.
        val inflate = cls.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // attachToParent true adds the inflated root to thisRef; with no inflater, the view's
        // context supplies one.
        return (inflate.invoke(null, inflater ?: LayoutInflater.from(thisRef.context), thisRef, true) as T)
            .also { binding = it }
    }
}
