/*
 * Shows banner offers in two tabs, one per product catalog segment, with the chosen segment kept
 * in a LiveData that drives the Compose UI. afterCreate sets the starting segment from a
 * serializable intent extra, and a tab click posts a new value, which recomposes renderContent.
 * Each segment maps to a campaign zone whose banners are loaded from the campaign repository and
 * shown as cards. The first time a non-empty list appears for a zone, each banner is tracked in
 * analytics and its zone and offer code are saved to the store, at most once per zone for this
 * activity instance.
 */
package sk.tb.ib.tatraandroid.offers

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.screenModifier
import sk.tb.ib.tatraandroid.product_catalog.toSegment
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.EmptyState
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.BannerCard
import sk.tb.ib.tatraandroid.tbds.composables.TabLayout
import sk.tb.mobapp.campaign.types.Banner
import sk.tb.mobapp.campaign.types.DisplayedBannerIdentification
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class OffersActivity : BaseActivity() {
    override val isSecure: Boolean = true

    /**
     * Single source of truth for the selected tab; it holds no value until afterCreate sets it.
     */
    private val segmentLiveData = MutableLiveData<ProductCatalogSegment>()

    // Zones whose displayed banners were already recorded
    private val requestedZones = mutableListOf<String>()

    companion object {
        // A null segment is still put into the intent; afterCreate treats a missing or null extra
        // as INDIVIDUAL.
        fun launch(activity: Activity, segment: ProductCatalogSegment?) {
            val animation = defaultAnimation
            val intent = Intent(activity, OffersActivity::class.java)
            intent.putExtra(E.a(25880), segment)
            putAnimationExtra(intent, animation)
            activity.startActivity(intent)
        }
    }

    @Composable
    private fun renderContent() {
        // The fallback only matters if the LiveData has no value yet.
        val segment = segmentLiveData.observeAsValue() ?: ProductCatalogSegment.INDIVIDUAL

        // Keyed on segment, so the segment is tracked on first composition and again on each tab
        // change.
        LaunchedEffect(segment) {
            getAnalytics().trackSegment(
                when (segment) {
                    ProductCatalogSegment.INDIVIDUAL -> E.a(30160)
                    ProductCatalogSegment.BUSINESS -> E.a(30159)
                }
            )
        }

        Column(
            modifier = screenModifier().fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppBar(
                title = stringResource(id = R.string.offers_title),
                { finish() }
            )

            TabLayout(
                items = listOf(
                    this@OffersActivity.string(R.string.common_product_catalog_tab_individual),
                    this@OffersActivity.string(R.string.common_product_catalog_tab_business)
                ),
                selectedTab = segment.ordinal,
                onTabSelected = { i: Int ->
                    segmentLiveData.postValue(i.toSegment())
                })


            when (segment) {
                ProductCatalogSegment.INDIVIDUAL ->
                    offersList(E.a(59481))

                ProductCatalogSegment.BUSINESS ->
                    offersList(E.a(59480))
            }
        }
    }

    @Composable
    fun offersList(zone: String) {
        val packages = TatraApp.appComponent().campaignRepository().loadBanners(zone).observeAsState()
        NetworkDataLoader(
            modifier = screenModifier()
                .fillMaxSize(),
            data = packages.value,
            onRetry = { TatraApp.appComponent().campaignRepository().loadBanners(zone) }
        ) { packageList ->

            if (packageList.banners.isEmpty()) {
                EmptyState(
                    modifier = Modifier.fillMaxSize(),
                )
            }
            else {
                // For analytics recording
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs again whenever this branch re-enters composition,
                    // for example after switching away and back. The list check stops a zone from
                    // being recorded twice, and the zone is added only after recording finishes.
                    if (!requestedZones.contains(zone)) {
                        recordBanners(packageList.banners, zone)
                        requestedZones.add(zone)
                    }
                }

                LazyColumn(
                    modifier = screenModifier().fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(packageList.banners) { banner ->
                        BannerCard(
                            modifier = screenModifier().animateItem(),
                            banner = banner,
                            location = E.a(53305)
                        )  { action ->
                            performAction(action)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one analytics event per banner and then saves all banners in a single call; a list of
     * three banners gives three events and one save of three entries.
     */
    private fun recordBanners(banners: List<Banner>, zone: String) {
        banners.forEach { banner ->
            getAnalytics().trackEvent(
                E.a(59486),
                TBAnalyticsService.params(
                    E.a(59482) to banner.offerCode,
                    E.a(59483) to banner.offerName,
                    E.a(59484) to banner.zone,
                    E.a(59485) to banner.product
                )
            )
        }

        getStore().saveDisplayedBanners(banners.map {
            DisplayedBannerIdentification().apply {
                // The saved zone is the zone argument, not the banner's own zone field.
                this.zone = zone
                this.offerCode = it.offerCode
            }
        })
    }

    override fun afterCreate(state: Bundle?) {
        // The saved state is null only on first creation, so a recreated activity (for example
        // after rotation) does not track the screen again.
        if (state == null) {
            getAnalytics().trackScreen(E.a(59487))
        }


        // API 33 and later use the typed overload. Older versions cast with as?, so an extra of
        // another type becomes null and then INDIVIDUAL.
        val segment =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(E.a(59489), ProductCatalogSegment::class.java)
            }
            else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(E.a(59489)) as? ProductCatalogSegment
            }

        // The value is set synchronously before showContent, so the first composition already sees
        // the starting segment.
        segmentLiveData.value = segment ?: ProductCatalogSegment.INDIVIDUAL

        showContent { renderContent() }
    }

    override fun afterResume() {
    }
}
