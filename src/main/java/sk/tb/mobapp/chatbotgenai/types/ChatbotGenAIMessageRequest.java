/*
 * A user's question and the id of its conversation, both required to be non-null.
 */
package sk.tb.mobapp.chatbotgenai.types;

import jakarta.validation.constraints.NotNull;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Data
@Since("3.20")
public class ChatbotGenAIMessageRequest {
	@NotNull
	String text;
	@NotNull
	String conversationId;

	/**
	 * Replaces Lombok's getter so the text carries the SECRET audit conversion.
	 */
	@AuditConversion(AuditConversionType.SECRET)
	public String getText() {
		return text;
	}

}
