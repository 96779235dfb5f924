package com.ralderel.sdk.core.internal.model

import org.json.JSONException
import org.json.JSONObject
import strings.NativeReporter
import kotlin.Throws

internal data class FloatingElementInfo(
  val x: Int,
  val y: Int,
  val width: Double,
  val height: Double,
  val backgroundColor: String
) {
  companion object {
    @Throws(JSONException::class)
    @JvmStatic
    fun fromJsonArray(json: JSONObject): FloatingElementInfo {
      return FloatingElementInfo(
        x = json.getInt(NativeReporter.decode(22466)),
        y = json.getInt(NativeReporter.decode(22467)),
        width = json.getDouble(NativeReporter.decode(22468)),
        height = json.getDouble(NativeReporter.decode(22469)),
        backgroundColor = json.getString(NativeReporter.decode(22470))
      )
    }
  }
}
