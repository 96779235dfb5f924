package sk.tb.mobapp.campaign.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * The form action of the contact form.
 */
@Getter
@Setter
@EqualsAndHashCode
public class GetContactFormResponse implements Serializable {

    private Action action;

}
