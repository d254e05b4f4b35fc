/*
 * Character-stream helpers: copyTo fills a fixed buffer, writes each chunk and sums counts until
 * read returns negative; readText copies into a StringWriter; forEachLine wraps unbuffered
 * readers, closes the reader when done and walks its lines.
 */
package unnamed

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

public fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

public fun Reader.forEachLine(action: (String) -> Unit): Unit {
    val reader = if (this is BufferedReader) this else BufferedReader(this, DEFAULT_BUFFER_SIZE)
    reader.use { it.lineSequence().forEach(action) }
}

public fun BufferedReader.lineSequence(): Sequence<String> {
    // constrainOnce makes a second iteration throw IllegalStateException.
    return LinesSequence(this).constrainOnce()
}


public fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
