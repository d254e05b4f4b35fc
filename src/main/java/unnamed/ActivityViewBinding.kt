/*
 * Lazily inflates an activity's view binding by invoking the binding class's static inflate method
 * reflectively, sets its root as the content view, and keeps the binding in the holder.
 */
package unnamed

import android.app.Activity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.reflect.KProperty

class ActivityViewBinding<T : ViewBinding>(
  classes: Class<T>,
  private val activity: Activity
) : ViewBindingHolder<T>(activity) {

  private val inflateMethod: Method = findInflateMethod(classes)

  @Suppress("UNCHECKED_CAST")
  operator fun getValue(thisRef: Activity, property: KProperty<*>): T {
    return currentBinding() ?: prepare(activity).run {
      (inflateMethod.invoke(null, thisRef.layoutInflater) as T).also {
        thisRef.setContentView(it.root)
        storeBinding(it)
      }
    }
  }
}
