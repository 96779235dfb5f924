/*
 * Builds a clickable text button from ButtonProps. The constructor styles a rounded
 * GuideButtonBackground from the props' style, size and color context. It evaluates the props'
 * visible and enabled guard expressions through EngineManager once, then registers with the
 * engine's handlers so later triggers re-run those guards through onVisibilityChange and
 * onEnabledState. The width chosen while styling is applied to the parent's layout params only in
 * onAttachedToWindow, so styling must come first. A click marks the props as clicked and fires a
 * reset, cancel, end or custom event on GlobalBus, depending on the action type.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.dynatrace.android.callback.Callback;
import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

import strings.E;

public class GuideButton extends AppCompatTextView implements View.OnClickListener, EnableStateHandler.OnEnabledStateListener, VisibilityHandler.OnVisibilityChangeListener {

    private static String TAG;
    ButtonProps properties;
    Visible visible;
    Enabled enabled;
    /**
     * Integer.MIN_VALUE means no width was chosen; onAttachedToWindow then leaves the
     * parent-assigned width alone.
     */
    int width = Integer.MIN_VALUE;
    private GuideButtonUtil guideButtonUtil;

    static {
        E.a(GuideButton.class, 840);
    }

    public GuideButton(Context context, PropsBase props) {
        this(context,null,props);
    }

    public GuideButton(Context context, PropsBase props, int defStyle) {
        this(context,null,defStyle,props);
    }

    public GuideButton(Context context, AttributeSet attrs, PropsBase props) {
        this(context, attrs,-1,props);
    }

    public GuideButton(Context context, AttributeSet attrs, int defStyleAttr, PropsBase propsBase) {
        // The attrs and defStyleAttr arguments are not passed on; the base look comes only from
        // the theme wrapped around the context.
        super(new ContextThemeWrapper(context,R.style.GuideButtonDefault_GuideButtonView));
        properties = (ButtonProps) propsBase;
        setText(properties.getText());
        this.setOnClickListener(this);
        this.setTag(R.id.WIDGET_ID_KEY, properties.getId());
        if (properties != null) {
            setBackground(new GuideButtonBackground(getContext()));
            // setButtonProperties returns false when the props have no color context, and then
            // STYLE_LOADED is not tagged.
            if (setButtonProperties(context)) this.setTag(R.id.STYLE_LOADED,true);
            visible = properties.getVisible();
            if (visible != null) {
                setVisibilityState(checkVisibleCondition(visible.getGuard()));
                // The guard is evaluated once here; a force-disabled button skips the listener, so
                // its visibility stays fixed at this first result.
                if (!properties.isForceDisable()) propsBase.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(visible.getTrigger(), this);
            }
            if (properties.isForceDisable()) setEnabledState(false);
            else {
                enabled = properties.getEnabled();
                if (enabled != null) {
                    setEnabledState(checkEnabledCondition(enabled.getGuard()));
                    propsBase.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
                } else propsBase.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
            }
            guideButtonUtil = new GuideButtonUtil(getContext(),properties);
            // Must run after setBackground above, since it casts the current background to
            // GuideButtonBackground.
            guideButtonUtil.updateBorderContext((GuideButtonBackground) getBackground());
        }
    }

    private void setDefaultStyle(ButtonProps.Context propsContext) {
        // Filled style at content width; Color.parseColor throws IllegalArgumentException if the
        // context's text color string is not a valid color.
        width = LinearLayout.LayoutParams.WRAP_CONTENT;
        setDefaultStyle(propsContext.getColor());
        setTextColor(Color.parseColor(propsContext.getTextColor()));
    }

    private void setDefaultStyle(String colorRes) {
        final GuideButtonBackground background = (GuideButtonBackground) getBackground().mutate();
        @ColorInt int color = Color.parseColor(colorRes);
        background.setColor(color);
        // A zero stroke width hides the border; the overridden setStroke then records a
        // borderWidth of one pixel converted by convertPixelToDp.
        background.setStroke(0, color);
    }

    private boolean checkEnabledCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, properties.getEngine());
    }

    private boolean checkVisibleCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, properties.getEngine());
    }

    private void setEnabledState(boolean value) {
        setEnabled(value);
        // A disabled button is drawn at half opacity, so the disabled look comes from alpha and
        // not from a separate drawable.
        setAlpha(value ? 1f : 0.5f);
    }

    private void setOutline(String res) {
        GuideButtonBackground background = (GuideButtonBackground) getBackground().mutate();
        background.setColor(Color.TRANSPARENT);
        // Only records the border color in the drawable's field; the painted stroke keeps whatever
        // color it already had.
        background.setBorderColor(Color.parseColor(res));
    }

    /**
     * A null style falls back to the filled default. E.a(1013) gives an outline at the current
     * width, E.a(1012) a filled full-width button, E.a(1011) an outlined full-width button, and
     * any other value the filled default.
     */
    private boolean setStyle(ButtonProps.Context propsContext) {
        String style = properties.getStyle();
        if (style == null) {
            setDefaultStyle(propsContext);
            return false;
        }
        String switchVariable = E.a(1010);
        if (style.equals(E.a(1013))) {
            setOutline(propsContext.getColor());
            // Outline text uses the normal text color when the context has the property named by
            // E.a(1010), and the outline text color otherwise.
            setTextColor(Color.parseColor(properties.getContext().hasProperty(switchVariable) ? propsContext.getTextColor() : propsContext.getTextColorOutline()));
        } else if (style.equals(E.a(1012))) {
            width = LinearLayout.LayoutParams.MATCH_PARENT;
            setDefaultStyle(propsContext.getColor());
            setTextColor(Color.parseColor(propsContext.getTextColor()));
            return false;
        } else if (style.equals(E.a(1011))) {
            width = LinearLayout.LayoutParams.MATCH_PARENT;
            setOutline(propsContext.getColor());
            setTextColor(Color.parseColor(properties.getContext().hasProperty(switchVariable) ? propsContext.getTextColor() : propsContext.getTextColorOutline()));
        } else {
            setDefaultStyle(propsContext);
        }
        return true;
    }


    private void setVisibilityState(boolean value) {
        Log.d(TAG, E.a(1014) + value);
        // Writes the result back into the props so their Visible state matches what is shown.
        properties.getVisible().setVisible(value);
        // GONE rather than INVISIBLE, so a hidden button takes no space in its parent.
        setVisibility(value ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) getLayoutParams();
            // Only a width chosen during styling overrides the params, e.g. MATCH_PARENT for the
            // full-width styles.
            if (width != Integer.MIN_VALUE) parentParams.width = width;
            // Assumes a parent with LinearLayout params is a LinearLayout; every child after the
            // first gets a 15-pixel top gap.
            int position = ((LinearLayout) getParent()).indexOfChild(this);
            if (position > 0) parentParams.setMargins(0, 15, 0, 0);
        }
        if (getLayoutParams() instanceof FlexboxLayout.LayoutParams) {
            FlexboxLayout.LayoutParams parentParams = (FlexboxLayout.LayoutParams) getLayoutParams();
            if (width != Integer.MIN_VALUE) parentParams.width = width;
            // In a flex row each button gets 15 pixels of right and bottom spacing, whatever its
            // position.
            parentParams.setMargins(0, 0, 15, 15);
        }
    }

    @Override
    public void onClick(View view) {
        Callback.s(view);
        try {
            properties.setClicked(true);
            // A missing action type is replaced by E.a(1015). The three constants below pick
            // reset, cancel or end; any other type fires the props' own event only if it has one.
            // setClicked(true) happens even when nothing is fired.
            String actionType = properties.getActionType() != null ? properties.getActionType() : E.a(1015);
            if (actionType.equals(E.a(1016))) GlobalBus.fireResetEvent(properties.getEngine());
            else if (actionType.equals(E.a(1017))) GlobalBus.fireCancelEvent(properties, properties.getEngine());
            else if (actionType.equals(E.a(1018))) GlobalBus.fireEndEvent(properties, properties.getEngine());
            else if (properties.getEvent() != null) GlobalBus.fireEvent(properties.getEvent(), properties.getEngine());
        }
        finally {
            // In finally, so it runs even if an event dispatch throws.
            Callback.t();
        }
    }

    @Override
    public void onEnabledState() {
        // Only reached when a listener was registered in the constructor, which happens only when
        // enabled is non-null.
        setEnabledState(checkEnabledCondition(enabled.getGuard()));
    }

    @Override
    public void onForceDisable() {
        setEnabledState(false);
        // Recording the flag in the props keeps the button disabled if it is rebuilt from the same
        // props.
        properties.setForceDisable(true);
    }

    @Override
    public void onVisibilityChange() {
        setVisibilityState(checkVisibleCondition(visible.getGuard()));
    }


    boolean setButtonProperties(Context context) {
        if (properties.getContext() == null) return false;
        // Reset to WRAP_CONTENT before setStyle, which may widen it to MATCH_PARENT.
        width = LinearLayout.LayoutParams.WRAP_CONTENT;
        String size = properties.getSize();
        if (size != null) {
            // The size matching E.a(1019) gets 17sp text and padding from 12 and 10 pixels
            // converted by convertPixelToDp, horizontal then vertical.
            if (size.equals(E.a(1019))) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                int dp = WidgetUtil.convertPixelToDp(context, 12);
                int dpV = WidgetUtil.convertPixelToDp(context, 10);
                setPadding(dp, dpV, dp, dpV);
            }
        }
        // Must run before setStyle, which reads its colors from the processed context.
        properties.processContext(context);
        setStyle(properties.getContext());
        return true;
    }

    void setIcon(ButtonProps.ButtonIcon icon) {
        if (!TextUtils.isEmpty(icon.getIcon())) {
            //Set icon position
            String position = icon.getPosition();
            int start = 0;
            // Relative compound slots go start, top, end, bottom, so index 2 places the icon at
            // the end and 0 at the start. position must not be null.
            if (position.equals(E.a(1020))) {
                start = 2;
            }
            // The name is looked up under the resource type E.a(1021); getIdentifier returns 0 for
            // an unknown name, and getDrawable then throws Resources.NotFoundException.
            Drawable drawable = getContext().getResources().getDrawable(getContext().getResources().getIdentifier(icon.getIcon(), E.a(1021), getContext().getPackageName()));
            Drawable[] drawables = {null, null, null, null};
            drawables[start] = drawable;
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
            setCompoundDrawablePadding(WidgetUtil.convertPixelToDp(getContext(), 5));
        }
    }

    void setWrapContentLayoutParams() {
        // Uses whatever width the styling step left in the field.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(5, 5, 5, 10);
        setLayoutParams(params);
    }

    public static class GuideButtonBackground extends GradientDrawable {

        public final static int DEFAULT_CORNER_RADIUS = 0;
        private int borderColor;
        private int borderWidth = 1;
        private Context context;
        public int solidColor;

        static {
            E.a(GuideButtonBackground.class, 441);
        }

        public GuideButtonBackground(Context context) {
            this.context = context;
            setColor(context.getResources().getColor(R.color.guideButtonPrimary));
            borderWidth = WidgetUtil.convertPixelToDp(context, borderWidth);
            final int corner = WidgetUtil.convertPixelToDp(context, 4);
            ((GradientDrawable) mutate()).setStroke(borderWidth, context.getResources().getColor(R.color.guideButtonPrimary));
            ((GradientDrawable) mutate()).setCornerRadii(new float[]{corner, corner, corner, corner, corner, corner, corner, corner});
        }

        public int getBorderColor() {
            return borderColor;
        }

        public int getBorderWidth() {
            return borderWidth;
        }

        public int getSolidColor() {
            return solidColor;
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        @Override
        public void setColor(int solidColor) {
            super.setColor(solidColor);
            this.solidColor = solidColor;
        }

        @Override
        public void setStroke(int width, int borderColor) {
            super.setStroke(width, borderColor);
            // A non-positive width sets the recorded border width to one converted pixel; a
            // positive width leaves the recorded value unchanged.
            this.borderWidth = (width <= 0) ? WidgetUtil.convertPixelToDp(context, 1) : borderWidth;
            this.borderColor = borderColor;
        }
    }
}
