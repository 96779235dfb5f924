/*
 * Carries one record made of a priority, two strings and a timestamp as a proto3 message, with a
 * Wire adapter that sizes, writes, reads and redacts it. Each encoder writes a field only when it
 * differs from its default. The numeric defaults are zero, and the string fields are compared
 * against values from NativeReporter.lookup. Decode starts every field from such a value, so a
 * field left out of the input reads back as its default. Field numbers the decoder does not know
 * are kept and written again after the known fields, and instances are built only through the
 * constructor.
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
import strings.NativeReporter

class FD(
   val priority: Int = 0,
   val tag: String = NativeReporter.lookup(57737),
   val message: String = NativeReporter.lookup(57737),
   val timestamp: Long = 0L,
   unknownFields: ByteString = ByteString.EMPTY
) : Message<FD, Nothing>(ADAPTER, unknownFields) {
   // This message has no builder.
   override fun newBuilder(): Nothing = throw AssertionError()

   /**
    * Equality covers unknownFields as well as the four declared fields and stops at the first
    * difference.
    */
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FD) return false
      if (unknownFields != other.unknownFields) return false
      if (priority != other.priority) return false
      if (tag != other.tag) return false
      if (message != other.message) return false
      if (timestamp != other.timestamp) return false
      return true
   }

   /**
    * The value is cached in the base-class field after the first call. It starts from the hash of
    * the unknown fields and folds in each declared field in turn with the 37 multiplier.
    */
   override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         result = result * 37 + priority.hashCode()
         result = result * 37 + tag.hashCode()
         result = result * 37 + message.hashCode()
         result = result * 37 + timestamp.hashCode()
         super.hashCode = result
      }
      return result
   }

   /**
    * tag and message pass through sanitize before they are joined, while priority and timestamp
    * are appended as plain numbers.
    */
   override fun toString(): String {
      val result = ArrayList<String>()
      result += NativeReporter.lookup(57738) + priority
      result += NativeReporter.lookup(57739) + sanitize(tag)
      result += NativeReporter.lookup(57740) + sanitize(message)
      result += NativeReporter.lookup(57741) + timestamp
      return result.joinToString(NativeReporter.lookup(57742), NativeReporter.lookup(57743), NativeReporter.lookup(57744))
   }

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FD> = object : ProtoAdapter<FD>(
         FieldEncoding.LENGTH_DELIMITED, 
         FD::class, 
         NativeReporter.lookup(23572), 
         Syntax.PROTO_3, 
         null, 
         NativeReporter.lookup(23571)
      ) {
         // Redacts the nested messages and drops the unknown fields.
         override fun redact(value: FD): FD = FD(
            priority = value.priority,
            tag = value.tag,
            message = value.message,
            timestamp = value.timestamp,
            unknownFields = ByteString.EMPTY
         )

         // This count must use the same skip rules as the forward encode, because it has to equal
         // the number of bytes that encode writes. For example, priority 5 costs 2 bytes, one key
         // byte and one varint byte, and timestamp 300 costs 3 bytes because 300 needs a two-byte
         // varint.
         override fun encodedSize(fd: FD): Int {
            var size = fd.unknownFields.size
            if (fd.priority != 0) {
               // A negative priority still counts here: as INT32 it is sign-extended to a ten-byte
               // varint, which makes 11 bytes with the key.
               size += ProtoAdapter.INT32.encodedSizeWithTag(1, fd.priority)
            }
            if (fd.tag != NativeReporter.lookup(23582)) {
               size += ProtoAdapter.STRING.encodedSizeWithTag(2, fd.tag)
            }
            if (fd.message != NativeReporter.lookup(23582)) {
               size += ProtoAdapter.STRING.encodedSizeWithTag(3, fd.message)
            }
            if (fd.timestamp != 0L) {
               // timestamp is sized as UINT64, so a negative Long is treated as a large unsigned
               // value and takes the full ten-byte varint.
               size += ProtoAdapter.UINT64.encodedSizeWithTag(4, fd.timestamp)
            }
            return size
         }

         // Fields are written in ascending number with unknown fields last, and the reverse
         // encoder below must yield this same byte sequence.
         override fun encode(writer: ProtoWriter, fd: FD) {
            if (fd.priority != 0) {
               ProtoAdapter.INT32.encodeWithTag(writer, 1, fd.priority)
            }
            if (fd.tag != NativeReporter.lookup(23577)) {
               ProtoAdapter.STRING.encodeWithTag(writer, 2, fd.tag)
            }
            if (fd.message != NativeReporter.lookup(23577)) {
               ProtoAdapter.STRING.encodeWithTag(writer, 3, fd.message)
            }
            if (fd.timestamp != 0L) {
               ProtoAdapter.UINT64.encodeWithTag(writer, 4, fd.timestamp)
            }
            writer.writeBytes(fd.unknownFields)
         }

         // The steps run in reverse of the forward encoder, unknown fields first and priority
         // last, because a ReverseProtoWriter fills its buffer from the end.
         override fun encode(writer: ReverseProtoWriter, fd: FD) {
            writer.writeBytes(fd.unknownFields)
            if (fd.timestamp != 0L) {
               ProtoAdapter.UINT64.encodeWithTag(writer, 4, fd.timestamp)
            }
            if (fd.message != NativeReporter.lookup(23580)) {
               ProtoAdapter.STRING.encodeWithTag(writer, 3, fd.message)
            }
            if (fd.tag != NativeReporter.lookup(23580)) {
               ProtoAdapter.STRING.encodeWithTag(writer, 2, fd.tag)
            }
            if (fd.priority != 0) {
               ProtoAdapter.INT32.encodeWithTag(writer, 1, fd.priority)
            }
         }

         // Every field starts at its default value, so a field missing from the input keeps that
         // value.
         override fun decode(reader: ProtoReader): FD {
            var priority = 0
            var tag: String = NativeReporter.lookup(23574)
            var message: String = NativeReporter.lookup(23574)
            var timestamp = 0L
            val unknownFields = reader.beginMessage()
            while (true) {
               val tags = reader.nextTag()
               // A tag of -1 ends the loop, and other numbers go to reader.readUnknownField(tags). A field number
               // seen more than once keeps its last value.
               when (tags) {
                  -1 -> break
                  1 -> priority = ProtoAdapter.INT32.decode(reader)
                  2 -> tag = ProtoAdapter.STRING.decode(reader)
                  3 -> message = ProtoAdapter.STRING.decode(reader)
                  4 -> timestamp = ProtoAdapter.UINT64.decode(reader)
                  else -> reader.readUnknownField(tags)
               }
            }
            // The unknown-field bytes gathered since beginMessage are collected here, once for
            // each beginMessage call.
            return FD(
               priority = priority,
               tag = tag,
               message = message,
               timestamp = timestamp,
               unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
            )
         }
      }
   }
}
