package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * One kind of scan that a scanner field offers.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ScannerFieldSupportedType implements Serializable {

  private ScannerSupportedType type;
}
