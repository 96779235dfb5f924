/*
 * Names, by a required id, the conversation whose answer is to stop.
 */
package sk.tb.mobapp.chatbotgenai.types;

import jakarta.validation.constraints.NotNull;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Data
@Since("3.20")
public class ChatbotGenAIstopConversationRequest {
	@NotNull
	private String conversationId;
}
