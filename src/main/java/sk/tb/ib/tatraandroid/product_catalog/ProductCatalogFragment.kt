/*
 * Shows a two-tab product catalog (individual and business) as a fragment whose view is a Compose
 * tree. Segment choice and loaded category lists come from ProductCatalogViewModel and are
 * observed through observeAsValue; renderProductCatalog picks a tab, renderLoader handles the
 * network state and lays out a campaign banner plus one renderCategoryItem per category, which
 * lists its entries through renderEntryItem. Expansion of every category is held in the shared
 * itemStates map, keyed by segment name and category id. onCreate may pre-seed one expanded entry
 * from the arguments, and the autoExpanded flag makes the matching category scroll into view once.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package sk.tb.ib.tatraandroid.product_catalog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.thenIf
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.offers.OffersActivity
import sk.tb.ib.tatraandroid.offers.campaignRepository
import sk.tb.ib.tatraandroid.tbds.common.NetworkStateContent
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.common.withState
import sk.tb.ib.tatraandroid.tbds.composables.CampaignsAndroidView
import sk.tb.ib.tatraandroid.tbds.composables.ExpandableLayout
import sk.tb.ib.tatraandroid.tbds.composables.PillTextList
import sk.tb.ib.tatraandroid.tbds.composables.TabLayout
import sk.tb.ib.tatraandroid.tbds.composables.TatraButton
import sk.tb.ib.tatraandroid.tbds.composables.PillText
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.bodyBoldStyle
import sk.tb.ib.tatraandroid.tbds.theme.regularTextStyle
import sk.tb.ib.tatraandroid.tbds.theme.LinkTextStyle
import sk.tb.ib.tatraandroid.tbds.theme.labelSmallBold
import sk.tb.ib.tatraandroid.tbds.theme.subtitleBold
import sk.tb.mobapp.common.extensions.GlideImageWrapper
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.productcatalog.types.ProductCatalogCategory
import sk.tb.mobapp.productcatalog.types.ProductCatalogEntry
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment
import strings.E

class ProductCatalogFragment : HomeFragment() {

    companion object {
        /**
         * Both values are stored as serializable arguments and may be null; they are read back
         * lazily by preSelectedTab and expandedCategoryId.
         */
        fun newInstance(segment: ProductCatalogSegment?, expandedCategoryId: String?): ProductCatalogFragment =
            ProductCatalogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(E.a(43036), segment)
                    putSerializable(E.a(43037), expandedCategoryId)
                }
            }
    }

    /**
     * The factory passes preSelectedTab, so the first access to viewModel also parses the segment
     * from the arguments.
     */
    private val viewModel: ProductCatalogViewModel by ViewModelDelegate(ProductCatalogViewModel::class) { singletons ->
        ProductCatalogViewModel(singletons.eventBus, singletons.api().getProductCatalogService(), preSelectedTab)
    }

    /**
     * On API 33 and later the typed getSerializable is used; older releases use the untyped call
     * with a safe cast, so a value of another type becomes null. A null result, or missing
     * arguments, falls back to INDIVIDUAL.
     */
    private val preSelectedTab: ProductCatalogSegment by lazy {
        arguments?.let { args ->
            val key = E.a(14521)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(key, ProductCatalogSegment::class.java)
            } else {
                args.getSerializable(key) as? ProductCatalogSegment
            }
        } ?: ProductCatalogSegment.INDIVIDUAL
    }

    /**
     * Unlike preSelectedTab there is no default, so this stays null when the argument is absent.
     */
    private val expandedCategoryId: String? by lazy {
        arguments?.let { args ->
            val key = E.a(50796)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(key, String::class.java)
            } else {
                args.getSerializable(key) as? String
            }
        }
    }

    /**
     * Held as fragment fields rather than created in composition, so each segment's scroll offset
     * outlives a tab switch; both start at offset 0.
     */
    private val businessScrollState = ScrollState(0)
    private val individualScrollState = ScrollState(0)

    /**
     * Each value is observable Compose state, so setting it from any category's onToggle
     * recomposes the ExpandableLayout that reads it.
     */
    private val itemStates = HashMap<String, MutableState<Boolean>>()

    // Set once the category requested in the arguments has been scrolled into view
    private var autoExpanded = false

    /**
     * getOrPut returns the same state object for repeated lookups of an id and creates a collapsed
     * one only on first use, so an entry pre-seeded in onCreate keeps its true value.
     */
    private fun getExpansionState(categoryId: String) = itemStates.getOrPut(categoryId) { mutableStateOf(false) }

    @Composable
    private fun renderProductCatalog() {
        // Before the view model's segment has a value, the individual tab is shown.
        val segment = viewModel.segment.observeAsValue() ?: ProductCatalogSegment.INDIVIDUAL
        // Keyed on segment, so the refresh and the analytics event run on first composition and
        // again on each tab change, not on every recomposition.
        LaunchedEffect(segment) {
            viewModel.refreshIfObserved(segment)
            analytics.trackEvent(if (segment.isIndividual) E.a(37218) else E.a(37219))
        }
        Column(modifier = defaultModifier().fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The selected tab is given as segment.ordinal, and a tap writes index.toSegment()
            // back to the view model, which recomposes this function through observeAsValue and
            // swaps the content below.
            TabLayout(
                listOf(
                    stringResource(R.string.tbPortals_productCatalogTabIndividual),
                    stringResource(R.string.tbPortals_productCatalogTabBusiness),
                ),
                segment.ordinal,
            ) { index -> viewModel.segment.value = index.toSegment() }
            if (segment.isIndividual) renderIndividualContent()
            else renderBusinessContent()
        }
    }

    @Composable
    private fun renderCampaign(
        modifier: Modifier = Modifier,
        campaignZone: String,
        content: @Composable () -> Unit = {},
    ) {
        // The result is null until the first emission, and loadBanners is called again on each
        // recomposition of this function.
        val bannersNetworkData = TatraApp.appComponent().campaignRepository().loadBanners(campaignZone).observeAsValue()
        // Loading, error and an empty banner list all count as no items, so the whole block,
        // including the header passed as content, stays hidden.
        val hasItems = bannersNetworkData is NetworkData.Value && bannersNetworkData.value.getBanners().isNotEmpty()

        AnimatedVisibility(visible = hasItems, enter = fadeIn() + expandVertically()) {
            // The repeated type check gives the smart cast needed to hand bannersNetworkData on as
            // a value inside the animated content.
            if (bannersNetworkData is NetworkData.Value) {
                Column(modifier = Modifier) {
                    // The caller's content is drawn above the banners, so it appears and
                    // disappears together with them.
                    content.invoke()
                    CampaignsAndroidView(defaultModifier().fillMaxWidth().then(modifier), bannersNetworkData, campaignZone, E.a(11822), false) { }
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun renderCategoryItem(
        category: ProductCatalogCategory,
        highlighted: Boolean,
        segment: ProductCatalogSegment,
    ) {

        val categoryId = category.getId()
        // Prefixing the segment name keeps the same category id in the two segments as separate
        // expansion states, for example id 42 gets one key starting with INDIVIDUAL and another
        // starting with BUSINESS.
        val expansionId = segment.name + E.a(41972) + categoryId

        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val coroutineScope = rememberCoroutineScope()

        // Waits 500 ms before asking the enclosing scroll container to bring this column into
        // view, so the request runs after the expansion change has had time to lay out.
        fun bringIntoView() = coroutineScope.launch {
            delay(500)
            bringIntoViewRequester.bringIntoView()
        }

        // Runs each time the item enters composition, but autoExpanded is a fragment field set
        // before the scroll is launched, so only the first match for the requested id ever
        // scrolls, even after a tab switch recreates the items.
        LaunchedEffect(Unit) {
            if (!autoExpanded && expandedCategoryId == categoryId) {
                autoExpanded = true
                bringIntoView()
            }
        }

        Column(
            modifier = defaultModifier()
                .bringIntoViewRequester(bringIntoViewRequester)
                .fillMaxWidth()
                .withState(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ExpandableLayout(
                header = {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(text = category.getName(), style = subtitleBold)
                        Spacer(modifier = defaultModifier().weight(1f))
                        // The premium pill is driven by the wrapper's selected flag passed in as
                        // highlighted.
                        if (highlighted) {
                            PillText(stringResource(R.string.premium_client), colorResource(id = R.color.color_content))
                            Spacer(modifier = defaultModifier().width(16.dp))
                        }
                    }
                },
                content = {
                    val backgroundColor = colorResource(id = R.color.color_background_white)
                    renderCampaign(modifier = defaultModifier().background(backgroundColor).padding(top = 8.dp), campaignZone = category.getCampaignZone())

                    category.getEntries().forEachIndexed { index, entry ->
                        renderEntryItem(entry, divider = index != category.getEntries().lastIndex)
                    }
                },
                state = getExpansionState(expansionId),
                onToggle = { expanded ->
                    analytics.trackEventWithParams(
                        E.a(26819),
                        mapOf(E.a(26817) to categoryId, E.a(26818) to expanded.toString()),
                    )
                    if (expanded) {
                        // Opening a category scrolls it into view; the loop below then closes
                        // every other key that contains this segment's name, leaving the other
                        // segment's states untouched.
                        bringIntoView()

                        // Collapse the other categories of the same segment
                        itemStates.forEach { (id, state) ->
                            if (id != expansionId && id.contains(segment.name)) state.value = false
                        }
                    }
                },
            )
            // Draws a 10 dp band in the page background colour below every category, separating it
            // from the next.
            val topMargin = 10.dp
            Spacer(
                modifier = defaultModifier()
                    .background(colorResource(id = R.color.color_background))
                    .fillMaxWidth()
                    .height(topMargin)
            )
        }
    }

    @Composable
    private fun renderEntryItem(
        entry: ProductCatalogEntry,
        divider: Boolean,
    ) {
        val backgroundColor = colorResource(id = R.color.color_background_white)
        Column(
            modifier = defaultModifier().background(backgroundColor).fillMaxWidth().thenIf(entry.getDetailAction() != null) {
                defaultModifier().clickable { performAction(entry.getDetailAction()) }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val vertical = 20.dp
            val horizontal = 15.dp
            Row(modifier = defaultModifier().fillMaxWidth().padding(horizontal = horizontal, vertical = vertical), verticalAlignment = Alignment.CenterVertically) {
                val iconSize = 28.dp
                GlideImageWrapper(defaultModifier().size(iconSize), entry.getIcon())
                val gap = 15.dp
                Column(modifier = defaultModifier().weight(1f).padding(start = gap), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Weight 1f with a single ellipsized line lets a long title shrink while
                        // the pills after it keep their width.
                        Text(
                            text = entry.getTitle().formattedTextToAnnotatedString(),
                            modifier = defaultModifier().weight(1f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = bodyBoldStyle,
                        )
                        PillTextList(entry.getPills())
                    }
                    // The description text and its 8 dp top padding are added only when a
                    // description is present.
                    entry.getDescription()?.let {
                        Text(
                            text = it, modifier = defaultModifier().padding(top = 8.dp), style = regularTextStyle
                        )
                    }
                }
                // The right-pointing chevron is rotated by 90 degrees.
                Image(painter = painterResource(id = R.drawable.ic_chevron_right), contentDescription = E.a(41977), modifier = defaultModifier().rotate(90f))
            }
            // The caller passes false only for the last entry, so with three entries dividers
            // follow the first two.
            if (divider) Divider(modifier = defaultModifier().padding(start = 16.dp))
        }
    }

    @Composable
    fun renderBusinessContent() = renderLoader(viewModel.businessCategories.observeAsValue(), ProductCatalogSegment.BUSINESS)

    @Composable
    fun renderIndividualContent() = renderLoader(viewModel.individualCategories.observeAsValue(), ProductCatalogSegment.INDIVIDUAL)

    /**
     * NetworkStateContent shows the non-value states of data; retry reloads only the given
     * segment, and the lambda receives the category list.
     */
    @Composable
    fun renderLoader(data: NetworkData<List<ProductCatalogCategoryWrapper>>?, segment: ProductCatalogSegment) =
        NetworkStateContent(
            data = data,
            onRetry = { viewModel.loadProductCatalog(segment) },
        ) { categories ->
            // Each segment keeps its own scroll position across tab switches
            val scrollState = rememberSaveable(saver = ScrollState.Saver) {
                // The fragment-held state is the initial value; after a restore ScrollState.Saver
                // rebuilds the state from the saved offset instead.
                if (segment.isIndividual) individualScrollState else businessScrollState
            }
            Column(
                modifier = defaultModifier().verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each segment has its own campaign zone for the banner above the categories.
                val campaignZone = if (segment.isIndividual) E.a(45630) else E.a(45631)
                renderCampaign(
                    modifier = defaultModifier().background(colorResource(id = R.color.color_background)).padding(bottom = 10.dp),
                    campaignZone = campaignZone,
                ) {
                    Row(modifier = defaultModifier().fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Text(text = stringResource(R.string.myZoneOfferDashboardTitle).uppercase(Locale.ROOT), modifier = defaultModifier().padding(8.dp), style = labelSmallBold)
                        TatraButton(text = stringResource(R.string.myZoneDashboardOffersButton), style = LinkTextStyle) {
                            // Opens the offers screen for the segment currently shown.
                            OffersActivity.launch(baseActivity, segment)
                            analytics.trackEvent(E.a(51254))
                        }
                    }
                }
                // Categories render in list order, each with its wrapper's selected flag as the
                // highlight.
                categories.forEach { categoryWrapper -> renderCategoryItem(categoryWrapper.category, categoryWrapper.selected, segment) }
            }
        }

    /**
     * Tab and title tell the home container how to present this screen.
     */
    override val tab: Tab = Tab.FullSkin.CUSTOM
    override fun getTitleText(): String = string(R.string.tbPortals_productCatalogCategories)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is tracked only on a fresh create, not when the fragment is restored from
        // saved state.
        savedInstanceState ?: analytics.trackScreen(E.a(41980))
        // A blank or missing id skips this; otherwise the category under the pre-selected segment
        // is stored expanded before composition, and getExpansionState keeps that value.
        expandedCategoryId?.takeIf { it.isNotBlank() }?.let { expandedCategoryId ->
            val key = preSelectedTab.name + E.a(41981) + expandedCategoryId
            itemStates[key] = mutableStateOf(true)
        }
    }

    /**
     * Each view creation builds a new ComposeView, while itemStates, the scroll states and
     * autoExpanded stay on the fragment and carry over.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            TatraTheme {
                renderProductCatalog()
            }
        }
    }
}
