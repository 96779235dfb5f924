/*
 * A login action carrying biometric enrolment data, identified to Jackson by the type name
 * BioLoginEnrollment.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonTypeName("BioLoginEnrollment")
@EqualsAndHashCode(callSuper = true)
public class BioLoginEnrollment extends LoginAction {

    private boolean bioLoginAlreadyConfigured;
    private List<BioLoginMethodWrapper> allowedBioMethods;
    private BigDecimal pinAuthorizationLimit;
    private String reasonMessage;

    /**
     * Double dispatch: the call lands on the visitor's overload that takes this concrete type.
     */
    @Override
    public void accept(LoginActionVisitor visitor) {
        visitor.visit(this);
    }
}
