package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A result of a search field.
 */
@Getter
@Setter
@EqualsAndHashCode
public class SearchFieldResponseItem implements Serializable {

    private String key;
    private String text;
    private Action action;

}
