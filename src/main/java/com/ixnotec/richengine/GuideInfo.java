package com.ixnotec.richengine;

import java.io.Serializable;

import strings.NativeReporter;

/**
 * The GuideInfo holds the guide's ID, name and type, the guide's widget type, view and action,
 * and the guide visibility and navigation properties.
 *
 * The GuideInfo instance is held by the {@link RenderingEngine}.
 */

public class GuideInfo implements Serializable {


    /**
     * Widget fields start from looked-up defaults. id, name and type stay null until set and are
     * reported as they are.
     */
    private String id,
            name,
            type,
            widgetType = NativeReporter.lookup(6637),
            widgetView = NativeReporter.lookup(6638),
            widgetAction = NativeReporter.lookup(6639);

    /**
     * Boxed so the setters accept null. Customer action and reloading default to false, lock view
     * to true.
     */
    private Boolean  customerAction = Boolean.FALSE, lockView = Boolean.TRUE, isReloading =  Boolean.FALSE;
    private String initialState;
    public static final String GUIDE_OPT =  null;

    static {
        NativeReporter.initClass(GuideInfo.class, 1291);
    }


    /**
     * Historic lock view defaults to true and historic hidden to false.
     */
    private boolean historicLockView = true;
    private boolean historicHidden;

    /**
     * showMsgTextInRestore starts null, meaning not set; getShowMsgTextInRestore then falls back
     * to showMsgText.
     */
    private Boolean displayRestore = Boolean.FALSE, showMsgText = Boolean.FALSE, showMsgTextInRestore = null;

    /**
     * Return whether or not this guide takes an action when the customer takes an action.
     */
    public Boolean getCustomerAction() {
        return customerAction;
    }

    public Boolean getDisplayRestore() {
        return displayRestore;
    }

    /**
     * Return the ID that is used in the report events.
     */
    public String getId() {
        return id;
    }

    /**
     * Return the initial state of the guide. This is the entry point of the guide.
     */
    public String getInitialState() { return initialState; }
    public Boolean getLockView() {
        return lockView;
    }
    /**
     * Return the guide name (used for reports).
     */
    public String getName() {
        return name;
    }
    public Boolean getReloading() {
        return isReloading;
    }
    /**
     * Return a boolean whether or not to show the message text.
     * {@link #getShowMsgTextInRestore} returns the property to apply on restore.
     */
    public Boolean getShowMsgText() {
        return showMsgText;
    }
    /**
     * Return a boolean whether or not to show the message text on restore.
     * Falls back to {@link #getShowMsgText} when not set.
     */
    public Boolean getShowMsgTextInRestore() {
        // Example: with showMsgText true and nothing set for restore, the result is true. Set
        // restore to false and the result is false. Set it back to null and the fallback returns.
        return showMsgTextInRestore == null ? showMsgText : showMsgTextInRestore;
    }
    /**
     * Return the guide type (used for reports).
     */
    public String getType() {
        return type;
    }
    /**
     * Return the action type of the widget.
     */
    public String getWidgetAction() {
        return widgetAction;
    }
    /**
     * Return the type of the widget.
     */
    public String getWidgetType() {
        return widgetType;
    }
    public String getWidgetView() {
        return widgetView;
    }
    public boolean isHistoricHidden() {
        return historicHidden;
    }
    public boolean isHistoricLockView() {
        return historicLockView;
    }
    /**
     * Set whether or not this guide takes an action when the customer takes an action.
     */
    public void setCustomerAction(Boolean customerAction) {
        this.customerAction = customerAction;
    }
    public void setDisplayRestore(Boolean autoRestore) {
        this.displayRestore = autoRestore;
    }
    public void setHistoricHidden(boolean historicHidden) {
        this.historicHidden = historicHidden;
    }
    public void setHistoricLockView(boolean historicLockView) {
        this.historicLockView = historicLockView;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setInitialState(String initialState) {
        this.initialState = initialState;
    }
    public void setLockView(Boolean lockView) {
        this.lockView = lockView;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setReloading(Boolean reloading) {
        isReloading = reloading;
    }
    public void setShowMsgText(Boolean showMsgText) {
        this.showMsgText = showMsgText;
    }
    public void setShowMsgTextInRestore(Boolean showMsgTextInRestore) {
        this.showMsgTextInRestore = showMsgTextInRestore;
    }
    public void setType(String type) {
        this.type = type;
    }

    public void setWidgetAction(String widgetAction) {
        this.widgetAction = widgetAction;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public void setWidgetView(String widgetView) {
        this.widgetView = widgetView;
    }

}
