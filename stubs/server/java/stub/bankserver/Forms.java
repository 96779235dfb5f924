package stub.bankserver;

import java.util.ArrayList;
import java.util.List;

import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Navigate;
import sk.tb.mobapp.types.forms.actions.SubmitForm;
import sk.tb.mobapp.types.forms.controls.Button;
import sk.tb.mobapp.types.forms.controls.Control;
import sk.tb.mobapp.types.forms.controls.TextField;
import sk.tb.mobapp.types.forms.screens.Form;
import sk.tb.mobapp.types.forms.screens.InfoScreen;
import sk.tb.mobapp.types.forms.screens.InfoScreenText;

/**
 * The bank's generic-form screens that its processes open (the app's forms run them): a form of
 * text fields whose button submits their values, by the fields' ids, to a route of this stand-in,
 * and an information screen of lines.
 */
final class Forms {

    private Forms() {
    }

    /** A text field: its id names its value in the submit. */
    static TextField field(String id, String label, String value) {
        TextField field = new TextField(id);
        field.setLabel(label);
        field.setValue(value);
        field.setRequiredField(true);
        return field;
    }

    /** Opens a form of the fields whose button submits them to target ("Service/method/segment"). */
    static Navigate form(String id, String title, String button, String target, Control... fields) {
        SubmitForm submit = new SubmitForm(id + "-submit");
        submit.setTarget(target);
        Button send = new Button(id + "-button");
        send.setTitle(button);
        send.setAction(submit);
        List<Control> controls = new ArrayList<>(List.of(fields));
        controls.add(send);
        Form form = new Form(id);
        form.setTitle(title);
        form.setControls(controls);
        Navigate navigate = new Navigate(id);
        navigate.setScreen(form);
        return navigate;
    }

    /** Opens an information screen of the lines under its title. */
    static Navigate info(String id, String title, List<String> lines) {
        InfoScreen screen = new InfoScreen(id);
        screen.setTitle(title);
        List<InfoScreenText> texts = new ArrayList<>();
        for (String line : lines) {
            InfoScreenText text = new InfoScreenText();
            text.setValue(new FormattedText(line));
            texts.add(text);
        }
        screen.setText(texts);
        Navigate navigate = new Navigate(id);
        navigate.setScreen(screen);
        return navigate;
    }
}
