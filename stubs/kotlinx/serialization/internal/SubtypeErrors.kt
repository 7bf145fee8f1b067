// Stand-in for kotlinx.serialization's internal throwSubtypeNotRegistered (internal to the library
// jar, so not callable from here): the same message, as a SerializationException.
@file:JvmName("SubtypeErrorsKt")
package kotlinx.serialization.internal

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing {
    val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
    throw SerializationException(
        if (subClassName == null) "Class discriminator was missing and no default serializers were registered $scope."
        else "Serializer for subclass '$subClassName' is not found $scope.\n" +
            "Check if class with serial name '$subClassName' exists and serializer is registered in a corresponding SerializersModule."
    )
}
