package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Proto3 message with the cause's description as field 1; whatever else it carries stays in the
 * unknown fields.
 */
class Cause(
  val description: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Cause, Nothing>(ADAPTER, unknownFields) {
  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other === this || other is Cause && unknownFields == other.unknownFields && description == other.description

  override fun hashCode(): Int = unknownFields.hashCode() * 37 + description.hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Cause> = object : ProtoAdapter<Cause>(
      FieldEncoding.LENGTH_DELIMITED,
      Cause::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(value: Cause): Int {
        var size = value.unknownFields.size
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Cause) {
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Cause) {
        writer.writeBytes(value.unknownFields)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
      }

      override fun decode(reader: ProtoReader): Cause {
        var description = ""
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Cause(description = description, unknownFields = reader.endMessageAndGetUnknownFields(token))
      }

      override fun redact(value: Cause): Cause = Cause(description = value.description)
    }
  }
}
