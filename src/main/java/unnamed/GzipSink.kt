package unnamed

import java.io.IOException
import java.util.zip.CRC32
import java.util.zip.Deflater

class GzipSink(sink: Sink) : Sink {
    @JvmField
    var closed = false

    @JvmField
    val bufferedSink = RealBufferedSink(sink)

    /**
     * Raw deflate with no zlib wrapper, because the gzip header and footer are written here.
     */
    @JvmField
    val deflater = Deflater(-1, true)

    @JvmField
    val deflaterSink = DeflaterSink(bufferedSink, deflater)

    @JvmField
    val crc = CRC32()

    init {
        // gzip header: magic, deflate method, then zeroed flags, modification time, extra flags and OS byte
        val buffer = bufferedSink.buffer
        buffer.writeShort(8075)
        buffer.writeByte(8)
        buffer.writeByte(0)
        buffer.writeInt(0)
        buffer.writeByte(0)
        buffer.writeByte(0)
    }

    /**
     * Walks source's segments without consuming them; source must hold at least byteCount bytes,
     * or s.next!! throws.
     */
    fun updateCrc(buffer: Buffer, byteCount: Long) {
        var byteCount = byteCount
        var s = buffer.head!!
        while (byteCount > 0) {
            val toUpdate = minOf(byteCount, (s.limit - s.pos).toLong()).toInt()
            crc.update(s.data, s.pos, toUpdate)
            byteCount -= toUpdate.toLong()
            s = s.next!!
        }
    }

    @Throws(IOException::class)
    fun writeFooter() {
        bufferedSink.writeIntLe(crc.value.toInt()) // CRC of original data.
        // The length field stores the input size modulo 2^32, so toInt keeps just the low 32 bits.
        bufferedSink.writeIntLe(deflater.bytesRead.toInt()) // Length of original data.
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // Each cleanup step runs even if an earlier one failed; only the first failure is
        // rethrown, after closed is set.
        var thrown: Throwable? = null
        try {
            deflaterSink.finishDeflate()
            writeFooter()
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            bufferedSink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }
        closed = true

        if (thrown != null) throw thrown
    }

    @Throws(IOException::class)
    override fun flush() {
        deflaterSink.flush()
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        if (byteCount == 0L) return

        // The CRC must be taken before deflaterSink.write, which removes the bytes from source.
        updateCrc(source, byteCount)
        deflaterSink.write(source, byteCount)
    }

    override fun timeout(): Timeout = bufferedSink.timeout()
}
