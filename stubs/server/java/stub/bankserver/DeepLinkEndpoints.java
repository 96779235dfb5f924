package stub.bankserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sk.tb.mobapp.token.types.DeepLinkResponse;
import sk.tb.mobapp.token.types.DeepLinkSource;
import sk.tb.mobapp.token.types.DeferredDeepLinkResponse;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * The bank's deep links (sk.tb.mobapp TokenService), before login too, from the data file's
 * "deepLinks": a link's hash opens its action, with its campaign as the analytics cookie and a
 * login intent where the action needs a session that the app does not have yet; a deferred deep
 * link (followed before the app was installed) hands on, at the first start, the link's token,
 * campaign, login intent and the tag of the welcome screens to show. A link that the bank does
 * not know is answered as unknown.
 */
class DeepLinkEndpoints {

    private static class Link {
        String hash;
        String campaign;
        boolean afterLogin;
        String welcomeScreensTag;
        Action action;
    }

    private static class Data {
        List<Link> deepLinks = new ArrayList<>();
    }

    private final List<Link> links;

    DeepLinkEndpoints() throws IOException {
        links = BankData.read(Data.class).deepLinks;
    }

    public DeepLinkResponse deepLink(String linkHash, DeepLinkSource source, boolean singlePhaseLogin, String deviceId, boolean isLoggedIn) {
        Link link = link(linkHash);
        DeepLinkResponse response = new DeepLinkResponse();
        response.setAction(link.action);
        response.setAnalyticsCookie(link.campaign);
        response.setLoginIntent(link.afterLogin && !isLoggedIn);
        return response;
    }

    /**
     * The flyer id (the install's attribution) is needed; the link's hash and the deep token may
     * be missing (the app's client writes a missing path value as "null"). The token handed on is
     * the link's hash, which the app opens as a deep link; without a hash, the deep token where
     * there is one, and the untagged welcome screens.
     */
    public DeferredDeepLinkResponse deferredDeepLink(String linkHash, String flyerId, String deepToken) {
        if (given(flyerId) == null) {
            throw ServerError.invalid("flyerId", "The install's flyer id is missing");
        }
        DeferredDeepLinkResponse response = new DeferredDeepLinkResponse();
        response.setDeepLinkToken(given(deepToken));
        response.setLoginIntent(false);
        if (given(linkHash) != null) {
            Link link = link(linkHash);
            response.setDeepLinkToken(link.hash);
            response.setAnalyticsCookie(link.campaign);
            response.setLoginIntent(link.afterLogin);
            response.setWelcomeScreensTag(link.welcomeScreensTag);
        }
        return response;
    }

    private Link link(String hash) {
        return links.stream().filter(l -> l.hash.equals(hash)).findFirst()
                .orElseThrow(() -> ServerError.notFound("deep link", hash));
    }

    private static String given(String value) {
        return value == null || value.isEmpty() || value.equals("null") ? null : value;
    }
}
