/*
 * Register is an immutable proto3 message with a string name and an unsigned 64-bit size, and its
 * companion ADAPTER converts it to and from protobuf bytes through Wire. When encoding, any field
 * equal to its default is left out, so encodedSize and both encode overloads must apply the same
 * tests for their length prefixes to match the bytes written. Decoding starts each field at its
 * default and overwrites it tag by tag. Unrecognized tags are kept as unknownFields and written
 * back unchanged.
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

class Register(
  val name: String = NativeReporter.decode(47574),
  val size: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Register, Nothing>(ADAPTER, unknownFields) {
  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Equality includes unknownFields, so two Registers with the same name and size are unequal if
   * they carry different preserved unknown bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Register) return false
    return unknownFields == other.unknownFields
        && name == other.name
        && size == other.size
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * combination that really is 0 is recomputed on every call. Fields are folded in declaration
   * order with multiplier 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + size.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Each field becomes one entry, and the entries are joined with a prefix, separator and postfix
   * taken from NativeReporter.decode. The name is passed through Wire's sanitize before it is
   * inserted.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "${NativeReporter.decode(47575)}${sanitize(name)}"
    result += "${NativeReporter.decode(47576)}$size"
    return result.joinToString(prefix = NativeReporter.decode(47578), separator = NativeReporter.decode(47577), postfix = NativeReporter.decode(47579))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Register> = object : ProtoAdapter<Register>(
      FieldEncoding.LENGTH_DELIMITED, 
      Register::class, 
      NativeReporter.decode(5263), 
      Syntax.PROTO_3, 
      null, 
      NativeReporter.decode(5262)
    ) {
      // This must skip exactly the fields that encode skips, or a length prefix computed from it
      // will not match the bytes written.
      // Redacts the nested messages and drops the unknown fields.
      override fun redact(value: Register): Register = Register(
        name = value.name,
        size = value.size,
        unknownFields = ByteString.EMPTY
      )

      // The total is the unknown-field bytes plus every non-default field together with its tag.
      // For example, size = 300 needs a one-byte tag and a two-byte varint, which adds 3.
      override fun encodedSize(`value`: Register): Int {
        var size = value.unknownFields.size
        if (value.name != NativeReporter.decode(5273)) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.size != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.size)
        return size
      }

      // Tags are read until nextTag returns -1 at the end of the message. A repeated tag
      // overwrites the earlier value. Unknown tags are buffered by the reader and handed back by
      // endMessageAndGetUnknownFields.
      override fun decode(reader: ProtoReader): Register {
        var name: String = NativeReporter.decode(5265)
        var size: Long = 0
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> size = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Register(
          name = name,
          size = size,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      override fun encode(writer: ProtoWriter, `value`: Register) {
        if (value.name != NativeReporter.decode(5268)) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.size != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.size)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in reverse
      // (unknown fields, then field 2, then field 1). This yields the same byte order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Register) {
        writer.writeBytes(value.unknownFields)
        if (value.size != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.size)
        if (value.name != NativeReporter.decode(5271)) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }
    }
  }
}
