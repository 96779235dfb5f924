/*
 * Builds a request body as text: a header that embeds the batch size, then each record's raw JSON
 * joined by commas, then a closing piece. byteLength returns the UTF-8 byte count of that header
 * plus a fixed suffix string.
 */
package com.dynatrace.agent.communication.mapper

import com.dynatrace.agent.storage.db.EventRecord
import strings.E

internal class DbRecordsToRequestBodyMapperImpl(override val batchSize: Int) : DbRecordsToRequestBodyMapper {

    companion object {
        fun createHeader(batchSize: Int) = StringBuilder(E.a(57321))
            .append(batchSize)
            .append(E.a(57322))

        fun byteLength(batchSize: Int): Int {
            val header = createHeader(batchSize).toString()
            return header.toByteArray(Charsets.UTF_8).size + E.a(57320).toByteArray(Charsets.UTF_8).size
        }
    }

    override fun toRequestBody(list: List<EventRecord>): String {
        val builder = createHeader(batchSize)
        list.forEach { builder.append(it.rawJsonData + ",") }
        // Removes the comma left after the last record. It is skipped for an empty list, so the
        // header's last character is kept.
        if (list.isNotEmpty()) builder.deleteCharAt(builder.lastIndex)
        return builder.append(E.a(43379)).toString()
    }
}
