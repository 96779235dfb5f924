package sk.tb.mobapp.types.forms;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A text with formatting marks, shown as rich text.
 */
@Getter
@Setter
@EqualsAndHashCode
public class FormattedText implements Serializable {

    private String value;

    public FormattedText() {
    }

    public FormattedText(String value) {
        this.value = value;
    }

}
