/*
 * Serializable holder of an email address, a notification channel type and a password string;
 * Lombok equality compares all three fields.
 */
package sk.tb.mobapp.card.types.complaint;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class ComplaintNotificationResponse implements Serializable {

    private String email;
    private ComplaintNotificationType notificationChannelType;
    private String password;
}
