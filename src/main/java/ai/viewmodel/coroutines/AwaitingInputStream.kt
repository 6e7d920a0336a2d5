/*
 * Exposes byte chunks handed over one at a time through a shared reference as a blocking
 * InputStream; reads wait for a chunk, then drain it across calls until the counted bytes reach
 * the text's length.
 */
package ai.viewmodel.coroutines

import java.io.InputStream
import java.util.concurrent.locks.LockSupport
import kotlin.jvm.internal.Ref

internal class AwaitingInputStream(
    private val text: String,
    private val chunk: Ref.ObjectRef<ByteArray?>,
) : InputStream() {
    var pos = 0
    private var rest: ByteArray? = null
    override fun read(): Int {
        val one = ByteArray(1)
        if (read(one, 0, 1) != -1) return one[0].toInt() and 0xFF
        return -1
    }

    // Blocks until a chunk has been handed over, then copies as much as fits at the offset
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (rest == null) {
            if (pos >= text.length) {
                return -1
            }
            while (chunk.element == null) {
                LockSupport.park()
            }
            rest = chunk.element
            // Example: with a text length of 10, chunks of 4 and 6 bring pos to 10, so the read
            // after the leftover runs out returns -1.
            pos += chunk.element!!.size
            chunk.element = null
        }
        val data = rest!!
        val size = minOf(len, data.size)
        data.copyInto(b, off, 0, size)
        rest = if (size < data.size) data.copyOfRange(size, data.size) else null
        return size
    }


}
