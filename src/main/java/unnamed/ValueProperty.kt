package unnamed

import kotlin.reflect.KProperty

/**
 * Property whose value can be read with [get] or through its [getter].
 */
interface ValueProperty<V> : () -> V, KProperty<V> {

    /**
     * Value of the property
     */
    fun get(): V

    /**
     * Delegate object of the property.
     */
    fun getDelegate(): Any?

    /**
     * Getter for the value.
     */
    override val getter: Getter<V>

    /**
     * Getter for the value.
     */
    interface Getter<out V> : () -> V, KProperty.Getter<V>
}
