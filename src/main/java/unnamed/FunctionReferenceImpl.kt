package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer as FunctionBase
import kotlin.jvm.internal.FunctionReference as FunctionReferenceBase
import kotlin.reflect.KDeclarationContainer as KFunctionLike

open class FunctionReferenceImpl : FunctionReferenceBase {

    /**
     * po must be a FunctionBase or the cast throws; flags become 0 for a LambdaMarker and 1
     * otherwise.
     */
    constructor(
        arity: Int,
        po: KFunctionLike,
        name: String,
        signature: String
    ) : super(
        arity,
        CallableReference.NO_RECEIVER,
        (po as FunctionBase).ownerClass(), name, signature,
        if (po is LambdaMarker) 0 else 1
    )

    /**
     * Bound references take a receiver; this form is unbound and passes NO_RECEIVER.
     */
    constructor(
        arity: Int,
        owner: Class<*>?,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags)

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags)

}
