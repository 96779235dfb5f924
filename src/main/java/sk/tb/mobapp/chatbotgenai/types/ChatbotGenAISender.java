/*
 * Tells whether a message came from the user or the chatbot.
 */
package sk.tb.mobapp.chatbotgenai.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.20")
public enum ChatbotGenAISender {
	USER,
	CHATBOT
}
