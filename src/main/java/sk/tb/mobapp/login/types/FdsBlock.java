package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The fraud detection blocked the login; the message tells the user why.
 */
@JsonTypeName("FdsBlock")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class FdsBlock extends LoginAction {

    private String message;

    @Override
    public void accept(LoginActionVisitor visitor) {
        visitor.visit(this);
    }

}
