/*
 * Wraps the TalkAgentResponse object that Gson reads from the JSON key of the same name, and Keep
 * preserves the class for reflection.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import strings.NativeReporter

@Keep
data class VirtualAgentResponse(
  @SerializedName("TalkAgentResponse")
  val talkAgentResponse: TalkAgentResponse
) {
  override fun toString(): String {
    return NativeReporter.a(25584) + talkAgentResponse + NativeReporter.a(25585)
  }
}
