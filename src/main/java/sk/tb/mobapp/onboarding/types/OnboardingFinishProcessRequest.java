package sk.tb.mobapp.onboarding.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.settings.types.ApplicationSkin;

/**
 * Finish onboarding process.
 */
@Getter
@Setter
@EqualsAndHashCode
public class OnboardingFinishProcessRequest implements Serializable {

    /**
     * Selected skin.
     */
    @NotNull
    private ApplicationSkin selectedSkin;

}
