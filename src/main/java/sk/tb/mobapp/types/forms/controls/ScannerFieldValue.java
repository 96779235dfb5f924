package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * What a scanner field read.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ScannerFieldValue implements Serializable {

}
