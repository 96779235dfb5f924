/*
 * Shows one onboarding question as a three-column grid of selectable options under a full-width
 * header, and sends the chosen option codes to the view model. The question form is read from the
 * intent extras, which `start` fills in. `initForm` sets up the grid and passes the form's options
 * to the view model. Each list the view model emits rebuilds the grid and updates the Continue
 * button. Tapping an option calls `toggleSelection` with its code, and Continue calls
 * `submitAnswers` with all selected codes.
 */
package sk.tb.ib.tatraandroid.skin

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.ListItemVB
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivitySkinOnboardingMultiChoiceBinding
import sk.tb.ib.tatraandroid.databinding.ItemSkinMultiChoiceBinding
import sk.tb.ib.tatraandroid.databinding.ItemSkinMultiChoiceHeaderBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.utils.applyInsetPadding
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.onboarding.types.OnboardingQuestionForm
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Multiple-choice onboarding screen. Displayed as a 3-column grid:
 * - full-width header at the top
 * - options below, each showing an image and a title
 * - all options toggleable; Continue stays disabled until at least one is selected
 *
 * Reads the question from the intent extras.
 */
class SkinOnboardingMultiChoiceActivity : SkinOnboardingBaseActivity() {

    /**
     * Inflating also stores the binding in the lateinit field, which `initForm` and the observers
     * read, so this must run before `afterCreate`.
     */
    override fun getBinding(): ViewBinding = ActivitySkinOnboardingMultiChoiceBinding.inflate(layoutInflater).also { binding = it }

    /**
     * Falls back to a fixed screen name when the form carries no analytics id.
     */
    override val analyticsScreenName: String get() = form.analyticsId ?: E.a(13531)
    override fun afterResume() { }

    private lateinit var binding: ActivitySkinOnboardingMultiChoiceBinding

    /**
     * The form is read again from the extras on every access; the cast to a non-null type requires
     * the extra to be present.
     */
    private val form: OnboardingQuestionForm
        get() = intent?.extras?.getSerializable(E.a(13520)) as OnboardingQuestionForm

    private val viewModel by ViewModelDelegate(SkinOnboardingMultiChoiceViewModel::class) {
        SkinOnboardingMultiChoiceViewModel(singletons.services().getOnboardingService())
    }

    /**
     * `initForm` hands the options to the view model before the observer is attached; observing
     * then delivers the current list, which draws the first grid.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        initForm()
        initSubscriptions()
        bindToolbar(binding.toolbarProgressPart, form)
    }

    private fun initForm() = with(binding) {
        recyclerList.layoutManager = GridLayoutManager(this@SkinOnboardingMultiChoiceActivity, 3)
            .apply {
                // The header at position 0 takes the whole row
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Example: position 0 spans all 3 columns, so the options at positions 1–3
                        // fill the next row and 4–6 the one after.
                        override fun getSpanSize(position: Int) = if (position == 0) 3 else 1
                    }
            }

        // Without a skip label the list gets 80dp of bottom padding; with one it gets 160dp,
        // leaving room for the extra action so the last row is not covered.
        recyclerList.applyInsetPadding(paddingBottom = (
            if (form.skipLabel == null) 80 else 80*2
        ).dpToPx(this@SkinOnboardingMultiChoiceActivity))

        confirmButton.setFormattedText(form.continueLabel)
        // `titleText` serves as the skip action and is shown only when the form has a skip label.
        titleText.visibleIf(form.skipLabel != null)
        form.skipLabel?.let { skipLabel ->
            titleText.setFormattedText(skipLabel)
            titleText.setOnClickListener { viewModel.skipStep(form.stepNumber) }
        }

        viewModel.setOptions(form.options)
    }

    private fun headerItem(): ListItemVB =
        listItem(ItemSkinMultiChoiceHeaderBinding::inflate) {
            icon.visibleIf(form.imageUrl != null)
            form.imageUrl?.let { icon.loadImg(it) }
            title.setFormattedText(form.header)
        }

    private fun optionsItems(items: List<SkinOnboardingMultiSelectItem>) = items.map { item ->
        listItem(ItemSkinMultiChoiceBinding::inflate) {
            // A selected card gets a stroke of 3 and a red background; an unselected card has no
            // stroke and a white background.
            card.strokeWidth = if (item.selected) 3 else 0
            card.setCardBackgroundColor(color(if (item.selected) R.color.red else R.color.bg_white))
            label.setFormattedText(item.option.title)
            icon.loadImg(item.option.imageUrl)
            // Toggling by option code makes the view model emit a new list, and that emission
            // redraws the whole grid.
            card.setOnClickListener { viewModel.toggleSelection(item.option.code) }
        }
    }

    private fun initSubscriptions() {
        observeSubmitResult(viewModel)

        viewModel.items.observeData(this) { items ->
            binding.confirmButton.apply {
                isEnabled = items.any { it.selected }
                // The listener is replaced on every emission, so it captures the latest list.
                // Example: options A and C selected gives codes [A, C].
                setOnClickListener {
                    val selectedCodes = items
                        .filter { it.selected }
                        .map { it.option.code }
                    viewModel.submitAnswers(form.stepNumber, selectedCodes)
                }
            }
            submitItems(items)
        }
    }

    /**
     * The header is always first, which matches the full-row span given to position 0.
     */
    private fun submitItems(items: List<SkinOnboardingMultiSelectItem>) =
        binding.recyclerList.setItems(listOf(headerItem()) + optionsItems(items))

    companion object {
        /**
         * Opens the onboarding multiple-choice question screen for [form].
         */
        fun start(activity: BaseActivity, form: OnboardingQuestionForm, secured: Boolean) {
            val transitionType = defaultAnimation
            val intent = Intent(activity, SkinOnboardingMultiChoiceActivity::class.java)
                .apply {
                    putExtra(E.a(41875), form)
                }
            // The secure flag and the transition animation travel as intent extras next to the
            // form.
            SecureComponent.putSecureExtra(intent, secured)
            putAnimationExtra(intent, transitionType)
            activity.startActivity(intent)
        }
    }
}
