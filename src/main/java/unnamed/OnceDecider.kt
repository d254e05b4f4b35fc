package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Operation whose outcome is decided once: the first decision that gets published stands for every caller.
 */
abstract class OnceDecider<T> : OpDescriptor() {
    companion object {
        @JvmField
        val consensusUpdater: AtomicReferenceFieldUpdater<OnceDecider<*>, Any> = AtomicReferenceFieldUpdater
            .newUpdater<OnceDecider<*>, Any>(OnceDecider::class.java, Any::class.java, "_consensus")
    }

    @Volatile
    private var _consensus: Any? = Consensus.NO_DECISION

    @Suppress("UNCHECKED_CAST")
    final override fun perform(affected: Any?): Any? {
        // Several callers can see NO_DECISION and each run prepare, but only one result gets
        // published.
        val current = consensusUpdater[this]
        // Prepare and decide only while nothing has been decided yet
        val proposed = if (current === Consensus.NO_DECISION) tryDecide(prepare(affected as T)) else current
        // complete runs for every caller with the decision that stands, whether or not this call
        // published it.
        complete(affected as T, proposed)
        return proposed
    }

    /**
     * Publishes [publicationOp] unless another decision was published first, and returns the decision that stands.
     */
    fun tryDecide(publicationOp: Any?): Any? {
        val current = consensusUpdater[this]
        if (current !== Consensus.NO_DECISION) return current
        // Only one compareAndSet from NO_DECISION can succeed; a loser rereads the field to return
        // the winning decision.
        val isSuccess = consensusUpdater.compareAndSet(this, Consensus.NO_DECISION, publicationOp)
        return if (isSuccess) publicationOp else consensusUpdater[this]
    }

    abstract fun complete(value: T, proposedUpdate: Any?)

    abstract fun prepare(value: T): Any?
}
