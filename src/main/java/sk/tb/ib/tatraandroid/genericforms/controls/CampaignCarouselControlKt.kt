/*
 * Observes campaign banner data for the control's zone and reveals it with a fade and vertical
 * expand, but only once a non-empty banner list has loaded. When the data is expanded, it reports
 * that banners were shown. If exactly one banner exists and the control allows it, that banner's
 * action is opened once.
 */
@file:JvmName("CampaignCarouselControlKt")

package sk.tb.ib.tatraandroid.genericforms.controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.offers.campaignRepository
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.tbds.composables.CampaignsAndroidView
import sk.tb.mobapp.campaign.types.GetBannerListResponse
import sk.tb.mobapp.types.forms.controls.BannerControl

@Composable
fun GenericCampaignCarousel(modifier: Modifier = Modifier, activity : BaseActivity, control: BannerControl, placeholderText: String, onBannersDisplayed: () -> Unit = {}, onHideBanners: () -> Unit = {}) {
	val campaignsHandler = activity.store
	val zone = control.campaignZone
	// The observed value is null until the repository emits, which leaves nd null and the carousel
	// hidden.
	val state = TatraApp.appComponent().campaignRepository().campaignsData(zone, placeholderText).observeAsValue()
	val nd = state?.networkData
	// This remembered flag survives recomposition, so the lone banner's action runs at most once
	// while this composable stays in composition.
	var calledSingleBanner by rememberMutableState(false)
	// Loading, error or an empty list all give false, so nothing is shown.
	val isVisible = nd is NetworkData.Value<*> && (nd.value as GetBannerListResponse).banners.isNotEmpty()
	AnimatedVisibility(
		visible = isVisible,
		enter = fadeIn() + expandVertically()
	) {
		if (nd is NetworkData.Value<*>) {
			// With the Unit key, the effect starts once when the content enters composition. It
			// then works with the nd captured at that moment.
			LaunchedEffect(Unit) {
				val banners = (nd.value as GetBannerListResponse).banners
				// state is non-null here because nd was read from it.
				if (state!!.expanded) {
					if (banners.isNotEmpty())
						onBannersDisplayed()
				}
				// A single offer is opened directly, but only once
				if (!calledSingleBanner) {
					// For example, an expanded state with the flag on and one banner that has an
					// action performs that action. With two banners, or a banner with no action,
					// nothing is opened.
					if (state.expanded && control.isOpenSingleOffer && banners.size == 1) {
						banners.firstOrNull()?.action?.let {
							activity.performAction(it)
							calledSingleBanner = true
						}
					}
				}
			}
			CampaignsAndroidView(modifier, nd, control.campaignZone, state.location, false, onHideBanners)
		}
	}
}
