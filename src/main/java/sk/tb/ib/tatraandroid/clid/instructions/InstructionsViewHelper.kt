/*
 * Drives an instructions screen made of an intro view followed by a ViewPager2 of image pages,
 * where one shared title and description below the pager show the text of the current page. show()
 * stores the Instructions, fills the intro and builds one pager item per page. setupListeners()
 * wires the buttons, the tab indicator, the page callback and the fade transformer. As the user
 * swipes, the callback works out the visible page, switches between Next and Done, and fades the
 * shared text across page boundaries.
 */
package sk.tb.ib.tatraandroid.clid.instructions

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import sk.tb.ib.tatraandroid.common.RecyclerAdapterVB
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.common.recyclerItem
import sk.tb.ib.tatraandroid.databinding.ItemInstructionsPageBinding
import sk.tb.ib.tatraandroid.databinding.ViewClidInstructionsBinding
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf

class InstructionsViewHelper(
    val binding: ViewClidInstructionsBinding,
    private val onPageShown: (Instructions.InstructionPage) -> Unit,
    val onClose: () -> Unit,
) {
    private val pagerAdapter by lazy { RecyclerAdapterVB() }
    var instructions: Instructions? = null
        private set

    fun setupListeners(skipPages: Boolean) {
        binding.introButton.setOnClickListener {
            // With no pages, or when skipPages is true, the intro button closes the screen instead
            // of revealing the pager.
            if (pagerAdapter.itemCount == 0 || skipPages) {
                onClose()
            } else {
                binding.pagesLayout.visible()
                binding.introLayout.gone()
            }
        }
        binding.nextButton.setOnClickListener { binding.pager.currentItem += 1 }
        binding.doneButton.setOnClickListener { onClose() }
        binding.pager.adapter = pagerAdapter
        // The empty tab configuration leaves the mediator to create one indicator tab per adapter
        // item and keep the selected tab in step with the pager.
        TabLayoutMediator(binding.pagerIndicator, binding.pager) { _, _ -> }.attach()
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        binding.pager.setPageTransformer { page, position ->
            fadePage(page, position)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Starts at 0, so the first scroll event on page 0 does not run selectPage again; show()
        // has already displayed the first page's text.
        private var lastPage = 0

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Rounding switches the text once a swipe passes halfway, e.g. position 1 with offset
            // 0.6 gives page 2.
            val currentPage = (position + positionOffset).roundToInt()
            if (currentPage != lastPage) {
                lastPage = currentPage
                selectPage(currentPage)
            }

            // animate sub-page items (or any other views that are not really part of RecyclerView's pages)
            val halfPage = 2f * Math.abs(0.5f - positionOffset)
            // halfPage is 1 when settled and 0 at mid-swipe. For example, an offset of 0.25 gives
            // 0.5, so the title alpha is 0.25, the description alpha is about 0.03 and the title
            // is shifted down by 20dp.
            val animFactor = halfPage.pow(2)
            val lateAnimFactor = halfPage.pow(5)
            binding.pageTitle.alpha = animFactor
            binding.pageTitle.translationY = (1f - halfPage) * 40.dpToPx(binding.pageTitle.context)
            binding.pageDescription.alpha = lateAnimFactor
        }

        fun selectPage(position: Int) {
            val count = pagerAdapter.itemCount
            if (count > 0) {
                // is last page?
                binding.doneButton.visibleIf(position == count - 1)
                binding.nextButton.visibleIf(position < count - 1)
                // Adapter items are built one-to-one from instructions.pages, so the position
                // indexes the matching page.
                instructions?.pages?.get(position)?.let { showPage(it) }
            } else {
                // With no pages, only the Done button is offered.
                binding.doneButton.visible()
                binding.nextButton.gone()
            }
        }
    }

    fun show(instructions: Instructions) {
        this.instructions = instructions
        binding.introImage.loadImg(instructions.index)
        binding.introDescription.visible()
        binding.introDescription.setFormattedText(instructions.description)
        binding.introTitle.setFormattedText(instructions.title)

        // Pager items show only the page image; titles and descriptions live in the shared views
        // outside the pager.
        pagerAdapter.setItems(
            instructions.pages
                .map { page ->
                    recyclerItem(ItemInstructionsPageBinding::inflate) {
                        pageImage.loadImg(page.index)
                    }
                }
        )

        instructions.pages.firstOrNull()?.let { showPage(it) }

        // instructions.count is used as a string resource id for the Done label.
        binding.doneButton.setText(binding.doneButton.context.getString(instructions.count))
    }

    fun showPage(page: Instructions.InstructionPage) {
        binding.pageTitle.setFormattedText(page.title)
        binding.pageDescription.setFormattedText(page.description)
        onPageShown(page)
    }

    companion object {
        private fun fadePage(page: View, position: Float) {
            // Alpha falls linearly with distance from the centre, e.g. position 0.3 gives 0.7.
            page.alpha = 1f - abs(position)
        }
    }
}
