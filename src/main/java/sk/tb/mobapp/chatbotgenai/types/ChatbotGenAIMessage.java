/*
 * One transcript entry: its text and whether the user or the chatbot sent it.
 */
package sk.tb.mobapp.chatbotgenai.types;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Data
@Since("3.20")
public class ChatbotGenAIMessage implements Serializable {
	String text;
	ChatbotGenAISender sender;
}
