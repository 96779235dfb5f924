package sk.tb.mobapp.analytics.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A widget of dynamic content: icon, title, description and an action.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DynamicContentWidget implements Serializable {

    private String icon;
    private FormattedText title;
    private FormattedText description;
    private Action action;

}
