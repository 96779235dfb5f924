package sk.tb.mobapp.types.forms.controls;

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

}
