package sk.tb.mobapp.token.service;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.token.types.DeepLinkResponse;
import sk.tb.mobapp.token.types.DeepLinkSource;
import sk.tb.mobapp.token.types.DeferredDeepLinkResponse;

/**
 * Tokens of deep links: what a link opens, and what a deferred deep link hands on at first start.
 */
public interface TokenService {
    @RequestMapping
    @ResponseBody
    DeepLinkResponse deepLink(@PathVariable String linkHash, @PathVariable DeepLinkSource source, @PathVariable boolean singlePhaseLogin, @PathVariable String deviceId, @PathVariable boolean isLoggedIn);

    @RequestMapping
    @ResponseBody
    DeferredDeepLinkResponse deferredDeepLink(@PathVariable String linkHash, @PathVariable String flyerId, @PathVariable String deepToken);
}
