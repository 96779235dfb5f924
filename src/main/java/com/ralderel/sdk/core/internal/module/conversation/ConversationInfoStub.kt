/*
 * Turns a JSON array of conversation objects into ConversationInfo values. Each field is read with
 * a fallback, recipient and participant parsing go to JsonUtils, and state and participation-type
 * strings are mapped to their enums. ConversationInfoStub is the immutable carrier whose getters
 * return its constructor fields.
 */
package com.ralderel.sdk.core.internal.module.conversation

import com.ralderel.sdk.core.internal.utils.JsonUtils
import com.ralderel.sdk.core.model.ConversationInfo
import com.ralderel.sdk.core.model.ConversationParticipantInfo
import com.ralderel.sdk.core.model.ConversationRecipientInfo
import com.ralderel.sdk.core.model.EConversationParticipationType
import com.ralderel.sdk.core.model.EConversationState
import org.json.JSONArray
import strings.NativeReporter

internal data class ConversationInfoStub(
    @JvmField
    val id: String,
    @JvmField
    val state: EConversationState,
    @JvmField
    val recipient: ConversationRecipientInfo,
    @JvmField
    val creationTimestamp: Double,
    @JvmField
    val notificationCount: Int,
    @JvmField
    val topic: String,
    @JvmField
    val visitorData: String?,
    @JvmField
    val otherParticipants: List<ConversationParticipantInfo>,
    @JvmField
    val participationType: EConversationParticipationType
) : ConversationInfo {

    override fun getId(): String = id

    override fun getState(): EConversationState = state

    override fun getRecipient(): ConversationRecipientInfo = recipient

    override fun getCreationTimestamp(): Double = creationTimestamp

    override fun getNotificationCount(): Int = notificationCount

    override fun getTopic(): String = topic

    override fun getVisitorData(): String? = visitorData

    override fun getOtherParticipants(): List<ConversationParticipantInfo> = otherParticipants

    override fun getMyParticipantType(): EConversationParticipationType = participationType

    companion object {

        @JvmStatic
        fun parseJson(json: JSONArray): List<ConversationInfo> {
            val list: MutableList<ConversationInfo> = mutableListOf()

            // Each element passed to the callback adds one ConversationInfoStub to list.
            JsonUtils.iterate(json) { jsonObject ->
                val id = jsonObject.optString(NativeReporter.decode(16104), NativeReporter.decode(16105))
                val state = jsonObject.optString(NativeReporter.decode(16106), NativeReporter.decode(16105))
                // A missing or non-numeric timestamp or count falls back to 0.
                val creationTimestamp = jsonObject.optDouble(NativeReporter.decode(16107), 0.0)
                val notificationCount = jsonObject.optInt(NativeReporter.decode(16108), 0)
                val topic = jsonObject.optString(NativeReporter.decode(16109), NativeReporter.decode(16105))
                // The null fallback leaves visitorData null when the key is absent.
                val visitorData = jsonObject.optString(NativeReporter.decode(16110), null)
                val recipientObject = jsonObject.optJSONObject(NativeReporter.decode(16111))?.toString()
                // The !! throws NullPointerException for a conversation that has no recipient
                // object.
                val recipient = JsonUtils.parseConversationRecipientInfoType(recipientObject!!)
                val participants = jsonObject.optJSONArray(NativeReporter.decode(16112))

                // An absent participants array and a null result from convertToParticipantList
                // both give an empty list.
                val otherParticipants = if (participants != null) {
                    JsonUtils.convertToParticipantList(participants) ?: emptyList()
                } else emptyList()

                val participantsType = jsonObject.optString(NativeReporter.decode(16113), NativeReporter.decode(16114))
                // An empty type string maps to NONE; any other text must exactly match an enum
                // constant name, or valueOf throws IllegalArgumentException.
                val myParticipantType = if (participantsType.length > 0) {
                    EConversationParticipationType.valueOf(participantsType)
                } else {
                    EConversationParticipationType.NONE
                }
                list.add(
                    ConversationInfoStub(
                        id,
                        EConversationState.valueOf(state),
                        recipient,
                        creationTimestamp,
                        notificationCount, topic, visitorData, otherParticipants, myParticipantType
                    )
                )
            }
            return list
        }
    }
}
