/*
 * Gson model with one authRequestToken string, the same JSON shape as DataPass.
 */
package sk.tb.ib.tatraandroid.chatbot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NdepRequestTokenAuth(
    @SerializedName("authRequestToken")
    val authRequestToken: String
)
