package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * What a scanner field read.
 */
@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class ScannerFieldValue implements Serializable {

    private String value;

    private ScannerSupportedType type;

}
