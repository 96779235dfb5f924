/*
 * Client reply to one onboarding step, with the step number, a skip flag and the chosen answers as
 * strings.
 */
package sk.tb.mobapp.onboarding.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class OnboardingQuestionRequest implements Serializable {
    private int stepNumber;
    private boolean skipped;
    private List<String> answer;
}
