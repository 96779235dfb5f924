package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.token.service.chatbot.ChatbotService;
import sk.tb.mobapp.token.types.chatbot.ChatbotEngagementConfigParams;
import sk.tb.mobapp.token.types.chatbot.LogPidRequest;

/**
 * {@link ChatbotService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestChatbotService implements ChatbotService {

    private final RestApiWrapper wrapper;

    public RestChatbotService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void logPid(LogPidRequest request) {
        wrapper.call(ChatbotService.class, "logPid", request, Void.class);
    }

    @Override
    public ChatbotEngagementConfigParams getChatbotEngagementConfigParams() {
        return wrapper.call(ChatbotService.class, "getChatbotEngagementConfigParams", null, ChatbotEngagementConfigParams.class);
    }
}
