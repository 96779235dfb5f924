package stub.bankserver;

import java.util.ArrayList;
import java.util.List;

import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Navigate;
import sk.tb.mobapp.types.forms.screens.InfoScreen;
import sk.tb.mobapp.types.forms.screens.InfoScreenText;

/**
 * The form action by which the bank shows a product or a request (the menu's term deposits,
 * securities and insurances, a loan's request): a Navigate to an info screen of the given lines,
 * which the app's form screen opens.
 */
final class InfoScreens {

    private InfoScreens() {
    }

    static Navigate of(String id, String title, List<String> lines) {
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
