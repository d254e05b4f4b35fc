/*
 * Declares a one-way conversion from T to R that may throw IOException.
 */
package unnamed

import java.io.IOException

/**
 * 转换器
 */
interface Converter<in T, out R> {

    @Throws(IOException::class)
    fun convert(value: T): R
}
