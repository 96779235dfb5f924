/*
 * Login action wrapping an arbitrary form action; the JSON creator passes the action through a
 * null check, and visitors receive this object through the GenericLoginAction overload.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Value;
import lombok.experimental.NonFinal;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.Objects;
import sk.tb.mobapp.types.forms.actions.Action;

@Value
@NonFinal
@EqualsAndHashCode(callSuper = true)
@JsonTypeName("GenericLoginAction")
public class GenericLoginAction extends LoginAction {
    Action action;

    @JsonCreator
    public GenericLoginAction(@JsonProperty("action") Action action) {
        // Uses the project's own Objects.requireNonNull, not java.util.Objects, so its null
        // handling is defined there.
        this.action = Objects.requireNonNull(action);
    }

    @Override
    public void accept(LoginActionVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Audit conversion with default settings, unlike the request getters that skip null values.
     */
    @JsonProperty
    @AuditConversion
    public Action getAction() {
        return action;
    }
}
