package sk.tb.ib.tatraandroid.reader.model

import java.io.Serializable

/**
 * Whether a reader is connected; a connected one tells its battery level.
 */
sealed class ReaderReady : Serializable {

    data class Yes(val batteryLevel: Int) : ReaderReady()

    object No : ReaderReady()
}
