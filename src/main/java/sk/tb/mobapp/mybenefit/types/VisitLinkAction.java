/*
 * Link actions a client can report, each paired with a lowercase string that getAction returns.
 */
package sk.tb.mobapp.mybenefit.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.7")
public enum VisitLinkAction {
    CLICK("click"),
    SHARE("share");

    private final String action;

    VisitLinkAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
