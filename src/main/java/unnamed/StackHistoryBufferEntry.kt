/*
 * Models one proto3 message with an optional backtrace frame and two 64-bit bounds, plus the Wire
 * adapter that sizes, writes, reads and redacts it. The size method and both writers skip the same
 * default fields (a null frame and zero bounds), so the length prefix a parent writes matches the
 * bytes produced. Unknown fields kept during decoding are written back out on encode.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import strings.NativeReporter

class StackHistoryBufferEntry(
  val frame: BacktraceFrame? = null,
  val start: Long = 0L,
  val end: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StackHistoryBufferEntry, Nothing>(ADAPTER, unknownFields) {
  // This message has no builder.
  override fun newBuilder(): Nothing = throw
      AssertionError()

  /**
   * Unknown fields take part, so two entries whose known fields match but whose kept unknown bytes
   * differ are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StackHistoryBufferEntry) return false
    if (unknownFields != other.unknownFields) return false
    if (frame != other.frame) return false
    if (start != other.start) return false
    if (end != other.end) return false
    return true
  }

  /**
   * The hash is cached in the base class, with 0 meaning not yet computed, so a combination that
   * happens to be exactly 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (frame?.hashCode() ?: 0)
      result = result * 37 + start.hashCode()
      result = result * 37 + end.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The frame appears only when present, while start and end always appear, even when zero.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (frame != null) result += NativeReporter.a(37037) + frame
    result += NativeReporter.a(37038) + start
    result += NativeReporter.a(37039) + end
    return result.joinToString(prefix = NativeReporter.a(37041), separator = NativeReporter.a(37040), postfix =
        NativeReporter.a(37042))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StackHistoryBufferEntry> = object :
        ProtoAdapter<StackHistoryBufferEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      StackHistoryBufferEntry::class, 
      NativeReporter.a(10733), 
      Syntax.PROTO_3, 
      null, 
      NativeReporter.a(10732)
    ) {
      // Must agree field for field with both encode methods. For example, start = 300 adds 3
      // bytes: one tag byte (field 2, varint) and a two-byte varint.
      override fun encodedSize(value: StackHistoryBufferEntry): Int {
        var size = value.unknownFields.size
        if (value.frame != null)
            size += BacktraceFrame.ADAPTER.encodedSizeWithTag(1, value.frame)
        // UINT64 treats the Long as unsigned, so a negative value is written as a 10-byte varint
        // and decodes back to the same negative Long.
        if (value.start != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.start)
        if (value.end != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.end)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StackHistoryBufferEntry) {
        if (value.frame != null) BacktraceFrame.ADAPTER.encodeWithTag(writer, 1, value.frame)
        if (value.start != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.start)
        if (value.end != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.end)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are emitted last to first and
      // come out in ascending tag order.
      override fun encode(writer: ReverseProtoWriter, value: StackHistoryBufferEntry) {
        writer.writeBytes(value.unknownFields)
        if (value.end != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.end)
        if (value.start != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.start)
        if (value.frame != null) BacktraceFrame.ADAPTER.encodeWithTag(writer, 1, value.frame)
      }

      // Absent fields keep the defaults below, and if tag 1 occurs twice the later frame replaces
      // the earlier one rather than merging with it.
      override fun decode(reader: ProtoReader): StackHistoryBufferEntry {
        var frame: BacktraceFrame? = null
        var start: Long = 0L
        var end: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> frame = BacktraceFrame.ADAPTER.decode(reader)
            2 -> start = ProtoAdapter.UINT64.decode(reader)
            3 -> end = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StackHistoryBufferEntry(
          frame = frame,
          start = start,
          end = end,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown fields and keeps everything else.
      override fun redact(value: StackHistoryBufferEntry): StackHistoryBufferEntry = 
          StackHistoryBufferEntry(
            frame = value.frame,
            start = value.start,
            end = value.end,
            unknownFields = ByteString.EMPTY
          )
    }
  }
}
