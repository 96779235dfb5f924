/*
 * Wraps a platform Switch, inflated from a layout, in a vertical LinearLayout. It sets the Switch
 * from SwitchProps. A forced-disable flag disables it and dims it to half opacity. If the props
 * define a visibility rule, the view registers under that rule's trigger. On each visibility
 * change it evaluates the guard with EngineManager to show or hide itself, then applies the stored
 * active flag again.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.SwitchProps;

public class GuideSwitchView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {

    Switch switchView;
    private SwitchProps switchProps;
    private final View switchViewContainer;

    public GuideSwitchView(@NonNull Context context, @NonNull PropsBase base) {
        super(context);

        switchProps = (SwitchProps) base;

        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        switchViewContainer = View.inflate(context, R.layout.switch_view, null);

        switchView = (Switch) switchViewContainer.findViewById(R.id.guide_switch);

        // Only a true active flag is applied here, so the switch keeps its default unchecked state
        // otherwise.
        if (switchProps.isActive()) {
            switchView.setChecked(true);
        }

        if (switchProps.isForceDisable()) {
            switchView.setEnabled(false);
            // The 0.50f alpha is the visual cue for a forced-disable switch. The same pair of
            // calls is repeated in onForceDisable.
            switchView.setAlpha(0.50f);
        } else {
            base.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        }
        this.addView(switchViewContainer);
        // The STYLE_LOADED tag is set to true once the container has been added.
        setTag(R.id.STYLE_LOADED, true);

        if (switchProps.getVisible() != null) {
            // The listener is registered only when a visibility rule exists. onVisibilityChange
            // relies on getVisible being non-null.
            switchProps.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(switchProps.getVisible().getTrigger(), this);
        }
    }

    private boolean checkCondition(final String guard) {
        EngineManager manager = EngineManager.getEngineManager();
        return manager.evaluateLogicalExpression(guard, switchProps.getEngine());
    }

    @Override
    public void onEnabledState() {
    }

    @Override
    public void onForceDisable() {
        // Disabling here also sets the flag in the props, so a view later built from them starts
        // disabled and dimmed.
        switchView.setEnabled(false);
        switchView.setAlpha(0.50f);
        switchProps.setForceDisable(true);
    }

    @Override
    public void onVisibilityChange() {
        setVisibilityState(checkCondition(switchProps.getVisible().getGuard()));
        // The checked state is set from isActive after every visibility evaluation, so it matches
        // the props whether the view is shown or hidden.
        if (switchProps.isActive()) {
            switchView.setChecked(true);
        } else {
            switchView.setChecked(false);
        }
    }

    public void setVisibilityState(boolean flag) {
        // A false guard uses GONE rather than INVISIBLE, so the hidden switch takes no layout
        // space.
        this.setVisibility(flag ? VISIBLE : GONE);
    }
}
