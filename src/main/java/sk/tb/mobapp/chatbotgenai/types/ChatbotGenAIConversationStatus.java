/*
 * The states a conversation or a reply can report.
 */
package sk.tb.mobapp.chatbotgenai.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.21")
public enum ChatbotGenAIConversationStatus {
	ACTIVE,
	BLOCKED
}
