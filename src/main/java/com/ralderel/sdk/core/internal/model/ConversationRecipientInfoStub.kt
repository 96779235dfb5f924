package com.ralderel.sdk.core.internal.model

import com.ralderel.sdk.core.model.ConversationRecipientInfo
import com.ralderel.sdk.core.model.EConversationParticipationType

/**
 * Data class, so equality and hashCode cover all five fields; they stay private and are read only
 * through the interface getters.
 */
internal data class ConversationRecipientInfoStub(
  private val type: EConversationParticipationType,
  private val name: String,
  private val onlineState: String,
  private val targetId: String,
  private val avatarId: String
) : ConversationRecipientInfo {
  override fun getType(): EConversationParticipationType = type

  override fun getName(): String = name

  override fun getOnlineState(): String = onlineState

  override fun getTargetId(): String = targetId

  override fun getAvatarId(): String = avatarId
}
