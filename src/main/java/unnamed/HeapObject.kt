/*
 * Describes one heap object as a proto3 message made of four Long values and two lists of
 * BacktraceFrame messages, with a Wire adapter that sizes, encodes, decodes and redacts it. The
 * constructor copies both incoming lists into immutable ones, and every other member reads those
 * copies rather than the constructor arguments. The encoders write the numeric fields only when
 * they are non-zero and hand the lists to BacktraceFrame.ADAPTER.asRepeated(), which emits one
 * tagged entry per frame. Decode gathers frames into mutable lists and passes them to the
 * constructor, and it keeps unknown field numbers so that the encoders can write them back after
 * the known ones.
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

class HeapObject(
   val address: Long = 0L,
   val classId: Long = 0L,
   val shallowSize: Long = 0L,
   alloc_br: List<BacktraceFrame> = emptyList(),
   val extraSize: Long = 0L,
   free_br: List<BacktraceFrame> = emptyList(),
   unknownFields: ByteString = ByteString.EMPTY
) : Message<HeapObject, Nothing>(ADAPTER, unknownFields) {
   // This message has no builder.
   override fun newBuilder(): Nothing = throw AssertionError()

   /**
    * alloc_br is copied so that later changes to the caller's list, such as the mutable list built
    * in decode, cannot alter this message.
    */
   val allocations_br: List<BacktraceFrame> = immutableCopyOf(NativeReporter.lookup(39247), alloc_br)

   /**
    * free_br gets the same copy, and equals, hashCode, toString and the adapter all read freed_br
    * rather than the constructor parameter.
    */
   val freed_br: List<BacktraceFrame> = immutableCopyOf(NativeReporter.lookup(39248), free_br)

   /**
    * The lists compare element by element in order, so the same frames in a different order make
    * two messages unequal.
    */
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HeapObject) return false
      if (unknownFields != other.unknownFields) return false
      if (address != other.address) return false
      if (classId != other.classId) return false
      if (shallowSize != other.shallowSize) return false
      if (allocations_br != other.allocations_br) return false
      if (extraSize != other.extraSize) return false
      if (freed_br != other.freed_br) return false
      return true
   }

   /**
    * Both lists feed the hash through List.hashCode, which depends on each frame's own hash and on
    * their order. The result is cached after the first call.
    */
   override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         result = result * 37 + address.hashCode()
         result = result * 37 + classId.hashCode()
         result = result * 37 + shallowSize.hashCode()
         result = result * 37 + allocations_br.hashCode()
         result = result * 37 + extraSize.hashCode()
         result = result * 37 + freed_br.hashCode()
         super.hashCode = result
      }
      return result
   }

   /**
    * Empty frame lists are left out of the text, while the four numbers always appear, zero
    * included.
    */
   override fun toString(): String {
      val result = ArrayList<String>()
      result += NativeReporter.lookup(39250) + address
      result += NativeReporter.lookup(39251) + classId
      result += NativeReporter.lookup(39252) + shallowSize
      if (!allocations_br.isEmpty()) result += NativeReporter.lookup(39253) + allocations_br
      result += NativeReporter.lookup(39254) + extraSize
      if (!freed_br.isEmpty()) result += NativeReporter.lookup(39255) + freed_br
      return result.joinToString(NativeReporter.lookup(39256), NativeReporter.lookup(39257), NativeReporter.lookup(39258))
   }

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HeapObject> = object : ProtoAdapter<HeapObject>(
         FieldEncoding.LENGTH_DELIMITED, 
         HeapObject::class, 
         NativeReporter.lookup(18206), 
         Syntax.PROTO_3, 
         null, 
         NativeReporter.lookup(18205)
      ) {
         // Redacts the nested messages and drops the unknown fields.
         override fun redact(value: HeapObject): HeapObject = HeapObject(
            address = value.address,
            classId = value.classId,
            shallowSize = value.shallowSize,
            alloc_br = value.allocations_br.redactElements(BacktraceFrame.ADAPTER),
            extraSize = value.extraSize,
            free_br = value.freed_br.redactElements(BacktraceFrame.ADAPTER),
            unknownFields = ByteString.EMPTY
         )

         // This count must match the byte count of the forward encoder. For example, an address of
         // 1 costs 2 bytes and an empty list adds 0. A list of two frames under field 4 adds, for
         // each frame, one key byte, a length varint and the frame's own encoded size.
         override fun encodedSize(heapObject: HeapObject): Int {
            var size = heapObject.unknownFields.size
            if (heapObject.address != 0L) {
               size += ProtoAdapter.UINT64.encodedSizeWithTag(1, heapObject.address)
            }
            if (heapObject.classId != 0L) {
               size += ProtoAdapter.UINT64.encodedSizeWithTag(2, heapObject.classId)
            }
            if (heapObject.shallowSize != 0L) {
               size += ProtoAdapter.UINT64.encodedSizeWithTag(3, heapObject.shallowSize)
            }
            // The lists go to BacktraceFrame.ADAPTER.asRepeated() with no emptiness check. The Long fields,
            // by contrast, count only when non-zero.
            size += BacktraceFrame.ADAPTER.asRepeated().encodedSizeWithTag(4, heapObject.allocations_br)
            if (heapObject.extraSize != 0L) {
               size += ProtoAdapter.UINT64.encodedSizeWithTag(5, heapObject.extraSize)
            }
            size += BacktraceFrame.ADAPTER.asRepeated().encodedSizeWithTag(6, heapObject.freed_br)
            return size
         }

         override fun encode(writer: ProtoWriter, heapObject: HeapObject) {
            if (heapObject.address != 0L) {
               ProtoAdapter.UINT64.encodeWithTag(writer, 1, heapObject.address)
            }
            if (heapObject.classId != 0L) {
               ProtoAdapter.UINT64.encodeWithTag(writer, 2, heapObject.classId)
            }
            if (heapObject.shallowSize != 0L) {
               ProtoAdapter.UINT64.encodeWithTag(writer, 3, heapObject.shallowSize)
            }
            // Each frame becomes its own field 4 entry, so the list order is kept on the wire, and
            // an empty list writes nothing.
            BacktraceFrame.ADAPTER.asRepeated().encodeWithTag(writer, 4, heapObject.allocations_br)
            if (heapObject.extraSize != 0L) {
               ProtoAdapter.UINT64.encodeWithTag(writer, 5, heapObject.extraSize)
            }
            BacktraceFrame.ADAPTER.asRepeated().encodeWithTag(writer, 6, heapObject.freed_br)
            writer.writeBytes(heapObject.unknownFields)
         }

         // The steps run in reverse of the forward encoder, unknown fields first, then field 6
         // down to field 1, so the finished buffer holds the same bytes as the forward encoding.
         override fun encode(writer: ReverseProtoWriter, heapObject: HeapObject) {
            writer.writeBytes(heapObject.unknownFields)
            BacktraceFrame.ADAPTER.asRepeated().encodeWithTag(writer, 6, heapObject.freed_br)
            if (heapObject.extraSize != 0L) {
               ProtoAdapter.UINT64.encodeWithTag(writer, 5, heapObject.extraSize)
            }
            BacktraceFrame.ADAPTER.asRepeated().encodeWithTag(writer, 4, heapObject.allocations_br)
            if (heapObject.shallowSize != 0L) {
               ProtoAdapter.UINT64.encodeWithTag(writer, 3, heapObject.shallowSize)
            }
            if (heapObject.classId != 0L) {
               ProtoAdapter.UINT64.encodeWithTag(writer, 2, heapObject.classId)
            }
            if (heapObject.address != 0L) {
               ProtoAdapter.UINT64.encodeWithTag(writer, 1, heapObject.address)
            }
         }

         // The lists start empty and grow by one frame for each field 4 or field 6 entry, in input
         // order. The scalar fields keep the last value seen and stay zero when absent.
         override fun decode(reader: ProtoReader): HeapObject {
            var address = 0L
            var classId = 0L
            var shallowSize = 0L
            val allocations_br = mutableListOf<BacktraceFrame>()
            var extraSize = 0L
            val frd_br = mutableListOf<BacktraceFrame>()
            val unknownFields = reader.beginMessage()
            while (true) {
               val tag = reader.nextTag()
               when (tag) {
                  -1 -> break
                  1 -> address = ProtoAdapter.UINT64.decode(reader)
                  2 -> classId = ProtoAdapter.UINT64.decode(reader)
                  3 -> shallowSize = ProtoAdapter.UINT64.decode(reader)
                  // Each call reads exactly one length-delimited frame. An exception raised inside
                  // it propagates out of this decode, and no partial HeapObject is returned.
                  4 -> allocations_br.add(BacktraceFrame.ADAPTER.decode(reader))
                  5 -> extraSize = ProtoAdapter.UINT64.decode(reader)
                  6 -> frd_br.add(BacktraceFrame.ADAPTER.decode(reader))
                  else -> reader.readUnknownField(tag)
               }
            }
            // The constructor copies the mutable lists passed here, so the returned message does
            // not share them with this method.
            return HeapObject(
               address = address,
               classId = classId,
               shallowSize = shallowSize,
               alloc_br = allocations_br,
               extraSize = extraSize,
               free_br = frd_br,
               unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
            )
         }
      }
   }
}
