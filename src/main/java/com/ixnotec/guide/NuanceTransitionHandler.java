/*
 * Drives a guide's navigation between nodes. When a guide event arrives, it looks up the
 * transition registered under the event's name and checks that the transition starts at the node
 * being rendered. It then validates that node's controls into one answer string and resolves the
 * transition's targets through guard conditions into a node name, a chat-engagement event or a
 * custom action. Targets go to the view-change listener or the global bus, or pass through an
 * agent-availability check before engagement. The validated answer is held in a field shared by
 * validateForm, processEvent, startEngagement and the end handler, and clear resets it.
 */
package com.ixnotec.guide;

import android.util.Log;

import androidx.annotation.Nullable;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.AgentStatusAPI;
import com.ixnotec.chat.Responses.AgentStatusResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.richengine.event.CustomActionEvent;
import com.ixnotec.richengine.event.EngageChatEvent;
import com.ixnotec.richengine.event.ErrorEvent;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.event.GuideCancelEvent;
import com.ixnotec.richengine.event.GuideEndEvent;
import com.ixnotec.richengine.event.GuideEvent;
import com.ixnotec.richengine.event.GuideResetEvent;
import com.ixnotec.richengine.jexpp.ValueMapper;
import com.ixnotec.richengine.render.util.TransitionHandler;
import com.ixnotec.richengine.store.StoreFactory;
import com.ixnotec.richengine.store.TransitionStore;
import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.Node;
import com.ixnotec.richengine.store.nodestore.controls.BoxProps;
import com.ixnotec.richengine.store.nodestore.controls.CalendarProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnSetProps;
import com.ixnotec.richengine.store.nodestore.controls.ItemsProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.RowProps;
import com.ixnotec.richengine.store.nodestore.controls.RowSetProps;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;
import com.ixnotec.richengine.store.transitionstore.Guard;
import com.ixnotec.richengine.store.transitionstore.To;
import com.ixnotec.richengine.store.transitionstore.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class NuanceTransitionHandler extends TransitionHandler {

    /**
     * Obtained from the store factory at construction; transitions in it are keyed by event name.
     */
    private TransitionStore transitionStore;

    /**
     * Answer text built by validateForm on success and handed to the listener and the ended state;
     * processEvent nulls it after each dispatched target unless the target is the current node.
     */
    private String validatedAns;

    /**
     * May be null, so each use checks it first; without it view changes and error texts are
     * silently skipped.
     */
    private OnViewChangeListener onViewChangeListener;

    public NuanceTransitionHandler() {
        // The cast relies on the factory returning a TransitionStore for type TS.
        transitionStore = (TransitionStore) StoreFactory.getStoreInstanceFromFactory(StoreFactory.Type.TS);
    }

    @Override
    public void onEvent(GuideEvent event) {
        // Events with no transition under their name are ignored.
        Transition transition = (Transition) transitionStore.getFromStore(event.getName());
        if (transition != null) {
            String currentNode = getRenderingEngine().currentNode();
            // Only a transition leaving the node currently shown may fire, so an event left over
            // from an earlier node does nothing.
            if (transition.getFrom().equals(currentNode)) {
                // A failed validation keeps the view on the current node; the invalid controls
                // have already received error events.
                boolean validationResult = validateForm(event, currentNode);
                if (validationResult)
                    transitionView(transition, currentNode);

            }
        }
    }

    @Override
    public TransitionStore getTransitionStore() {
        return transitionStore;
    }

    @Override
    public void onEvent(GuideResetEvent event) {
        // A reset needs a listener: the node's stored values are cleared and the same node is
        // shown again with no answer.
        if (onViewChangeListener != null) {
            String currentNode = getRenderingEngine().currentNode();
            getRenderingEngine().getNodeStore().clearNode(currentNode);
            onViewChangeListener.onViewChange(currentNode, null);
        }
    }

    @Override
    public void onEvent(GuideCancelEvent event) {
        // The node's values are cleared before normal handling; validateForm accepts cancel events
        // outright, so the cleared controls are never validated.
        getRenderingEngine().getNodeStore().clearNode(getRenderingEngine().currentNode());
        this.onEvent((GuideEvent) event);
    }

    @Override
    public void onEvent(GuideEndEvent event) {
        // Ends the guide as not pre-engagement and successful, with whatever answer is still held,
        // possibly null.
        fireEndedEvent(validatedAns, false, true);
        if (onViewChangeListener != null)
            onViewChangeListener.onEnd();
    }

    private boolean checkCondition(String condition) {
        return GuideManager.getInstance().checkCondition(condition, getRenderingEngine());
    }

    private void fireEndedEvent(String validatedAns, boolean preEnagement, boolean success) {
        getRenderingEngine().setGuideStateEnded(validatedAns, preEnagement, success);
    }

    /**
     * A target that is neither an engagement nor a custom action is treated as a node name through
     * String.valueOf.
     */
    private void processEvent(Object nextView, String currentNode) {
        if (nextView instanceof EngageChatEvent) {
            startEngagement((EngageChatEvent) nextView, validatedAns, currentNode);
        } else if (nextView instanceof CustomActionEvent) {
            HashMap<String, String> parsedValues = new HashMap<>();
            CustomActionEvent evet = (CustomActionEvent) nextView;

            for (Map.Entry<String, String> entry : evet.getCustomValues().entrySet()) {
                // The value under this key is a JSON array of message objects whose value fields
                // need resolving; every other key's value is resolved as a plain expression.
                if (entry.getKey().equals(NativeReporter.getString(21076))) {
                    try {
                        JSONArray messages = new JSONArray(entry.getValue());
                        JSONObject obj;

                        for (int i = 0; i < messages.length(); i++) {
                            obj = (JSONObject) messages.get(i);
                            Log.i(NativeReporter.getString(21077), obj.getString(NativeReporter.getString(21078)));
                            Log.i(NativeReporter.getString(21079), obj.getString(NativeReporter.getString(21075)));
                            // The object is updated in place so the re-serialized array carries
                            // the resolved values.
                            obj.put(NativeReporter.getString(21075), ValueMapper.getValue(obj.getString(NativeReporter.getString(21075)), getRenderingEngine()));
                            Log.i(NativeReporter.getString(21080), obj.getString(NativeReporter.getString(21075)));
                        }

                        parsedValues.put(entry.getKey(), messages.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    String parsed = ValueMapper.getValue(entry.getValue(), getRenderingEngine());
                    parsedValues.put(entry.getKey(), parsed);
                    // This key's resolved value also becomes the event's display message.
                    if (entry.getKey().equals(NativeReporter.getString(21081))) {
                        evet.setDisplayMessage(parsed);
                    }
                }
            }

            evet.setParsedValues(parsedValues);
            // The custom action is posted first, then the engine is told the node was submitted.
            GlobalBus.fireCustomActionEvent(evet, getRenderingEngine());
            getRenderingEngine().onSubmit();
        } else {
            // A null target, e.g. from a failed guard, changes no view but still clears the answer
            // below.
            if (nextView != null) {
                String guideNode = String.valueOf(nextView);
                // A target equal to the current node returns early, so no view change happens and
                // validatedAns is kept.
                if (!guideNode.equals(currentNode)) {
                    if (onViewChangeListener != null)
                        onViewChangeListener.onViewChange(guideNode, validatedAns);
                } else return;
            }
        }

        validatedAns = null;
    }

    /**
     * Priority is event, then custom action, then plain target, whichever is non-null first.
     */
    private Object processOnTrue(Guard.OnTrue onTrue) {
        if (onTrue.getEvent() != null) {
            return onTrue.getEvent();
        } else if (onTrue.getCustom() != null) {
            return onTrue.getCustom();
        } else {
            return onTrue.getOnTrue();
        }
    }

    /**
     * Guards run in list order. A true guard with a single onTrue returns its target; a true guard
     * with an onTrues list dispatches each at once and moves on to the next guard. A false guard
     * with onFalse ends the search, and one without it is skipped. Example: guards [A false with
     * no onFalse, B true with onTrue "n2"] yield "n2". Without guards, custom wins over the plain
     * target.
     */
    private Object processTo(To to, String currentNode) {
        if (to.getGuard() != null) {
            for (Guard guard : to.getGuard()) {
                if (checkCondition(guard.getCondition())) {
                    Guard.OnTrue onTrue = guard.getOnTrue();

                    if (onTrue != null)
                        return processOnTrue(onTrue);
                    else if (guard.getOnTrues() != null)
                        for (Guard.OnTrue ot : guard.getOnTrues()) {
                            // Each dispatch goes through processEvent, which clears validatedAns,
                            // so later entries in the list may carry a null answer.
                            processEvent(processOnTrue(ot), currentNode);
                        }
                } else if (guard.getOnFalse() != null) {
                    Guard.OnFalse onFalse = guard.getOnFalse();
                    // The error text is shown only when a listener exists; otherwise the onFalse
                    // target is returned instead.
                    if ((onFalse.getErrorText() != null) && onViewChangeListener != null) {
                        onViewChangeListener.onViewChangeError(onFalse.getErrorText());
                        return null;
                    } else {
                        return onFalse.getOnFalse();
                    }
                }
            }

            return null;
        } else if (to.getCustom() != null) {
            return to.getCustom();
        } else
            return to.getTo();
    }

    private void startEngagement(final EngageChatEvent evet, final String validatedAns, String currentNode) {
        if (evet.getDatapass() != null) {
            for (Map.Entry<String, String> entry : evet.getDatapass().entrySet()) {
                // Datapass values are resolved in place in the event's own map.
                entry.setValue(ValueMapper.getValue(entry.getValue(), getRenderingEngine()));
            }
        }

        HashMap<String, String> eventData = evet.getEventData();
        if (eventData != null && eventData.get(NativeReporter.getString(21082)) != null) {
            HashMap<String, String> map = new HashMap<>();
            // The attribute string splits into entries, each split again into key and value;
            // entries that do not yield exactly two parts are dropped, and attributes are set only
            // if one pair survived.
            String[] attributes = eventData.get(NativeReporter.getString(21082)).split(NativeReporter.getString(21083));
            for (int i = 0; i < attributes.length; i++) {
                String[] attribute = attributes[i].split(NativeReporter.getString(21084));
                if (attribute.length == 2) {
                    map.put(attribute[0], attribute[1]);
                }
            }

            if (map.size() > 0)
                evet.setAgentAttributes(map);
        }

        // The check needs event data; without a group or unit ID the chat is engaged at once, as
        // if no check were asked for.
        if (evet.getCheckAgent() && eventData != null) {
            String agentGroupId = eventData.get(NativeReporter.getString(21085));
            String businessUnitId = eventData.get(NativeReporter.getString(21086));
            if (agentGroupId == null || agentGroupId.isEmpty() || businessUnitId == null || businessUnitId.isEmpty()) {
                GlobalBus.fireEngageChatEvent(evet);
                fireEndedEvent(validatedAns, true, true);
                return;
            }

            AgentStatusAPI.AgentAvailabilityBuilder builder = AgentStatusAPI.builder()
                    .siteID(GuideManager.getInstance().getSiteID()).businessUnitID(businessUnitId).agentGroupID(agentGroupId);

            // The threshold text is parsed as a double and applied only when present.
            if (eventData.get(NativeReporter.getString(21087)) != null)
                builder.queueThreshold(Double.valueOf(eventData.get(NativeReporter.getString(21087))));

            if (evet.getAgentAttributes() != null)
                builder.agentAttributes(evet.getAgentAttributes());

            builder.setSuccessListener(new OnSuccessListener<AgentStatusResponse>() {
                @Override
                public void onResponse(AgentStatusResponse response) {
                    // The listener is read when the callback runs, so a clear() made before the
                    // response arrives suppresses the view change.
                    TransitionHandler.OnViewChangeListener listener = onViewChangeListener;
                    String status = response.getStatus();
                    // When isInHOP is set, the status selects engaging, the busy node or the
                    // offline node; any other status does nothing. Otherwise the not-HOP node is
                    // shown.
                    if (response.isInHOP()) {
                        if (status.equals(NativeReporter.getString(56532))) {
                            GlobalBus.fireEngageChatEvent(evet);
                            fireEndedEvent(validatedAns, true, true);
                        } else if (status.equals(NativeReporter.getString(56533))) {
                            if (listener != null)
                                listener.onViewChange(evet.getBuzy(), validatedAns);
                        } else if (status.equals(NativeReporter.getString(56534))) {
                            if (listener != null)
                                listener.onViewChange(evet.getOffline(), validatedAns);
                        }
                    } else if (listener != null) {
                        listener.onViewChange(evet.getIsNotHop(), validatedAns);
                    }
                }
            });

            // Any error response sends the user to the offline node.
            builder.setErrorListener(new OnErrorListener() {
                @Override
                public void onErrorResponse(Response response) {
                    TransitionHandler.OnViewChangeListener listener = onViewChangeListener;
                    if (listener != null)
                        listener.onViewChange(evet.getOffline(), validatedAns);
                }
            });
            // An exception raised while building or sending the request is only logged; no view
            // change or end state follows.
            try {
                builder.build().getAgentAvailabilityStatus();
            } catch (Exception e) {
                String message = NativeReporter.getString(21088) + e.getMessage();
                Log.d(NativeReporter.getString(21089), message);
            }

        } else {
            // Without an agent check the chat is engaged straight away and the guide is marked
            // ended before engagement.
            GlobalBus.fireEngageChatEvent(evet);
            fireEndedEvent(validatedAns, true, true);
        }
    }

    /**
     * A single target wins over the list. A null single target still reaches processEvent and
     * clears the answer, whereas null entries in the list are skipped.
     */
    private void transitionView(Transition transition, String currentNode) {
        To to = transition.getTo();
        if (to != null) {
            Object nextView = processTo(to, currentNode);
            processEvent(nextView, currentNode);
        } else if (transition.getTos() != null) {
            for (To t : transition.getTos()) {
                Object nextView = processTo(t, currentNode);
                if (nextView != null)
                    processEvent(nextView, currentNode);
            }
        }
    }

    /**
     * Every control is validated even after one fails, so each invalid control fires its own error
     * event; the answer is stored only when none failed.
     */
    private boolean validateForm(GuideEvent keyEvent, String currentNode) {
        if (keyEvent instanceof GuideCancelEvent)
            return true;
        // The current node is assumed to be present in the node store.
        Node node = (Node) getRenderingEngine().getNodeStore().getFromStore(currentNode);
        StringBuilder answer = new StringBuilder();
        List<Boolean> results = new ArrayList<>();

        for (Control control : node.getControls()) {
            Boolean result = validatePropBase(answer, control.getProperty());
            if (result != null && !result)
                results.add(false);
        }

        if (results.size() > 0) {
            return false;
        }

        validatedAns = answer.toString();
        return true;
    }

    @Nullable
    private Boolean validatePropBase(StringBuilder answer, PropsBase propBase) {
        Boolean visibility;
        if (propBase instanceof CalendarProps) {
            Control control = ((CalendarProps) propBase).getControl();

            // A calendar may lack a control and is then skipped; the items, column and row
            // branches read their controls without such a check.
            if (control != null) {
                for (PropsBase propsBase : control.getProperties()) {
                    visibility = validatePropBase(answer, propsBase);
                    if (visibility != null && !visibility) {
                        return visibility;
                    }
                }
            }

        } else if (propBase instanceof ItemsProps) {
            for (PropsBase propsBase : ((ItemsProps) propBase).getControl().getProperties()) {
                visibility = validatePropBase(answer, propsBase);
                if (visibility != null && !visibility)
                    return visibility;
            }

        } else if (propBase instanceof ColumnSetProps) {
            for (ColumnProps columnProps : ((ColumnSetProps) propBase).getColumns()) {
                for (PropsBase propsBase : columnProps.getControl().getProperties()) {
                    visibility = validatePropBase(answer, propsBase);
                    if (visibility != null && !visibility) {
                        return visibility;
                    }
                }
            }
        } else if (propBase instanceof RowSetProps) {
            for (RowProps rowProps : ((RowSetProps) propBase).getRows()) {
                for (PropsBase propsBase : rowProps.getControl().getProperties()) {
                    visibility = validatePropBase(answer, propsBase);
                    if (visibility != null && !visibility) {
                        return visibility;
                    }
                }
            }
        } else if (propBase instanceof BoxProps) {
            // A box validates and reports its wrapped item, not itself.
            PropsBase item = ((BoxProps) propBase).getItem();

            if (item.getVisible() != null && !item.getVisible().isVisible())
                return null;

            if (!executeValidate(item))
                return false;

            if (item.getOutputText() != null) {
                answer.append(item.getOutputText()).append(NativeReporter.getString(21090));
            }
        } else {
            if (propBase == null)
                return null;

            if (propBase.getVisible() != null && !propBase.getVisible().isVisible())
                return null;

            if (!executeValidate(propBase))
                return false;

            if (propBase.getOutputText() != null) {
                answer.append(propBase.getOutputText()).append(NativeReporter.getString(21090));
            }
        }

        return null;
    }

    @Override
    public void clear() {
        // The listener and transition data are dropped, so pending agent callbacks and later
        // events find nothing to act on.
        validatedAns = null;
        onViewChangeListener = null;
        transitionStore.clearValues();
    }

    public boolean executeValidate(PropsBase propsBase) {
        // A null result or null flag counts as valid; only an explicit false fires an ErrorEvent
        // carrying the control ID and error text.
        ValidationResult result = propsBase.executeValidation();
        if (result != null && result.getResult() != null && !result.getResult()) {
            ErrorEvent event = new ErrorEvent();
            event.setControlID(propsBase.getId());
            event.setErrorText(result.getErrorText());
            GlobalBus.fireErrorEvent(event, getRenderingEngine());
            return false;
        } else
            return true;
    }

    public boolean hasKey(String messageKey) {
        // True when the key equals either of two fixed message keys.
        return messageKey.equals(NativeReporter.getString(21091)) || messageKey.equals(NativeReporter.getString(21092));
    }

    @Override
    public void setOnViewChangeListener(OnViewChangeListener onViewChangeListener) {
        this.onViewChangeListener = onViewChangeListener;
    }
}
