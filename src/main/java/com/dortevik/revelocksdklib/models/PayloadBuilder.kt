/*
 * Accumulates the values of one event row in order, together with a running size estimate. Each
 * append adds the value to items, even when it is null, and adds a size only for non-null input:
 * fixed widths for scalars and character counts for strings. SdkEvent.addValues takes items and
 * byteCount as one row, and appendBuilder nests another builder's items as a single element.
 */
package com.dortevik.revelocksdklib.models

class PayloadBuilder {
    internal val items: MutableList<Any?> = mutableListOf()
    /**
     * Same counter as the size field; both names read and write one value.
     */
    internal var byteCount: Int
        get() = size
        set(value) { size = value }

    // The items and their byte count as the event classes use them.
    @JvmField val values: MutableList<Any?> = items

    @JvmField var size: Int = 0

    /**
     * Adds size to the count only if value is non-null; the value itself is not stored.
     */
    fun addSize(value: Any?, size: Int) = addFixedSize(value, size)

    /**
     * Nests the rhs item list as one element and adds its byte count; null adds a null item and no
     * bytes.
     */
    fun appendBuilder(rhs: PayloadBuilder?): PayloadBuilder {
        if (rhs != null) {
            items.add(rhs.items)
            byteCount += rhs.byteCount
        } else {
            items.add(null)
        }

        return this
    }

    fun appendBoolean(value: Boolean?): PayloadBuilder {
        items.add(value)
        addFixedSize(value, Byte.SIZE_BYTES)

        return this
    }

    fun appendDouble(value: Double?): PayloadBuilder {
        items.add(value)
        if (value != null)
            byteCount += Double.SIZE_BYTES

        return this
    }

    fun appendFloat(value: Float?): PayloadBuilder {
        items.add(value)
        addFixedSize(value, Float.SIZE_BYTES)

        return this
    }

    /**
     * For example, appendInteger(1) then appendString("ab") gives byteCount 4 + 2 = 6.
     */
    fun appendInteger(value: Int?): PayloadBuilder {
        items.add(value)
        addFixedSize(value, Int.SIZE_BYTES)

        return this
    }

    fun appendLong(value: Long?): PayloadBuilder {
        items.add(value)
        addFixedSize(value, Long.SIZE_BYTES)

        return this
    }

    fun appendString(value: String?): PayloadBuilder {
        items.add(value)
        // Counts characters, not encoded bytes: "héllo" adds 5.
        value?.let { byteCount += it.length }

        return this
    }

    /**
     * Each inner array contributes 4 bytes per non-null element, so [[1, null], [2]] adds 8.
     */
    fun appendList(value: List<Array<Int?>>?): PayloadBuilder {
        items.add(value)
        value?.let {
            for (pair in value)
                for (i in pair)
                    addFixedSize(i, Int.SIZE_BYTES)
        }

        return this
    }

    fun appendDoubleArray(value: Array<Double?>?): PayloadBuilder {
        items.add(value)
        addFixedSize(value, Double.SIZE_BYTES)

        return this
    }

    fun appendFloatArray(value: Array<Float?>?): PayloadBuilder {
        items.add(value)
        addFixedSize(value, Float.SIZE_BYTES)

        return this
    }

    fun appendIntegerArray(value: Array<Int?>?): PayloadBuilder {
        items.add(value)
        addFixedSize(value, Int.SIZE_BYTES)

        return this
    }

    fun appendLongArray(value: Array<Long?>?): PayloadBuilder {
        items.add(value)
        addFixedSize(value, Long.SIZE_BYTES)

        return this
    }

    fun appendArray(value: Array<Any?>): PayloadBuilder {
        items.add(value)
        // The elements are walked but not counted toward the byte size.
        for (each in value) {
        }

        return this
    }

    fun appendStringArray(value: Array<String?>?): PayloadBuilder {
        items.add(value)
        value?.let {
            for (s in value)
                s?.let { byteCount += it.length }
        }

        return this
    }

    fun appendNull(): PayloadBuilder {
        items.add(null)

        return this
    }

    operator fun contains(element: Any?): Boolean = items.contains(element)

    operator fun get(index: Int): Any? = items[index]

    /**
     * Returns the number of items, not the byte count held in the size field.
     */
    fun size(): Int = items.size

    private fun addFixedSize(value: Any?, size: Int) {
        value?.let { byteCount += size }
    }

    private fun addArrayFixedSize(value: Array<Any?>?, size: Int) {
        value?.let {
            for (each in value)
                each?.let { byteCount += size }
        }
    }

    /**
     * Resets both the items and the byte count so the builder can start a new row.
     */
    fun clear() {
        items.clear()
        byteCount = 0
    }

    @Suppress("unused")
    fun isEmpty(): Boolean = items.isEmpty()
}
