/*
 * A response carrying an Action and an ApplicationSkin together with the command and alert
 * inherited from ClidResponse.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import sk.tb.mobapp.settings.types.ApplicationSkin;
import sk.tb.mobapp.types.forms.actions.Action;

@Data
@EqualsAndHashCode(callSuper = true)
public class ClidTestClientCreatedResponse extends ClidResponse {
    private Action action;
    private ApplicationSkin skin;

    public ClidTestClientCreatedResponse(ClidNavigationCommand command) {
        super(command);
    }

    /**
     * Jackson deserializes through this constructor, which binds only command and alert. Action
     * and skin are then set through the Lombok setters and stay null if the JSON omits them.
     */
    @JsonCreator
    public ClidTestClientCreatedResponse(@JsonProperty("command") ClidNavigationCommand command,
                                         @JsonProperty("alert") ClidAlert alert) {
        super(command, alert);
    }
}
