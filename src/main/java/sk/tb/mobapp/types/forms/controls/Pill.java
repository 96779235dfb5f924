package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A short label shown in a pill, on its colour ("#RRGGBB").
 */
@Getter
@Setter
@EqualsAndHashCode
public class Pill implements Serializable {

    private String text;

    private String color;

    /** The text's colour as an ARGB number; null keeps the default. */
    private Long textColor;

}
