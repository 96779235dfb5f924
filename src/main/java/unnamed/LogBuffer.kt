/*
 * Defines a proto3 message pairing a name with an ordered list of LogMessage entries, plus the
 * ProtoAdapter that sizes, writes, reads and redacts it. The size and the two encode methods must
 * skip field 1 under the same condition. decode rebuilds the value from tag 1 and every tag 2, and
 * keeps any other tags as unknownFields. The hash is computed once and cached in the Message base
 * class.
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
import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.redactElements
import okio.ByteString
import strings.E

class LogBuffer(
  val name: String = E.a(47846),
  messages: List<LogMessage> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogBuffer, Nothing>(ADAPTER, unknownFields) {
  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * equals and hashCode compare this list by content and order, so the same entries in another
   * order make a different buffer.
   */
  val messages: List<LogMessage> = immutableCopyOf(E.a(47844), messages)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogBuffer) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (messages != other.messages) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks the hash as not yet computed, so a hash that really comes out as 0 is recomputed
    // on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + messages.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += E.a(47847) + sanitize(name)
    // An empty list is left out of the text, while name is always shown.
    if (messages.isNotEmpty()) result += E.a(47848) + messages
    return result.joinToString(prefix = E.a(47850), separator = E.a(47849), postfix = E.a(47851))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogBuffer> = object : ProtoAdapter<LogBuffer>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogBuffer::class, 
      E.a(26722), 
      Syntax.PROTO_3, 
      null, 
      E.a(26721)
    ) {
      // Redacts the nested messages and drops the unknown fields.
      override fun redact(value: LogBuffer): LogBuffer = LogBuffer(
        name = value.name,
        messages = value.messages.redactElements(LogMessage.ADAPTER),
        unknownFields = ByteString.EMPTY
      )

      override fun encodedSize(value: LogBuffer): Int {
        var size = value.unknownFields.size
        if (value.name != E.a(26732)) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        // Every element costs its own tag, length prefix and body, so an empty list adds nothing.
        size += LogMessage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.messages)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogBuffer) {
        if (value.name != E.a(26727)) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        LogMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.messages)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LogBuffer) {
        // ReverseProtoWriter fills its buffer from the end, so writing the fields last to first
        // gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        LogMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.messages)
        if (value.name != E.a(26730)) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): LogBuffer {
        var name = E.a(26724)
        val messages = mutableListOf<LogMessage>()
        // This token must go to endMessageAndGetUnknownFields after the loop to collect what
        // readUnknownField passed over.
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> name = ProtoAdapter.STRING.decode(reader)
            // Each tag 2 appends one entry in the order it appears in the bytes, while a repeated
            // tag 1 overwrites name instead.
            2 -> messages.add(LogMessage.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LogBuffer(
          name = name,
          messages = messages,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }
    }
  }
}
