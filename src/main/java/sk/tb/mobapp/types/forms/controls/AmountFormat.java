package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A text field that takes an amount of money.
 */
@JsonTypeName("AmountFormat")
public class AmountFormat extends InputFormat {
}
