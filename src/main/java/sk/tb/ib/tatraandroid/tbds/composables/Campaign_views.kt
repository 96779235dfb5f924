/*
 * Renders campaign banners from the campaign repository in Compose, either as a scrollable list of
 * clickable cards or through a wrapped View-based campaign widget. CampaignsList observes
 * loadBanners for a zone and hands the response to NetworkDataLoader, which builds one BannerCard
 * per banner. Campaigns observes campaignsData for a zone and location, and only once that holds a
 * non-empty banner value with the wrapper expanded does it show CampaignsAndroidView inside an
 * animated container. User input flows back through callbacks: onAction carries a banner's action,
 * and the close lambda flips local visibility so the block shrinks away.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.home.widget.CampaignsDataWrapper
import sk.tb.ib.tatraandroid.home.widget.CampaignsView
import sk.tb.ib.tatraandroid.offers.campaignRepository
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.EmptyState
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.campaign.types.Banner
import sk.tb.mobapp.campaign.types.GetBannerListResponse
import sk.tb.mobapp.common.extensions.GlideImageWrapper
import sk.tb.mobapp.types.forms.actions.Action
import strings.E

/**
 * Draws one banner as a rounded, full-width card. A tap first logs an analytics event carrying the
 * location and the banner's offer code, then passes the banner's action to onAction.
 */
@Composable
fun BannerCard(
    modifier: Modifier = Modifier,
    banner: Banner,
    location: String,
    onAction: (Action) -> Unit
) {
    // The caller's modifier is applied before fillMaxWidth, and the clickable has a null
    // indication, so taps show no ripple.
    Card(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                TatraApp.appComponent().analyticsService().logEvent(
                    E.a(39290),
                    TBAnalyticsService.paramsOf(
                        E.a(39288) to location,
                        E.a(39289) to banner.offerCode
                    ))
                onAction(banner.action)
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = TatraTheme.colors.cardBackground
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The background image is optional; when it is null only the text is drawn. It is
            // anchored to the bottom and scaled to fill the width, so its height follows the
            // image's aspect ratio.
            banner.background?.let {
                GlideImageWrapper(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    url = it,
                    contentScale = ContentScale.FillWidth
                )
            }
            // The banner text is converted from formatted markup to an annotated string and
            // centered over the image with 16dp side padding.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .padding(horizontal = 16.dp),
                text = banner.text.formattedTextToAnnotatedString()
            )
        }
    }
}

@Composable
fun Campaigns(
    modifier: Modifier = Modifier,
    zone: String,
    location: String,
    expanded: Boolean = true
) {
    // Stays visible until the user closes the campaign view
    val visible = rememberMutableState(true)
    // observeAsValue yields null until the repository publishes a wrapper, so nothing is drawn at
    // first.
    val mutableState = TatraApp.appComponent().campaignRepository().campaignsData(zone, location).observeAsValue()
    mutableState?.let { wrapper ->
        if (wrapper.networkData is NetworkData.Value) {
            val response = (wrapper.networkData as NetworkData.Value).value as GetBannerListResponse
            // Loading and error states, an empty banner list, or a wrapper whose expanded flag is
            // false all render nothing. The expanded parameter is separate and only controls the
            // close button.
            if (response.banners.isNotEmpty() && wrapper.expanded) {
                // visible starts true and is remembered, so once the close callback sets it to
                // false the block shrinks out and stays hidden while this composable stays in the
                // composition.
                AnimatedVisibility(visible = visible.value, exit = shrinkVertically()) {
                    CampaignsAndroidView(
                        modifier = Modifier.fillMaxWidth().then(modifier),
                        data = wrapper.networkData,
                        name = wrapper.name,
                        location = wrapper.location,
                        expanded = expanded
                    ) { visible.value = false }
                }
            }
        }
    }
}

@Composable
fun CampaignsList(
    modifier: Modifier = Modifier,
    zone: String,
    location: String,
    onAction: (Action) -> Unit
) {
    val value: State<NetworkData<*>?> = TatraApp.appComponent().campaignRepository().loadBanners(zone).observeAsState()
    // The retry lambda is remembered with zone as its key, so the same instance is reused until
    // the zone changes.
    NetworkDataLoader(
        modifier = modifier.fillMaxSize(),
        data = value.value,
        onRetry = remember(zone) { { TatraApp.appComponent().campaignRepository().loadBanners(zone) } }
    ) { response ->
        val filteredResponse = response as GetBannerListResponse
        // A successful response with no banners shows the empty state instead of an empty list.
        if (filteredResponse.banners.isEmpty()) {
            EmptyState(modifier = Modifier.fillMaxSize())
        } else {
            // Cards are spaced 8dp apart inside 16dp padding, and animateItem animates their
            // placement changes.
            LazyColumn(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(count = filteredResponse.banners.size, itemContent = { index ->
                    BannerCard(modifier = Modifier.animateItem(), banner = filteredResponse.banners[index], location = location, onAction = onAction)
                })
            }
        }
    }
}

@Composable
fun CampaignsAndroidView(
    modifier: Modifier = Modifier,
    data: NetworkData<*>,
    name: String,
    location: String,
    expanded: Boolean = true,
    onClose: () -> Unit
) {
    // factory runs once, when the view is created, so location, name, the close callback and
    // close-button visibility keep their first values. update runs again on recomposition and
    // pushes the current data into the existing view.
    AndroidView(
        factory = { context ->
            CampaignsView(context = context).apply {
                setLocation(location, name)
                setOnClose(onClose)
                setIsCloseVisible(expanded)
            }
        },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST") it.updateContent(data as NetworkData<GetBannerListResponse>)
        }
    )
}
