package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An icon of the app, by its name.
 */
@JsonTypeName("SystemIcon")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SystemIcon extends Icon {

    private String name;

}
