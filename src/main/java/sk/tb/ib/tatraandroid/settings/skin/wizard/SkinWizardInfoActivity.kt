/*
 * Shows a swipeable wizard of image pages for the skin swap variant passed in the launching
 * intent, then hands off to the outro screen. The companion start packs the variant, the outro
 * flag and the skin name into intent extras. afterCreate reads them back and fills a ViewPager2
 * adapter with one image item per page. Tapping a page or the next button advances the pager, and
 * on the last page goNext opens SkinWizardOutroActivity. While the pager scrolls, the page-change
 * callback fades and shifts the shared hint and note texts, and it posts the nearest page index to
 * pageIndex, whose observer swaps in that page's title and description.
 */
package sk.tb.ib.tatraandroid.settings.skin.wizard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.RecyclerAdapterVB
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.recyclerItem
import sk.tb.ib.tatraandroid.common.toPx
import sk.tb.ib.tatraandroid.databinding.ActivitySkinWizardInfoBinding
import sk.tb.ib.tatraandroid.databinding.ItemWizardinfoPageBinding
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.settings.skin.flagToPair
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.settings.types.AppFeaturesWizardPage
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.mobapp.settings.types.SwapSkinOutro
import sk.tb.mobapp.settings.types.SwapSkinVariant

class SkinWizardInfoActivity : BaseActivity() {

    private lateinit var binding: ActivitySkinWizardInfoBinding
    /**
     * Index of the page nearest the pager's scroll position, posted by onPageScrolled; its
     * observer in initViews rewrites the hint and note texts.
     */
    private val pageIndex = MutableLiveData<Int>()
    private val pagerAdapter by lazy { RecyclerAdapterVB() }

    /**
     * Read once from the launching intent on first access; isSecure returns this cached value
     * every time.
     */
    private val secure: Boolean by lazy { SecureComponent.getSecureExtra(intent) }

    private fun getSwapVariant() = intent?.extras?.getSerializable(strings.E.a(61017)) as SwapSkinVariant
    private fun getShowOutro() = intent?.extras?.getBoolean(strings.E.a(61020)) ?: false
    /**
     * The skin extra must be present: a missing value throws on !!, and valueOf throws for a name
     * that is not an ApplicationSkin constant.
     */
    private fun getSkin() = ApplicationSkin.valueOf(intent?.extras?.getString(strings.E.a(61029))!!)
    private fun getAdapter() = pagerAdapter

    override fun afterCreate(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun afterResume() {
    }

    override fun getBinding(): ViewBinding {
        // Kept in a lateinit field because initViews and the scroll callback read its views, so it
        // has to be assigned before they run.
        binding = ActivitySkinWizardInfoBinding.inflate(layoutInflater)
        return binding
    }

    override val isSecure: Boolean get() {
        return secure
    }

    private fun initViews() {
        binding.viewPager.adapter = getAdapter()

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.viewPager.setPageTransformer { page, position ->
            transformPage(page, position)
        }

        getAdapter().setItems(getSwapVariant().wizardData.pages.map { page ->
            recyclerItem(ItemWizardinfoPageBinding::inflate) {
                pageImage.loadImg(page.imageUrl)
                root.setOnClickListener { goNext() }
            }
        })

        // pages.first() throws when the wizard has no pages.
        binding.hintText.text = getSwapVariant().wizardData.pages.first().title
        binding.noteText.setFormattedText(getSwapVariant().wizardData.pages.first().description.value)
        // Each index posted from onPageScrolled replaces both texts with the title and description
        // of that page.
        pageIndex.observeValue(this) {
            binding.hintText.text = getSwapVariant().wizardData.pages[it!!].title
            binding.noteText.setFormattedText(getSwapVariant().wizardData.pages[it].description.value)

        }
        binding.pageIndicator.attachTo(binding.viewPager)

        binding.bodyText.text = getSwapVariant().wizardData.upHeader
        binding.headlineText.text = getSwapVariant().wizardData.header

        binding.titleText.setOnClickListener { finish() }
        binding.nextButton.setOnClickListener { goNext() }
    }

    private fun goNext() {
        // On the last page the wizard ends by opening the outro; for example, with 3 items the
        // outro opens at currentItem 2. Otherwise the pager moves one page on.
        if (binding.viewPager.currentItem >= getAdapter().itemCount - 1) {
            openOutro(getSwapVariant().outro, getSkin(), getShowOutro())
        } else {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
        }
    }

    /**
     * Page transformer of the view pager
     *
     * view is the page
     * position is relative to the ViewPager currentItem
     * 0 is visible page
     * value between -1,0 or 0,1 is relative movement between pages
     */
    private fun transformPage(page: View, position: Float) {
        // The page is fully opaque when centred and fades linearly with its distance from the
        // centre, e.g. position 0.3 gives alpha 0.7 and ±1 gives 0.
        page.alpha = 1 - abs(position)
    }

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Last index sent to pageIndex, so a value is posted only when the rounded position
            // changes, not on every scroll frame.
            private var currentPage = 0

            override fun onPageSelected(position: Int) {
                // Tracks each selected page as a screen, using a fixed fallback name when the page
                // has no analyticsId, and passes the outro flag as a parameter.
                val page = getSwapVariant().wizardData.pages[position] as AppFeaturesWizardPage
                analytics.trackScreen(
                    page.analyticsId ?: strings.E.a(19629),
                    TBAnalyticsService.params(getShowOutro().flagToPair())
                )
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                // Rounds to the nearer page, so the index flips once the scroll passes about
                // halfway, e.g. position 0 with offset 0.6 gives 1. At that point the texts below
                // are almost transparent, so the text swap is hardly visible.
                val newPage = (position + positionOffset).roundToInt()
                if (newPage != currentPage) {
                    currentPage = newPage
                    pageIndex.postValue(currentPage)
                }
                val pageSections = 0.5
                val distFromRangeMaxCenter = abs(pageSections.toFloat() - positionOffset)
                // curveRange is 1 at a resting page, falls to 0 at halfway and rises back to 1,
                // e.g. offset 0.25 gives |0.5 - 0.25| * 2 = 0.5.
                val curveRange = 2 * distFromRangeMaxCenter
                val firstMappedValueFunc = { scrollRatio: Float -> curveRange.toDouble().pow(2.0).toFloat() }
                // The hint alpha is curveRange squared and the note alpha is its fifth power, so
                // the note fades sooner: at curveRange 0.5 the hint alpha is 0.25 and the note
                // alpha is about 0.031.
                val indicatorAlpha = firstMappedValueFunc(positionOffset)
                val secondMappedValueFunc = { scrollRatio: Float -> curveRange.toDouble().pow(5.0).toFloat() }
                val noteAlpha = secondMappedValueFunc(positionOffset)
                binding.hintText.alpha = indicatorAlpha
                val translateRange = 40.toPx(this@SkinWizardInfoActivity)
                // Shifts the hint down by up to 40 dp converted to pixels, reaching the full
                // distance at halfway; at curveRange 0.5 it moves half that distance.
                val translate = translateRange * (1 - curveRange)
                binding.hintText.translationY = translate
                binding.noteText.alpha = noteAlpha
            }
        }

    private fun openOutro(
        outro: SwapSkinOutro,
        skin: ApplicationSkin,
        hasLock: Boolean
    ) {
        // hasLock receives the showOutro flag that goNext reads from the intent.
        SkinWizardOutroActivity.start(this, outro, skin, hasLock)
    }

    companion object {
        fun start(
            belowActivity: BaseActivity,
            variant: SwapSkinVariant, skin: ApplicationSkin, showOutro: Boolean
        ) {
            val anim = defaultAnimation
            // Bundles the variant, the outro flag and the skin name as extras, adds the secure
            // flag and animation taken from the caller, and then starts the activity on top of
            // belowActivity.
            val intent = Intent(belowActivity, SkinWizardInfoActivity::class.java).apply {
                this.putExtra(strings.E.a(69589), variant)
                this.putExtra(strings.E.a(69590), showOutro)
                this.putExtra(strings.E.a(69591), skin.name)
                SecureComponent.putSecureExtra(this, belowActivity)
                this.putAnimationExtra(anim)
            }
            belowActivity.startActivity(intent)

        }
    }

}
