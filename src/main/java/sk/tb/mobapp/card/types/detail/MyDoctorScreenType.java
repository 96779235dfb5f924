/*
 * Lists the seven screen targets that MyDoctorRequest can point to.
 */
package sk.tb.mobapp.card.types.detail;

import sk.tb.mobapp.annotations.Since;

@Since("3.8")
public enum MyDoctorScreenType {
  ABOUT_MY_DOCTOR, AIDA_DIAGNOSTICS, DOCTOR_ON_PHONE, COACH, SECOND_DOCTOR, AIDA_COACH, MRI_DIAGNOSTICS
}
