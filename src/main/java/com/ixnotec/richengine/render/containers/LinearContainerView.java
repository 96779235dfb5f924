/*
 * Builds a vertical container that nests an inner LinearLayout, parentContainer, which carries the
 * outline background and padding, while the outer view gets the separator, size, alignment,
 * spacing and margins. The constructor sets up the separator before adding the inner layout,
 * evaluates the visibility guard, registers for trigger changes, and writes each result back into
 * the props' Visible. onAttachedToWindow then adjusts the layout params and, when a style context
 * exists, applies border and background styling. It ends with the optional left margin that
 * callers set through setLeftMargin.
 */
package com.ixnotec.richengine.render.containers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.render.widgets.ContainerViewModifier;
import com.ixnotec.richengine.render.widgets.ItemContainerContext;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

import strings.NativeReporter;

/**
 * getParentContainer exposes the inner layout, and that layout is the view whose background and
 * padding this class styles.
 */
public class LinearContainerView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, ItemContainerContext, ContainerViewModifier {

    private PropsBase propsBase;
    /**
     * The spacing passed to setSeparatorSpace for the inner layout; it is 10 unless setTopMargin
     * runs before attach.
     */
    private int topMargin = 10;
    /**
     * -1 means no override, and updateLeftMargin only changes the params for any other value.
     */
    private int leftMargin = -1;
    private int borderWidth;
    /**
     * Created once in the constructor and never replaced; background, padding and separator space
     * all target it rather than this view.
     */
    private LinearLayout parentContainer;

    public LinearContainerView(Context context, PropsBase props) {
        super(new ContextThemeWrapper(context, R.style.GuideItemContainerDefault_GuideItemContainer));
        propsBase = props;
        setOrientation(VERTICAL);
        // Built from the plain context, so the style wrapped around the outer view is not its
        // theme.
        parentContainer = new LinearLayout(context);
        parentContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parentContainer.setOrientation(VERTICAL);
        // Runs before parentContainer is added, so anything setSeparator adds to this view comes
        // first in the vertical order.
        addContainerSeparator();
        addView(parentContainer);
        Visible visible = null;
        if (propsBase != null) {
            visible = propsBase.getVisible();
        }
        if (visible != null) {
            setVisibilityState(checkCondition(visible.getGuard()));
            props.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(visible.getTrigger(), this);
        }
        // The STYLE_LOADED tag is set to true at construction, whether or not props were given.
        setTag(R.id.STYLE_LOADED, true);
    }

    private boolean checkCondition(String expression) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(expression, propsBase.getEngine());
    }

    private void setContainerBackground() {
        // The outline is installed once on the inner layout. Later setters call mutate() before
        // changing it, so their changes apply only to this drawable instance and not to state
        // shared with other drawables.
        if (parentContainer.getBackground() == null) {
            parentContainer.setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
        }
    }

    @Override
    public void addContainerSeparator() {
        if (propsBase != null) {
            WidgetUtil.setSeparator(propsBase, this);
        }
    }

    @Override
    public void addContainerSeparatorSpace() {
        WidgetUtil.setSeparatorSpace(propsBase, parentContainer, topMargin);
    }

    public LinearLayout getParentContainer() {
        return parentContainer;
    }

    @Override
    public void modifyContainerAlignment() {
        // The alignment and space helpers need LinearLayout params, and when the parent supplied
        // another type these calls do nothing.
        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            WidgetUtil.setContainerAlignment(propsBase, (LayoutParams) getLayoutParams());
        }

    }

    @Override
    public void modifyContainerSize() {
        // Size is applied to whatever params type the parent supplied, with no type check.
        WidgetUtil.setContainerSize(getContext(), propsBase, getLayoutParams());
    }

    @Override
    public void modifyContainerSpace() {
        if(getLayoutParams() instanceof LinearLayout.LayoutParams) {
            WidgetUtil.setContainerSpace(getContext(), propsBase, (LayoutParams) getLayoutParams());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after attach, once the parent has given this view layout params for the size,
        // alignment and space helpers to change.
        if(propsBase != null) {
            addContainerSeparatorSpace();
            modifyContainerSize();
            modifyContainerAlignment();
            modifyContainerSpace();
            if (propsBase.getContext() != null){
                // The width is set before setBorderColor so the stroke uses it. setBorderColor
                // also sets a fixed 4.0 radius, so setBorderRadius runs after it and an explicit
                // radius wins.
                setBorderWidth();
                setBorderColor();
                setBorderRadius();
                setBackgroundColor();
                setContainerPadding();
                // Unlike the instanceof-checked helpers above, the margin step casts the params to
                // LinearLayout.LayoutParams directly.
                setContainerMargin();
            }
        }
        // Runs last, even without props, so an explicit left margin replaces the left value left
        // by the steps above.
        updateLeftMargin();
    }

    @Override
    public void onVisibilityChange() {
        // Reached through the listener registered in the constructor, and only when a Visible
        // existed. setVisibilityState also writes the result back into that Visible.
        setVisibilityState(checkCondition(propsBase.getVisible().getGuard()));
    }


    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void setBackgroundColor() {
        BaseContext context = propsBase.getContext();
        // The value is read as a color string; a string that Color.parseColor rejects throws
        // IllegalArgumentException.
        if (context.hasProperty(NativeReporter.decode(38328))) {
            setContainerBackground();
            ((GradientDrawable) parentContainer.getBackground().mutate()).setColor(Color.parseColor((String) context.getProperty(NativeReporter.decode(38328))));
        }
    }

    @Override
    public void setBorderColor() {
        BaseContext context = propsBase.getContext();
        if (context.hasProperty(NativeReporter.decode(38329))) {
            setContainerBackground();
            GradientDrawable drawable = (GradientDrawable) parentContainer.getBackground().mutate();
            drawable.setStroke(borderWidth, Color.parseColor((String) context.getProperty(NativeReporter.decode(38329))));
            // Setting a border color also resets the corner radius to 4.0 after conversion; an
            // explicit radius applied afterwards replaces it.
            drawable.setCornerRadius(WidgetUtil.convertPixelToDp(getContext(), 4.0F));
        }
    }

    @Override
    public void setBorderRadius() {
        BaseContext context = propsBase.getContext();
        if (context.hasProperty(NativeReporter.decode(38330))) {
            setContainerBackground();
            ((GradientDrawable) parentContainer.getBackground().mutate()).setCornerRadius(WidgetUtil.convertPixelToDp(getContext(), (Integer) context.getProperty(NativeReporter.decode(38330))));
        }
    }

    @Override
    public void setBorderWidth() {
        BaseContext context = propsBase.getContext();
        if (context.hasProperty(NativeReporter.decode(38331))) {
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), (Integer) context.getProperty(NativeReporter.decode(38331)));
        } else {
            // The default here is 1.0 before conversion, while the flex and two-button containers
            // default to 2.0.
            borderWidth = WidgetUtil.convertPixelToDp(getContext(), 1.0F);
        }
    }

    @Override
    public void setContainerMargin() {
        WidgetUtil.setItemContainerMargin(getContext(), (LinearLayout.LayoutParams) getLayoutParams(), propsBase);
    }

    @Override
    public void setContainerPadding() {
        // Padding goes on the inner layout that carries the outline, not on the outer view.
        WidgetUtil.setItemContainerPadding(getContext(), propsBase, parentContainer);
    }

    /**
     * Only stores the value, which takes effect at the next updateLeftMargin; onAttachedToWindow
     * calls it, so a margin set before attach applies then.
     */
    public void setLeftMargin(int margin) {
        leftMargin = margin;
    }

    /**
     * Only addContainerSeparatorSpace reads this, during attach, so a later change has no effect
     * until the view attaches again.
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setVisibilityState(boolean isVisible) {
        // Writes the state into the props' Visible first, so propsBase and its Visible must be
        // non-null, as the constructor checks before calling this.
        propsBase.getVisible().setVisible(isVisible);
        if (isVisible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void updateLeftMargin() {
        // Skipped when the context defines the property decode(38332). Without props or context
        // the set margin applies.
        if (leftMargin != -1 && (propsBase == null || propsBase.getContext() == null || !propsBase.getContext().hasProperty(NativeReporter.decode(38332)))) {
            // Replaces only the left margin and keeps the others. For example, leftMargin 24 with
            // margins (0, 10, 0, 5) gives (24, 10, 0, 5). The params must be
            // LinearLayout.LayoutParams.
            LayoutParams params = (LayoutParams) getLayoutParams();
            params.setMargins(leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        }
    }

}
