package com.dynatrace.agent.communication.filter

import com.dynatrace.agent.storage.db.EventMetadata

internal class EventRecordSizeFilter(
    private val maxSize: Int,
) {
    /**
     * Limits the list of records to not exceed a given maximum cumulative size.
     * Every time this function is called, we start processing from the beginning
     * of the provided list.
     *
     * In some cases this may result in the returned list not containing any records at all.
     * It should be handled on the call-site level.
     *
     * @param list records to be taken from, can be partially or empty
     * @param limit maximum cumulative size in [Byte]
     * @param startSize initial cumulative size of the sub-list in [Byte]
     *
     * @return list whose cumulative size does not exceed the given limit
     */
    fun takeWithinLimit(
        list: List<EventMetadata>,
        limit: Long,
        startSize: Int,
    ): List<EventMetadata> {
        if (list.isEmpty()) return list
        val subList = mutableListOf<EventMetadata>()
        var size = startSize
        for (i in list.indices) {
            // every record is followed by one separator byte, except the last one
            size += list[i].size + 1
            // Subtract the separator just added, since the last record needs none. Example: limit
            // 10, startSize 0, sizes 4 and 5 give 5, then 11, and 11 - 1 = 10 fits, so both are
            // kept.
            if (size - 1 > limit) {
                // Stops at the first record that overflows; smaller records after it are never
                // tried.
                break
            }
            subList += list[i]
        }
        return subList
    }

    /**
     * Splits the input list of records into two subsets: first is within a given limit
     * and the second holds the leading records that did not fit within the limit on their own.
     *
     * @param list records to be split, can be partially or empty
     * @param limit maximum cumulative size in [Byte] of the first subset
     *
     * @return pair of existing list's subsets such that first does not exceed the size limit,
     * and the second is only present if leading records alone exceeded the size limit
     */
    fun partitionBySize(
        list: List<EventMetadata>,
        limit: Long,
    ): Pair<List<EventMetadata>, List<EventMetadata>> {
        if (list.isEmpty()) return Pair(emptyList(), emptyList())
        var subList: List<EventMetadata>
        val tempList = list.toMutableList()
        val excessList = mutableListOf<EventMetadata>()

        do {
            // startSize is maxSize, so that many bytes of the limit are taken before any record
            // counts.
            subList = takeWithinLimit(tempList, limit, maxSize)

            // Nothing fit, so the leading record plus maxSize already exceeds the limit. Move it
            // to the excess list and retry with the rest.
            if (subList.isEmpty()) {
                val topElement = tempList.first()
                excessList += topElement
                tempList.remove(topElement)
            }
        } while (subList.isEmpty() && tempList.isNotEmpty())

        // If every record went to excess, the first list is empty and the caller must handle it.
        return Pair(subList, excessList)
    }
}
