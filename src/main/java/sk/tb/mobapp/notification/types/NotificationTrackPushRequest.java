package sk.tb.mobapp.notification.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.Objects;

import strings.E;

/**
 * Request to trakc the arrival of the push notification.
 */
@Setter
@EqualsAndHashCode
@Since("3.21")
public class NotificationTrackPushRequest implements Serializable {

    /**
     * Push notification ID.
     */
    @Getter(onMethod_ = @JsonProperty)
    private final String pushId;

    /**
     * Tracking event.
     */
    @Getter(onMethod_ = @JsonProperty)
    private final NotificationTrackPushEvent event;

    /**
     * Tracing message about the event.
     */
    @Getter(onMethod_ = @AuditConversion(ignoreIfNull = true))
    private String message;

    /**
     * Create request with all the parametrs.
     * @param pushId Push notification identificator.
     * @param event Event which happened with the message.
     */

    @JsonCreator
    public NotificationTrackPushRequest(
        @JsonProperty("pushId") final String pushId,
        @JsonProperty("event") final NotificationTrackPushEvent event
    ) {
        // pushId is stored as given and may be null. Both fields are final, so the class-level
        // Lombok @Setter gives them no setters; only this Jackson creator sets them.
        this.pushId = pushId;
        // Unlike pushId, event goes through the requireNonNull check before it is stored.
        this.event = Objects.requireNonNull(event, E.a(16488));
    }
}
