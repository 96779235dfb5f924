package sk.tb.mobapp.card.types.settings;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.InitResult;
import sk.tb.mobapp.types.ValidationError;
import sk.tb.mobapp.types.Warnings;

/**
 * Result of a card settings init call, with warnings to confirm.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class CardInitResult extends InitResult implements Warnings {

    private List<ValidationError> warnings;
}
