package sk.tb.mobapp.types.forms.screens;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A text of an info screen, with its style and an action.
 */
@Getter
@Setter
@EqualsAndHashCode
public class InfoScreenText implements Serializable {

    private String value;
    private InfoScreenTextStyle style;
    private Action action;

}
