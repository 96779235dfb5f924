package sk.tb.mobapp.analytics.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Dynamic content of a screen.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DynamicContentResponse implements Serializable {

    private DynamicContentWidget widget;

}
