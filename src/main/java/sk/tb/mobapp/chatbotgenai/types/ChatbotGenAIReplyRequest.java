/*
 * Asks for one answer chunk by chunk id within a conversation, both required.
 */
package sk.tb.mobapp.chatbotgenai.types;

import jakarta.validation.constraints.NotNull;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Data
@Since("3.20")
public class ChatbotGenAIReplyRequest {
	@NotNull
	String chunkId;
	@NotNull
	String conversationId;
}
