package stub.bankserver;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.analytics.types.DynamicContentRequest;
import sk.tb.mobapp.analytics.types.DynamicContentResponse;
import sk.tb.mobapp.notification.types.NotificationTrackPushRequest;

/**
 * Plain stand-in for the analytics and push-delivery collectors (sk.tb.mobapp AnalyticsService,
 * NotificationService): what the app reports is taken and dropped, and no dynamic content is
 * offered for a screen.
 */
class CollectorEndpoints {

    public DynamicContentResponse getDynamicContent(@RequestBody DynamicContentRequest request) {
        return new DynamicContentResponse();
    }

    public void trackPush(@RequestBody NotificationTrackPushRequest request) {
    }
}
