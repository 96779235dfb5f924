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

/**
 * One stack frame of a thread's backtrace: eight proto3 fields, tags 1 to 8 (address is the
 * module-relative pc, tag 1). Zero and the empty string mean absent and are never written.
 */
class BacktraceFrame(
  val address: Long = 0L,
  val pc: Long = 0L,
  val sp: Long = 0L,
  val functionName: String = "",
  val functionOffset: Long = 0L,
  val fileName: String = "",
  val fileMapOffset: Long = 0L,
  val buildId: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BacktraceFrame, Nothing>(ADAPTER, unknownFields) {
  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BacktraceFrame) return false
    return unknownFields == other.unknownFields
        && address == other.address
        && pc == other.pc
        && sp == other.sp
        && functionName == other.functionName
        && functionOffset == other.functionOffset
        && fileName == other.fileName
        && fileMapOffset == other.fileMapOffset
        && buildId == other.buildId
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + address.hashCode()
      result = result * 37 + pc.hashCode()
      result = result * 37 + sp.hashCode()
      result = result * 37 + functionName.hashCode()
      result = result * 37 + functionOffset.hashCode()
      result = result * 37 + fileName.hashCode()
      result = result * 37 + fileMapOffset.hashCode()
      result = result * 37 + buildId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "address=$address"
    result += "pc=$pc"
    result += "sp=$sp"
    result += "functionName=${sanitize(functionName)}"
    result += "functionOffset=$functionOffset"
    result += "fileName=${sanitize(fileName)}"
    result += "fileMapOffset=$fileMapOffset"
    result += "buildId=${sanitize(buildId)}"
    return result.joinToString(prefix = "BacktraceFrame{", separator = ", ", postfix = "}")
  }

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
      override fun encodedSize(value: BacktraceFrame): Int {
        var size = value.unknownFields.size
        if (value.address != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.address)
        if (value.pc != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.pc)
        if (value.sp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.sp)
        if (value.functionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.functionName)
        if (value.functionOffset != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.functionOffset)
        if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.fileName)
        if (value.fileMapOffset != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.fileMapOffset)
        if (value.buildId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.buildId)
        return size
      }

      // Fields go out in ascending tag order with unknown fields last; encodedSize applies the
      // same skip tests.
      override fun encode(writer: ProtoWriter, value: BacktraceFrame) {
        if (value.address != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.address)
        if (value.pc != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.pc)
        if (value.sp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.sp)
        if (value.functionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.functionName)
        if (value.functionOffset != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.functionOffset)
        if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.fileName)
        if (value.fileMapOffset != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.fileMapOffset)
        if (value.buildId != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.buildId)
        writer.writeBytes(value.unknownFields)
      }

      // Written from the back: unknown fields first, then tags 8 down to 1.
      override fun encode(writer: ReverseProtoWriter, value: BacktraceFrame) {
        writer.writeBytes(value.unknownFields)
        if (value.buildId != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.buildId)
        if (value.fileMapOffset != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.fileMapOffset)
        if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.fileName)
        if (value.functionOffset != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.functionOffset)
        if (value.functionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.functionName)
        if (value.sp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.sp)
        if (value.pc != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.pc)
        if (value.address != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.address)
      }

      // A repeated scalar tag keeps its last value; unknown tags are kept and written back.
      override fun decode(reader: ProtoReader): BacktraceFrame {
        var address = 0L
        var pc = 0L
        var sp = 0L
        var functionName = ""
        var functionOffset = 0L
        var fileName = ""
        var fileMapOffset = 0L
        var buildId = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> address = ProtoAdapter.UINT64.decode(reader)
            2 -> pc = ProtoAdapter.UINT64.decode(reader)
            3 -> sp = ProtoAdapter.UINT64.decode(reader)
            4 -> functionName = ProtoAdapter.STRING.decode(reader)
            5 -> functionOffset = ProtoAdapter.UINT64.decode(reader)
            6 -> fileName = ProtoAdapter.STRING.decode(reader)
            7 -> fileMapOffset = ProtoAdapter.UINT64.decode(reader)
            8 -> buildId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BacktraceFrame(address, pc, sp, functionName, functionOffset, fileName,
            fileMapOffset, buildId, unknownFields)
      }

      override fun redact(value: BacktraceFrame): BacktraceFrame =
        BacktraceFrame(value.address, value.pc, value.sp, value.functionName, value.functionOffset,
            value.fileName, value.fileMapOffset, value.buildId, ByteString.EMPTY)
    }
  }
}
