/*
 * Builds a tappable button from ImageButtonProps with an optional icon, a title and a secondary
 * text, and keeps its visibility and enabled state in step with guard expressions. The constructor
 * works in a fixed order. It picks one of two inflated layouts by icon position and fills in the
 * icon, title and text. It then applies size and style, which set the width and background, and
 * only after that registers with the engine's visibility and enable-state handlers and installs
 * the click handler. Those handlers later call onVisibilityChange, onEnabledState or
 * onForceDisable, which re-evaluate guards through EngineManager. onAttachedToWindow applies the
 * computed width and margins to whatever layout params the parent supplied.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

import strings.NativeReporter;

public class GuideImageButtonView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {
    protected final LinearLayout imageButtonViewContainer;
    protected final View mainContainer;
    protected ImageButtonProps imageButtonProps;
    /**
     * Integer.MIN_VALUE means no width was chosen, and onAttachedToWindow then leaves the params'
     * width alone. setButtonProperties always sets it to WRAP_CONTENT during construction, and
     * setStyle may switch it to MATCH_PARENT.
     */
    protected int width = Integer.MIN_VALUE;
    /**
     * When false, onAttachedToWindow centres the button inside a LinearLayout parent.
     */
    private boolean partOfGroup;
    private final TextView title;
    private final TextView text;
    private final ImageView imgIcon;
    Visible visible;
    Enabled enabled;
    private GuideButtonUtil guideButtonUtil;

    public GuideImageButtonView(Context context, PropsBase imageButtonProps) {
        super(context);
        this.imageButtonProps = (ImageButtonProps) imageButtonProps;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        imageButtonViewContainer = new LinearLayout(context);
        // The container's background must stay a GuideButtonBackground, because setDefaultStyle,
        // setOutline and the border update at the end of the constructor all cast getBackground()
        // to that type.
        GuideButton.GuideButtonBackground background = new GuideButton.GuideButtonBackground(getContext());
        imageButtonViewContainer.setBackground(background);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(imageButtonViewContainer);
        // hasRightImage reads imageButtonProps, so the cast above must come first. Both layouts
        // must provide the three ids looked up below.
        if(hasRightImage())
            mainContainer = View.inflate(context, R.layout.guide_image_button_right,null);
        else
            mainContainer = View.inflate(context, R.layout.guide_image_button,null);
        title = mainContainer.findViewById(R.id.lbl_img_button_primary);
        text = mainContainer.findViewById(R.id.lbl_img_button_secondary);
        imgIcon = mainContainer.findViewById(R.id.img_button_icon);
        // Content is filled in before setButtonProperties, which may enlarge text sizes and,
        // through setStyle, sets the text colour and width.
        setImage();
        setTitle();
        setText();
        setButtonProperties(context);
        imageButtonViewContainer.addView(mainContainer);

        visible = this.imageButtonProps.getVisible();
        if (visible != null) {
            // Initial visibility comes from evaluating the guard now. The listener is keyed on the
            // trigger so later changes re-run the guard, and a force-disabled button keeps its
            // first visibility.
            setVisibilityState(checkVisibleCondition(visible.getGuard()));
            if (!this.imageButtonProps.isForceDisable())
                imageButtonProps.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(visible.getTrigger(), this);
        }

        // Force-disable overrides any enabled guard. Without an enabled guard the button registers
        // through setOnSubmitEvent instead.
        if (this.imageButtonProps.isForceDisable()) {
            setEnabledState(false);
        } else {
            enabled = this.imageButtonProps.getEnabled();
            if (enabled != null) {
                setEnabledState(checkEnabledCondition(enabled.getGuard()));
                imageButtonProps.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
            } else {
                imageButtonProps.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
            }
        }

        addView(imageButtonViewContainer);
        setTag(R.id.STYLE_LOADED, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Callback.s(view);
                // The finally makes Callback.t run after Callback.s even if firing an event
                // throws.
                try {
                    String actionType;

                    // A null action type falls back to NativeReporter.getString(42080). Three
                    // matched strings route to the reset, cancel and end events on GlobalBus. Any
                    // other value fires the props' own event, or nothing when that event is null.
                    if (GuideImageButtonView.this.imageButtonProps.getActionType() != null) {
                        actionType = GuideImageButtonView.this.imageButtonProps.getActionType();
                    } else {
                        actionType = NativeReporter.getString(42080);
                    }
                    if (actionType.equals(NativeReporter.getString(42081))) {
                        GlobalBus.fireResetEvent(GuideImageButtonView.this.imageButtonProps.getEngine());
                    } else if (actionType.equals(NativeReporter.getString(42082))) {
                        GlobalBus.fireCancelEvent(GuideImageButtonView.this.imageButtonProps, GuideImageButtonView.this.imageButtonProps.getEngine());
                    } else if (actionType.equals(NativeReporter.getString(42083))) {
                        GlobalBus.fireEndEvent(GuideImageButtonView.this.imageButtonProps, GuideImageButtonView.this.imageButtonProps.getEngine());
                    } else {
                        if (GuideImageButtonView.this.imageButtonProps.getEvent() != null)
                            GlobalBus.fireEvent(GuideImageButtonView.this.imageButtonProps.getEvent(), GuideImageButtonView.this.imageButtonProps.getEngine());
                    }
                } finally {
                    Callback.t();
                }
            }
        });
        // The border context is applied last, after setStyle has already set the background fill
        // and stroke.
        guideButtonUtil = new GuideButtonUtil(getContext(), imageButtonProps);
        guideButtonUtil.updateBorderContext((GuideButton.GuideButtonBackground) imageButtonViewContainer.getBackground());
    }

    /**
     * All three check methods evaluate a guard expression in the same way against this button's
     * engine; only their callers differ.
     */
    private boolean checkCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, imageButtonProps.getEngine());
    }

    private boolean checkEnabledCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, imageButtonProps.getEngine());
    }

    private boolean checkVisibleCondition (String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, imageButtonProps.getEngine());
    }

    private boolean hasImage() {
        // An icon counts only if it exists and has a non-empty resource name. hasLeftImage and
        // hasRightImage build on this, so a positioned icon without a name is treated as absent.
        return imageButtonProps.getIcon()!=null && !TextUtils.isEmpty(imageButtonProps.getIcon().getName());
    }

    private boolean hasTitle() {
        return !TextUtils.isEmpty(imageButtonProps.getLabel());
    }

    /**
     * Fills the background and sets a zero-width stroke of the same colour, so no border shows.
     * color must be a string Color.parseColor accepts, otherwise it throws
     * IllegalArgumentException.
     */
    private void setDefaultStyle(String color) {
        GuideButton.GuideButtonBackground background = (GuideButton.GuideButtonBackground) imageButtonViewContainer.getBackground();
        int colorInt = Color.parseColor(color);
        background.setColor(colorInt);
        background.setStroke(0, colorInt);
    }

    private void setEnabledState(boolean state) {
        setEnabled(state);
        // A disabled view does not run its click listener, and half opacity shows that state.
        setAlpha((state) ? 1.0f : 0.5f);
    }

    private void setImageAlignment(ViewGroup.MarginLayoutParams params) {
        // The icon is re-centred only when its alignment equals NativeReporter.getString(63988).
        // The params type follows the inflated layout: in the right-image layout they are
        // LinearLayout params and gravity centres the icon. Otherwise they are RelativeLayout
        // params, and the top rule is swapped for vertical centring (-1 is RelativeLayout.TRUE).
        if(!TextUtils.isEmpty(imageButtonProps.getIcon().getAlignment()) && imageButtonProps.getIcon().getAlignment().equals(NativeReporter.getString(63988)))
        {
            if(hasRightImage()) {
                ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER;
            } else {
                ((RelativeLayout.LayoutParams) params).removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_VERTICAL, -1);
            }
        }
    }

    private void setOutline(String color) {
        GuideButton.GuideButtonBackground background = (GuideButton.GuideButtonBackground) imageButtonViewContainer.getBackground();
        // Transparent fill with only a coloured border.
        background.setColor(Color.TRANSPARENT);
        background.setBorderColor(Color.parseColor(color));
    }

    /**
     * Maps the style string to width and colours. A null style gets a solid fill at WRAP_CONTENT
     * width. The string for 63991 gets a solid fill at MATCH_PARENT, 63990 an outline at
     * MATCH_PARENT, and 63992 an outline that keeps the WRAP_CONTENT set earlier. For outline
     * styles the text takes the outline text colour unless the context has property 63989. Any
     * other non-null style changes nothing. It returns false only for the two fill branches, and
     * setButtonProperties ignores the result.
     */
    private boolean setStyle(ButtonProps.Context props) {
        String style = imageButtonProps.getStyle();
        boolean isValid = true;

        if (style == null) {
            width = FlexboxLayout.LayoutParams.WRAP_CONTENT;
            setDefaultStyle(props.getColor());
            text.setTextColor(Color.parseColor(props.getTextColor()));
            isValid = false;

        } else if (style.equals(NativeReporter.getString(63991))) {
            width = FlexboxLayout.LayoutParams.MATCH_PARENT;
            setDefaultStyle(props.getColor());
            text.setTextColor(Color.parseColor(props.getTextColor()));
            isValid = false;
        } else if (style.equals(NativeReporter.getString(63990))) {
            width = FlexboxLayout.LayoutParams.MATCH_PARENT;
            setOutline(props.getColor());
            text.setTextColor(Color.parseColor(imageButtonProps.getContext().hasProperty(NativeReporter.getString(63989)) ? props.getTextColor() : props.getTextColorOutline()));
        } else if (style.equals(NativeReporter.getString(63992))) {
            setOutline(props.getColor());
            text.setTextColor(Color.parseColor(imageButtonProps.getContext().hasProperty(NativeReporter.getString(63989)) ? props.getTextColor() : props.getTextColorOutline()));
        }
        return isValid;
    }

    private void setTitleColor() {
        // The colour is set only for a non-null context with a non-empty label colour. The context
        // is cast to ImageContext, so it must be that subtype.
        if (imageButtonProps.getContext() != null && !TextUtils.isEmpty(((ImageButtonProps.ImageContext) imageButtonProps.getContext()).getLabelColor())) {
            title.setTextColor(Color.parseColor(((ImageButtonProps.ImageContext) imageButtonProps.getContext()).getLabelColor()));
        }
    }

    @Override
    public Drawable getBackground() {
        return imageButtonViewContainer.getBackground();
    }

    public int getCurrentTextColor() {
        // Returns -1 when the secondary text view was not found in the layout.
        return text != null ? text.getCurrentTextColor() : -1;
    }
    public String getText() {
        return text.getText().toString();
    }

    boolean hasLeftImage()
    {
        // The icon position is compared with 63993 and 63994. Any other position makes both checks
        // false, and the constructor then inflates the default layout.
        return hasImage() && imageButtonProps.getIcon().getPosition()!=null && imageButtonProps.getIcon().getPosition().equals(NativeReporter.getString(63993));
    }

    boolean hasRightImage()
    {
        return hasImage() && imageButtonProps.getIcon().getPosition()!=null && imageButtonProps.getIcon().getPosition().equals(NativeReporter.getString(63994));
    }

    /**
     * Sets partOfGroup. onAttachedToWindow reads it, so it must be called before the view is
     * attached.
     */
    public void isPartOfGroup(boolean isPartOfGroup) {
        this.partOfGroup = isPartOfGroup;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In a LinearLayout parent the button gets the chosen width, is centred unless grouped,
        // and gets a 15-pixel top margin on every child but the first, spacing stacked buttons. In
        // a FlexboxLayout it gets the width plus 15-pixel right and bottom margins. These margins
        // are raw pixels, not dp.
        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            if (width != Integer.MIN_VALUE) params.width = width;
            if (!partOfGroup) params.gravity = Gravity.CENTER;

            if (((LinearLayout) getParent()).indexOfChild(this) > 0)
                params.setMargins(0, 15, 0, 0);
        }
        if (getLayoutParams() instanceof FlexboxLayout.LayoutParams) {
            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) getLayoutParams();
            if (width != Integer.MIN_VALUE) params.width = width;
            params.setMargins(0,0, 15 , 15);

        }
    }

    @Override
    public void onEnabledState() {
        // Registered only when an enabled guard exists, so enabled is set whenever this runs.
        setEnabledState(checkEnabledCondition(enabled.getGuard()));
    }

    @Override
    public void onForceDisable() {
        setEnabledState(false);
    }

    @Override
    public void onVisibilityChange() {
        setVisibilityState(checkCondition(imageButtonProps.getVisible().getGuard()));
    }

    @Override
    public void setBackground(Drawable background) {
        // Styling methods cast whatever is set here, so it must be a GuideButtonBackground.
        imageButtonViewContainer.setBackground(background);
    }

    /**
     * Width is reset to WRAP_CONTENT before setStyle may widen it. For the size string 63995, text
     * and title grow to 17sp and 19sp and the container gets padding of 6 and 5 passed through
     * WidgetUtil.convertPixelToDp. processContext must run before setStyle, which reads the
     * processed context for colours. Always returns true.
     */
    boolean setButtonProperties(Context context) {
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        String size = imageButtonProps.getSize();

        if (size != null && size.equals(NativeReporter.getString(63995))) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            int paddingSides = WidgetUtil.convertPixelToDp(context, 6.0f);
            int paddingTop = WidgetUtil.convertPixelToDp(context, 5.0f);
            imageButtonViewContainer.setPadding(paddingSides, paddingTop, paddingSides, paddingTop);
        }
        imageButtonProps.processContext(context);
        setStyle(imageButtonProps.getContext());
        return true;
    }

    void setImage() {
        if (!hasImage()) {
            imgIcon.setVisibility(View.GONE);
        } else {
            final Context context = imgIcon.getContext();
            // The icon name is looked up as a resource of type NativeReporter.getString(63996) in
            // this app's package. getIdentifier returns 0 when no such resource exists.
            int resId = context.getResources().getIdentifier(imageButtonProps.getIcon().getName(), NativeReporter.getString(63996), context.getPackageName());
            imgIcon.setImageResource(resId);
            ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) imgIcon.getLayoutParams());
            setImageAlignment(params);

            // With neither label nor text, the icon loses its margins and stands alone in the
            // button.
            if(TextUtils.isEmpty(imageButtonProps.getLabel()) && TextUtils.isEmpty(imageButtonProps.getText()))
                params.setMargins(0,0,0,0);

            // Reassigning the params applies the alignment and margin changes.
            imgIcon.setLayoutParams(params);
        }
    }

    void setText() {
        if (!TextUtils.isEmpty(imageButtonProps.getText())) {
            text.setText(imageButtonProps.getText());
            setTextAlignment(text);
        } else {
            text.setVisibility(View.GONE);
        }
    }

    public void setTextAlignment(TextView text) {
        // Three alignment strings map to centre, left and right gravity, and any other value
        // leaves gravity unchanged. The context must be an ImageContext.
        if (imageButtonProps.getContext() != null && !TextUtils.isEmpty(((ImageButtonProps.ImageContext) imageButtonProps.getContext()).getTextAlignment())) {
            String alignment = ((ImageButtonProps.ImageContext) imageButtonProps.getContext()).getTextAlignment();
            if (alignment.equals(NativeReporter.getString(63999))) {
                text.setGravity(Gravity.CENTER);
            } else if (alignment.equals(NativeReporter.getString(63998))) {
                text.setGravity(Gravity.LEFT);
            } else if (alignment.equals(NativeReporter.getString(63997))) {
                text.setGravity(Gravity.RIGHT);
            }
        }
    }

    /**
     * Changes only the secondary text; the title keeps its own colour.
     */
    public void setTextColor(int color) {
        if(text!=null)
        {
            text.setTextColor(color);
        }
    }

    void setTitle() {
        if (hasTitle()) {
            title.setText(imageButtonProps.getLabel());
            setTextAlignment(title);
            setTitleColor();
        } else {
            title.setVisibility(View.GONE);
        }
    }

    public void setVisibilityState(boolean state) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in its parent.
        setVisibility((state) ? View.VISIBLE : View.GONE);
    }
}
