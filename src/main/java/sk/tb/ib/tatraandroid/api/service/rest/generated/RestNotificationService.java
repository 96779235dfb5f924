package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.notification.service.NotificationService;
import sk.tb.mobapp.notification.types.NotificationTrackPushRequest;

/**
 * {@link NotificationService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestNotificationService implements NotificationService {

    private final RestApiWrapper wrapper;

    public RestNotificationService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void trackPush(NotificationTrackPushRequest req) {
        wrapper.call(NotificationService.class, "trackPush", req, Void.class);
    }
}
