package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.onboarding.types.OnboardingIntroForm;

@JsonTypeName("StartOnboarding")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class StartOnboarding extends Action {

  @SuppressWarnings("unused")
  public StartOnboarding() {
    super();
  }

  @JsonCreator
  public StartOnboarding(@JsonProperty("id") String id) {
    super(id);
  }

  private OnboardingIntroForm introForm;

  @Override
  public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
    return visitor.visit(this, argument);
  }
}
