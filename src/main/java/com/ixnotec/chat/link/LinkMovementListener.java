package com.ixnotec.chat.link;

import com.ixnotec.chat.span.Element;

/** Told what LinkMovementManager does with a followed link. */
public interface LinkMovementListener {
    void isValidElement(Element element);

    void openedLinkInWebView();

    void addCustomerMessage(String text);
}
