package sk.tb.mobapp.token.types.chatbot;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Logs the chat engagement of the client.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LogPidRequest implements Serializable {

    private String engagementId;

}
