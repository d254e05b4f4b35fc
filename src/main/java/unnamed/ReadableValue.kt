package unnamed

import kotlin.reflect.KCallable

/** A callable whose value can be read, and its getter (the shape of reflection's KProperty). */
interface ReadableValue<out V> : KCallable<V> {
    interface Getter<out V> : KCallable<V>
}

/** The callable a [ValueProperty] is: Kotlin reflection's [KCallable]. */
typealias DelegateBase<V> = KCallable<V>
