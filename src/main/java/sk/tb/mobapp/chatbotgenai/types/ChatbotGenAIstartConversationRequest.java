/*
 * Starts a conversation on a required topic, with an optional conversation id.
 */
package sk.tb.mobapp.chatbotgenai.types;

import jakarta.validation.constraints.NotNull;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Data
@Since("3.20")
public class ChatbotGenAIstartConversationRequest {
	@NotNull
	String topic;
	String conversationId;
}
