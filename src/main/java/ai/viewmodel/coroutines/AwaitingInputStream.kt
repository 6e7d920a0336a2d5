package ai.viewmodel.coroutines

import java.io.InputStream
import java.util.concurrent.locks.LockSupport
import kotlin.jvm.internal.Ref

/**
 * Reads chunks that another thread hands over through the shared ref, counting bytes delivered
 * against the text length.
 */
internal class AwaitingInputStream(
    private val text: String,
    private val chunk: Ref.ObjectRef<ByteArray?>,
) : InputStream() {
    var pos = 0
    override fun read(): Int {
        if (pos < text.length) return pos
        return -1
    }

    // Blocks until a chunk has been handed over, then copies it to the start of the buffer
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (chunk.element == null) {
            LockSupport.park()
        }
        chunk.element!!.copyInto(b)
        pos += chunk.element!!.size
        val size = chunk.element!!.size
        // Clearing the ref makes the next read park until the producer sets a new chunk.
        chunk.element = null
        if (pos >= text.length) {
            return -1
        }
        return size
    }


}
