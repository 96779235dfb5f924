/*
 * Text input bound to InputProps: the constructor sets the keyboard type, initial text, hint and
 * enabled state, then installs a TextWatcher that writes every change back to inputProps and may
 * fire the props event on GlobalBus. The enabled state is forced off, or driven by a guard that is
 * evaluated again whenever the EnableStateHandler calls onEnabledState, or, with no guard, left to
 * the handler's submit hook. For the date action type a 10-char array mirrors the input:
 * onTextChanged edits the array per keystroke and afterTextChanged replaces the whole text with
 * it, so the field always shows the normalised array. Losing focus, pressing Enter and being
 * hidden to GONE each notify the engine.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.store.nodestore.controls.InputProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;

import strings.NativeReporter;

public class GuideEditText extends AppCompatEditText implements View.OnFocusChangeListener, EnableStateHandler.OnEnabledStateListener {

    InputProps inputProps;
    Enabled enabled;
    private int inputType;

    /**
     * Upper bounds for the first and second two-digit date parts; they default to 31 then 12 and
     * are swapped to 12 then 31 when the date format starts with a certain prefix.
     */
    private int firstDateValueCheck = 31;
    private int secondDateValueCheck = 12;

    private boolean isDateActionType;

    /**
     * Allocated only for the date action type; a zero char marks an empty slot and is stripped
     * when the text is rebuilt.
     */
    private volatile char[] date;

    /**
     * True when the props event has no 'when' value or its 'when' is ON_TEXT_CHANGED.
     */
    private boolean needTextChangeEvent = false;

    private String id;
    private OnEditTextChange onEditTextChange;

    public interface OnEditTextChange {
        void onChange();
    }

    public GuideEditText(Context context, PropsBase props) {
        this(context, null, props);
    }

    public GuideEditText(Context context, @Nullable AttributeSet attrs, PropsBase props) {
        this(context, attrs, 0, props);
    }

    public GuideEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr, PropsBase props) {
        // defStyleAttr is not used; GuideEditStyle is always passed as the default style
        // attribute.
        super(context, attrs, R.attr.GuideEditStyle);
        inputProps = (InputProps) props;
        id = props.getId();
        setFocusableInTouchMode(true);
        setFocusable(true);
        setType(inputProps.getActionType());
        setOnFocusChangeListener(this);

        if (inputProps.getText() != null) {
            setText(inputProps.getText());
        }
        setHint(inputProps.getPlaceHolder());
        // A force-disabled field does not register with the EnableStateHandler here, so guard
        // changes do not re-enable it.
        if (inputProps.isForceDisable()) {
            setEnabledState(false);
        } else {
            enabled = inputProps.getEnabled();
            if (enabled != null) {
                setEnabledState(checkEnabledCondition(enabled.getGuard()));
                props.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
            } else {
                props.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
            }
        }
        setIndexForDateFormatOnDataActionType(inputProps.getActionType(), inputProps.getDateFormat());
        addTextChangedListener(textWatcher);
        needTextChangeEvent = (inputProps.getEvent() != null && inputProps.getEvent().getWhen() == null) || (inputProps.getEvent() != null && inputProps.getEvent().getWhen().equals(GlobalBus.TYPE.ON_TEXT_CHANGED));

        // Replaces the listener set above; it forwards to onFocusChange and, on gaining focus,
        // requests focus again 10 ms later if it was lost in the meantime.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                GuideEditText.this.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
							if ( ! v.hasFocus() )
								v.requestFocus();
                        }
                    }, 10);
                }
            }
        });
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String separator = NativeReporter.getString(52284);
            Log.i(NativeReporter.getString(52285), String.valueOf(s) + separator + start + separator + before + separator + count);

            // processDate must see each single keystroke, with its position, before
            // afterTextChanged rebuilds the text from the array.
            if (isDateActionType) {
                processDate(s, start, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (onEditTextChange != null) {
                onEditTextChange.onChange();
            }
            if (isDateActionType) {
                // The watcher is detached during the replace so the replace does not re-enter
                // these callbacks; empty slots are dropped from the result.
                removeTextChangedListener(this);
                s.replace(0, s.length(), dateArrayToString().replace(String.valueOf((char) 0), ""));
                addTextChangedListener(this);
            }

            // Runs for every edit, including the rebuilt date text, so the props always hold what
            // the field shows.
            inputProps.setText(s.toString());

            if (needTextChangeEvent) {
                GlobalBus.fireEvent(inputProps.getEvent(), inputProps.getEngine());
            }
        }

        public void processDate(CharSequence s, int start, int count) {
            // Positions past 9 are never stored, and because afterTextChanged replaces the text
            // with the array, such characters vanish from the field.
            if (start < 10) {
                if (count == 1) {
                    char c = s.charAt(start);
                    // Characters other than digits and '/' are not stored, so the rebuild removes
                    // them.
                    if (!Character.isDigit(c) && c != '/') {
                        return;
                    }
                    date[start] = c;

                    if (date[0] == '/') {
                        date[start] = 0;
                    }

                    // A slash typed right after a single digit pads it: typing 3 then / turns
                    // slots 0 to 2 into 0, 3, /, and a lone 0 becomes 01.
                    if (date[1] == '/') {
                        date[1] = (date[0] == '0' ? '1' : date[0]);
                        date[0] = '0';
                        date[2] = '/';
                    }
                    if (Character.isDigit(date[0]) && Character.isDigit(date[1])) {
                        int value = Integer.valueOf(date[0] + NativeReporter.getString(52286) + date[1]);
                        // A zero or too-large first part is replaced with 01 instead of being
                        // rejected, and the separator is placed at slot 2.
                        if (value == 0 || value > firstDateValueCheck) {
                            date[0] = '0';
                            date[1] = '1';
                        }
                        date[2] = '/';
                    }

                    if (date[3] == '/') {
                        date[start] = 0;
                    }

                    // Same padding and range check for the second part in slots 3 and 4, with its
                    // separator at slot 5.
                    if (date[4] == '/') {
                        date[4] = (date[3] == '0' ? '1' : date[3]);
                        date[3] = '0';
                        date[5] = '/';
                    }

                    if (Character.isDigit(date[3]) && Character.isDigit(date[4])) {
                        int value = Integer.valueOf(date[3] + NativeReporter.getString(52286) + date[4]);
                        if (value == 0 || value > secondDateValueCheck) {
                            date[3] = '0';
                            date[4] = '1';
                        }
                        date[5] = '/';
                    }
                    // Slots from 6 on hold the last part, where typed slashes are not kept.
                    if (start >= 6) {
                        if (s.charAt(start) == '/') {
                            date[start] = 0;
                        }
                    }
                }
                // count 0 is a deletion at start; the slot is cleared unless it holds a slash, so
                // a deleted separator comes back when afterTextChanged rebuilds the text.
                if (count == 0) {
                    if (date[start] != '/') {
                        date[start] = 0;
                    }
                }
            }
        }
    };

    private boolean checkEnabledCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, inputProps.getEngine());
    }

    private void clearDateArray() {
        for (int i = 0; i < date.length; i++) {
            date[i] = 0;
        }
    }

    /**
     * When the last two characters of the full 10-slot string match a fixed value, the final
     * character is dropped.
     */
    private String dateArrayToString() {
        String result = String.copyValueOf(date);
        if (result.subSequence(result.length() - 2, result.length()).equals(NativeReporter.getString(47239))) {
            return result.subSequence(0, result.length() - 1).toString();
        }

        return result;
    }

    private void setEnabledState(boolean state) {
        setEnabled(state);
    }

    private void setIndexForDateFormatOnDataActionType(String actionType, String dataFormat) {
        // Only this action type allocates the array and turns on date handling.
        if (actionType != null && actionType.equals(NativeReporter.getString(47240))) {
            date = new char[10];
            isDateActionType = true;

            if (dataFormat != null) {
                if (dataFormat.startsWith(NativeReporter.getString(47241))) {
                    firstDateValueCheck = 12;
                    secondDateValueCheck = 31;
                }
            }
        }
    }

    /**
     * A null or unknown action type falls back to plain text.
     */
    private void setType(String actionType) {
        inputType = InputType.TYPE_CLASS_TEXT;
        if (actionType != null) {
            if (actionType.equals(NativeReporter.getString(47245))) {
                inputType = InputType.TYPE_CLASS_NUMBER;
            } else if (actionType.equals(NativeReporter.getString(47244))) {
                inputType = InputType.TYPE_CLASS_DATETIME;
            } else if (actionType.equals(NativeReporter.getString(47243))) {
                inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            } else if (actionType.equals(NativeReporter.getString(47242))) {
                inputType = InputType.TYPE_CLASS_PHONE;
            }
        }
        setInputType(inputType);
    }

    @Override
    public void onEnabledState() {
        setEnabledState(checkEnabledCondition(this.enabled.getGuard()));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus loss, fires ON_TEXT_FOCUS_OUT if the props define it, then hides the soft
        // keyboard for the view's window.
        if (!hasFocus) {
            GlobalBus.fireEventWhenPresent(inputProps, GlobalBus.TYPE.ON_TEXT_FOCUS_OUT, inputProps.getEngine());
            if (v != null) {
                v.clearFocus();
            }

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(NativeReporter.getString(47246));
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    /**
     * Also marks the props, so a widget built again from the same props starts disabled through
     * the isForceDisable branch.
     */
    @Override
    public void onForceDisable() {
        setEnabledState(false);
        inputProps.setForceDisable(true);
    }

    public void removeInlineError() {
        setError(null);
    }

    public void setInlineError(String inlineError) {
        setError(inlineError);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Enter fires ON_KEY_ENTER and returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            GlobalBus.fireEventWhenPresent(inputProps, GlobalBus.TYPE.ON_KEY_ENTER, inputProps.getEngine());
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Hiding a field that has text resets the props and clears the field.
        if (visibility == GONE && inputProps.getText() != null && !inputProps.getText().isEmpty()) {
            // Props and the date array are cleared before setText so the watcher's rebuild does
            // not bring back the old digits; the non-empty check stops repeated resets while the
            // field stays hidden.
            inputProps.reset();
            if (isDateActionType) {
                clearDateArray();
            }

            setText(NativeReporter.getString(47247));

            if (needTextChangeEvent) {
                GlobalBus.fireInVisible(inputProps.getEvent(), inputProps.getEngine());
            }
        }
    }

    public void setOnEditTextChange(OnEditTextChange onEditTextChange) {
        this.onEditTextChange = onEditTextChange;
    }

    /**
     * Only sets the flag; the date array itself is allocated only in
     * setIndexForDateFormatOnDataActionType.
     */
    public void shouldFormatDate(boolean shouldFormatDate) {
        this.isDateActionType = shouldFormatDate;
    }
}
