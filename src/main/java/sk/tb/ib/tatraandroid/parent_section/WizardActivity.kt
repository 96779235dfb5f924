/*
 * Shows a full-screen series of instruction pages that can be swiped, with a title and description
 * under the pager that change as the user swipes. start packs a WizardInstructions into the
 * launching Intent, and the activity reads it back lazily. One pager item is built per page image,
 * and the page-change callback swaps and fades the texts and logs a screen view for each newly
 * centred page. The toolbar action and the next button on the last page hand control to the
 * instructions' onFinished callback.
 */
package sk.tb.ib.tatraandroid.parent_section

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.RecyclerAdapterVB
import sk.tb.ib.tatraandroid.common.createRecyclerItem
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ItemInstructionsPageBinding
import sk.tb.ib.tatraandroid.databinding.WizardInstructionsBinding
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.common.extensions.drawable
import sk.tb.mobapp.common.extensions.string
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation


class WizardActivity : BaseActivity() {
    private lateinit var binding: WizardInstructionsBinding
    /**
     * The trailing !! throws on first access if the extra is absent or is not a
     * WizardInstructions; API 33 and above use the typed overload.
     */
    private val instructions: WizardInstructions by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(E.a(67193), WizardInstructions::class.java)
        } else {
            intent.getSerializableExtra(E.a(67193)) as? WizardInstructions
        }!!
    }

    private val pagerAdapter by lazy { RecyclerAdapterVB() }

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Starts at -1 so the first scroll callback always counts as a page change, which
            // shows the texts for that page and logs it.
            private var currentPage = -1
            private fun selectPage(item: Int) {
                instructions.pages[item].show()
            }

            // Fades the texts out towards the middle of a swipe and back in as the next page settles.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Rounding picks the page that covers more of the screen: position 1 with offset
                // 0.5 gives 2, so the texts swap exactly at mid-swipe, where their alpha is 0.
                val calculatedItem = (position + positionOffset).roundToInt()
                if (calculatedItem != currentPage) {
                    currentPage = calculatedItem
                    selectPage(calculatedItem)
                    // The logged page number is one-based.
                    analytics.logScreenView(instructions.screenName, TBAnalyticsService
                        .createParams(E.a(31528), calculatedItem + 1))
                }
                // ratio is 1 at rest and 0 at mid-swipe; offset 0.25 gives ratio 0.5, title alpha
                // 0.25, description alpha about 0.03 and a 20dp downward shift of the title.
                val ratio = 2 * abs(0.5f - positionOffset)
                val alpha = ratio.toDouble().pow(2.0).toFloat()
                val prevItemAlpha = ratio.toDouble().pow(5.0).toFloat()
                binding.run {
                    title.alpha = alpha
                    val screenHeight = 40.dpToPx(title.context)
                    title.translationY = (1 - ratio) * screenHeight
                    description.alpha = prevItemAlpha
                }
            }
        }

    override fun afterCreate(savedInstanceState: Bundle?) {
        handleSkipKey()
        // The toolbar action logs the one-based current page with the event name before finishing
        // through the instructions.
        setupToolbar(instructions.toolbarTitle) {
            analytics.logEvent(instructions.eventName, TBAnalyticsService.createParams(E.a(36660), binding.pager.currentItem + 1))
            instructions.onFinished(this@WizardActivity)
        }.setBackgroundColor(Color.BLACK)

        initView()
    }

    override fun afterResume() {
    }

    override val isSecure: Boolean = true

    /**
     * binding is assigned only here; because it is lateinit, reading it before this call throws.
     */
    override fun getBinding(): WizardInstructionsBinding {
        binding = WizardInstructionsBinding.inflate(layoutInflater)
        return binding
    }

    private fun initView() {
        binding.nextButton.setOnClickListener {
            // On the last page the button finishes the wizard instead of advancing.
            if (binding.pager.currentItem == pagerAdapter.itemCount - 1)
                instructions.onFinished(this)
            else {
                binding.pager.currentItem++
            }
        }
        binding.pager.adapter = pagerAdapter
        binding.pagerIndicator.attachTo(binding.pager)
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
        // Pages fade with distance from the centre: a page half off-screen (position 0.5) is drawn
        // at alpha 0.5.
        binding.pager.setPageTransformer { page, position ->
            page.alpha = 1 - abs(position)
        }

        pagerAdapter.setItems(instructions.pages.map { page ->
            createRecyclerItem(ItemInstructionsPageBinding::inflate) {
                pageImage.setImageDrawable(drawable(page.imageRes))
            }
        })

        // Fills the texts for the first page at once; an empty page list leaves them unset.
        instructions.pages.firstOrNull()?.show()
    }

    private fun WizardScreenPage.show() {
        binding.title.text = string(titleRes)
        binding.description.text = string(descriptionRes)
    }

    // Leaves the wizard right away if it was already seen, otherwise remembers it as seen.
    private fun handleSkipKey() {
        (instructions.skipKey?.toString()).let { key ->
            if ((singletons.preferences()).isWizardSeen(key))
                { instructions.onFinished(this@WizardActivity)}
            else
            {singletons.preferences().setWizardSeen(key)}
        }
    }


    companion object {
        /**
         * Stores the instructions as a Serializable extra, so every field, onFinished included,
         * travels inside the Intent.
         */
        fun start(activity: Activity,instructions: WizardInstructions){
            activity.startActivity(Intent(activity,WizardActivity::class.java).apply {
                putExtra(E.a(6000),instructions)
                putAnimationExtra(defaultAnimation)
            })
        }
    }

}
