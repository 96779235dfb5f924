package sk.tb.mobapp.chatbotgenai;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIConversation;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIMessageRequest;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIReply;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIReplyRequest;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIstartConversationRequest;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIstopConversationRequest;

/**
 * Interface pre komunikáciu s generatívnym AI chatbotom.
 *
 * @apiTag ChatbotGenAI
 * @tag.name ChatbotGenAI
 * @tag.description Generatívny AI Chatbot
 */
@Since("3.20")
public interface ChatbotGenAIService {

	/**
	 * Začatie konverzácie.
	 *
	 * @tag ChatbotGenAI
	 *
	 * @param request Štruktúra s požiadavkou na začatie konverzácie
	 * @return Štruktúra s odpoveďou na požiadavku na začatie konverzácie
	 *
	 * @cmTag ChatbotGenAIstartConversationRequest
	 * @cmTag ChatbotGenAIConversation
	 */
	@ResponseBody
	@RequestMapping()
	ChatbotGenAIConversation startConversation(@RequestBody ChatbotGenAIstartConversationRequest request);

	/**
	 * Zaslanie správy (otázky od používateľa)
	 *
	 * @tag ChatbotGenAI
	 *
	 * @param request Štruktúra s požiadavkou na zaslanie správy
	 * @return Odpoveď chatbota
	 *
	 * @cmTag ChatbotGenAIMessageRequest
	 * @cmTag ChatbotGenAIReply
	 */
	@ResponseBody
	@RequestMapping()
	ChatbotGenAIReply sendMessage(@RequestBody ChatbotGenAIMessageRequest request);

	/**
	 * Získanie odpovede / zvyšku odpovede.
	 *
	 * @tag ChatbotGenAI
	 *
	 * @param request Žiadosť o získanie odpovede
	 * @return Odpoveď chatbota
	 *
	 * @cmTag ChatbotGenAIReplyRequest
	 * @cmTag ChatbotGenAIReply
	 */
	@ResponseBody
	@RequestMapping()
	ChatbotGenAIReply getResponse(@RequestBody ChatbotGenAIReplyRequest request);

	/**
	 * Zastavenie odpovede
	 *
	 * @tag ChatbotGenAI
	 *
	 * @param request Žiadosť o zastavenie odpovede
	 *
	 * @cmTag ChatbotGenAIstopConversationRequest
	 */
	@ResponseStatus()
	@RequestMapping
	void stopResponse(@RequestBody ChatbotGenAIstopConversationRequest request);
}
