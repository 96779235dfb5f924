package sk.tb.mobapp.token.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * What a deep link opens: an action, and the analytics cookie to keep.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DeepLinkResponse implements Serializable {

    private Action action;
    private String analyticsCookie;
    private Boolean loginIntent;

}
