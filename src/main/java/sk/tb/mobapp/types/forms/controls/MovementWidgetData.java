package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.Amount;

/**
 * The movement that a movement widget shows: its title, its signed amount and detail lines.
 */
@Getter
@Setter
@EqualsAndHashCode
public class MovementWidgetData implements Serializable {

    private String title;

    private Amount amount;

    private List<String> detail;
}
