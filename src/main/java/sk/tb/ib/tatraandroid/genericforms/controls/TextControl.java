/*
 * Displays a read-only formatted text block in a TextView whose layout depends on whether the
 * control is a TitleText, a SmallText or another kind of text. FormattedTextParser renders the
 * value from the editable copy when state is managed and from the original control otherwise.
 * setText stores a new value and renders it again.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.utils.FormattedTextParser;
import sk.tb.ib.tatraandroid.utils.SmallText;
import sk.tb.ib.tatraandroid.utils.TitleText;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.controls.Text;

public class TextControl extends BaseControl<Text, TextView> {

    public TextControl(Fragment fragment, Text control, ViewGroup parent) {
        super(fragment, control, parent);
        renderText();
    }

    private void renderText() {
        FormattedText text = currentText();
        // A null text or value skips rendering and leaves the view's current content as it is.
        if (text != null && text.getValue() != null) {
            new FormattedTextParser(context, text.getValue()).applyTo(view);
        }
    }

    private FormattedText currentText() {
        if(isStateManaged()) {
            return getEditableControl().getValue();
        }
        else {
            return control.getValue();
        }
    }

    public void setText(FormattedText text) {
        Text control = getEditableControl();
        control.setValue(text);
        storeControl(control);
        renderText();
    }

    @Override
    protected Text createControl() {
        Text text = new Text();
        text.setValue(control.getValue());
        return text;
    }

    @Override
    protected TextView inflateView(ViewGroup parent) {
        // The layout is chosen by the runtime type of the control, with the input label layout
        // used for any other type.
        if (control instanceof TitleText) {
            return (TextView) LayoutInflater.from(context).inflate(R.layout.layout_title_view, parent, false);
        } else if (control instanceof SmallText) {
            return (TextView) LayoutInflater.from(context).inflate(R.layout.layout_small_view, parent, false);
        } else
            return (TextView) LayoutInflater.from(context).inflate(R.layout.layout_input_label, parent, false);
    }
}
