package sk.tb.ib.tatraandroid.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seldavel.GoodPagerIndicator
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.databinding.CampaignsWidgetItemBinding
import sk.tb.ib.tatraandroid.offers.campaignRepository
import sk.tb.ib.tatraandroid.offers.saveDisplayedBanners
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.campaign.types.Banner
import sk.tb.mobapp.campaign.types.DisplayedBannerIdentification
import sk.tb.mobapp.campaign.types.GetBannerListResponse
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.baseActivity
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.setMarginsDp
import sk.tb.mobapp.common.extensions.visibleIf
import strings.E

/**
 * The Campaigns Widget
 */
class CampaignsView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, set, defStyleAttr) {
    private val campaignsContent by lazy { findViewById<View>(R.id.campaignsContent) }
    private val campaignsPager by lazy { findViewById<ViewPager2>(R.id.pager) }
    private val campaignsIndicator by lazy { findViewById<GoodPagerIndicator>(R.id.indicator) }
    /**
     * Must be set through init or setLocation before any page is selected, data arrives or close
     * is clicked, or reading it throws.
     */
    private lateinit var zone: String

    /**
     * Instance of the [CampaignsAdapter] used as the adapter for the [ViewPager2] which is showing
     * the particular banners.
     */
    private val campaignsAdapter = CampaignsAdapter(
        onItemClick = {
            sendBannerAnalytics(it, E.a(19996))
            baseActivity.performAction(it.action)
        },
        onCloseClick = {
            onClose()
            gone()
            sendBannerAnalytics(it, E.a(20006))
            store.closeZone(zone)
        })

    private val dataObserver = Observer<NetworkData<GetBannerListResponse>> {
        updateContent(it)
    }

    /**
     * Starts at 0, so a first selection of page 0 logs no page-change event.
     */
    private var currentPage = 0
    private var selectedBanner: Banner? = null
    private var location: String = E.a(8260)
    private var onClose: () -> Unit = {}
    private val store by lazy {
        baseActivity.store
    }
    private val analytics by lazy {
        baseActivity.analytics
    }

    init {
        View.inflate(context, R.layout.campaigns_widget, this)

        // Hidden until a value with banners arrives.
        gone()

        // Keeps up to 3 pages on each side of the current one built.
        campaignsPager.setOffscreenPageLimit(3)
        campaignsPager.adapter = campaignsAdapter
        campaignsPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) = selectPage(position)
        })
    }

    private fun selectPage(position: Int) {
        // The position can be past the end after the list is replaced; then nothing is recorded.
        val banner = campaignsAdapter.getBanners2().getOrNull(position) ?: return

        // The display is recorded on every call, even for the same page; the page-change event
        // below fires only when the page differs.
        recordBannerDisplay(banner)

        if (position != currentPage) {
            currentPage = position

            analytics.logEvent(
                E.a(8264), TBAnalyticsService.paramsOf(
                    E.a(8261) to location,
                    E.a(8262) to selectedBanner?.offerCode,
                    E.a(8263) to banner.offerCode
                )
            )
        }

        // Updated after logging, so the event carries the previous banner and then the new one
        // (null the first time).
        selectedBanner = banner
    }

    private fun sendBannerAnalytics(banner: Banner, event: String) {
        analytics.logEvent(
            event, TBAnalyticsService.paramsOf(
                E.a(8271) to location,
                E.a(8272) to banner.offerCode
            )
        )
    }

    private fun recordBannerDisplay(banner: Banner) {
        // While the displayed-banners state is loading, this display is not reported to the store;
        // the analytics log below still runs.
        if (!TatraApp.appComponent().campaignRepository().displayedBanners.getValue().isLoading) {
            DisplayedBannerIdentification().let {
                it.setZone(zone)
                it.setOfferCode(banner.offerCode)
                store.saveDisplayedBanners(mutableListOf(it))
            }
        }

        (TBAnalyticsService.paramsOf(
            E.a(8274) to banner.offerCode,
            E.a(8275) to banner.offerName,
            E.a(8276) to banner.zone,
            E.a(8277) to banner.product
        ).let {
            analytics.logBannerDisplayed(location, it)
        })
    }

    fun updateContent(data: NetworkData<GetBannerListResponse>) {
        // Only an explicit false stops here; a null visibility still lets the update through.
        if (store.isZoneVisible(zone).getValue() == false) return

        // The widget shows only for a value with at least one banner, but the content view shows
        // for any value, even an empty one.
        visibleIf(data is NetworkData.Value && data.value.banners.isNotEmpty())
        campaignsContent.visibleIf(data.isValue)
        if (data is NetworkData.Value) {
            val banners = data.value.banners
            campaignsAdapter.setBanners(banners)
            campaignsIndicator.attachTo(campaignsPager)
            // The indicator is shown only when there is more than one banner to page through.
            campaignsIndicator.visibleIf(banners.size > 1)
        } else if (data is NetworkData.Null) {
            // Only Null marks the zone empty; other states leave the adapter's banners in place.
            store.markZoneEmpty(zone)
        }
    }

    fun init(lifecycleOwner: LifecycleOwner, zone: String = E.a(8270), location: String)
    {
        // Location and zone are set before observing, so the first update already sees them.
        this.location = location
        this.zone = zone
        TatraApp.appComponent().campaignRepository().loadBanners(zone).observe(lifecycleOwner,dataObserver)
    }

    /**
     * Does not rebind; only items bound afterwards show the new visibility.
     */
    fun setIsCloseVisible(isVisible: Boolean) {
        campaignsAdapter.setCloseVisible(isVisible)
    }

    /**
     * The observed campaigns source is not changed; only later analytics, display reports and
     * close use the new zone.
     */
    fun setLocation(location: String, zone: String)
    {
        this.location = location
        this.zone = zone
    }

    fun setOnClose(onClose: () -> Unit) {
        this.onClose = onClose
    }

    /**
     * Class extending [RecyclerView.Adapter] used as an adapter for the [CampaignsView].
     *
     * This class handles showing this [CampaignsView] with the particular promotional offer and the
     * navigation to the user, clicks etc.
     */
    private class CampaignsAdapter(
        val onItemClick: (Banner) -> Unit,
        val onCloseClick: (Banner) -> Unit
    ) :
        RecyclerView.Adapter<CampaignsAdapter.ViewHolder>() {
        /**
         * Variable holding the list of items to be shown in the [RecyclerView].
         */
        private var banners = listOf<Banner>()
        private var closeVisible = true

        /**
         * Class extending [RecyclerView.ViewHolder] holding the UI references to the particular view
         * which will be reused by the [RecyclerView].
         */
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Reference to the [CampaignsWidgetItemBinding].
             */
            val binding = CampaignsWidgetItemBinding.bind(view)
        }

        /**
         * Function used to bind the particular data to each instance of the [ViewHolder.binding],
         * based on the [Banner.background] and [Banner.text] set in that particular [Banner].
         *
         * @param holder instance of [ViewHolder] where the data will be bound to.
         * @param position position of the particular item.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = banners[position]

            holder.binding.apply {
                // A null or empty background gives a text-only card: image gone and white card
                // colour.
                val showTextOnly = item.background.isNullOrEmpty()
                imageButton.setOnClickListener { onCloseClick(item) }
                imageButton.visibleIf(closeVisible)
                // Text is shown only when it is non-null and non-empty.
                text.visibleIf(item.text?.let { it.value.isNotEmpty() } ?: false)
                text.setFormattedText(item.text?.value)
                imageView.goneIf(showTextOnly)
                imageView.loadImg(item.background)

                cardView.setCardBackgroundColor(cardView.context.color(if (showTextOnly) R.color.white else R.color.tatra_dark_blue))

                root.setOnClickListener { onItemClick(item) }

                // Margins are percentages 0–100; e.g. leftMargin 30 gives 0.3, and rightMargin 25
                // puts the other guideline at 0.75.
                firstGuideline.setGuidelinePercent(item.leftMargin / 100.0f)
                secondGuideline.setGuidelinePercent((100 - item.rightMargin) / 100.0f)

                // A 20 dp text margin is used on a side only when that side's margin is 0.
                text.setMarginsDp(if (item.leftMargin != 0) 0 else 20, if(item.rightMargin != 0) 0 else 20)
            }
        }

        /**
         * Function used to inflate the layout that the items in the [RecyclerView] should be using.
         *
         * @param parent instance of the [ViewGroup] into which this new view will be added.
         * @param viewType integer representing the type of the view.
         *
         * @return instance of the [CampaignsAdapter.ViewHolder]
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.campaigns_widget_item,
                    parent,
                    false
                )
            )

        /**
         * @return number of items available in [CampaignsAdapter]
         */
        override fun getItemCount(): Int = banners.size

        /**
         * Function used to set the items to the [CampaignsAdapter] and notify the adapter that the dataset has changed.
         *
         * @param banners list of the [Banner] to be shown in this instance of the [CampaignsAdapter]
         */
        fun setBanners(banners: List<Banner>) {
            this.banners = banners
            // Full refresh with no diffing; every visible page is rebound.
            notifyDataSetChanged()
        }

        fun setCloseVisible(isVisible: Boolean)
        {
            closeVisible = isVisible
        }

        /**
         * Returns the current list, which setBanners replaces as a whole.
         */
        fun getBanners2() = banners
    }
}
