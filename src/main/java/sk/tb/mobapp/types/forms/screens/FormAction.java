package sk.tb.mobapp.types.forms.screens;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * The action of the toolbar of a screen: its icon and label.
 */
@Getter
@Setter
@EqualsAndHashCode
public class FormAction implements Serializable {

    private String icon;
    private String label;
    private Action action;

}
