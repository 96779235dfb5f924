package sk.tb.mobapp.types.forms.controls;

import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.FormattedText;
import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A card of a carousel.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CarouselCard implements Serializable {

    private CarouselBackgroundType backgroundType;

    private FormattedText header;

    private FormattedText text;

    private Button button;

    private CarouselVerticalAlignment verticalAlignment;

    private String imageSource;

    private Action onClickAction;

}
