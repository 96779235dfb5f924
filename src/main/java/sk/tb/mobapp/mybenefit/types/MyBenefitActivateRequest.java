/*
 * Request body with one boolean confirmation flag, which is false unless set.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.Data;

import sk.tb.mobapp.annotations.Since;

@Data
@Since("3.7")
public class MyBenefitActivateRequest implements Serializable {
    
    private boolean confirmMyBenefit;
}
