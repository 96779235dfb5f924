/*
 * Wraps a BeneficiaryFormPrefill as Parcelable and Serializable, so the prefill can be stored in
 * an Android Bundle.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

import sk.tb.ib.tatraandroid.beneficiary.edit.BeneficiaryFormPrefill

@Parcelize
data class BeneficiarySaveOrUpdate(
    val prefill: BeneficiaryFormPrefill
) : Parcelable, Serializable
