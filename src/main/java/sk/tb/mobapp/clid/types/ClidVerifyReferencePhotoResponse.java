/*
 * A response that tells the client whether active liveness is required, along with the inherited
 * command and alert. Jackson creates it through the two-argument constructor.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;

@Data
@EqualsAndHashCode(callSuper = true)
public class ClidVerifyReferencePhotoResponse extends ClidResponse {

    @Since("3.9")
    private boolean activeLivenessRequired;

    public ClidVerifyReferencePhotoResponse(ClidNavigationCommand navigation) {
        super(navigation);
    }

    @JsonCreator
    public ClidVerifyReferencePhotoResponse(@JsonProperty("command") ClidNavigationCommand command,
                                            @JsonProperty("alert") ClidAlert alert) {
        super(command, alert);
    }
}
