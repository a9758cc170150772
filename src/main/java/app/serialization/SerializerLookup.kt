/*
 * Declares a sealed family of kotlinx.serialization lookups. Each subclass installs itself into a
 * collector and resolves polymorphic deserializers from a string value, polymorphic serializers
 * from an instance, and contextual serializers from a class plus type arguments. The contextual
 * lookup may return null.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

sealed class SerializerLookup {
    abstract fun installInto(
        collector: SerializerCollector
    )

    abstract fun getPolymorphicDeserializer(
        kClass: KClass<*>,
        value: String
    ): DeserializationStrategy<Any?>

    abstract fun getPolymorphicSerializer(
        kClass: KClass<*>,
        value: Any
    ): SerializationStrategy<Any?>

    abstract fun getContextual(
        kClass: KClass<*>,
        typeArgs: List<KSerializer<*>> = emptyList()
    ): KSerializer<Any?>?
}
