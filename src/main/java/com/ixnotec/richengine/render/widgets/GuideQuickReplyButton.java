/*
 * Builds a group of GuideImageButtonView buttons, one for each text in QuickReplyButtonProps. The
 * buttons go in a vertical LinearLayout when the alignment is justified, otherwise in a wrapping
 * FlexboxLayout. All buttons are built from one shared props object, which is rewritten before
 * each button is created. Tapping a button marks it through a shared ButtonState, stores its index
 * and fires the props event on GlobalBus. A single text with a special prefix instead makes one
 * reply button with no tap handling. Alignment is applied when the view is attached. A visibility
 * trigger re-evaluates a guard expression and re-marks any remembered selection.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.QuickReplyButtonProps;

import java.util.List;

import strings.NativeReporter;

public class GuideQuickReplyButton extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener {

    private QuickReplyButtonProps props;
    private ViewGroup container;
    private ButtonState buttonState;
    /**
     * Position of the button last selected, by a tap or from the props; -1 means none.
     * onVisibilityChange re-marks the selection only when this is not -1.
     */
    private int defaultSelectedIndex = -1;

    /**
     * The index argument is ignored.
     */
    public GuideQuickReplyButton(Context context, PropsBase propsBase, int index) {
        this(context,propsBase);
    }

    public GuideQuickReplyButton(Context context, PropsBase propsBase) {
        super(context);
        props = (QuickReplyButtonProps) propsBase;

        setContainerLayoutParams();;

        // The container type set here decides the layout, and setAlignment later checks which kind
        // was built.
        if(hasJustifiedAlignment()){
            setJustifiedContainer();
        }else {
            setFlexContainer();
        }

        List<String> textList = props.getButtonTexts();
        boolean isReply = isReply(textList);
        // Reply mode changes the list from getButtonTexts in place: its one entry is replaced by
        // the snapshot text. The snapshot's value, and its icon when present, are also written
        // into the props.
        if(isReply){
            QuickReplyButtonProps.QuickReplyButtonSnapshot snapshot = QuickReplyButtonProps.QuickReplyButtonSnapshot.getQuickReplyButtonSnapshot(textList.get(0),props);
            textList.remove(0);
            textList.add(snapshot.getText());
            props.setValue(snapshot.getValue());
            if (snapshot.getButtonIcon() != null) props.setIcon(snapshot.getButtonIcon());
        }

        // One ButtonState is created here and used for every button in the group.
        buttonState = new ButtonState(propsBase);

        updateStyle();

        // Each pass overwrites the shared props' text, icon and label and then constructs a
        // GuideImageButtonView from them, so these settings must come before the constructor.
        // Icons and titles are read with the same index as the texts, so when they are not empty
        // they need at least as many entries.
        for (int i = 0; i < textList.size(); i++) {
            String btnText = textList.get(i);
            ImageButtonProps imageButtonProps = (ImageButtonProps)propsBase;
            imageButtonProps.setText(btnText);
            // With no icons, the props keep whatever icon they already had, such as the snapshot
            // icon in reply mode.
            if(props.getIcons()!=null && props.getIcons().size()>0){
                ImageButtonProps.Icon icon= new ImageButtonProps.Icon();
                ButtonProps.ButtonIcon buttonIcon = props.getIcons().get(i);
                icon.setName(buttonIcon.getIcon());
                icon.setPosition(buttonIcon.getPosition());
                icon.setAlignment(buttonIcon.getAlignment());
                imageButtonProps.setIcon(icon);
            }
            setLabel(i);
            GuideImageButtonView btnView = new GuideImageButtonView(context,propsBase);
            btnView.isPartOfGroup(true);
            container.addView(btnView);
            // The id equals the child position, so a tap can store its index and
            // defaultSelectedButton can find the view again with getChildAt.
            btnView.setId(i);

            // Reply-mode buttons get no click listener.
            if(!isReply){
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buttonState.onButtonSelection(view);
                        props.setSelectedIndex(view.getId());
                        defaultSelectedIndex = view.getId();
                        // The event fires only after the selection and index are stored, so its
                        // handlers see the new selection.
                        if(propsBase.getEvent()!=null) GlobalBus.fireEvent(propsBase.getEvent(),propsBase.getEngine());
                    }
                });
            }
        }

        // The first button is handed to buttonState.setDefaultState before any stored selection is
        // applied.
        if(container.getChildCount()>0) {
            buttonState.setDefaultState((GuideImageButtonView) container.getChildAt(0));
        }

        // A selection already stored in the props is marked right away and remembered for later
        // visibility changes.
        if(props.hasSelectedIndex()) {
            defaultSelectedIndex=props.getSelectedIndex();
            defaultSelectedButton();
        }

        // Registers for the visible rule's trigger; each change calls onVisibilityChange, which
        // re-evaluates the guard.
        if(propsBase.getVisible()!=null) propsBase.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(propsBase.getVisible().getTrigger(),this);

        setTag(R.id.STYLE_LOADED,true);
    }

    /**
     * Evaluates the expression as a logical expression through EngineManager, against the props'
     * engine.
     */
    private boolean checkCondition(String condition) {
        EngineManager engineManager = EngineManager.getEngineManager();
        return engineManager.evaluateLogicalExpression(condition, props.getEngine());
    }

    /**
     * True when the alignment contains the string from NativeReporter.get(47385); it checks
     * containment, not equality.
     */
    private boolean hasJustifiedAlignment() {
        return !TextUtils.isEmpty(props.getAlignment()) && props.getAlignment().contains(NativeReporter.get(47385));
    }

    /**
     * Reply mode needs exactly one text that starts with the NativeReporter prefix; with two or
     * more texts the prefix is ignored.
     */
    private boolean isReply(List<String> textList) {
        return textList.size()==1 && textList.get(0).startsWith(NativeReporter.get(47386));
    }

    /**
     * Maps three alignment values onto justifyContent. Any other value keeps the CENTER set in
     * setFlexContainer.
     */
    private void setFlexAlignment() {
        FlexboxLayout chipLayout = ((FlexboxLayout) container);
        String alignment = props.getAlignment();
        if (alignment.equals(NativeReporter.get(47388))) {
            chipLayout.setJustifyContent(JustifyContent.FLEX_START);
        } else if (alignment.equals(NativeReporter.get(47387))) {
            chipLayout.setJustifyContent(JustifyContent.FLEX_END);
        } else if (alignment.equals(NativeReporter.get(47389))) {
            chipLayout.setJustifyContent(JustifyContent.CENTER);
        }
    }

    /**
     * Buttons wrap onto new rows when they overflow the width, and the theme wrapper gives the
     * flex container the default quick-reply style.
     */
    private void setFlexContainer(){
        FlexboxLayout root = new FlexboxLayout(new ContextThemeWrapper(getContext(), R.style.GuideQuickReplyButtonDefault));
        container = root;
        root.setJustifyContent(JustifyContent.CENTER);
        root.setFlexWrap(FlexWrap.WRAP);
        addView(container);
    }

    private void setJustifiedContainer(){
        container=new LinearLayout(getContext());
        LayoutParams containerLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerLayoutParam);
        ((LinearLayout)container).setOrientation(VERTICAL);
        addView(container);
    }

    /**
     * Counterpart for the vertical LinearLayout: sets gravity for three values and leaves any
     * other value with the current gravity.
     */
    private void setLinerAlignment() {
        LinearLayout linerLayout = ((LinearLayout) container);
        String alignment = props.getAlignment();
        if (alignment.equals(NativeReporter.get(47390))) {
            linerLayout.setGravity(Gravity.LEFT);
        } else if (alignment.equals(NativeReporter.get(47391))) {
            linerLayout.setGravity(Gravity.RIGHT);
        } else if (alignment.equals(NativeReporter.get(47392))) {
            linerLayout.setGravity(Gravity.CENTER);
        }

    }

    /**
     * Runs before any button is built. One style value is cleared to null, another is replaced by
     * a different value, and any other style is left unchanged.
     */
    private void updateStyle() {
        if(props.getStyle()!=null)
        {
            String style = props.getStyle();
            if (style.equals(NativeReporter.get(47393))) {
                props.setStyle(null);
            } else if (style.equals(NativeReporter.get(47394))) {
                props.setStyle(NativeReporter.get(47395));
            }
        }
    }

    /**
     * Uses defaultSelectedIndex as a child position. Because each id equals its position, the same
     * index is written back to the props.
     */
    public void defaultSelectedButton() {
        View button = container.getChildAt(defaultSelectedIndex);
        buttonState.onButtonSelection(button);
        props.setSelectedIndex(button.getId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Alignment is applied at attach time rather than in the constructor, and it runs again on
        // every later attach.
        setAlignment();
    }

    @Override
    public void onVisibilityChange() {
        // Shows or hides the group from the guard, then re-marks the remembered selection.
        setVisibilityState(checkCondition(props.getVisible().getGuard()));
        if ( defaultSelectedIndex !=-1) {
            defaultSelectedButton();
        }
    }

    void setAlignment(){
        if(!TextUtils.isEmpty(props.getAlignment())) {
            if (container instanceof FlexboxLayout){
                setFlexAlignment();
            }else {
                setLinerAlignment();
            }
        }
    }

    protected void setContainerLayoutParams() {
        setOrientation(VERTICAL);
        LayoutParams containerLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(containerLayoutParam);
    }

    /**
     * Titles run parallel to the texts, so index i gives button i its label; with no titles the
     * label is left unchanged.
     */
    public void setLabel(int index){
        if(props.getTitles()!=null && props.getTitles().size()>0){
            props.setLabel(props.getTitles().get(index));
        }
    }

    /**
     * GONE takes the group out of layout entirely, so it uses no space while hidden.
     */
    public void  setVisibilityState(boolean state){
        setVisibility(state?VISIBLE:GONE);
    }
}
