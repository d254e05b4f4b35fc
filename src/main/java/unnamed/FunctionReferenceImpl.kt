/*
 * Subclasses Kotlin's internal FunctionReference and passes arity, owner class, name, signature
 * and flags straight to its constructor. The first constructor takes the class from a
 * KDeclarationContainer and derives the flags from it. The first two use NO_RECEIVER.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

open class FunctionReferenceImpl : FunctionReference {

    /**
     * owner must be a ClassBasedDeclarationContainer or the cast throws; flags become 0 for a
     * KClass and 1 otherwise.
     */
    constructor(
        arity: Int,
        owner: KDeclarationContainer,
        name: String,
        signature: String
    ) : super(
        arity,
        CallableReference.NO_RECEIVER,
        (owner as ClassBasedDeclarationContainer).jClass, name, signature,
        if (owner is KClass<*>) 0 else 1
    )

    constructor(
        arity: Int,
        owner: Class<*>?,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags)

    /**
     * Unlike the others, this constructor passes the given receiver instead of NO_RECEIVER.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags)

}
