/*
 * Wraps a BannerControl form control in a ComposeView that shows GenericCampaignCarousel inside
 * TatraTheme. createControl gives the form a fresh BannerControl. inflateView builds the view and
 * hands it the control, the host activity and the two callback fields. Those fields are filled in
 * through their setters.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.common.contentModifier
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.common.extensions.baseActivity
import sk.tb.mobapp.types.forms.controls.BannerControl
import strings.E

class CampaignCarouselControl(fragment: Fragment, _control: BannerControl, group: ViewGroup, private val placeholderText: String?) :
	BaseControl<BannerControl, ComposeView>(fragment, _control, group) {

	/**
	 * The new control copies only the campaign zone and the single-offer flag from the current
	 * control.
	 */
	override fun createControl() = BannerControl().also {
		it.campaignZone = control.campaignZone
		it.isOpenSingleOffer = control.isOpenSingleOffer
	}

	override fun inflateView(group: ViewGroup) = ComposeView(context).apply {
		setContent {
			TatraTheme {
				// A null placeholderText falls back to a localized string from E.
				GenericCampaignCarousel(
					modifier = contentModifier().padding(bottom = 10.dp),
					activity = baseActivity,
					control = control,
                    placeholderText = placeholderText ?: E.a(4972),
					onBannersDisplayed = onBannersDisplayed,
					onHideBanners = onHideBanners
				)
			}
		}
	}

    /**
     * This is a plain property, not Compose state, so calling the setter later does not recompose
     * the content by itself.
     */
    private var onBannersDisplayed : () -> Unit = {}

    fun setOnBannersDisplayed(callback : () -> Unit) {
        onBannersDisplayed = callback
    }

	private var onHideBanners : () -> Unit = {}

	fun setOnHideBanners(callback : () -> Unit) {
		onHideBanners = callback
	}
}
