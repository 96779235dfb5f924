package sk.tb.mobapp.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

/**
 * An init result with a text to show before the commit.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GenericInitResult extends InitResult {

    private FormattedText info;

    public GenericInitResult() {
    }

    public GenericInitResult(FormattedText info) {
        this.info = info;
    }

}
