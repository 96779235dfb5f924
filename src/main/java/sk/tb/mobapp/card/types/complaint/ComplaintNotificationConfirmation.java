/*
 * Serializable holder of an email address and a notification channel type, with Lombok accessors,
 * equals and hashCode.
 */
package sk.tb.mobapp.card.types.complaint;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class ComplaintNotificationConfirmation implements Serializable {

    private String email;
    private ComplaintNotificationType notificationChannelType;
}
