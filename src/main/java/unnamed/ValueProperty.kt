package unnamed

/**
 * Property whose value can be read with [get] or through its [getter].
 */
interface ValueProperty<V> : DelegateBase<V>, ReadableValue<V> {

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
    val getter: Getter<V>

    /**
     * Getter for the value.
     */
    interface Getter<out V> : DelegateBase<V>, ReadableValue.Getter<V>
}
