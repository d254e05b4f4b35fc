/*
 * Runs the wrapped action on each execute and always returns -1.
 */
package unnamed

class RunnableTask(
  private val name: String,
  private val isDaemon: Boolean,
  private val action: () -> Unit
) : NamedTask(name, isDaemon) {
  override fun execute(): Long {
    action()
    return -1
  }
}
