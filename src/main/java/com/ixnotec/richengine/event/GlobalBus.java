package com.ixnotec.richengine.event;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import org.greenrobot.eventbus.EventBus;

import strings.NativeReporter;

/**
 * Static helpers that route guide events to the engine's handlers or post them on the shared
 * EventBus.
 */
public class GlobalBus {

    /**
     * The Bus object used to handle events
     */
    private static EventBus sBus;

    /**
     * Sends a {@link GuideCancelEvent} built from the node's event to the transition handler.
     */
    public static void fireCancelEvent(PropsBase propsBase, RenderingEngine engine) {
        // Nothing is sent when the node has no event.
        if (propsBase.getEvent() != null) {
            GuideCancelEvent cancelEvent = new GuideCancelEvent();
            cancelEvent.setName(propsBase.getEvent().getName());
            cancelEvent.setWhen(propsBase.getEvent().getWhen());
            engine.getTransitionHandler().onEvent(cancelEvent);
        }
    }

    /**
     * Fire the {@link CustomActionEvent}
     */
    public static void fireCustomActionEvent(CustomActionEvent event, RenderingEngine engine) {
        // Only this method checks engine for null. The enable state handler is told only when the
        // engine info has a lock view.
        if (engine != null && engine.getInfo() != null && engine.getInfo().getLockView()) {
            engine.getEnableStateHandler().onEvent(event);
        }
        getBus().post(event);
    }

    /**
     * Sends a {@link GuideEndEvent} to the transition handler.
     */
    public static void fireEndEvent(PropsBase propsBase, RenderingEngine engine) {
        GuideEndEvent endEvent = new GuideEndEvent();
        engine.getTransitionHandler().onEvent(endEvent);
    }

    public static void fireEngageChatEvent(final EngageChatEvent event) {
        getBus().post(event);
    }

    public static void fireErrorEvent(final ErrorEvent errorEvent, RenderingEngine engine) {

        engine.getErrorStateHandler().onEvent(errorEvent);
    }

    /**
     * Sends the {@link GuideEvent} to the visibility, enable state and transition handlers.
     */
    public static void fireEvent(GuideEvent event, RenderingEngine engine) {

        // Order is visibility, enable state, then transition; fireInVisible is the same without
        // the transition step.
        engine.getVisibilityHandler().onEvent(event);
        engine.getEnableStateHandler().onEvent(event);
        engine.getTransitionHandler().onEvent(event);
    }

    /**
     * Fires the node's {@link GuideEvent} when it is set to be fired on the given {@link TYPE}.
     */
    public static void fireEventWhenPresent(PropsBase propsBase, TYPE type, RenderingEngine engine) {

        // Compares the event's when value with the enum's string, case-sensitive; for example,
        // ON_KEY_ENTER matches "onEnterKeyPressed".
        if (propsBase.getEvent() != null
            && propsBase.getEvent().getWhen() != null
            && propsBase.getEvent().getWhen().equals(type.toString())) {
            fireEvent(propsBase.getEvent(), engine);
        }
    }

    /**
     * Sends the {@link GuideEvent} to the visibility and enable state handlers only.
     */
    public static void fireInVisible(GuideEvent event, RenderingEngine engine) {

        engine.getVisibilityHandler().onEvent(event);
        engine.getEnableStateHandler().onEvent(event);
    }

    public static void fireResetEvent(RenderingEngine engine) {

        GuideResetEvent resetEvent = new GuideResetEvent();
        resetEvent.setName(NativeReporter.getString(17383));
        engine.getTransitionHandler().onEvent(resetEvent);

    }

    public static EventBus getBus() {

        // The first call caches the default bus, and later calls return that same instance.
        if (sBus == null) {
            sBus = EventBus.getDefault();
        }
        return sBus;
    }

    /**
     * These strings are the values that events' when fields are matched against, so renaming one
     * changes which events fire.
     */
    public enum TYPE {
        ON_ITEM_CHECKED("onItemChecked"),
        ON_KEY_ENTER("onEnterKeyPressed"),
        ON_OPTION_CHANGED("onOptionChanged"),
        ON_ITEM_SELECTED("onItemSelected"),
        ON_TEXT_FOCUS_OUT("onFocusOut"),
        ON_CLICK("onClick"),
        ON_TEXT_CHANGED("onTextChange"),
        ON_ITEM_CLICKED("onItemClicked");

        String type;

        TYPE(String value) {

            type = value;
        }

        @Override
        public String toString() {

            return type;
        }
    }
}
