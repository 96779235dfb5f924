/*
 * Six boolean flags, all false by default; chained setters return this, so several can be set in
 * one expression.
 */
package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import sk.tb.mobapp.annotations.Since;

@Since("3.8")
@Getter
@Setter
@EqualsAndHashCode
@Accessors(chain = true)
public class MyDoctorWidgetFlags implements Serializable {
  /**
   * ABOUT_MY_DOCTOR has no matching flag here.
   */
  private boolean aidaDiagnosticsAllowed;
  private boolean doctorOnPhoneAllowed;
  private boolean coachAllowed;
  private boolean secondDoctorAllowed;
  private boolean aidaCoachAllowed;
  private boolean mriDiagnosticsAllowed;
}
