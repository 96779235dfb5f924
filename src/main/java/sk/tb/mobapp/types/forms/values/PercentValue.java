package sk.tb.mobapp.types.forms.values;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A percentage.
 */
@JsonTypeName("PercentValue")
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class PercentValue extends Value {

    private BigDecimal value;

    private Integer precision;

}
