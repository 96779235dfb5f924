package sk.tb.mobapp.token.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * What a deferred deep link (one followed before the app was installed) hands on at first start:
 * the analytics cookie and deep link token to keep, the login intent, and the tag of the welcome
 * screens to show.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DeferredDeepLinkResponse implements Serializable {

    private String analyticsCookie;
    private String deepLinkToken;
    private Boolean loginIntent;
    private String welcomeScreensTag;

}
