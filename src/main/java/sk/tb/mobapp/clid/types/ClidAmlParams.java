package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Answers of the AML questionnaire.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidAmlParams implements Serializable {

    private String birthCountry;
    private String incomeType;
    private String incomeVolume;

}
