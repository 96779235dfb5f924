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

/**
 * Proto3 message with two bytes fields, header as field 1 and body as field 2. Either may stay at
 * its default, ByteString.e.
 */
class CrashDetail(
   val header: ByteString = ByteString.e,
   val body: ByteString = ByteString.e,
   unknownFields: ByteString = ByteString.e
) : Message<CrashDetail, Nothing>(ADAPTER, unknownFields) {
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CrashDetail) return false
      // d() is compared before the named fields, so equal header and body are not enough for two
      // instances to be equal.
      if (d() != other.d()) return false
      if (header != other.header) return false
      if (body != other.body) return false
      return true
   }

   override fun hashCode(): Int {
      // The field d caches the hash, and 0 means "not computed yet". An instance whose hash really
      // is 0 recomputes it on every call.
      var result = d
      if (result == 0) {
         result = d().hashCode()
         // Int arithmetic wraps on overflow. For example, if d(), header and body each hash to 1,
         // the result is (1*37+1)*37+1 = 1407.
         result = result * 37 + header.hashCode()
         result = result * 37 + body.hashCode()
         d = result
      }
      return result
   }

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
         override fun n(detail: CrashDetail): Int {
            var size = detail.d().J()
            // A field equal to ByteString.e is left out of the size, just as h and i skip writing
            // it. The size and the written bytes must agree.
            if (detail.header != ByteString.e) {
               size += ProtoAdapter.I.o(1, detail.header)
            }
            if (detail.body != ByteString.e) {
               size += ProtoAdapter.I.o(2, detail.body)
            }
            return size
         }

         override fun h(writer: ProtoWriter, detail: CrashDetail) {
            if (detail.header != ByteString.e) {
               ProtoAdapter.I.l(writer, 1, detail.header)
            }
            if (detail.body != ByteString.e) {
               ProtoAdapter.I.l(writer, 2, detail.body)
            }
            writer.a(detail.d())
         }

         override fun i(writer: ReverseProtoWriter, detail: CrashDetail) {
            // The reverse writer fills from the end. So d() goes first and fields run from the
            // highest number down, which yields the same byte order as h.
            writer.j(detail.d())
            if (detail.body != ByteString.e) {
               ProtoAdapter.I.m(writer, 2, detail.body)
            }
            if (detail.header != ByteString.e) {
               ProtoAdapter.I.m(writer, 1, detail.header)
            }
         }

         override fun d(reader: ProtoReader): CrashDetail {
            var header: ByteString = ByteString.e
            var body: ByteString = ByteString.e
            val unknownFields = reader.d()
            while (true) {
               val tag = reader.h()
               // A tag of -1 ends the loop, and unlisted numbers go to reader.n. A field number
               // seen twice keeps its last value.
               when (tag) {
                  -1 -> break
                  1 -> header = ProtoAdapter.I.d(reader)
                  2 -> body = ProtoAdapter.I.d(reader)
                  else -> reader.n(tag)
               }
            }
            return CrashDetail(
               header = header,
               body = body,
               unknownFields = reader.e(unknownFields)
            )
         }
      }
   }
}
