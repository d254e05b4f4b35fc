/*
 * Creates threads from the JDK default factory and names each from an atomic counter starting at
 * 1, so for name "io" the first is "io-th-1".
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(private val name : String) : ThreadFactory{
    private val threadFactory = Executors.defaultThreadFactory()
    private val atomicInteger = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        val thread = threadFactory.newThread(r)
        thread.name = "$name-th-${atomicInteger.incrementAndGet()}"
        return thread
    }
}
