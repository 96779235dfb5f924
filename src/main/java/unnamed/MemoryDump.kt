/*
 * Defines a proto3 message for one memory dump, with its ProtoAdapter: name and kind strings, a
 * size, the raw data bytes and an optional nested ArmMTEMetadata. Scalar fields are skipped when
 * they equal their default. The metadata under field 6 goes through its own adapter, which counts
 * and writes nothing for null. decode reads fields 1 to 4 and 6 and keeps any other tag, including
 * 5, as unknown fields. redact passes the metadata through that adapter's redact.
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

class MemoryDump(
  val name: String = E.a(31385),
  val kind: String = E.a(31385),
  val size: Long = 0L,
  val data: ByteString = ByteString.EMPTY,
  val metadata: ArmMTEMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MemoryDump, Nothing>(ADAPTER, unknownFields) {
  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemoryDump) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (kind != other.kind) return false
    if (size != other.size) return false
    // ByteString equality compares content, so two dumps holding equal bytes in separate buffers
    // are equal.
    if (data != other.data) return false
    if (metadata != other.metadata) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + kind.hashCode()
      // Long.hashCode() folds the high and low 32 bits together with xor, so a size of
      // 0x1_0000_0002 contributes 3.
      result = result * 37 + size.hashCode()
      result = result * 37 + data.hashCode()
      // Absent metadata contributes 0 as the last step.
      result = result * 37 + (metadata?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += E.a(31386) + sanitize(name)
    result += E.a(31387) + sanitize(kind)
    result += E.a(31388) + size
    result += E.a(31389) + data
    // Metadata appears in the text only when present.
    if (metadata != null) result += E.a(31390) + metadata
    return result.joinToString(prefix = E.a(31392), separator = E.a(31391), postfix = E.a(31393))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MemoryDump> = object : ProtoAdapter<MemoryDump>(
      FieldEncoding.LENGTH_DELIMITED, 
      MemoryDump::class, 
      E.a(31641), 
      Syntax.PROTO_3, 
      null, 
      E.a(31640)
    ) {
      // Each check must match both encode methods; otherwise the size written into the enclosing
      // length prefix is wrong. With size 0L and EMPTY data, neither field costs any bytes.
      // Redacts the nested messages and drops the unknown fields.
      override fun redact(value: MemoryDump): MemoryDump = MemoryDump(
        name = value.name,
        kind = value.kind,
        size = value.size,
        data = value.data,
        metadata = value.metadata?.let(ArmMTEMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      override fun encodedSize(value: MemoryDump): Int {
        val empty = E.a(31651)
        var size = value.unknownFields.size
        if (value.name != empty) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.kind != empty) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.kind)
        // A size of 1,000,000 needs 20 bits, so it takes 3 varint bytes plus one tag byte, 4 bytes
        // in all.
        if (value.size != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.size)
        // 200 bytes of data cost 203: one tag byte, two length bytes (since 200 exceeds 127) and
        // the data itself.
        if (value.data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.data)
        // No null check is needed because the adapter returns 0 for null. A present value costs a
        // tag byte, its length prefix and its own encoded size.
        size += ArmMTEMetadata.ADAPTER.encodedSizeWithTag(6, value.metadata)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MemoryDump) {
        val empty = E.a(31646)
        if (value.name != empty) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.kind != empty) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.kind)
        if (value.size != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.size)
        if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.data)
        ArmMTEMetadata.ADAPTER.encodeWithTag(writer, 6, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: MemoryDump) {
        writer.writeBytes(value.unknownFields)
        // Metadata is written right after the unknown fields because it is the last known field in
        // forward order.
        ArmMTEMetadata.ADAPTER.encodeWithTag(writer, 6, value.metadata)
        if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.data)
        if (value.size != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.size)
        val empty = E.a(31649)
        if (value.kind != empty) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.kind)
        if (value.name != empty) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): MemoryDump {
        var data = ByteString.EMPTY
        val unknownFields = reader.beginMessage()
        var name = E.a(31643)
        var metadata: ArmMTEMetadata? = null
        var size = 0L
        // kind copies name's starting value before the loop runs, so a dump without field 2 gets
        // that default and never the decoded name.
        var kind = name
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> kind = ProtoAdapter.STRING.decode(reader)
            3 -> size = ProtoAdapter.UINT64.decode(reader)
            4 -> data = ProtoAdapter.BYTES.decode(reader)
            // A second tag 6 replaces the earlier metadata rather than merging with it.
            6 -> metadata = ArmMTEMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MemoryDump(
          name = name,
          kind = kind,
          size = size,
          data = data,
          metadata = metadata,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }
    }
  }
}
