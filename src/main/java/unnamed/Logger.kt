/*
 * Declares a log sink for tagged, leveled messages that also reports its own log level.
 */
package unnamed

/**
 * 日志打印器
 */
interface Logger {

    fun log(tag: String?, level: Int, message: String, throwable: Throwable?)

    fun getLogLevel(): Int
}
