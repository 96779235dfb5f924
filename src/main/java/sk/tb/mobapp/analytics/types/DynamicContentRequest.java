package sk.tb.mobapp.analytics.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Asks for the dynamic content of a screen.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DynamicContentRequest implements Serializable {

    private String screen;
    private InvokeType invokeType;
    private String errorMessage;

}
