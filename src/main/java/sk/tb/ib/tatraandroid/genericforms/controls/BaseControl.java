/*
 * Serves as the base for generic form controls: it pairs a form model control with an Android view
 * that the subclass inflates, and it reads and writes state through the hosting fragment, which
 * must also be the state handler. The constructor stores the fragment, context, control and
 * container, checks the handler, inflates the view and applies the hidden flag. Edits follow one
 * pattern: getEditableControl supplies a copy (the stored one, or a fresh one from createControl),
 * the subclass changes it, and storeControl passes it with the original control to
 * onControlChanged. Actions go to the hosting context, acting as a listener.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.IntExtensionsKt;
import sk.tb.ib.tatraandroid.genericforms.GenericFormHelper;
import sk.tb.mobapp.common.extensions.ViewKt;
import sk.tb.mobapp.types.forms.controls.Control;
import sk.tb.mobapp.types.forms.controls.Field;
import sk.tb.mobapp.types.forms.controls.ValueField;

import strings.NativeReporter;

@SuppressWarnings("unchecked")
public abstract class BaseControl<S extends Control, V extends View> implements FocusableInterface {

    /**
     * This is the same object as fragment after a cast, and it is assigned before inflateView
     * runs.
     */
    protected GenericFormHelper.GenericFormControlStateHandler stateHandler;

    protected V view;
    /**
     * It is taken from the fragment at construction and is null if the fragment is not attached, a
     * case that hasListener guards against.
     */
    protected Context context;

    protected S control;
    /**
     * This is set by the caller through setIndex and stays 0 until then; DateFieldControl passes
     * it to its date picker.
     */
    protected int index;

    protected Fragment fragment;

    protected ViewGroup container;

    public BaseControl(Fragment fragment, S control, ViewGroup container) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.control = control;
        this.container = container;

        // An Error, not an exception, stops construction when the fragment cannot hold control
        // state.
        if (!(fragment instanceof GenericFormHelper.GenericFormControlStateHandler)) {
            throw new Error(NativeReporter.getString(47381) + getClass().getName() + NativeReporter.getString(47382) + GenericFormHelper.GenericFormControlStateHandler.class.getName());
        } else {
            stateHandler = (GenericFormHelper.GenericFormControlStateHandler) fragment;
        }

        // inflateView runs inside this constructor, before any subclass field initializer or
        // constructor body, so subclasses may rely only on fragment, context, control and
        // container there.
        this.view = inflateView(container);
        // With managed state, the stored copy's hidden flag is used instead of the model's own.
        if(isStateManaged()) {
            setVisible(!getEditableControl().isHidden());
        } else {
            setVisible(!this.control.isHidden());
        }
    }

    @Override
    public void focus() {
        // Scrolls using 80 dp converted to pixels and then requests focus for the view.
        ViewKt.scrollToMe(view, IntExtensionsKt.dpToPx(80, context), 0L);
        view.requestFocus();
    }


    public GenericFormHelper.GenericFormHelperListener getListener() {
        // This is an unchecked cast of the context, so it must be called only after hasListener
        // returns true.
        return (GenericFormHelper.GenericFormHelperListener) context;
    }

    public int getIndex() {
        return index;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public Control getControl() {
        return control;
    }

    /**
     * Předpokládá, že pokud je isStateManaged, tak control v GenericControlStateHandler na fragmentu existuje.
     * Pokud není stav obsluhován, tak neukládá nikam stav a vrací nový control ihned z factory metody.
     */
    protected S getEditableControl() {
        if (isStateManaged()) {
            return (S) stateHandler.restoreControl(control);
        } else {
            // The fresh copy inherits the original's hidden flag, because subclass factories copy
            // only their own values.
            S control = createControl();
            control.setHidden(this.control.isHidden());
            return control;
        }
    }

    public String getResourceString(Integer id) {
        return context.getString(id);
    }

    /**
     * Returns null for controls without a value; DateFieldControl overrides getValue2 to return
     * its Date.
     */
    public Object getValue() {
        return null;
    }

    public Object getValue2() {
        return null;
    }

    public V getView() {
        return view;
    }

    public boolean hasListener() {
        return context != null && context instanceof GenericFormHelper.GenericFormHelperListener;
    }

    protected abstract S createControl();

    protected abstract V inflateView(ViewGroup container);

    protected boolean isStateManaged() {
        // The handler is asked on every call, and the answer decides whether each read uses the
        // stored copy or the original control.
        return stateHandler.shouldRestore(control);
    }

    protected void setViewVisible(boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden control takes no space in the form.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void storeControl(S control) {
        stateHandler.onControlChanged(this.control, control);
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public void assignViewId() {
        view.setId(R.id.control_container);
    }

    public void setValue(Object value) {
    }

    public void setValue2(Object value) {
    }

    /**
     * Updates the view first, then records the hidden flag in the copy and stores it; the
     * constructor relies on this to store the initial copy.
     */
    public void setVisible(boolean isVisible) {
        setViewVisible(isVisible);
        S editableControl = getEditableControl();
        editableControl.setHidden(!isVisible);
        storeControl(editableControl);
    }

    /**
     * Keeps the control's view out of shared or recorded screens (its content is marked
     * sensitive), for a control that the form masks while the screen is streamed.
     */
    public void mask() {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            view.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
        }
    }

    /**
     * Example: a Field with a non-null id that is not a ValueField returns true; the same field
     * with a null id returns false.
     */
    public boolean isEditableField() {
        return control instanceof Field
                && !(control instanceof ValueField)
                && control.getId() != null;
    }
}
