/*
 * Holds a conversation as returned when it starts: its messages and id, plus an optional
 * disclaimer, action and status added from 3.21. Lombok's @Data adds setters, equals, hashCode and
 * toString, while Lombok skips each getter written by hand here.
 */
package sk.tb.mobapp.chatbotgenai.types;

import jakarta.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;

@Data
@Since("3.20")
public class ChatbotGenAIConversation {

	/**
	 * Must not be null under bean validation, though an empty list still passes.
	 */
	@NotNull
	private List<ChatbotGenAIMessage> messages;

	@NotNull
	private String conversationId;

	@Since("3.21")
	private FormattedText disclaimerTextFormatted;

	@Since("3.21")
	private Action action;

	@Since("3.21")
	private ChatbotGenAIConversationStatus conversationStatus;

	/**
	 * Written by hand so the LENGTH audit conversion sits on this accessor.
	 */
	@AuditConversion(AuditConversionType.LENGTH)
	public List<ChatbotGenAIMessage> getMessages() {
		return messages;
	}

	public String getConversationId() {
		return conversationId;
	}

	public FormattedText getDisclaimerTextFormatted() {
		return disclaimerTextFormatted;
	}

	public Action getAction() {
		return action;
	}

	public ChatbotGenAIConversationStatus getConversationStatus() {
		return conversationStatus;
	}

}
