/*
 * Holds one crash record as an immutable protobuf message and converts it to and from proto3 wire
 * bytes through the companion ADAPTER. The constructor replaces each list and map argument with
 * the result of immutableCopyOf, and every later reader uses those properties, including the
 * adapter. encodedSize, both encode overloads and decode share one tag numbering from 1 to 26. The
 * adapter leaves int, bool and enum fields off the wire when they equal 0, false or ARM32, and
 * decode starts from exactly those values when a tag is absent. Tags that decode does not
 * recognise are kept in unknownFields and written back out by both encoders, while redact drops
 * them.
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
import strings.E

/**
 * The list and map parameters have no val, so they exist only during construction and the
 * properties below take their place. Only signal and stackHistoryBuffer are nullable, so they
 * alone can record that a value is absent. For the ints, the boolean and the two architectures, an
 * absent tag and a value of 0, false or ARM32 decode to the same message. unknownFields is handed
 * to Message so the bytes of unrecognised tags stay with the instance.
 */
class Tombstone(
    val architecture: Architecture = Architecture.ARM32,
    val secondArchitecture: Architecture = Architecture.ARM32,
    val buildFingerprint: String = E.a(63308),
    val revision: String = E.a(63308),
    val abi: String = E.a(63308),
    val pid: Int = 0,
    val tid: Int = 0,
    val uid: Int = 0,
    val selinuxContext: String = E.a(63308),
    backtrace: List<String> = emptyList(),
    val pointerTag: Int = 0,
    val signal: Signal? = null,
    val threadName: String = E.a(63308),
    crashDetails: List<CrashDetail> = emptyList(),
    causes: List<Cause> = emptyList(),
    memoryTags: Map<Int, Thread> = emptyMap(),
    registers: Map<Int, Thread> = emptyMap(),
    memoryMappings: List<MemoryMapping> = emptyList(),
    logBuffers: List<LogBuffer> = emptyList(),
    openFds: List<FD> = emptyList(),
    val errorNumber: Int = 0,
    val truncated: Boolean = false,
    val stackHistoryBuffer: StackHistoryBuffer? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Tombstone, Nothing>(ADAPTER, unknownFields) {
    /**
     * The property shadows the constructor parameter of the same name, so equals, hashCode,
     * toString and both encoders read the immutableCopyOf result, not the argument. decode relies
     * on this when it passes its mutable working lists straight into the constructor.
     */
    val backtrace: List<String> = immutableCopyOf(E.a(63298), backtrace)

    val crashDetails: List<CrashDetail> = immutableCopyOf(E.a(63300), crashDetails)

    val causes: List<Cause> = immutableCopyOf(E.a(63301), causes)

    /**
     * Map equality compares entries regardless of insertion order, so two messages whose
     * memoryTags or registers were decoded with entries in a different order still compare equal
     * and hash the same.
     */
    val memoryTags: Map<Int, Thread> = immutableCopyOf(E.a(63302), memoryTags)

    val registers: Map<Int, Thread> = immutableCopyOf(E.a(63303), registers)

    val memoryMappings: List<MemoryMapping> = immutableCopyOf(E.a(63304), memoryMappings)

    val logBuffers: List<LogBuffer> = immutableCopyOf(E.a(63305), logBuffers)

    val openFds: List<FD> = immutableCopyOf(E.a(63306), openFds)

    // Builders are not generated for this message.
    @Deprecated(message = "Builders are not supported", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Returns false at the first differing field, and unknownFields is checked first. A message
     * carrying extra unrecognised bytes therefore never equals one without them, even when every
     * named field matches. Lists compare element by element in order, so the same backtrace frames
     * in a different order make two messages unequal. The nullable signal and stackHistoryBuffer
     * compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Tombstone) return false
        if (unknownFields != other.unknownFields) return false
        if (architecture != other.architecture) return false
        if (secondArchitecture != other.secondArchitecture) return false
        if (buildFingerprint != other.buildFingerprint) return false
        if (revision != other.revision) return false
        if (abi != other.abi) return false
        if (pid != other.pid) return false
        if (tid != other.tid) return false
        if (uid != other.uid) return false
        if (selinuxContext != other.selinuxContext) return false
        if (backtrace != other.backtrace) return false
        if (pointerTag != other.pointerTag) return false
        if (signal != other.signal) return false
        if (threadName != other.threadName) return false
        if (crashDetails != other.crashDetails) return false
        if (causes != other.causes) return false
        if (memoryTags != other.memoryTags) return false
        if (registers != other.registers) return false
        if (memoryMappings != other.memoryMappings) return false
        if (logBuffers != other.logBuffers) return false
        if (openFds != other.openFds) return false
        if (errorNumber != other.errorNumber) return false
        if (truncated != other.truncated) return false
        if (stackHistoryBuffer != other.stackHistoryBuffer) return false
        return true
    }

    /**
     * The hash is built once and cached in the Message field super.hashCode, which reads as 0
     * until the first call. The cache stays valid because every field is a val holding a value or
     * an immutable collection. Each step multiplies the running value by 37 and adds the next
     * field's hash, wrapping silently on Int overflow, and null nested messages add 0. If the
     * final hash happens to be 0, nothing marks it as computed, so it is rebuilt on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Worked step: with result 5 and an architecture hash of 2, this gives 5 * 37 + 2 =
            // 187, and the next line starts from 187.
            result = result * 37 + architecture.hashCode()
            result = result * 37 + secondArchitecture.hashCode()
            result = result * 37 + buildFingerprint.hashCode()
            result = result * 37 + revision.hashCode()
            result = result * 37 + abi.hashCode()
            result = result * 37 + pid.hashCode()
            result = result * 37 + tid.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + selinuxContext.hashCode()
            result = result * 37 + backtrace.hashCode()
            result = result * 37 + pointerTag.hashCode()
            result = result * 37 + (signal?.hashCode() ?: 0)
            result = result * 37 + threadName.hashCode()
            result = result * 37 + crashDetails.hashCode()
            result = result * 37 + causes.hashCode()
            result = result * 37 + memoryTags.hashCode()
            result = result * 37 + registers.hashCode()
            result = result * 37 + memoryMappings.hashCode()
            result = result * 37 + logBuffers.hashCode()
            result = result * 37 + openFds.hashCode()
            result = result * 37 + errorNumber.hashCode()
            result = result * 37 + truncated.hashCode()
            result = result * 37 + (stackHistoryBuffer?.hashCode() ?: 0)
            // Storing the result makes later calls return straight after the zero check without
            // walking the fields again.
            super.hashCode = result
        }
        return result
    }

    /**
     * Produces one entry per field, each a label from E.a followed by the value, then joins them
     * with the separator, prefix and postfix taken from E.a. Scalar and string fields are always
     * printed, while empty lists and maps and null nested messages are left out, so the number of
     * entries varies between messages. String values go through sanitize before being appended.
     * Nested messages, maps and the other lists print through their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += E.a(63309) + architecture
        result += E.a(63310) + secondArchitecture
        result += E.a(63311) + sanitize(buildFingerprint)
        result += E.a(63312) + sanitize(revision)
        result += E.a(63313) + sanitize(abi)
        result += E.a(63314) + pid
        result += E.a(63315) + tid
        result += E.a(63316) + uid
        result += E.a(63317) + sanitize(selinuxContext)
        // backtrace is the only list passed through sanitize because its elements are strings; the
        // lists of messages below print each element through its own toString.
        if (backtrace.isNotEmpty()) result += E.a(63318) + sanitize(backtrace)
        result += E.a(63319) + pointerTag
        if (signal != null) result += E.a(63320) + signal
        result += E.a(63321) + sanitize(threadName)
        if (crashDetails.isNotEmpty()) result += E.a(63322) + crashDetails
        if (causes.isNotEmpty()) result += E.a(63323) + causes
        if (memoryTags.isNotEmpty()) result += E.a(63324) + memoryTags
        if (registers.isNotEmpty()) result += E.a(63325) + registers
        if (memoryMappings.isNotEmpty()) result += E.a(63326) + memoryMappings
        if (logBuffers.isNotEmpty()) result += E.a(63327) + logBuffers
        if (openFds.isNotEmpty()) result += E.a(63328) + openFds
        result += E.a(63329) + errorNumber
        result += E.a(63330) + truncated
        if (stackHistoryBuffer != null) result += E.a(63331) + stackHistoryBuffer
        return result.joinToString(prefix = E.a(63333), separator = E.a(63332), postfix = E.a(63334))
    }

    companion object {
        /**
         * JvmField lets Java code read ADAPTER as a static field. The base Message constructor
         * receives this same instance, so every Tombstone serializes through it. LENGTH_DELIMITED
         * means that a Tombstone nested in another message is written as a length prefix followed
         * by its bytes. The null argument gives the adapter no identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Tombstone> = object : ProtoAdapter<Tombstone>(
            FieldEncoding.LENGTH_DELIMITED,
            Tombstone::class,
            E.a(66668),
            Syntax.PROTO_3,
            null,
            E.a(66667)
        ) {
            // Each map adapter is built by lazy on first use rather than when ADAPTER is created.
            // lazy's default mode synchronizes that first creation, so concurrent encoders share
            // one instance per field.
            private val registersAdapter by lazy {
                createRegistersAdapter()
            }
            private val memoryTagsAdapter by lazy {
                createMemoryTagsAdapter()
            }

            // The two factories are identical. Each map entry pairs an INT32 key with a Thread
            // message value, and newMapAdapter writes every entry as its own length-delimited
            // record under the map's field tag.
            private fun createRegistersAdapter() = newMapAdapter(INT32, Thread.ADAPTER)
            private fun createMemoryTagsAdapter() = newMapAdapter(INT32, Thread.ADAPTER)
            // Must add up exactly the bytes encode writes, with the same skip conditions, because
            // the forward ProtoWriter writes this number as the length prefix before calling
            // encode. A mismatch would misframe every following field. Worked number: pid 150
            // under tag 5 costs one tag byte (5 shifted left 3 is 40) plus two varint bytes for
            // 150, so 3 bytes. pid -1 costs 1 + 10 = 11 bytes, because INT32 writes negative
            // values as ten-byte varints.
            override fun encodedSize(value: Tombstone): Int {
                var size = value.unknownFields.size
                if (value.architecture != Architecture.ARM32) size += Architecture.ADAPTER.encodedSizeWithTag(1, value.architecture)
                if (value.secondArchitecture != Architecture.ARM32) size += Architecture.ADAPTER.encodedSizeWithTag(24, value.secondArchitecture)
                // String fields are counted only when they differ from the string returned by
                // E.a(66670). The two encoders guard them the same way with E.a(66675) and
                // E.a(66678).
                if (value.buildFingerprint != E.a(66670)) size += STRING.encodedSizeWithTag(2, value.buildFingerprint)
                if (value.revision != E.a(66670)) size += STRING.encodedSizeWithTag(3, value.revision)
                if (value.abi != E.a(66670)) size += STRING.encodedSizeWithTag(4, value.abi)
                if (value.pid != 0) size += INT32.encodedSizeWithTag(5, value.pid)
                if (value.tid != 0) size += INT32.encodedSizeWithTag(6, value.tid)
                if (value.uid != 0) size += INT32.encodedSizeWithTag(7, value.uid)
                if (value.selinuxContext != E.a(66670)) size += STRING.encodedSizeWithTag(8, value.selinuxContext)
                // Repeated fields need no guard, because an empty list adds 0 bytes here and
                // writes nothing in encode. Strings are not packed, so each element carries its
                // own tag and length. For example, backtrace ["ab", "c"] costs (1 + 1 + 2) + (1 +
                // 1 + 1) = 7 bytes.
                size += STRING.asRepeated().encodedSizeWithTag(9, value.backtrace)
                // Tag numbers run out of numeric order here, following the order in which the
                // fields are listed. Protobuf readers accept fields in any order, and decode
                // matches by tag, not by position.
                if (value.pointerTag != 0) size += INT32.encodedSizeWithTag(20, value.pointerTag)
                if (value.signal != null) size += Signal.ADAPTER.encodedSizeWithTag(10, value.signal)
                if (value.threadName != E.a(66670)) size += STRING.encodedSizeWithTag(14, value.threadName)
                size += CrashDetail.ADAPTER.asRepeated().encodedSizeWithTag(21, value.crashDetails)
                size += Cause.ADAPTER.asRepeated().encodedSizeWithTag(15, value.causes)
                // Each map entry is sized as a separate tag-16 record, so a map with 3 entries
                // contributes three tags, three length prefixes and three nested key/value bodies.
                size += memoryTagsAdapter.encodedSizeWithTag(16, value.memoryTags)
                size += registersAdapter.encodedSizeWithTag(25, value.registers)
                size += MemoryMapping.ADAPTER.asRepeated().encodedSizeWithTag(17, value.memoryMappings)
                size += LogBuffer.ADAPTER.asRepeated().encodedSizeWithTag(18, value.logBuffers)
                size += FD.ADAPTER.asRepeated().encodedSizeWithTag(19, value.openFds)
                if (value.errorNumber != 0) size += INT32.encodedSizeWithTag(22, value.errorNumber)
                // truncated is counted only when true. Tag 23 shifted left 3 is 184, which needs
                // two varint bytes, so a true flag costs 2 + 1 = 3 bytes.
                if (value.truncated) size += BOOL.encodedSizeWithTag(23, value.truncated)
                if (value.stackHistoryBuffer != null) size += StackHistoryBuffer.ADAPTER.encodedSizeWithTag(26, value.stackHistoryBuffer)
                return size
            }

            // Writes fields front to back in the same order and with the same skip conditions as
            // encodedSize, then appends unknownFields. Unrecognised tags read earlier therefore
            // reappear after all known fields, wherever they originally sat.
            override fun encode(writer: ProtoWriter, value: Tombstone) {
                if (value.architecture != Architecture.ARM32) Architecture.ADAPTER.encodeWithTag(writer, 1, value.architecture)
                if (value.secondArchitecture != Architecture.ARM32) Architecture.ADAPTER.encodeWithTag(writer, 24, value.secondArchitecture)
                if (value.buildFingerprint != E.a(66675)) STRING.encodeWithTag(writer, 2, value.buildFingerprint)
                if (value.revision != E.a(66675)) STRING.encodeWithTag(writer, 3, value.revision)
                if (value.abi != E.a(66675)) STRING.encodeWithTag(writer, 4, value.abi)
                if (value.pid != 0) INT32.encodeWithTag(writer, 5, value.pid)
                if (value.tid != 0) INT32.encodeWithTag(writer, 6, value.tid)
                if (value.uid != 0) INT32.encodeWithTag(writer, 7, value.uid)
                if (value.selinuxContext != E.a(66675)) STRING.encodeWithTag(writer, 8, value.selinuxContext)
                STRING.asRepeated().encodeWithTag(writer, 9, value.backtrace)
                if (value.pointerTag != 0) INT32.encodeWithTag(writer, 20, value.pointerTag)
                if (value.signal != null) Signal.ADAPTER.encodeWithTag(writer, 10, value.signal)
                if (value.threadName != E.a(66675)) STRING.encodeWithTag(writer, 14, value.threadName)
                CrashDetail.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.crashDetails)
                Cause.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.causes)
                memoryTagsAdapter.encodeWithTag(writer, 16, value.memoryTags)
                registersAdapter.encodeWithTag(writer, 25, value.registers)
                MemoryMapping.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.memoryMappings)
                LogBuffer.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.logBuffers)
                FD.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.openFds)
                if (value.errorNumber != 0) INT32.encodeWithTag(writer, 22, value.errorNumber)
                if (value.truncated) BOOL.encodeWithTag(writer, 23, value.truncated)
                if (value.stackHistoryBuffer != null) StackHistoryBuffer.ADAPTER.encodeWithTag(writer, 26, value.stackHistoryBuffer)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start, so these calls
            // run in the exact reverse of the forward encode. The finished bytes come out in the
            // same order as the forward path, with unknownFields last. A field added to one
            // encoder has to be mirrored at the reverse position in the other.
            override fun encode(writer: ReverseProtoWriter, value: Tombstone) {
                writer.writeBytes(value.unknownFields)
                if (value.stackHistoryBuffer != null) StackHistoryBuffer.ADAPTER.encodeWithTag(writer, 26, value.stackHistoryBuffer)
                if (value.truncated) BOOL.encodeWithTag(writer, 23, value.truncated)
                if (value.errorNumber != 0) INT32.encodeWithTag(writer, 22, value.errorNumber)
                FD.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.openFds)
                LogBuffer.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.logBuffers)
                MemoryMapping.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.memoryMappings)
                registersAdapter.encodeWithTag(writer, 25, value.registers)
                memoryTagsAdapter.encodeWithTag(writer, 16, value.memoryTags)
                Cause.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.causes)
                CrashDetail.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.crashDetails)
                if (value.threadName != E.a(66678)) STRING.encodeWithTag(writer, 14, value.threadName)
                if (value.signal != null) Signal.ADAPTER.encodeWithTag(writer, 10, value.signal)
                if (value.pointerTag != 0) INT32.encodeWithTag(writer, 20, value.pointerTag)
                STRING.asRepeated().encodeWithTag(writer, 9, value.backtrace)
                if (value.selinuxContext != E.a(66678)) STRING.encodeWithTag(writer, 8, value.selinuxContext)
                if (value.uid != 0) INT32.encodeWithTag(writer, 7, value.uid)
                if (value.tid != 0) INT32.encodeWithTag(writer, 6, value.tid)
                if (value.pid != 0) INT32.encodeWithTag(writer, 5, value.pid)
                if (value.abi != E.a(66678)) STRING.encodeWithTag(writer, 4, value.abi)
                if (value.revision != E.a(66678)) STRING.encodeWithTag(writer, 3, value.revision)
                if (value.buildFingerprint != E.a(66678)) STRING.encodeWithTag(writer, 2, value.buildFingerprint)
                if (value.secondArchitecture != Architecture.ARM32) Architecture.ADAPTER.encodeWithTag(writer, 24, value.secondArchitecture)
                if (value.architecture != Architecture.ARM32) Architecture.ADAPTER.encodeWithTag(writer, 1, value.architecture)
            }

            // Each local starts from its fallback: 0, false, ARM32, null, an empty collection, or
            // the string from E.a(66672). It is replaced as matching tags arrive. forEachTag walks
            // every field in the input and returns the bytes gathered by readUnknownField and
            // addUnknownField. A scalar tag that appears twice keeps its last value, while
            // repeated and map tags accumulate.
            override fun decode(reader: ProtoReader): Tombstone {
                var architecture: Architecture = Architecture.ARM32
                var secondArchitecture: Architecture = Architecture.ARM32
                var buildFingerprint: String = E.a(66672)
                var revision: String = E.a(66672)
                var abi: String = E.a(66672)
                var pid: Int = 0
                var tid: Int = 0
                var uid: Int = 0
                var selinuxContext: String = E.a(66672)
                val backtrace: MutableList<String> = mutableListOf()
                var pointerTag: Int = 0
                var signal: Signal? = null
                var threadName: String = E.a(66672)
                val crashDetails: MutableList<CrashDetail> = mutableListOf()
                val causes: MutableList<Cause> = mutableListOf()
                val memoryTags: MutableMap<Int, Thread> = mutableMapOf()
                val registers: MutableMap<Int, Thread> = mutableMapOf()
                val memoryMappings: MutableList<MemoryMapping> = mutableListOf()
                val logBuffers: MutableList<LogBuffer> = mutableListOf()
                val openFds: MutableList<FD> = mutableListOf()
                var errorNumber: Int = 0
                var truncated: Boolean = false
                var stackHistoryBuffer: StackHistoryBuffer? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that Architecture does not know throws
                        // EnumConstantNotFoundException. The raw number is then kept as an unknown
                        // VARINT field under the same tag, so re-encoding writes it back.
                        // Meanwhile architecture keeps whatever it held before, which is ARM32 if
                        // nothing earlier set it.
                        1 -> try { architecture = Architecture.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        24 -> try { secondArchitecture = Architecture.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> buildFingerprint = STRING.decode(reader)
                        3 -> revision = STRING.decode(reader)
                        4 -> abi = STRING.decode(reader)
                        5 -> pid = INT32.decode(reader)
                        6 -> tid = INT32.decode(reader)
                        7 -> uid = INT32.decode(reader)
                        8 -> selinuxContext = STRING.decode(reader)
                        // Each tag-9 occurrence appends one frame, so frames keep the order they
                        // have on the wire.
                        9 -> backtrace.add(STRING.decode(reader))
                        20 -> pointerTag = INT32.decode(reader)
                        // signal is decoded whole as a nested message; if tag 10 occurs twice, the
                        // later message replaces the earlier one, and tag 26 behaves the same way.
                        10 -> signal = Signal.ADAPTER.decode(reader)
                        14 -> threadName = STRING.decode(reader)
                        21 -> crashDetails.add(CrashDetail.ADAPTER.decode(reader))
                        15 -> causes.add(Cause.ADAPTER.decode(reader))
                        // Each tag-16 record decodes to a one-entry map that putAll merges in. If
                        // a key is seen again, it overwrites the earlier Thread, so the last entry
                        // for a key wins.
                        16 -> memoryTags.putAll(memoryTagsAdapter.decode(reader))
                        25 -> registers.putAll(registersAdapter.decode(reader))
                        17 -> memoryMappings.add(MemoryMapping.ADAPTER.decode(reader))
                        18 -> logBuffers.add(LogBuffer.ADAPTER.decode(reader))
                        19 -> openFds.add(FD.ADAPTER.decode(reader))
                        22 -> errorNumber = INT32.decode(reader)
                        23 -> truncated = BOOL.decode(reader)
                        26 -> stackHistoryBuffer = StackHistoryBuffer.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable working lists and maps are handed to the constructor, which keeps
                // the immutableCopyOf results rather than these locals as the message's
                // collections.
                return Tombstone(
                    architecture = architecture,
                    secondArchitecture = secondArchitecture,
                    buildFingerprint = buildFingerprint,
                    revision = revision,
                    abi = abi,
                    pid = pid,
                    tid = tid,
                    uid = uid,
                    selinuxContext = selinuxContext,
                    backtrace = backtrace,
                    pointerTag = pointerTag,
                    signal = signal,
                    threadName = threadName,
                    crashDetails = crashDetails,
                    causes = causes,
                    memoryTags = memoryTags,
                    registers = registers,
                    memoryMappings = memoryMappings,
                    logBuffers = logBuffers,
                    openFds = openFds,
                    errorNumber = errorNumber,
                    truncated = truncated,
                    stackHistoryBuffer = stackHistoryBuffer,
                    unknownFields = unknownFields
                )
            }

            // Builds a copy in which signal, stackHistoryBuffer and every element of crashDetails,
            // causes, memoryMappings, logBuffers and openFds pass through their own adapter's
            // redact. Ints, strings, backtrace and both maps are carried over unchanged, including
            // the Thread values in memoryTags and registers. unknownFields is set to
            // ByteString.EMPTY, so the bytes of unrecognised tags are dropped from the result.
            override fun redact(value: Tombstone): Tombstone = Tombstone(
                architecture = value.architecture,
                secondArchitecture = value.secondArchitecture,
                buildFingerprint = value.buildFingerprint,
                revision = value.revision,
                abi = value.abi,
                pid = value.pid,
                tid = value.tid,
                uid = value.uid,
                selinuxContext = value.selinuxContext,
                backtrace = value.backtrace,
                pointerTag = value.pointerTag,
                signal = value.signal?.let(Signal.ADAPTER::redact),
                threadName = value.threadName,
                crashDetails = value.crashDetails.redactElements(CrashDetail.ADAPTER),
                causes = value.causes.redactElements(Cause.ADAPTER),
                memoryTags = value.memoryTags,
                registers = value.registers,
                memoryMappings = value.memoryMappings.redactElements(MemoryMapping.ADAPTER),
                logBuffers = value.logBuffers.redactElements(LogBuffer.ADAPTER),
                openFds = value.openFds.redactElements(FD.ADAPTER),
                errorNumber = value.errorNumber,
                truncated = value.truncated,
                stackHistoryBuffer = value.stackHistoryBuffer?.let(StackHistoryBuffer.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
