package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleCollector

/**
 * Resolves contextual serializers and looks up polymorphic serializers.
 */
public abstract class SerialModule {

    /**
     * Serializer for a subclass of [baseClass] that can serialize [value].
     */
    public abstract fun <T : Any> findPolyDerivedSerializer(
        baseClass: KClass<in T>,
        value: T
    ): SerializationStrategy<T>?

    /**
     * Deserializer for a subclass of [baseClass] known by [serialName].
     */
    public abstract fun <T : Any> findPolyDerivedDeserializerBySerialName(
        baseClass: KClass<in T>,
        serialName: String
    ): DeserializationStrategy<out T>?

    /**
     * Contextual serializer for [kClass], given the serializers of its type arguments.
     */
    public abstract fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgumentSerializers: List<KSerializer<*>> = emptyList()
    ): KSerializer<T>?

    public abstract fun encodeTo(collector: SerializersModuleCollector)
}
