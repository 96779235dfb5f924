/*
 * Defines a proto3 message for one log entry, with its ProtoAdapter: a source, the integers pid,
 * tid and priority, a tag and the message text under field numbers 1 to 6. encodedSize, the
 * forward encode and the reverse encode each skip a string field that equals their comparison
 * string and an integer field that is 0. decode starts every field from a default and overwrites
 * the ones whose tags it meets. It keeps all other tags as unknownFields, which both encode
 * methods write back.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.E

class LogMessage(
  val source: String = E.a(24897),
  val pid: Int = 0,
  val tid: Int = 0,
  val priority: Int = 0,
  val tag: String = E.a(24897),
  val message: String = E.a(24897),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogMessage, Nothing>(ADAPTER, unknownFields) {
  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogMessage) return false
    // Unknown fields take part in equality, so two entries with identical known fields but
    // different preserved bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (source != other.source) return false
    if (pid != other.pid) return false
    if (tid != other.tid) return false
    if (priority != other.priority) return false
    if (tag != other.tag) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + source.hashCode()
      // Int.hashCode() is the value itself, so pid 7 adds exactly 7 after the running result is
      // multiplied by 37, and overflow wraps silently.
      result = result * 37 + pid.hashCode()
      result = result * 37 + tid.hashCode()
      result = result * 37 + priority.hashCode()
      result = result * 37 + tag.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += E.a(24898) + sanitize(source)
    // Integers are printed even when 0, and the three strings pass through sanitize first.
    result += E.a(24899) + pid
    result += E.a(24900) + tid
    result += E.a(24901) + priority
    result += E.a(24902) + sanitize(tag)
    result += E.a(24903) + sanitize(message)
    return result.joinToString(prefix = E.a(24905), separator = E.a(24904), postfix = E.a(24906))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogMessage> = object : ProtoAdapter<LogMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogMessage::class, 
      E.a(5015), 
      Syntax.PROTO_3, 
      null, 
      E.a(5014)
    ) {
      // These skip conditions must match both encode methods field for field. Otherwise the
      // reported size disagrees with the bytes written and the enclosing length prefix is wrong.
      // Redacts the nested messages and drops the unknown fields.
      override fun redact(value: LogMessage): LogMessage = LogMessage(
        source = value.source,
        pid = value.pid,
        tid = value.tid,
        priority = value.priority,
        tag = value.tag,
        message = value.message,
        unknownFields = ByteString.EMPTY
      )

      override fun encodedSize(value: LogMessage): Int {
        val empty = E.a(5025)
        var size = value.unknownFields.size
        // A five-character ASCII source costs 7 bytes here: one tag byte, one length byte and five
        // UTF-8 bytes.
        if (value.source != empty) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source)
        // UINT32 treats the Int as unsigned, so pid 300 costs 3 bytes (one tag byte and two varint
        // bytes). A negative pid costs one tag byte plus 5 varint bytes and decodes back to the
        // same negative Int.
        if (value.pid != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.pid)
        if (value.tid != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.tid)
        if (value.priority != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.priority)
        if (value.tag != empty) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.tag)
        if (value.message != empty) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogMessage) {
        val empty = E.a(5020)
        if (value.source != empty) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
        if (value.pid != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pid)
        if (value.tid != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.tid)
        if (value.priority != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.priority)
        if (value.tag != empty) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
        if (value.message != empty) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.message)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LogMessage) {
        // Unknown fields go in first because the reverse writer fills from the end. The finished
        // bytes then match the forward encode, where they come last.
        writer.writeBytes(value.unknownFields)
        val empty = E.a(5023)
        if (value.message != empty) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.message)
        if (value.tag != empty) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
        if (value.priority != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.priority)
        if (value.tid != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.tid)
        if (value.pid != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pid)
        if (value.source != empty) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
      }

      override fun decode(reader: ProtoReader): LogMessage {
        val unknownFields = reader.beginMessage()
        var source = E.a(5017)
        var pid = 0
        var tid = 0
        var priority = 0
        // tag and message start from the same value as source, so a field 1, 5 or 6 missing from
        // the bytes leaves that field at this value.
        var tag = source
        var message = source
        while (true) {
          when (val fieldTag = reader.nextTag()) {
            -1 -> break
            1 -> source = ProtoAdapter.STRING.decode(reader)
            // A tag met more than once keeps only its last value.
            2 -> pid = ProtoAdapter.UINT32.decode(reader)
            3 -> tid = ProtoAdapter.UINT32.decode(reader)
            4 -> priority = ProtoAdapter.UINT32.decode(reader)
            5 -> tag = ProtoAdapter.STRING.decode(reader)
            6 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(fieldTag)
          }
        }
        return LogMessage(
          source = source,
          pid = pid,
          tid = tid,
          priority = priority,
          tag = tag,
          message = message,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }
    }
  }
}
