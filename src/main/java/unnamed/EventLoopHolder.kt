package unnamed

object EventLoopHolder {
  private val eventLoopLocal: ThreadLocal<EventLoop?> =
    ThreadLocalFactory.commonThreadLocal(
      NamedThreadLocal("ThreadLocalEventLoop"))

  /**
   * Returns null if nothing has been set on the calling thread.
   */
  fun getEventLoop(): EventLoop? {
    return eventLoopLocal.get()
  }

  fun getOrCreateEventLoop(): EventLoop {
    // Creates at most one loop per thread and caches it until resetEventLoop or setEventLoop
    // replaces it.
    return eventLoopLocal.get() ?: createEventLoop().also {
      eventLoopLocal.set(it)
    }
  }

  fun resetEventLoop() {
    eventLoopLocal.set(null)
  }

  fun setEventLoop(eventLoop: EventLoop) {
    eventLoopLocal.set(eventLoop)
  }
}
