/*
 * Holds two opaque byte fields as a proto3 message and gives the Wire runtime an adapter to size,
 * write and read it. A field is left out of the encoding while it is empty. The decoder keeps any
 * field numbers it does not know in unknownFields, and the encoders write them back after the
 * known fields, so a decode followed by an encode keeps them. The message is immutable and has no
 * builder, so new values come only from the constructor.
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

class CrashDetail(
   val header: ByteString = ByteString.EMPTY,
   val body: ByteString = ByteString.EMPTY,
   unknownFields: ByteString = ByteString.EMPTY
) : Message<CrashDetail, Nothing>(ADAPTER, unknownFields) {
   // This message has no builder.
   override fun newBuilder(): Nothing = throw AssertionError()

   /**
    * Two messages are equal only when their unknown fields and both byte fields match, so a copy
    * that dropped its unknown fields compares unequal to its source.
    */
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CrashDetail) return false
      if (unknownFields != other.unknownFields) return false
      if (header != other.header) return false
      if (body != other.body) return false
      return true
   }

   /**
    * The hash is cached in the base-class field, where zero means not yet computed, so a hash that
    * really comes out as zero is recomputed on each call with the same result.
    */
   override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         result = result * 37 + header.hashCode()
         result = result * 37 + body.hashCode()
         super.hashCode = result
      }
      return result
   }

   /**
    * Both fields are always listed, even when empty, each as a label followed by the ByteString's
    * own text form.
    */
   override fun toString(): String {
      val result = ArrayList<String>()
      result += NativeReporter.lookup(51275) + header
      result += NativeReporter.lookup(51276) + body
      return result.joinToString(NativeReporter.lookup(51277), NativeReporter.lookup(51278), NativeReporter.lookup(51279))
   }

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CrashDetail> = object : ProtoAdapter<CrashDetail>(
         FieldEncoding.LENGTH_DELIMITED, 
         CrashDetail::class, 
         NativeReporter.lookup(7728), 
         Syntax.PROTO_3, 
         null, 
         NativeReporter.lookup(7727)
      ) {
         // Redacts the nested messages and drops the unknown fields.
         override fun redact(value: CrashDetail): CrashDetail = CrashDetail(
            header = value.header,
            body = value.body,
            unknownFields = ByteString.EMPTY
         )

         // This count must agree byte for byte with what the forward encode writes. For example, a
         // 3-byte header adds 1 key byte, 1 length byte and 3 data bytes, 5 in all, while an empty
         // header adds nothing.
         override fun encodedSize(detail: CrashDetail): Int {
            var size = detail.unknownFields.size
            if (detail.header != ByteString.EMPTY) {
               size += ProtoAdapter.BYTES.encodedSizeWithTag(1, detail.header)
            }
            if (detail.body != ByteString.EMPTY) {
               size += ProtoAdapter.BYTES.encodedSizeWithTag(2, detail.body)
            }
            return size
         }

         override fun encode(writer: ProtoWriter, detail: CrashDetail) {
            if (detail.header != ByteString.EMPTY) {
               ProtoAdapter.BYTES.encodeWithTag(writer, 1, detail.header)
            }
            if (detail.body != ByteString.EMPTY) {
               ProtoAdapter.BYTES.encodeWithTag(writer, 2, detail.body)
            }
            writer.writeBytes(detail.unknownFields)
         }

         // A ReverseProtoWriter fills its buffer from the end, so the steps run backwards with
         // unknown fields first and header last, and the finished bytes match the forward order.
         override fun encode(writer: ReverseProtoWriter, detail: CrashDetail) {
            writer.writeBytes(detail.unknownFields)
            if (detail.body != ByteString.EMPTY) {
               ProtoAdapter.BYTES.encodeWithTag(writer, 2, detail.body)
            }
            if (detail.header != ByteString.EMPTY) {
               ProtoAdapter.BYTES.encodeWithTag(writer, 1, detail.header)
            }
         }

         // A field absent from the input stays empty, and a field number that repeats keeps its
         // later value. The token from beginMessage must be handed back to
         // endMessageAndGetUnknownFields, which returns the unknown fields read since then.
         override fun decode(reader: ProtoReader): CrashDetail {
            var header: ByteString = ByteString.EMPTY
            var body: ByteString = ByteString.EMPTY
            val unknownFields = reader.beginMessage()
            while (true) {
               val tag = reader.nextTag()
               when (tag) {
                  -1 -> break
                  1 -> header = ProtoAdapter.BYTES.decode(reader)
                  2 -> body = ProtoAdapter.BYTES.decode(reader)
                  else -> reader.readUnknownField(tag)
               }
            }
            return CrashDetail(
               header = header,
               body = body,
               unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
            )
         }
      }
   }
}
