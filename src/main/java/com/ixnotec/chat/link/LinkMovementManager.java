/*
 * Turns a tapped chat link element into an action. executeLink rejects elements that are null or
 * have no attributes, tells the listener, and then either opens the href directly or runs the one
 * rule whose condition matches the element's action type. Each rule pairs a condition supplier
 * with a process supplier, and the processes send messages through the NuanMessaging singleton,
 * store and forward data-pass maps, or open URLs. Opening a URL prefers the client WebView and
 * falls back to an intent-based deep link. The delegateDeeplink resource flag makes browse and
 * data-pass actions stop before opening anything.
 */
package com.ixnotec.chat.link;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.util.Supplier;

import com.ixnotec.chat.DataPassAPI;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.chat.span.Element;
import com.ixnotec.logger.NLog;
import com.ixnotec.util.JsonUtil;
import com.ixnotec.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Stream;

import strings.NativeReporter;

public class LinkMovementManager {


    /**
     * Used to read the delegateDeeplink resource and to start the dialer, mail and deep-link
     * activities.
     */
    private Context context;
    /**
     * Receives the validity notice, WebView-open notices and the text of each customer message
     * that link actions add.
     */
    private LinkMovementListener linkListener;

    public LinkMovementManager(Context context, LinkMovementListener linkListener) {
        this.context = context;
        this.linkListener = linkListener;
    }


    /**
     * The listener hears about the element before any action runs, so it is notified even if the
     * URL later fails to open. An element that passes validation always has attributes, so
     * getElementErrorMessage never returns its null case here.
     */
    public void executeLink(Element element) throws LinkMovementException {

        if (!isValidElement(element)) {
            String errorMessage = getElementErrorMessage(element);
            throw new LinkMovementException(errorMessage);
        }

        broadCastValidElement(element);

        // An element whose only attribute is href skips the rule table and goes straight to
        // openUrl, so invalid-URL exceptions reach the caller here. In the other paths they are
        // mostly caught.
        if (Link.hasOnlyHrefAttribute(element)) {
            this.openUrl(Link.getHref(element));
            return;
        }

        performLinkAction(element);

    }

    /**
     * Checks syntax first, then tries the WebView. When no client WebView is registered,
     * openUrlInWebView returns false and the URL is handed to the system as a deep link instead. A
     * URL that parses but fails Util.isSanitizedUrl throws from openUrlInWebView and never reaches
     * the deep-link fallback.
     */
    public void openUrl(String url) throws LinkMovementException {
        if (isValidUrl(url)) {
            if (openUrlInWebView(url)) {
                linkListener.openedLinkInWebView();
            } else {
                openAsDeepLink(url);
            }
        } else {
            throw new LinkMovementException(NativeReporter.getString(56017));
        }
    }

    private void broadCastValidElement(Element element) {
        linkListener.isValidElement(element);
    }

    /**
     * A fresh map is built for every click. Each rule's condition compares against the same
     * captured actionType, so exactly one condition can be true for a given click.
     */
    private Map<ActionType, Rule<Boolean>> createRules(ActionType actionType, Element element) {
        Map<ActionType, Rule<Boolean>> map = new HashMap<>();
        map.put(ActionType.DIALOG, createRuleForDialog(actionType, element));
        map.put(ActionType.BROWSE, createRuleForBrowse(actionType, element));
        map.put(ActionType.MESSAGE_TEXT, createRuleForMessageText(actionType, element));
        map.put(ActionType.MESSAGE_TEXT_WITH_DATA, createRuleForMessageTextWithData(actionType, element));
        map.put(ActionType.MESSAGE_TEXT_WITH_DATA_AND_DATAPASS, createRuleForMessageTextWithDataAndDatapass(actionType, element));
        map.put(ActionType.MESSAGE_DATA, createRuleForMessageData(actionType, element));
        map.put(ActionType.DATA_PASS, createRuleForDataPass(actionType, element));
        map.put(ActionType.MESSAGE_DATA_WITH_DATAPASS, createRuleForMessageDataWithDatapass(actionType, element));
        map.put(ActionType.MESSAGE_TEXT_WITH_DATAPASS, createRuleForMessageTextWithDatapass(actionType, element));
        map.put(ActionType.TEL_HREF, createRuleForTelephoneHref(actionType, element));
        map.put(ActionType.MAILTO_HREF, createRuleForMailHref(actionType, element));
        return map;
    }

    private Rule<Boolean> createRuleForMessageText(ActionType actionType, Element element) {
        return createRule(() -> actionType == ActionType.MESSAGE_TEXT, () -> onMessageText(element));
    }

    private Rule<Boolean> createRuleForDataPass(ActionType actionType, Element element) {
        return createRule(() -> actionType == ActionType.DATA_PASS, () -> dataPassOrFalse(element));
    }

    private Rule<Boolean> createRuleForTelephoneHref(ActionType actionType, Element element) {
        return createRule(() -> actionType == ActionType.TEL_HREF, () -> openDialer(Link.getHref(element)));
    }

    private Rule<Boolean> createRuleForMessageDataWithDatapass(ActionType actionType, Element element) {
        return createRule(() -> actionType == ActionType.MESSAGE_DATA_WITH_DATAPASS, () -> onMessageDataWithDatapass(element));
    }

    private Rule<Boolean> createRuleForBrowse(ActionType actionType, Element element) {
        return createRule(() -> actionType == ActionType.BROWSE, () -> browseOrFalse(element));
    }

    private Rule<Boolean> createRuleForMessageTextWithDatapass(ActionType actionType, Element element) {
        return createRule(() -> actionType == ActionType.MESSAGE_TEXT_WITH_DATAPASS, () -> onMessageTextWithDatapass(element));
    }

    private Rule<Boolean> createRuleForMessageTextWithDataAndDatapass(ActionType actionType, Element element) {
        return createRule(() -> actionType == ActionType.MESSAGE_TEXT_WITH_DATA_AND_DATAPASS, () -> onMessageTextWithDataAndDatapass(element));
    }

    private Rule<Boolean> createRuleForMessageTextWithData(ActionType actionType, Element element) {
        return createRule(() -> actionType == ActionType.MESSAGE_TEXT_WITH_DATA, () -> onMessageTextWithData(element));
    }

    private Rule<Boolean> createRuleForMessageData(ActionType actionType, Element element) {
        return createRule(() -> actionType == ActionType.MESSAGE_DATA, () -> onMessageData(element));
    }

    private Rule<Boolean> createRuleForDialog(ActionType actionType, Element element) {
        return createRule(() -> actionType == ActionType.DIALOG, () -> onDialog(element));
    }

    private Rule<Boolean> createRuleForMailHref(ActionType actionType, Element element) {
        return createRule(() -> actionType == ActionType.MAILTO_HREF, () -> openEmail(Link.getHref(element)));
    }

    /**
     * Both suppliers are stored unevaluated, so building the whole rule map has no side effects.
     * Only the chosen process ever runs.
     */
    private static Rule<Boolean> createRule(Supplier<Boolean> condition, Supplier<Boolean> process) {
        return new Rule<>(condition, process);
    }


    /**
     * Adapts the throwing onBrowse to a Supplier, which cannot throw checked exceptions. Any
     * LinkMovementException becomes a false result.
     */
    private Boolean browseOrFalse(Element element) {
        try {
            return onBrowse(element);
        } catch (LinkMovementException e) {
            return false;
        }
    }

    /**
     * A missing action type means nothing runs and no click broadcast is sent.
     */
    private void performLinkAction(Element element) {
        ActionType actionType = Link.getAction(element);
        if (actionType == null) {
            return;
        }
        Map<ActionType, Rule<Boolean>> rules = createRules(actionType, element);
        // The stream is lazy and findFirst stops at the first match, so only the matching rule's
        // process executes, even though every rule was built. Rules are checked in ActionType
        // declaration order. The Boolean result is discarded, so the click is broadcast whether or
        // not the action succeeded.
        Stream.of(ActionType.values())
                .filter(actionKey -> rules.get(actionKey).condition.get())
                .map(actionKey -> rules.get(actionKey).process.get())
                .findFirst()
                .orElse(false);
        broadCastLinkClick(element);
    }

    private boolean shouldDelegateLink() {
        return context.getResources().getBoolean(R.bool.delegateDeeplink);
    }

    private boolean isEmptyText(String text) {
        return text != null && text.contains(NativeReporter.getString(56010));
    }

    /**
     * The element is sent as a Nina message before the delegate check, so the message goes out
     * even when the app is configured to handle links itself.
     */
    private boolean onBrowse(Element element) throws LinkMovementException {
        NuanMessaging.getInstance().sendNinaMessage(element, null, null);

        if (shouldDelegateLink()) {
            return false;
        }

        String url = Link.getDataVtzBrowseValue(element);
        // The data-vtz browse attribute wins when it is non-empty; otherwise the href is used.
        url = TextUtils.isEmpty(url) ? Link.getHref(element) : url;

        openUrl(url);

        return true;
    }

    private String getElementErrorMessage(Element element) {

        if (element == null) {
            return NativeReporter.getString(56008);
        }

        if (element.getAttributes() == null || element.getAttributes().size() == 0) {
            return NativeReporter.getString(56009);
        }

        return null;
    }

    /**
     * Sends the message-text attribute together with the message-data attribute, then tries the
     * href. Open failures are only logged, so this always reports true.
     */
    private Boolean onMessageTextWithData(Element element) {

        onMessageTextWithData(Link.getMessageText(element), Link.getMessageData(element));
        openUrlWithHandledException(element);

        return true;
    }

    private Boolean onMessageTextWithData(String text, String data) {
        NuanMessaging.getInstance().sendCustomerText(text, data);
        linkListener.addCustomerMessage(text);

        return true;
    }

    /**
     * Same as the text-with-data action, except the visible text is the element's own data rather
     * than its message-text attribute.
     */
    private Boolean onMessageData(Element element) {
        onMessageTextWithData(element.getData(), Link.getMessageData(element));
        openUrlWithHandledException(element);

        return true;
    }


    /**
     * The message is sent before the data pass, so a failed URL open still leaves the message sent
     * but makes the rule report false.
     */
    private Boolean onMessageDataWithDatapass(Element element) {
        onMessageTextWithData(element.getData(), Link.getMessageData(element));

        try {
            onDataPass(element);
        } catch (LinkMovementException e) {
            return false;
        }

        return true;
    }

    /**
     * Falls back only when the show-text value is null. An empty show-text string is used as is.
     */
    private String getMessage(Element element, String dataVtzShowText) {
        return dataVtzShowText == null ? element.getData() : dataVtzShowText;
    }

    /**
     * In mix mode the plain message text is sent as customer text; otherwise the whole element
     * goes out as a Nina message. Either way the same text is added to the listener's transcript.
     */
    private boolean onDialog(Element element) {

        String message = getMessage(element, Link.getDataVtzShowText(element));

        if (NuanMessaging.getInstance().isMix()) {
            NuanMessaging.getInstance().sendCustomerText(message);
        } else {
            NuanMessaging.getInstance().sendNinaMessage(element, null, null);
        }

        linkListener.addCustomerMessage(message);

        return true;
    }


    private boolean onDialogWithData(Element element) {

        return onDialogWithMessageAndData(element.getData(), Link.getMessageData(element));
    }

    private boolean onDialogWithMessageAndData(Element element) {
        return onDialogWithMessageAndData(Link.getMessageText(element), Link.getMessageData(element));
    }

    private boolean onDialogWithMessageAndData(String text, String data) {
        NuanMessaging.getInstance().sendCustomerText(text, data);
        linkListener.addCustomerMessage(text);
        return true;
    }

    /**
     * Order matters: the parsed map is stored in ChatData before it is sent to the agent. Both
     * happen before the delegate check, so data is forwarded even when opening the href is
     * delegated. Returns false only when delegated. URL problems surface as exceptions.
     */
    private boolean onDataPass(Element element) throws LinkMovementException {

        HashMap<String, String> datapass = getDataPass(element);
        if (datapass != null) {
            persistDataPass(datapass);
            sendDataPass(datapass);
        }
        if (shouldDelegateLink()) {
            return false;
        }
        openUrl(Link.getHref(element));
        return true;
    }

    private Boolean dataPassOrFalse(Element element) {
        try {
            return onDataPass(element);
        } catch (LinkMovementException e) {
            return false;
        }
    }

    /**
     * Copies each map entry into the builder props. The final cast requires the object returned by
     * DataPassAPI.builder() to be a DataPassBuilder, or it fails with ClassCastException.
     */
    private void sendDataPass(HashMap<String, String> datapass) {

        if (datapass == null) {
            return;
        }
        DataPassAPI.DataPassProps props = DataPassAPI.builder();
        Iterator<Map.Entry<String, String>> iterator = datapass.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entrustyMap = iterator.next();
            props.add(entrustyMap.getKey(), entrustyMap.getValue());
        }

        ((DataPassAPI.DataPassBuilder) props).build().sendDataPassToAgent();

    }

    private void persistDataPass(HashMap<String, String> datapass) {
        ChatData.setDataPass(datapass);
    }

    /**
     * Returns null when the element has no data-pass attribute, which makes onDataPass skip
     * storing and sending entirely.
     */
    private HashMap<String, String> getDataPass(Element element) {

        String dataPass = Link.getDataPass(element);

        return dataPass == null ? null : JsonUtil.convertJsonObjectToMap(dataPass);

    }


    /**
     * Unlike onMessageTextWithDatapass, a failed open here is logged and the rule still reports
     * true.
     */
    private Boolean onMessageTextWithDataAndDatapass(Element element) {

        onMessageTextWithData(Link.getMessageText(element), Link.getMessageData(element));
        try {
            onDataPass(element);
        } catch (LinkMovementException e) {
            NLog.i(NativeReporter.getString(56011) + e.getMessage());
        }
        return true;
    }

    /**
     * Sends the message-text attribute without message data. A data-pass or URL failure turns the
     * result to false after the message has already been sent.
     */
    private Boolean onMessageTextWithDatapass(Element element) {
        String messageText = Link.getMessageText(element);
        NuanMessaging.getInstance().sendCustomerText(messageText);
        linkListener.addCustomerMessage(messageText);
        try {
            onDataPass(element);
        } catch (LinkMovementException e) {
            return false;
        }
        return true;
    }

    private Boolean onMessageText(Element element) {
        String messageText = Link.getMessageText(element);
        NuanMessaging.getInstance().sendCustomerText(messageText);
        linkListener.addCustomerMessage(messageText);
        openUrlWithHandledException(element);
        return true;
    }

    /**
     * Swallows LinkMovementException after logging it, so message actions never fail because of a
     * bad or missing href.
     */
    private void openUrlWithHandledException(Element element) {
        try {

            openUrl(Link.getHref(element));

        } catch (LinkMovementException e) {
            NLog.i(NativeReporter.getString(56016) + e.getMessage());
        }
    }

    /**
     * Returns false only when no client WebView exists. If a WebView exists, the URL is either
     * loaded into it or rejected with an exception, never passed on to the deep-link path.
     */
    private boolean openUrlInWebView(String url) throws LinkMovementException {
        WebView clientWebView = NuanMessaging.getInstance().getClientWebView();
        if (clientWebView == null) {
            return false;
        }
        if (Util.isSanitizedUrl(url)) {
            clientWebView.loadUrl(url);
        } else {
            throw new LinkMovementException(NativeReporter.getString(56015));
        }
        return true;
    }

    private void broadCastLinkClick(Element element) {
        broadCastLinkClick(Link.getHref(element));
    }

    /**
     * Hrefs that Link.isInvalidHref rejects are never broadcast to click listeners.
     */
    private void broadCastLinkClick(String url) {
        if (Link.isInvalidHref(url)) {
            return;
        }
        NuanMessaging.getInstance().broadcastNinaClickListener(url);
    }

    /**
     * If no activity can handle the URI, the URL is broadcast as a click so registered listeners
     * can still react, and the error is logged.
     */
    private void openAsDeepLink(String url) {
        try {
            Intent openWebPage = new Intent(NativeReporter.getString(56012), Uri.parse(url));
            context.startActivity(openWebPage);
        } catch (ActivityNotFoundException e) {
            broadCastLinkClick(url);
            NLog.e(e.getMessage());
        }
    }

    private boolean isValidUrl(String url) {
        try {
            new URL(null, url, new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) {
                    return null;
                }
            });
            return true;
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Builds an intent with the href as its data URI and always reports true to the rule.
     */
    private boolean openEmail(String href) {

        Intent intent = new Intent(NativeReporter.getString(56014));
        intent.setData(Uri.parse(href));
        context.startActivity(intent);
        return true;
    }

    /**
     * Same intent pattern as openEmail, using its own action string with the href as the data URI.
     */
    private boolean openDialer(String href) {

        Intent intent = new Intent(NativeReporter.getString(56013));
        intent.setData(Uri.parse(href));
        context.startActivity(intent);

        return true;
    }

    /**
     * Valid means non-null with at least one attribute. getElementErrorMessage mirrors the same
     * two checks to pick the error text.
     */
    private boolean isValidElement(Element element) {
        return element != null && element.getAttributes() != null && element.getAttributes().size() > 0;
    }

}
