/*
 * Signal is an immutable proto3 message with ten fields: integers, strings, booleans, an unsigned
 * 64-bit timestamp and an optional nested MemoryDump. Its companion ADAPTER serializes it through
 * Wire. encodedSize, the forward encode and the reverse encode each leave out fields that hold
 * their default value, and they must stay in step so that computed lengths match written bytes.
 * decode rebuilds a Signal from defaults and delegates tag 10 to MemoryDump.ADAPTER. redact keeps
 * every scalar, redacts the nested dump through its own adapter and drops unknown fields.
 * Unrecognized tags survive a decode and encode round trip in unknownFields.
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

class Signal(
  val code: Int = 0,
  val name: String = NativeReporter.decode(30198),
  val priority: Int = 0,
  val label: String = NativeReporter.decode(30198),
  val enabled: Boolean = false,
  val depth: Int = 0,
  val retries: Int = 0,
  val flagged: Boolean = false,
  val timestamp: Long = 0,
  val dump: MemoryDump? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Signal, Nothing>(ADAPTER, unknownFields) {
  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Scalars and strings are compared by value, and dump is compared through MemoryDump's equals.
   * Two null dumps count as equal. unknownFields is part of the comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Signal) return false
    return unknownFields == other.unknownFields
        && code == other.code
        && name == other.name
        && priority == other.priority
        && label == other.label
        && enabled == other.enabled
        && depth == other.depth
        && retries == other.retries
        && flagged == other.flagged
        && timestamp == other.timestamp
        && dump == other.dump
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not computed. A null dump
   * contributes 0 before the final multiply, and every other field contributes its own hashCode,
   * combined with multiplier 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + priority.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + enabled.hashCode()
      result = result * 37 + depth.hashCode()
      result = result * 37 + retries.hashCode()
      result = result * 37 + flagged.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + (dump?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Every scalar and string field is listed even when it holds its default. The dump entry appears
   * only when dump is non-null. Strings go through sanitize before they are joined with the
   * decoded prefix, separator and postfix.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "${NativeReporter.decode(30199)}$code"
    result += "${NativeReporter.decode(30200)}${sanitize(name)}"
    result += "${NativeReporter.decode(30201)}$priority"
    result += "${NativeReporter.decode(30202)}${sanitize(label)}"
    result += "${NativeReporter.decode(30203)}$enabled"
    result += "${NativeReporter.decode(30204)}$depth"
    result += "${NativeReporter.decode(30205)}$retries"
    result += "${NativeReporter.decode(30206)}$flagged"
    result += "${NativeReporter.decode(30207)}$timestamp"
    if (dump != null) result += "${NativeReporter.decode(30208)}$dump"
    return result.joinToString(prefix = NativeReporter.decode(30210), separator = NativeReporter.decode(30209), postfix = NativeReporter.decode(30211))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Signal> = object : ProtoAdapter<Signal>(
      FieldEncoding.LENGTH_DELIMITED, 
      Signal::class, 
      NativeReporter.decode(30177), 
      Syntax.PROTO_3, 
      null, 
      NativeReporter.decode(30176)
    ) {
      // Redacts the nested messages and drops the unknown fields.
      override fun redact(value: Signal): Signal = Signal(
        code = value.code,
        name = value.name,
        priority = value.priority,
        label = value.label,
        enabled = value.enabled,
        depth = value.depth,
        retries = value.retries,
        flagged = value.flagged,
        timestamp = value.timestamp,
        dump = value.dump?.let(MemoryDump.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      // The result is the byte count that encode will produce: unknown bytes plus tag and value
      // for each field that differs from its default. For example, a negative code is written by
      // INT32 as a sign-extended 10-byte varint, so code = -1 adds 11 bytes.
      override fun encodedSize(`value`: Signal): Int {
        var size = value.unknownFields.size
        // A single decoded default string is shared by the name and label tests.
        val defaultString = NativeReporter.decode(30187)
        if (value.code != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
        if (value.name != defaultString) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.priority != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.priority)
        if (value.label != defaultString) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.label)
        if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.enabled)
        if (value.depth != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.depth)
        if (value.retries != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.retries)
        if (value.flagged != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.flagged)
        if (value.timestamp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.timestamp)
        // A nested message is length-delimited. Its contribution is the tag, a varint length
        // prefix and MemoryDump.ADAPTER's own encoded size.
        if (value.dump != null) size += MemoryDump.ADAPTER.encodedSizeWithTag(10, value.dump)
        return size
      }

      // Each local starts at its default and is replaced when its tag is read, so absent fields
      // decode to defaults. Tag -1 marks the end of this message.
      override fun decode(reader: ProtoReader): Signal {
        var code = 0
        var name: String = NativeReporter.decode(30179)
        var priority = 0
        // The label starts from the same default string as the name.
        var label: String = name
        var enabled = false
        var depth = 0
        var retries = 0
        var flagged = false
        var timestamp: Long = 0
        var dump: MemoryDump? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> code = ProtoAdapter.INT32.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> priority = ProtoAdapter.INT32.decode(reader)
            4 -> label = ProtoAdapter.STRING.decode(reader)
            5 -> enabled = ProtoAdapter.BOOL.decode(reader)
            6 -> depth = ProtoAdapter.INT32.decode(reader)
            7 -> retries = ProtoAdapter.INT32.decode(reader)
            8 -> flagged = ProtoAdapter.BOOL.decode(reader)
            9 -> timestamp = ProtoAdapter.UINT64.decode(reader)
            // If tag 10 occurs more than once, the later MemoryDump replaces the earlier one
            // entirely instead of being merged into it.
            10 -> dump = MemoryDump.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Signal(
          code = code,
          name = name,
          priority = priority,
          label = label,
          enabled = enabled,
          depth = depth,
          retries = retries,
          flagged = flagged,
          timestamp = timestamp,
          dump = dump,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes are appended
      // last.
      override fun encode(writer: ProtoWriter, `value`: Signal) {
        val defaultString = NativeReporter.decode(30182)
        if (value.code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
        if (value.name != defaultString) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.priority != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.priority)
        if (value.label != defaultString) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.label)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.enabled)
        if (value.depth != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.depth)
        if (value.retries != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.retries)
        if (value.flagged != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.flagged)
        if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.timestamp)
        if (value.dump != null) MemoryDump.ADAPTER.encodeWithTag(writer, 10, value.dump)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so this runs in the exact opposite order of the forward
      // encode (unknown bytes first, tag 1 last). The final buffer then reads in ascending tag
      // order followed by unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: Signal) {
        writer.writeBytes(value.unknownFields)
        if (value.dump != null) MemoryDump.ADAPTER.encodeWithTag(writer, 10, value.dump)
        if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.timestamp)
        if (value.flagged != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.flagged)
        if (value.retries != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.retries)
        if (value.depth != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.depth)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.enabled)
        // The default string is fetched here because the string fields are the first ones in this
        // backward order that need it.
        val defaultString = NativeReporter.decode(30185)
        if (value.label != defaultString) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.label)
        if (value.priority != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.priority)
        if (value.name != defaultString) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
      }
    }
  }
}
