/*
 * Binds the card benefits views: a banner that opens a web link, a travel card widget toggled by a
 * flag, and a doctor widget whose rows appear per flag and report taps through a callback. Each
 * binder hides its view when its input is null or false. Only the banner and doctor binders then
 * skip wiring listeners. getActivity resolves the hosting activity from a binding's root view and
 * is used by the banner's click handler.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.openLink
import sk.tb.ib.tatraandroid.databinding.BenefitsBannerViewBinding
import sk.tb.ib.tatraandroid.databinding.FragmentCardsDetailTabCreditBenefitsBinding
import sk.tb.ib.tatraandroid.databinding.TravelCardWidgetBinding
import sk.tb.mobapp.card.types.detail.MyDoctorScreenType
import sk.tb.mobapp.card.types.detail.MyDoctorWidgetFlags
import sk.tb.mobapp.common.extensions.activity
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import strings.E

/**
 * The cast throws ClassCastException if the root view's activity is not an AppCompatActivity.
 */
fun ViewBinding.getActivity(): AppCompatActivity = root.activity as AppCompatActivity

fun BenefitsBannerViewBinding.bindBenefitsBanner(link: String?) {
    card.visibleIf(link != null)

    // Only a non-null link gets a click listener, and the activity is looked up at click time, not
    // at bind time.
    if (link != null) {
        card.setOnClickListener {
            link.openLink(getActivity(), getActivity().string(R.string.stringWebTitle), E.a(50334))
        }
    }
}

fun TravelCardWidgetBinding.bindTravelCard(visible: Boolean, onTravelClick: () -> Unit) {
    root.visibleIf(visible)
    // The click listener is set even when the widget is hidden.
    clickArea.setOnClickListener { onTravelClick() }
}

fun FragmentCardsDetailTabCreditBenefitsBinding.bindMyDoctorWidget(
        flags: MyDoctorWidgetFlags?,
        onScreenClick: (MyDoctorScreenType) -> Unit,
) = with(myDoctorCard) {
    root.visibleIf(flags != null)

    // Each row's visibility and its click target use the same feature; for example, firstRow is
    // shown by isAidaCoachAllowed and reports AIDA_COACH, so row order does not follow flag order.
    if (flags != null) {
        secondRow.root.visibleIf(flags.isAidaDiagnosticsAllowed)
        fifthRow.root.visibleIf(flags.isDoctorOnPhoneAllowed)
        fourthRow.root.visibleIf(flags.isCoachAllowed)
        sixthRow.root.visibleIf(flags.isSecondDoctorAllowed)
        firstRow.root.visibleIf(flags.isAidaCoachAllowed)
        thirdRow.root.visibleIf(flags.isMriDiagnosticsAllowed)

        // The title always reports ABOUT_MY_DOCTOR, whatever the flags say.
        titleText.setOnClickListener { onScreenClick(MyDoctorScreenType.ABOUT_MY_DOCTOR) }
        secondRow.root.setOnClickListener { onScreenClick(MyDoctorScreenType.AIDA_DIAGNOSTICS) }
        fifthRow.root.setOnClickListener { onScreenClick(MyDoctorScreenType.DOCTOR_ON_PHONE) }
        fourthRow.root.setOnClickListener { onScreenClick(MyDoctorScreenType.COACH) }
        sixthRow.root.setOnClickListener { onScreenClick(MyDoctorScreenType.SECOND_DOCTOR) }
        firstRow.root.setOnClickListener { onScreenClick(MyDoctorScreenType.AIDA_COACH) }
        thirdRow.root.setOnClickListener { onScreenClick(MyDoctorScreenType.MRI_DIAGNOSTICS) }
    }
}
