/*
 * Decides what a link element in a chat message should do by reading its attributes and mapping
 * them to one ActionType. getAction builds one Rule per action, each pairing a lazy condition over
 * the element with a supplier of that action, and returns the first action whose condition holds.
 * The conditions share attribute getters keyed by strings fetched from NativeReporter, and some
 * also consult the NuanMessaging singleton's context and mode. Package-level getters and href
 * checks let other link code read the same attributes.
 */
package com.ixnotec.chat.link;

import androidx.core.util.Supplier;

import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.span.Element;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import strings.NativeReporter;

@SuppressWarnings("unused")
public final class Link {

    public static final String DIALOG_ATTRIBUTE = null;
    public static final String HREF = null;
    public static final String WEB = null;
    public static final String DATA_NUANCE_MESSAGE_TEXT = null;
    public static final String DATA_NUANCE_MESSAGE_DATA = null;
    public static final String DATA_NUANCE_DATAPASS = null;
    public static final String DATA_VTZ_JUMPTO = null;
    public static final String DATA_VTZ_LINK = null;
    public static final String DATA_VTZ_JUMP = null;
    public static final String DATA_VTZ_LINK_TYPE = null;
    public static final String DATA_VTZ_BROWSE = null;
    public static final String DATA_VTZ_SHOW_TEXT = null;
    private static final String TEL = null;
    private static final String MAILTO = null;
    private static final String HTTP = null;
    private static final String HTTPS = null;
    private static final String HASH = null;

    // The constants above are filled in at class load time.
    static {
        NativeReporter.a(Link.class, 577);
    }

    /**
     * Both suppliers are stored unevaluated; the condition runs only when getAction's stream
     * reaches that type, and the process supplier only if the condition returned true.
     */
    private static Rule<ActionType> createRule(Supplier<Boolean> condition, Supplier<ActionType> process) {
        return new Rule<>(condition, process);
    }

    private static Rule<ActionType> createRuleForBrowse(Element element) {
        return createRule(() -> isBrowse(element), () -> ActionType.BROWSE);
    }

    private static Rule<ActionType> createRuleForDataPass(Element element) {
        return createRule(() -> isDataPass(element), () -> ActionType.DATA_PASS);
    }

    private static Rule<ActionType> createRuleForDialog(Element element) {
        return createRule(() -> isDialog(element), () -> ActionType.DIALOG);
    }

    private static Rule<ActionType> createRuleForMailHref(Element element) {
        return createRule(() -> isMailtoHref(element), () -> ActionType.MAILTO_HREF);
    }

    private static Rule<ActionType> createRuleForMessageData(Element element) {
        return createRule(() -> isMessageData(element), () -> ActionType.MESSAGE_DATA);
    }

    private static Rule<ActionType> createRuleForMessageDataWithDatapass(Element element) {
        return createRule(() -> isMessageDataWithDatapass(element), () -> ActionType.MESSAGE_DATA_WITH_DATAPASS);
    }

    private static Rule<ActionType> createRuleForMessageText(Element element) {
        return createRule(() -> isMessageText(element), () -> ActionType.MESSAGE_TEXT);
    }

    private static Rule<ActionType> createRuleForMessageTextWithData(Element element) {
        return createRule(() -> isMessageTextWithData(element), () -> ActionType.MESSAGE_TEXT_WITH_DATA);
    }

    private static Rule<ActionType> createRuleForMessageTextWithDataAndDatapass(Element element) {
        return createRule(() -> isMessageTextWithDataAndDatapass(element), () -> ActionType.MESSAGE_TEXT_WITH_DATA_AND_DATAPASS);
    }

    private static Rule<ActionType> createRuleForMessageTextWithDatapass(Element element) {
        return createRule(() -> isMessageTextWithDatapass(element), () -> ActionType.MESSAGE_TEXT_WITH_DATAPASS);
    }

    private static Rule<ActionType> createRuleForTelephoneHref(Element element) {
        return createRule(() -> isTelephoneHref(element), () -> ActionType.TEL_HREF);
    }

    /**
     * A fresh map is built per call because each rule's lambdas capture this element. HashMap
     * insertion order has no effect on precedence, because getAction walks the enum instead.
     */
    private static Map<ActionType, Rule<ActionType>> createRules(Element element) {
        final Map<ActionType, Rule<ActionType>> rules = new HashMap<>();
        rules.put(ActionType.DIALOG, createRuleForDialog(element));
        rules.put(ActionType.BROWSE, createRuleForBrowse(element));
        rules.put(ActionType.MESSAGE_TEXT, createRuleForMessageText(element));
        rules.put(ActionType.MESSAGE_TEXT_WITH_DATA, createRuleForMessageTextWithData(element));
        rules.put(ActionType.MESSAGE_TEXT_WITH_DATA_AND_DATAPASS, createRuleForMessageTextWithDataAndDatapass(element));
        rules.put(ActionType.MESSAGE_DATA, createRuleForMessageData(element));
        rules.put(ActionType.MESSAGE_DATA_WITH_DATAPASS, createRuleForMessageDataWithDatapass(element));
        rules.put(ActionType.MESSAGE_TEXT_WITH_DATAPASS, createRuleForMessageTextWithDatapass(element));
        rules.put(ActionType.DATA_PASS, createRuleForDataPass(element));
        rules.put(ActionType.TEL_HREF, createRuleForTelephoneHref(element));
        rules.put(ActionType.MAILTO_HREF, createRuleForMailHref(element));
        return rules;
    }

    /**
     * Precedence comes from ActionType.values() order: filter and map run lazily per type, and
     * findFirst stops at the first type whose condition is true, so later conditions are not
     * evaluated. Returns null when no condition holds. Callers should pass a non-null element,
     * since conditions such as isDialog and isDialogLink call getDateVtzLink, which dereferences
     * it without a check.
     */
    public static ActionType getAction(Element element) {
        final Map<ActionType, Rule<ActionType>> rules = createRules(element);
        return Stream.of(ActionType.values())
                .filter(actionType -> rules.get(actionType).condition.get())
                .map(actionType -> rules.get(actionType).process.get())
                .findFirst()
                .orElse(null);
    }

    /**
     * Unlike most getters here, this one has no null guard, and it reads a different attribute key
     * from getMessageDataPass, which the rule conditions use.
     */
    public static String getDataPass(Element element) {
        return element.getAttributeValue(NativeReporter.a(3243));
    }

    /**
     * Null-safe, like getDataVtzShowText, getHref and the message getters, so callers elsewhere in
     * the package can pass a null element.
     */
    static String getDataVtzBrowseValue(Element element) {
        return (element == null ? null : element.getAttributeValue(NativeReporter.a(3244)));
    }

    private static String getDataVtzJumpTo(Element element) {
        return element.getAttributeValue(NativeReporter.a(3245));
    }

    /**
     * These jump getters are not null-safe; they are reached only from isDialog.
     */
    private static String getDataVtzJumpValue(Element element) {
        return element.getAttributeValue(NativeReporter.a(3246));
    }

    private static String getDataVtzLinkTypeValue(Element element) {
        return element.getAttributeValue(NativeReporter.a(3247));
    }

    static String getDataVtzShowText(Element element) {
        return (element == null ? null : element.getAttributeValue(NativeReporter.a(3248)));
    }

    /**
     * Falls back to the link-type attribute when the primary link attribute is absent, so
     * conditions treat either attribute as the link kind; an element carrying only the type
     * attribute yields that attribute's value.
     */
    private static String getDateVtzLink(Element element) {
        final String dataVtzLink = element.getAttributeValue(NativeReporter.a(3249));
        return (dataVtzLink == null) ? getDataVtzLinkTypeValue(element) : dataVtzLink;
    }

    static String getHref(Element element) {
        return (element == null ? null : element.getAttributeValue(NativeReporter.a(3250)));
    }

    /**
     * Returns one message when href is null, a second when href equals a specific reserved value,
     * and null for any other href.
     */
    private static String getInvalidHrefErrorMessage(String href) {
        if (href == null) {
            return NativeReporter.a(3251);
        }
        if (href.equals(NativeReporter.a(3252))) {
            return NativeReporter.a(3253);
        }
        return null;
    }

    static String getMessageData(Element element) {
        return (element == null ? null : element.getAttributeValue(NativeReporter.a(3254)));
    }

    private static String getMessageDataPass(Element element) {
        return (element == null ? null : element.getAttributeValue(NativeReporter.a(3255)));
    }

    static String getMessageText(Element element) {
        return (element == null ? null : element.getAttributeValue(NativeReporter.a(3256)));
    }

    /**
     * Any attribute key starting with the shared prefix counts as a data attribute; an element
     * with no attributes returns true.
     */
    private static boolean hasNoDataAttributes(Element element) {
        for (String key : element.getAttributes().keySet()) {
            if (key.startsWith(NativeReporter.a(3257))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when href is the only attribute, or when href is present and no attribute key starts
     * with the data prefix. A null element gives false.
     */
    static boolean hasOnlyHrefAttribute(Element element) {
        if (element == null) {
            return false;
        }
        final int size = element.getAttributes().size();
        final String href = NativeReporter.a(3258);
        return (size == 1 && element.hasKey(href))
                || (element.hasKey(href) && hasNoDataAttributes(element));
    }

    /**
     * Browse needs the link kind, from either link attribute, to match one value
     * case-insensitively, and a browse attribute to be present with any value.
     */
    private static boolean isBrowse(Element element) {
        final String dataVtzLink = getDateVtzLink(element);
        final String dataVtzBrowse = getDataVtzBrowseValue(element);
        return (dataVtzLink != null &&
                dataVtzLink.equalsIgnoreCase(NativeReporter.a(3259)) &&
                dataVtzBrowse != null);
    }

    /**
     * Matches an element that has only a datapass value among the three message attributes and is
     * not a dialog link. The href is then checked: if the app context exists and its resource flag
     * allows any href, href is ignored; otherwise href must parse as a URL with one of the two
     * accepted protocols. A null context falls through to the protocol check.
     */
    private static boolean isDataPass(Element element) {
        final String href = getHref(element);
        final String messageDataPass = getMessageDataPass(element);
        final String messageText = getMessageText(element);
        final String messageData = getMessageData(element);
        return !isDialogLink(element) && messageDataPass != null && messageText == null
                && messageData == null
                && ((NuanMessaging.getInstance().getContext() != null && NuanMessaging.getInstance()
                .getContext().getResources().getBoolean(R.bool.shouldAllowAnyValueForHrefInDataPass))
                || isHttpScheme(href));
    }

    /**
     * The jump value attribute wins over jump-to when both exist. In Mix mode any non-null link
     * kind makes this a dialog, even without a jump target; otherwise the link kind must match the
     * dialog value case-insensitively and a jump target must exist.
     */
    private static boolean isDialog(Element element) {
        final String dataVtzLink = getDateVtzLink(element);
        final String dataVtzJumpValue = getDataVtzJumpValue(element);

        final String dataVtzJumpTo = dataVtzJumpValue == null ? getDataVtzJumpTo(element)
                : dataVtzJumpValue;

        return (dataVtzLink != null &&
                (NuanMessaging.getInstance().isMix() ||
                        (dataVtzLink.equalsIgnoreCase(NativeReporter.a(3260)) &&
                                dataVtzJumpTo != null)));
    }

    /**
     * Used by every message and datapass condition to exclude elements whose link kind marks them
     * as dialog links.
     */
    private static boolean isDialogLink(Element element) {
        String dataVtzLink = getDateVtzLink(element);
        return dataVtzLink != null &&
                dataVtzLink.equalsIgnoreCase(NativeReporter.a(3261));
    }

    /**
     * Only the message text attribute is checked; data and datapass are ignored.
     */
    private static boolean isDialogWithMessage(Element element) {
        return getMessageText(element) != null;
    }

    /**
     * A null value returns false before parsing; new URL throws MalformedURLException for
     * unparseable input or an unknown protocol, which also yields false. The protocol must equal
     * one of the two strings exactly.
     */
    public static boolean isHttpScheme(String value) {
        if (value == null) {
            return false;
        }
        try {
            final URL url = new URL(value);
            return url.getProtocol().equals(NativeReporter.a(3262)) || url.getProtocol().equals(NativeReporter.a(3263));
        } catch (MalformedURLException ignored) {
        }
        return false;
    }

    /**
     * Null or one reserved value counts as invalid; the mailto and telephone checks rely on this
     * to ensure href is non-null before calling startsWith.
     */
    static boolean isInvalidHref(String href) {
        return href == null || href.equals(NativeReporter.a(3264));
    }

    private static boolean isMailtoHref(Element element) {
        final String href = getHref(element);

        return !isInvalidHref(href) && href.startsWith(NativeReporter.a(3265));
    }

    /**
     * The six message conditions split on which of text, data and datapass are present, each
     * requiring text or data, so at most one of them holds for a given element, and none overlaps
     * isDataPass. Example: data set, text and datapass absent gives MESSAGE_DATA; adding datapass
     * gives MESSAGE_DATA_WITH_DATAPASS instead.
     */
    private static Boolean isMessageData(Element element) {
        final String messageData = getMessageData(element);
        final String messageText = getMessageText(element);
        final String dataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageData != null && messageText == null && dataPass == null;
    }

    private static Boolean isMessageDataWithDatapass(Element element) {
        final String messageData = getMessageData(element);
        final String messageText = getMessageText(element);
        final String dataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageData != null && messageText == null && dataPass != null;
    }

    private static Boolean isMessageText(Element element) {
        final String messageText = getMessageText(element);
        final String messageData = getMessageData(element);
        final String dataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageText != null && messageData == null && dataPass == null;
    }

    private static Boolean isMessageTextWithData(Element element) {
        final String messageText = getMessageText(element);
        final String messageData = getMessageData(element);
        final String dataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageText != null && messageData != null && dataPass == null;
    }

    private static Boolean isMessageTextWithDataAndDatapass(Element element) {
        final String messageText = getMessageText(element);
        final String messageData = getMessageData(element);
        final String dataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageText != null && messageData != null && dataPass != null;
    }

    /**
     * Text plus datapass without data: with text and datapass set and data absent, this yields
     * MESSAGE_TEXT_WITH_DATAPASS.
     */
    private static Boolean isMessageTextWithDatapass(Element element) {
        final String messageData = getMessageData(element);
        final String messageText = getMessageText(element);
        final String dataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageData == null && messageText != null && dataPass != null;
    }

    /**
     * Same pattern as isMailtoHref with a different prefix; startsWith matching is case-sensitive.
     */
    private static boolean isTelephoneHref(Element element) {
        final String href = getHref(element);

        return !isInvalidHref(href) && href.startsWith(NativeReporter.a(3266));
    }
}
