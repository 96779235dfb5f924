/*
 * Holds one chatbot message for Gson, binding each field to the JSON key of the same name, with an
 * optional nested virtual agent response.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatbotMessage(
    @SerializedName("agentID")
    val agentID: String,
    @SerializedName("vaDataPass")
    val vaDataPass: String,
    @SerializedName("messageData")
    val messageData: String,
    @SerializedName("messageType")
    val messageType: String,
    @SerializedName("engagementID")
    val engagementID: String,
    @SerializedName("sequenceNumber")
    val sequenceNumber: String,
    @SerializedName("messageTimestamp")
    val messageTimestamp: String,
    @SerializedName("virtualAgentResponse")
    val virtualAgentResponse: VirtualAgentResponse?
)
