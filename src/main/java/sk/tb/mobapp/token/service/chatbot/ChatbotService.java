package sk.tb.mobapp.token.service.chatbot;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.token.types.chatbot.ChatbotEngagementConfigParams;
import sk.tb.mobapp.token.types.chatbot.LogPidRequest;

/**
 * The chat with the bank.
 */
public interface ChatbotService {
    @RequestMapping
    @ResponseStatus
    void logPid(@RequestBody LogPidRequest request);

    /**
     * The settings that the engagement chat opens with.
     */
    @RequestMapping
    @ResponseBody
    ChatbotEngagementConfigParams getChatbotEngagementConfigParams();
}
