/*
 * Holds one string that Gson maps from the JSON key VADataPass, and Keep stops shrinking tools
 * from renaming it.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import strings.NativeReporter

@Keep
data class TalkAgentResponse(
  @SerializedName("VADataPass")
  val vADataPass: String
) {
  override fun toString(): String {
    return NativeReporter.a(65632) + vADataPass + NativeReporter.a(65633)
  }
}
