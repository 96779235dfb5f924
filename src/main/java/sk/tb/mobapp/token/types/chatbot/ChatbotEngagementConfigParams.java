package sk.tb.mobapp.token.types.chatbot;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Settings of the chat engagement.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ChatbotEngagementConfigParams implements Serializable {

    private String environment;
    private String mixSiteId;
    private String mixBusinessUnitId;
    private String mixAgentGroupId;
    private String mixBusinessRuleId;
    private String mixClientID;
    private String mixClientSecret;
    private String mixTagServerName;
    private String mixAuthUrl;
    private String mixApiUrl;

}
