package sk.tb.mobapp.types.forms.screens;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A text of an info screen, with its style and an action.
 */
@Getter
@Setter
@EqualsAndHashCode
public class InfoScreenText implements Serializable {

    private FormattedText value;
    private InfoScreenTextStyle style;
    private Action action;

}
