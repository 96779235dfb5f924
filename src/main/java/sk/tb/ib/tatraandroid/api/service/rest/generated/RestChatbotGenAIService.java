package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.chatbotgenai.ChatbotGenAIService;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIConversation;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIMessageRequest;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIReply;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIReplyRequest;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIstartConversationRequest;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIstopConversationRequest;

/**
 * {@link ChatbotGenAIService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestChatbotGenAIService implements ChatbotGenAIService {

    private final RestApiWrapper wrapper;

    public RestChatbotGenAIService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public ChatbotGenAIReply getResponse(ChatbotGenAIReplyRequest request) {
        return wrapper.call(ChatbotGenAIService.class, "getResponse", request, ChatbotGenAIReply.class);
    }

    @Override
    public ChatbotGenAIReply sendMessage(ChatbotGenAIMessageRequest request) {
        return wrapper.call(ChatbotGenAIService.class, "sendMessage", request, ChatbotGenAIReply.class);
    }

    @Override
    public ChatbotGenAIConversation startConversation(ChatbotGenAIstartConversationRequest request) {
        return wrapper.call(ChatbotGenAIService.class, "startConversation", request, ChatbotGenAIConversation.class);
    }

    @Override
    public void stopResponse(ChatbotGenAIstopConversationRequest request) {
        wrapper.call(ChatbotGenAIService.class, "stopResponse", request, Void.class);
    }
}
