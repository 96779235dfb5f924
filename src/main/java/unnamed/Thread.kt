/*
 * Models a proto3 thread record, with an id, a name, start and end times, and repeated registers,
 * categories, labels, backtrace frames and memory dumps, together with its Wire adapter. The size
 * method and both writers apply the same skip rules, so a parent's length prefix matches the bytes
 * written. Unknown fields survive a decode and encode round trip. Tags are written in declaration
 * order rather than numeric order, and decode does not depend on that order.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.NativeReporter

/**
 * Each list parameter defaults to empty, and an empty list is never written on the wire, so it
 * decodes back as empty.
 */
class Thread(
  val thread_id: Int = 0,
  val name: String = NativeReporter.a(16011),
  registers: List<Register> = emptyList(),
  categories: List<String> = emptyList(),
  labels: List<String> = emptyList(),
  frames: List<BacktraceFrame> = emptyList(),
  dumps: List<MemoryDump> = emptyList(),
  val start_time: Long = 0L,
  val end_time: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Thread, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each list is copied on construction, so later edits to the caller's list, such as the appends
   * that decode makes, never reach the message.
   */
  val registers: List<Register> = immutableCopyOf(NativeReporter.a(16005), registers)

  val categories: List<String> = immutableCopyOf(NativeReporter.a(16006), categories)

  val labels: List<String> = immutableCopyOf(NativeReporter.a(16007), labels)

  val frames: List<BacktraceFrame> = immutableCopyOf(NativeReporter.a(16008), frames)

  val dumps: List<MemoryDump> = immutableCopyOf(NativeReporter.a(16009), dumps)

  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Compares unknown fields first, then every field. Lists compare element by element in order, so
   * the same labels in a different order are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Thread) return false
    if (unknownFields != other.unknownFields) return false
    if (thread_id != other.thread_id) return false
    if (name != other.name) return false
    if (registers != other.registers) return false
    if (categories != other.categories) return false
    if (labels != other.labels) return false
    if (frames != other.frames) return false
    if (dumps != other.dumps) return false
    if (start_time != other.start_time) return false
    if (end_time != other.end_time) return false
    return true
  }

  /**
   * Cached in the base class, where 0 marks it as uncomputed, so a result of exactly 0 is
   * recomputed on each call. Each step multiplies by 37 before adding the next field, so field
   * order changes the result.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + thread_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + registers.hashCode()
      result = result * 37 + categories.hashCode()
      result = result * 37 + labels.hashCode()
      result = result * 37 + frames.hashCode()
      result = result * 37 + dumps.hashCode()
      result = result * 37 + start_time.hashCode()
      result = result * 37 + end_time.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Scalars always appear, while the five lists appear only when non-empty. String values pass
   * through sanitize before being joined.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += NativeReporter.a(16012) + thread_id
    result += NativeReporter.a(16013) + sanitize(name)
    if (registers.isNotEmpty()) result += NativeReporter.a(16014) + registers
    if (categories.isNotEmpty()) result += NativeReporter.a(16015) + sanitize(categories)
    if (labels.isNotEmpty()) result += NativeReporter.a(16016) + sanitize(labels)
    if (frames.isNotEmpty()) result += NativeReporter.a(16017) + frames
    if (dumps.isNotEmpty()) result += NativeReporter.a(16018) + dumps
    result += NativeReporter.a(16019) + start_time
    result += NativeReporter.a(16020) + end_time
    return result.joinToString(prefix = NativeReporter.a(16022), separator = NativeReporter.a(16021)
        , postfix = NativeReporter.a(16023))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Thread> = object : ProtoAdapter<Thread>(
      FieldEncoding.LENGTH_DELIMITED, 
      Thread::class, 
      NativeReporter.a(58264), 
      Syntax.PROTO_3, 
      null, 
      NativeReporter.a(58263)
    ) {
      // Repeated adapters add one tag plus one element for each entry and nothing for an empty
      // list. For example, thread_id = 5 alone contributes 2 bytes: one tag byte and one value
      // byte.
      override fun encodedSize(value: Thread): Int {
        var size = value.unknownFields.size
        // INT32 sign-extends negative values, so a negative id costs a 10-byte varint plus its tag
        // byte.
        if (value.thread_id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.thread_id)
        // The name counts only when it differs from this comparison value, and the same rule must
        // hold in both encode methods.
        if (value.name != NativeReporter.a(58274)) size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += Register.ADAPTER.asRepeated().encodedSizeWithTag(3, value.registers)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.categories)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.labels)
        size += BacktraceFrame.ADAPTER.asRepeated().encodedSizeWithTag(4, value.frames)
        size += MemoryDump.ADAPTER.asRepeated().encodedSizeWithTag(5, value.dumps)
        // INT64 times are signed varints without zigzag encoding, so a negative time also takes 10
        // value bytes.
        if (value.start_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
            value.start_time)
        if (value.end_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.end_time)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Thread) {
        if (value.thread_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.thread_id)
        if (value.name != NativeReporter.a(58269)) ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.name)
        // Repeated message and string fields are not packed: each element is written with its own
        // tag, in list order.
        Register.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.registers)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.categories)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.labels)
        BacktraceFrame.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.frames)
        MemoryDump.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.dumps)
        if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.start_time)
        if (value.end_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.end_time)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encoder exactly in reverse, because the reverse writer prepends.
      // Unknown fields go first here so that they end up last.
      override fun encode(writer: ReverseProtoWriter, value: Thread) {
        writer.writeBytes(value.unknownFields)
        if (value.end_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.end_time)
        if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.start_time)
        MemoryDump.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.dumps)
        BacktraceFrame.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.frames)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.labels)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.categories)
        Register.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.registers)
        if (value.name != NativeReporter.a(58272)) ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.name)
        if (value.thread_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.thread_id)
      }

      // Lists start empty, and each occurrence of tags 3, 4, 5, 7 or 9 appends to its list, so
      // elements keep their wire order even when tags interleave. A repeated scalar tag keeps the
      // last value.
      override fun decode(reader: ProtoReader): Thread {
        var thread_id: Int = 0
        var name: String = NativeReporter.a(58266)
        val registers = mutableListOf<Register>()
        val frames = mutableListOf<BacktraceFrame>()
        val dumps = mutableListOf<MemoryDump>()
        var start_time: Long = 0L
        var end_time: Long = 0L
        val categories = mutableListOf<String>()
        val labels = mutableListOf<String>()
        // forEachTag returns the bytes of the tags skipped by readUnknownField, and these become
        // the new message's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> thread_id = ProtoAdapter.INT32.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> registers.add(Register.ADAPTER.decode(reader))
            4 -> frames.add(BacktraceFrame.ADAPTER.decode(reader))
            5 -> dumps.add(MemoryDump.ADAPTER.decode(reader))
            6 -> start_time = ProtoAdapter.INT64.decode(reader)
            7 -> categories.add(ProtoAdapter.STRING.decode(reader))
            8 -> end_time = ProtoAdapter.INT64.decode(reader)
            9 -> labels.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Thread(
          thread_id = thread_id,
          name = name,
          registers = registers,
          categories = categories,
          labels = labels,
          frames = frames,
          dumps = dumps,
          start_time = start_time,
          end_time = end_time,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested messages and drops the unknown fields.
      override fun redact(value: Thread): Thread = Thread(
        thread_id = value.thread_id,
        name = value.name,
        registers = value.registers.redactElements(Register.ADAPTER),
        categories = value.categories,
        labels = value.labels,
        frames = value.frames.redactElements(BacktraceFrame.ADAPTER),
        dumps = value.dumps.redactElements(MemoryDump.ADAPTER),
        start_time = value.start_time,
        end_time = value.end_time,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
