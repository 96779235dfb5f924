package sk.tb.mobapp.token.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * What an app link opens.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ProcessAppLinkResponse implements Serializable {

    private Action action;

}
