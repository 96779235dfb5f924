package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An icon at a URL.
 */
@JsonTypeName("UrlIcon")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class UrlIcon extends Icon {

    private String path;

}
