package sk.tb.mobapp.notification.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.PublicMethod;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.notification.types.NotificationTrackPushRequest;

/**
 * Service which is tracking and captures notifications which were sent to
 * the device.
 */
@Since("3.21")
public interface NotificationService {
    /**
     * Track operation for notification. Call wane some operaiton has been done
     * on the notification such as decode, or tap on the notification.
     * @param req Request.
     */
    @PublicMethod
    @ResponseStatus
    @RequestMapping
    void trackPush(
        @RequestBody NotificationTrackPushRequest req
    );
}
