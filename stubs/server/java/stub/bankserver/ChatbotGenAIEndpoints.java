package stub.bankserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIConversation;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIConversationStatus;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIMessage;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIMessageRequest;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIReply;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIReplyRequest;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAISender;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIstartConversationRequest;
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIstopConversationRequest;
import sk.tb.mobapp.productcatalog.types.ProductCatalogCategory;
import sk.tb.mobapp.productcatalog.types.ProductCatalogEntry;

/**
 * Stand-in for the bank's generative chatbot (sk.tb.mobapp ChatbotGenAIService), which is not
 * rebuilt here: it keeps each conversation's messages and answers a question from the product
 * catalogue, with the products whose name or description shares a word with the question, one
 * product a part; the first part comes with the question's answer and the others one by one.
 */
class ChatbotGenAIEndpoints {

    /** A conversation: its messages, and the parts of the last answer not yet fetched. */
    private static class Conversation {
        final List<ChatbotGenAIMessage> messages = new ArrayList<>();
        final List<String> parts = new ArrayList<>();
    }

    private final Bank bank;
    private final Map<String, Conversation> conversations = new ConcurrentHashMap<>();

    ChatbotGenAIEndpoints(Bank bank) {
        this.bank = bank;
    }

    public ChatbotGenAIConversation startConversation(@RequestBody ChatbotGenAIstartConversationRequest request) {
        String id = request == null ? null : request.getConversationId();
        if (id == null || !conversations.containsKey(id)) {
            id = UUID.randomUUID().toString();
            conversations.put(id, new Conversation());
        }
        ChatbotGenAIConversation conversation = new ChatbotGenAIConversation();
        conversation.setConversationId(id);
        conversation.setMessages(new ArrayList<>(conversations.get(id).messages));
        conversation.setConversationStatus(ChatbotGenAIConversationStatus.ACTIVE);
        return conversation;
    }

    public synchronized ChatbotGenAIReply sendMessage(@RequestBody ChatbotGenAIMessageRequest request) {
        Conversation conversation = conversation(request == null ? null : request.getConversationId());
        String question = request.getText() == null ? "" : request.getText().trim();
        if (question.isEmpty()) {
            throw ServerError.invalid("text", "The question is empty");
        }
        conversation.messages.add(message(ChatbotGenAISender.USER, question));
        conversation.messages.add(message(ChatbotGenAISender.CHATBOT, ""));
        conversation.parts.clear();
        conversation.parts.addAll(answer(question));
        return nextPart(request.getConversationId(), conversation);
    }

    public synchronized ChatbotGenAIReply getResponse(@RequestBody ChatbotGenAIReplyRequest request) {
        Conversation conversation = conversation(request == null ? null : request.getConversationId());
        if (conversation.parts.isEmpty() || !request.getChunkId().equals(chunkId(request.getConversationId(), conversation))) {
            throw ServerError.notFound("chunk", request.getChunkId());
        }
        return nextPart(request.getConversationId(), conversation);
    }

    public synchronized void stopResponse(@RequestBody ChatbotGenAIstopConversationRequest request) {
        conversation(request == null ? null : request.getConversationId()).parts.clear();
    }

    private Conversation conversation(String id) {
        Conversation conversation = id == null ? null : conversations.get(id);
        if (conversation == null) {
            throw ServerError.notFound("conversation", id);
        }
        return conversation;
    }

    /** Gives the next part of the answer and adds it to the answer's message. */
    private ChatbotGenAIReply nextPart(String id, Conversation conversation) {
        String part = conversation.parts.remove(0);
        ChatbotGenAIMessage last = conversation.messages.get(conversation.messages.size() - 1);
        last.setText(last.getText() + part);
        ChatbotGenAIReply reply = new ChatbotGenAIReply();
        reply.setText(part);
        reply.setNextChunkId(conversation.parts.isEmpty() ? null : chunkId(id, conversation));
        reply.setConversationStatus(ChatbotGenAIConversationStatus.ACTIVE);
        return reply;
    }

    private static String chunkId(String id, Conversation conversation) {
        return id + ":" + conversation.messages.size() + ":" + conversation.parts.size();
    }

    /** The catalogue's products that share a word of four or more letters with the question. */
    private List<String> answer(String question) {
        List<String> words = new ArrayList<>();
        for (String word : question.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.length() >= 4) {
                words.add(word);
            }
        }
        List<String> parts = new ArrayList<>();
        List<String> categories = new ArrayList<>();
        for (List<ProductCatalogCategory> segment : bank.products.values()) {
            for (ProductCatalogCategory category : segment) {
                categories.add(category.getName());
                for (ProductCatalogEntry entry : category.getEntries()) {
                    String title = entry.getTitle() == null ? "" : entry.getTitle().getValue();
                    String text = (title + " " + entry.getDescription()).toLowerCase(Locale.ROOT);
                    if (words.stream().anyMatch(text::contains)) {
                        parts.add((parts.isEmpty() ? "" : " ") + title + ": " + entry.getDescription() + ".");
                    }
                }
            }
        }
        if (parts.isEmpty()) {
            parts.add("I found no product for that. The bank offers: " + String.join(", ", categories) + ".");
        }
        return parts;
    }

    private static ChatbotGenAIMessage message(ChatbotGenAISender sender, String text) {
        ChatbotGenAIMessage message = new ChatbotGenAIMessage();
        message.setSender(sender);
        message.setText(text);
        return message;
    }
}
