/*
 * Mutable settings bean for document checks, with a getter and setter for each field and equals
 * and hashCode over all fields, all generated by Lombok.
 */
package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.IntervalDouble;

@Since(value = "3.17")
@Getter
@Setter
@EqualsAndHashCode
public class DotDocumentConfiguration2 implements Serializable {

    /**
     * These are boxed Double fields, so any of them may stay null, and nothing here supplies a
     * default.
     */
    private Double minConfidence;
    private Double minSize;
    private Double minSharpness;
    private Double maxHotspotsScore;
    private Double silentConfidenceThreshold;
    private IntervalDouble brightnessInterval;
    private DotDocumentValidationMode dotDocumentValidationMode;
}
