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
 * Proto3 message that the code only passes on through its ADAPTER: no caller reads a field, so all
 * that it carries stays in the unknown fields and is written back unchanged.
 */
class BacktraceFrame(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BacktraceFrame, Nothing>(ADAPTER, unknownFields) {
  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other === this || other is BacktraceFrame && unknownFields == other.unknownFields

  override fun hashCode(): Int = unknownFields.hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BacktraceFrame> = object : ProtoAdapter<BacktraceFrame>(
      FieldEncoding.LENGTH_DELIMITED,
      BacktraceFrame::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(value: BacktraceFrame): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: BacktraceFrame) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BacktraceFrame) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BacktraceFrame {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        return BacktraceFrame(unknownFields = reader.endMessageAndGetUnknownFields(token))
      }

      override fun redact(value: BacktraceFrame): BacktraceFrame = BacktraceFrame()
    }
  }
}
