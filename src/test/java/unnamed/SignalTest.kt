package unnamed

import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignalTest {

    /** A signal with its memory dump goes through the wire format and comes back equal. */
    @Test
    fun roundTripsThroughTheWireFormat() {
        val signal = Signal(
            code = 11,
            name = "name",
            priority = -2,
            label = "label",
            enabled = true,
            depth = 3,
            retries = 4,
            flagged = true,
            timestamp = Long.MAX_VALUE,
            dump = MemoryDump(name = "dump", kind = "kind", size = 4096L, data = "bytes".encodeUtf8()),
        )

        val bytes = Signal.ADAPTER.encode(signal)

        assertEquals(signal, Signal.ADAPTER.decode(bytes))
        assertEquals(bytes.size, Signal.ADAPTER.encodedSize(signal))
    }
}
