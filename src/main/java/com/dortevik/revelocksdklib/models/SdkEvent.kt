/*
 * Base event that holds a type, a list of element names, and rows of values built by
 * PayloadBuilder. Subclasses pass the names to the constructor and add rows through addValues.
 * assignIds numbers the rows through slot 0, mergeFrom and keepLast combine or trim them, and
 * toJson emits the names and the rows. Byte sizes are kept per row beside the rows, so fullSize is
 * known without serializing.
 */
package com.dortevik.revelocksdklib.models

import com.dortevik.revelocksdklib.utils.syswrap.SystemInfo2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import strings.NativeReporter

open class SdkEvent : JsonSerializable {
    /**
     * Matches only a String equal to type, so two SdkEvent instances never compare equal here.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is String) other.toString() == this.type else false
    }

    /**
     * headerSize is the total length of the names: names "ab" and "cde" give 5.
     */
    constructor(type: String, vararg names: String) {
        this.type = type
        elementNames.addAll(names)
        for (each in names)
            headerSize += each.length
    }

    /**
     * Stores the builder's own item list, so later appends to that builder show in the stored row;
     * a null payload adds nothing.
     */
    fun addValues(payload: PayloadBuilder?) {
        payload?.let {
            values.add(it.items)
            sizes.add(it.byteCount)
        }
    }

    /**
     * Writes consecutive ids into index 0 of each row and returns the next free id: three rows
     * starting from 10 get 10, 11 and 12, and 13 is returned. Each row must be non-empty.
     */
    fun assignIds(id: Int): Int {
        var nextId = id
        for (each in values) {
            each[0] = nextId
            nextId += 1
        }
        return nextId
    }

    /**
     * Rows are appended only when both types are equal, and sizes move with them so the two lists
     * stay aligned.
     */
    fun mergeFrom(rhs: SdkEvent?) {
        rhs?.let {
            if (type == it.type) {
                values.addAll(it.values)
                sizes.addAll(it.sizes)
            }
        }
    }

    private fun toJsonArray(values: List<List<Any?>>): JSONArray {
        val jsonArray = JSONArray()
        for (each in values)
            jsonArray.put(normalizeJson(JSONArray(each)))
        return jsonArray
    }

    /**
     * Copies the array element by element. It writes nulls as JSON null, expands Kotlin arrays one
     * level into JSON arrays, and recurses into nested lists; any JSONException yields an empty
     * array.
     */
    private fun normalizeJson(array: JSONArray): JSONArray {
        try {
            val value = JSONArray()
            for (i in 0 until array.length()) {
                if (array.isNull(i)) {
                    value.put(null)
                    continue
                }
                if (array[i] is Array<*>) {
                    val doubles = array[i] as Array<*>
                    val doubleArray = JSONArray()
                    for (j in 0..doubles.size - 1)
                        doubleArray.put(doubles[j])
                    value.put(doubleArray)
                    continue
                }
                value.put(if (array[i] is List<*>) normalizeJson(JSONArray(array[i] as Collection<*>)) else array[i])
            }
            return value
        } catch (e: JSONException) {

        }
        return JSONArray()
    }

    /**
     * Keeps the newest n rows and their sizes: with five rows, keepLast(2) keeps the last two. The
     * result is a subList view of the prior list.
     */
    fun keepLast(n: Int) {
        if (this.values.size > n) {
            this.values = this.values.subList(this.values.size - n, this.values.size)
            this.sizes = this.sizes.subList(this.sizes.size - n, this.sizes.size)
        }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val sdkLevel = systemInfo.sdkLevel()
        // Below API level 19, rows go through normalizeJson; otherwise the JSONArray is built
        // straight from the rows.
        if (sdkLevel < 19) {
            return JSONObject()
                .put(NativeReporter.getString(53283), JSONArray(elementNames))
                .put(NativeReporter.getString(53282), toJsonArray(values))
        }

        return JSONObject()
            .put(NativeReporter.getString(53283), JSONArray(elementNames))
            .put(NativeReporter.getString(53282), JSONArray(values))
    }

    fun getPayloadSize(): Int = sizes.sum()

    /**
     * Header plus payload: names totalling 5 characters and row sizes of 12 and 20 give 37.
     */
    val fullSize: Int
        get() {
            val payloadSize = getPayloadSize()
            return headerSize + payloadSize
        }

    override fun toString(): String {
        try {
            return toJson().toString()
        } catch (e: JSONException) {
            return NativeReporter.getString(53285)
        }
    }

    val type: String
    val elementNames = mutableListOf<String>()
    var values = mutableListOf<MutableList<Any?>>()
    /**
     * Parallel to values: entry i is the byte count of row i.
     */
    var sizes = mutableListOf<Int>()

    var headerSize: Int = 0
        private set
    var systemInfo: SystemInfo2 = SystemInfo2()

    companion object {
        @JvmField val placeholderA: String? = null
        @JvmField val placeholderB: String? = null
        @JvmField val placeholderC: String? = null
        @JvmField val placeholderLowerA: String? = null
        @JvmField val placeholderLowerB: String? = null
        @JvmField val placeholderLowerC: String? = null
        @JvmField val placeholderLowerD: String? = null
        @JvmField val placeholderLowerE: String? = null
        @JvmField val placeholderLowerF: String? = null
        @JvmField val placeholderLowerG: String? = null
        @JvmField val placeholderLowerH: String? = null
        @JvmField val placeholderLowerI: String? = null
        @JvmField val placeholderLowerJ: String? = null
        @JvmField val placeholderLowerK: String? = null
        @JvmField val placeholderLowerL: String? = null
        @JvmField val placeholderLowerM: String? = null
        @JvmField val placeholderLowerN: String? = null
        @JvmField val placeholderLowerO: String? = null
        @JvmField val placeholderLowerP: String? = null
        @JvmField val placeholderLowerQ: String? = null
        @JvmField val placeholderLowerR: String? = null
        @JvmField val placeholderLowerS: String? = null
        @JvmField val placeholderLowerT: String? = null
        @JvmField val placeholderLowerU: String? = null
        @JvmField val placeholderLowerV: String? = null
        @JvmField val placeholderLowerW: String? = null
        @JvmField val placeholderLowerX: String? = null
        @JvmField val placeholderLowerY: String? = null
        @JvmField val placeholderLowerZ: String? = null

        // The constants above stay null until populated here.
        init {
            NativeReporter.initStatics(SdkEvent::class.java, 620)
        }
    }
}
