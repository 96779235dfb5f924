/*
 * StackHistoryBuffer is an immutable proto3 message holding an unsigned 64-bit timestamp and a
 * repeated list of StackHistoryBufferEntry messages. Its companion ADAPTER serializes it with
 * Wire. The entries are written as one tag 2 record per element, and each record is handed to
 * StackHistoryBufferEntry.ADAPTER. When decoding, the records are collected in the order they
 * appear. The constructor keeps its own copy of the list, so a decoded or caller-supplied list
 * cannot change the message afterwards. redact applies StackHistoryBufferEntry.ADAPTER.redact to
 * each element and drops unknown fields.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import strings.NativeReporter

class StackHistoryBuffer(
  val timestamp: Long = 0,
  entries: List<StackHistoryBufferEntry> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StackHistoryBuffer, Nothing>(ADAPTER, unknownFields) {
  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * immutableCopyOf copies the argument into an unmodifiable list. The decoded string is the field
   * label Wire uses if the copy is rejected.
   */
  val entries: List<StackHistoryBufferEntry> = immutableCopyOf(NativeReporter.decode(59060), entries)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StackHistoryBuffer) return false
    return unknownFields == other.unknownFields
        && timestamp == other.timestamp
        && entries == other.entries
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. The
   * entries hash follows list order, so reordered entries hash differently.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + entries.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "${NativeReporter.decode(59062)}$timestamp"
    // The timestamp is listed every time, while entries appear only when the list is non-empty.
    if (entries.isNotEmpty()) result += "${NativeReporter.decode(59063)}$entries"
    return result.joinToString(prefix = NativeReporter.decode(59065), separator = NativeReporter.decode(59064), postfix = NativeReporter.decode(59066))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StackHistoryBuffer> = object : ProtoAdapter<StackHistoryBuffer>(
      FieldEncoding.LENGTH_DELIMITED, 
      StackHistoryBuffer::class, 
      NativeReporter.decode(69968), 
      Syntax.PROTO_3, 
      null, 
      NativeReporter.decode(69967)
    ) {
      // Redacts the nested messages and drops the unknown fields.
      override fun redact(value: StackHistoryBuffer): StackHistoryBuffer = StackHistoryBuffer(
        timestamp = value.timestamp,
        entries = value.entries.redactElements(StackHistoryBufferEntry.ADAPTER),
        unknownFields = ByteString.EMPTY
      )

      // The repeated adapter sums tag, length prefix and body for each element. An empty list
      // contributes 0, so no emptiness check is needed here.
      override fun encodedSize(`value`: StackHistoryBuffer): Int {
        var size = value.unknownFields.size
        if (value.timestamp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.timestamp)
        size += StackHistoryBufferEntry.ADAPTER.asRepeated().encodedSizeWithTag(2, value.entries)
        return size
      }

      // Each tag 2 record appends one decoded entry. Records may be interleaved with other tags
      // and still keep their relative order. The mutable list is copied by the constructor.
      override fun decode(reader: ProtoReader): StackHistoryBuffer {
        var timestamp: Long = 0
        val entries = mutableListOf<StackHistoryBufferEntry>()
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> timestamp = ProtoAdapter.UINT64.decode(reader)
            2 -> entries.add(StackHistoryBufferEntry.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return StackHistoryBuffer(
          timestamp = timestamp,
          entries = entries,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      override fun encode(writer: ProtoWriter, `value`: StackHistoryBuffer) {
        if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.timestamp)
        StackHistoryBufferEntry.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.entries)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so unknown bytes go first and the timestamp last. The
      // repeated adapter handles element order so that the entries still read in list order.
      override fun encode(writer: ReverseProtoWriter, `value`: StackHistoryBuffer) {
        writer.writeBytes(value.unknownFields)
        StackHistoryBufferEntry.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.entries)
        if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.timestamp)
      }
    }
  }
}
