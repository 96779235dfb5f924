/*
 * Turns an ApplicationExitInfo into a JSON event object, or null on failure. convertTraceText
 * handles ANR records from their description and the regex matches in the trace text.
 * convertTombstone decodes the trace stream as a Tombstone and fills reason, signal, ABI and a
 * text report through tombstoneToJson, or falls back to the description when there is no stream.
 * Each result starts from createBaseObject plus one kind-specific true flag. Optional values go
 * through putOrLogMissing, so a missing key means the data was unavailable.
 */
package com.dynatrace.agent.exitreason.convertor

import android.app.ApplicationExitInfo
import com.dynatrace.android.agent.util.Utility
import org.json.JSONException
import org.json.JSONObject
import strings.NativeReporter
import unnamed.Thread
import unnamed.Tombstone

class ExitReasonConverter {
    /**
     * Only a JSONException is turned into a null result here.
     */
    fun convertTraceText(info: ApplicationExitInfo): JSONObject? {
        Utility.log(NativeReporter.a(56709), NativeReporter.a(56708) + info)
        try {
            val jsonOutput = createBaseObject()
            jsonOutput.put(NativeReporter.a(56710), true)

            info.description?.let {
                jsonOutput.put(NativeReporter.a(56711), it)
            }

            // The trace stream may be null, in which case no trace key is written; use closes the
            // reader after reading.
            info.traceInputStream?.bufferedReader()?.use { reader ->
                val traceText = reader.readText()
                val extracted = extractBacktraceMatches(traceText)
                // When nothing matches, the key is left out instead of being written as an empty
                // string.
                if(extracted.isNotEmpty()) {
                    jsonOutput.put(NativeReporter.a(56712), extracted)
                }else{
                    Utility.log(NativeReporter.a(56709), NativeReporter.a(56713))
                }
            }
            return jsonOutput
        } catch (e: JSONException) {
            // Reported below
        }
        // Reached only when a JSONException skipped the return inside the try block.
        Utility.log(NativeReporter.a(56709), NativeReporter.a(56714))
        return null
    }

    // Converts the tombstone of a native crash into a JSON event
    fun convertTombstone(info: ApplicationExitInfo): JSONObject? {
        Utility.log(NativeReporter.a(56717), NativeReporter.a(56716) + info)
        // Any exception, including a decode failure on malformed stream data, gives null instead
        // of a partial object.
        try {
            // Parse the InputStream as a Tombstone object
            val tombstone = info.traceInputStream?.let { inputStream ->
                Tombstone.ADAPTER.decode(inputStream)
            }
            // Convert the Tombstone object to a JSON representation
            var jsonResult: JSONObject? = null
            // The tombstone is null only when the exit record has no trace stream.
            if (tombstone != null) {
                jsonResult = tombstoneToJson(tombstone, info.description)
            } else {
                // Without a tombstone, start from the base JSON object
                jsonResult = createBaseObject()
                jsonResult.put(NativeReporter.a(56718), true)
                // Fallback to description if available
                putOrLogMissing(
                    jsonResult,
                    NativeReporter.a(56719),
                    info.description,
                    NativeReporter.a(56720)
                )
            }

            return jsonResult
        } catch (e: Exception) {
            Utility.log(NativeReporter.a(56717), NativeReporter.a(56721))
            return null
        }
    }

    /**
     * A null value is logged and never written, so the JSON holds no explicit null entries.
     */
    private fun putOrLogMissing(
        json: JSONObject,
        key: String,
        value: String?,
        logMessage: String
    ) {
        if (value != null) {
            json.put(key, value)
        } else {
            Utility.log(NativeReporter.a(56700), logMessage)
        }
    }

    /**
     * Returns a new object on each call, so results never share state.
     */
    private fun createBaseObject(): JSONObject {
        val json = JSONObject()
        json.put(NativeReporter.a(56690), true)
        json.put(NativeReporter.a(56691), true)
        return json
    }

    private fun putReason(
        json: JSONObject,
        tombstone: Tombstone,
        description: String?
    ) {
        val signal = tombstone.signal
        // The first rule that matches wins: thread name, then all causes joined, then signal name,
        // then signal code, then the description. Example: empty thread name and no causes, with a
        // signal that has an empty name and code 11, gives the prefix plus "11". Code 0 counts as
        // absent.
        val reason = when {
            tombstone.threadName.isNotEmpty() -> tombstone.threadName
            tombstone.causes.isNotEmpty() -> tombstone.causes
                .joinToString(NativeReporter.a(56696)) { it.description }

            // Use the signal details next
            signal != null && signal.name.isNotEmpty() -> signal.name
            signal != null && signal.code != 0 -> NativeReporter.a(56697) + signal.code
            // Otherwise fall back to the description, which may be missing
            else -> description
        }
        putOrLogMissing(json, NativeReporter.a(56698), reason, NativeReporter.a(56701) + NativeReporter.a(56698) + NativeReporter.a(56702))
    }

    private fun putSignal(json: JSONObject, tombstone: Tombstone) {
        val tombstoneSignal = tombstone.signal
        val signal = when {
            // Use the signal name if available; otherwise, use the signal code
            tombstoneSignal != null && tombstoneSignal.name.isNotEmpty() -> tombstoneSignal.name
            // Same signal rules as in putReason, but with no further fallback, so a signal that is
            // missing or empty is only logged.
            tombstoneSignal != null && tombstoneSignal.code != 0 -> NativeReporter.a(56703) + tombstoneSignal.code
            else -> null
        }
        putOrLogMissing(json, NativeReporter.a(56704), signal, NativeReporter.a(56701) + NativeReporter.a(56704) + NativeReporter.a(56702))
    }

    private fun putAbi(json: JSONObject, tombstone: Tombstone) {
        // Only a thread name that contains the marker is used: the first 44 characters are dropped
        // and the text before the next separator is kept.
        val abi = tombstone.threadName.takeIf { it.isNotEmpty() && it.contains(NativeReporter.a(56692)) }?.substring(44)?.substringBefore(NativeReporter.a(56694))
        putOrLogMissing(
            json,
            NativeReporter.a(56695),
            abi,
            NativeReporter.a(56701) + NativeReporter.a(56695) + NativeReporter.a(56702)
        )
    }

    /**
     * The report is null when the tombstone has no memoryTags entries, and that case is logged.
     */
    private fun putTombstoneReport(json: JSONObject, tombstone: Tombstone) {
        // Build a readable string representation of the tombstone
        val tombstoneReport = buildTombstoneReport(tombstone)
        putOrLogMissing(json, NativeReporter.a(56706), tombstoneReport, NativeReporter.a(56705))
    }

    /**
     * The fields are added in a fixed order onto a new base object; a missing value omits its key
     * but never stops the later steps.
     */
    fun tombstoneToJson(tombstone: Tombstone,description : String?): JSONObject {
        // Build the base output object
        val jsonOutput = createBaseObject()
        jsonOutput.put(NativeReporter.a(56723), true)
        // Add tombstone details to the JSON object
        putReason(jsonOutput, tombstone, description)
        putSignal(jsonOutput, tombstone)
        putAbi(jsonOutput, tombstone)
        putTombstoneReport(jsonOutput, tombstone)

        return jsonOutput
    }

    /**
     * Puts the given thread first, then the rest in the map's iteration order. Example: threads 1,
     * 2, 3 with mainThreadId 2 give 2, 1, 3. If that id is missing, the rest keep their order.
     */
    private fun reorderThreadsFirst(
        threads: Map<Int, Thread>,
        mainThreadId: Int
    ): Map<Int, Thread> {
        val reordered = LinkedHashMap<Int, Thread>()
        threads[mainThreadId]?.let { reordered[mainThreadId] = it }
        threads.forEach { (tid, thread) -> if (tid != mainThreadId) reordered[tid] = thread }
        return reordered
    }

    /**
     * The opt-in is needed for the standard library toHexString used on addresses and the signal
     * timestamp.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun buildTombstoneReport(tombstone: Tombstone): String? {
        val threads = tombstone.memoryTags
        if (threads.isEmpty()) return null
        val sb = StringBuilder().apply {
            val separator = NativeReporter.a(56673)
            append(NativeReporter.a(56672))
            append(separator)
            append(NativeReporter.a(56674) + tombstone.architecture.name)
            append(separator)
            append(NativeReporter.a(56675) + tombstone.pointerTag + "s")
            append(separator)
            // The backtrace line appears only when the backtrace text is not empty.
            if (tombstone.backtrace.isNotEmpty()) {
                append(NativeReporter.a(56676) + tombstone.backtrace)
                append(separator)
            }
            // When tombstone.tid has no entry, the string concatenation writes the text "null" as
            // the name.
            append(NativeReporter.a(56677) + tombstone.pid + NativeReporter.a(56678) + tombstone.tid + NativeReporter.a(56679) + threads[tombstone.tid]?.name)
            append(separator)
            tombstone.signal?.let {
                append(NativeReporter.a(56681) + it.code + NativeReporter.a(56680) + it.name + NativeReporter.a(56682) + it.priority + NativeReporter.a(56680) + it.label + NativeReporter.a(56683) + it.timestamp.toHexString())
                append(separator)
            }
            // toMap copies the entries in their order so reorderThreadsFirst can move the crashing
            // tid to the front.
            reorderThreadsFirst(threads.toMap(), tombstone.tid).forEach { (tid, thr) ->
                append("${thr.name}:")
                append(separator)
                // Frame indexes are padded to two digits: 0 becomes "00" and 7 becomes "07", while
                // 123 stays "123".
                thr.frames.forEachIndexed { idx, f ->
                    append(NativeReporter.a(56684) + idx.toString().padStart(2, '0') + NativeReporter.a(56685) + f.address.toHexString() + " " + f.fileName + NativeReporter.a(56680) + f.functionName + "+" + f.functionOffset + NativeReporter.a(56686) + f.buildId + ")")
                    append(separator)
                }
                // The extra separator leaves an empty line between one thread's frames and the
                // next thread.
                append(separator)
            }
        }
        return sb.toString()
    }

    /**
     * Joins all matches of the block pattern found in the trace text.
     */
    private fun extractBacktraceMatches(anrTraceText: String): String {
        // The regex is compiled on each call; findAll returns matches that do not overlap, and no
        // match gives an empty string, which the caller checks.
        val blockRegex = Regex(
            NativeReporter.a(56687)
        )

        return blockRegex.findAll(anrTraceText)
            .map { it.value }
            .joinToString(NativeReporter.a(56688))
    }
}
