package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import sk.tb.mobapp.token.types.chatbot.ChatbotEngagementConfigParams;

/**
 * The settings that the engagement chat opens with (sk.tb.mobapp ChatbotService
 * getChatbotEngagementConfigParams, also before login, from the entrance), from the data file's
 * "chatbotEngagement", on top of the chat's link to the client.
 */
class ChatbotEngagementEndpoints extends ChatbotEndpoints {

    private static class Data {
        ChatbotEngagementConfigParams chatbotEngagement;
    }

    private final ChatbotEngagementConfigParams params;

    ChatbotEngagementEndpoints(Bank bank, List<String> engagements) throws IOException {
        super(bank, engagements);
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            params = Json.GSON.fromJson(reader, Data.class).chatbotEngagement;
        }
    }

    public ChatbotEngagementConfigParams getChatbotEngagementConfigParams() {
        return params;
    }
}
