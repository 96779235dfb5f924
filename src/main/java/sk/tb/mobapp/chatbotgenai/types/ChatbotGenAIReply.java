/*
 * One chunk of a chatbot answer, with the next chunk's id, a failure flag and, from 3.21, the
 * conversation status.
 */
package sk.tb.mobapp.chatbotgenai.types;

import jakarta.validation.constraints.NotNull;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Data
@Since("3.20")
public class ChatbotGenAIReply {
	@NotNull
	private String text;

	private String nextChunkId; // id ďalšej časti odpovede
	/**
	 * A primitive boolean, so it is false unless set.
	 */
	private boolean replyFailed; // príznak neúspešnej odpovede

	@Since("3.21")
	private ChatbotGenAIConversationStatus conversationStatus;

	@AuditConversion(AuditConversionType.SECRET)
	public String getText() {
		return text;
	}

}
