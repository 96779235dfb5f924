/*
 * Shows one onboarding question as a list: a header built from the form's header, text and
 * optional image, then one tappable card per option. The question form is read from the intent
 * extras on every access. Tapping a card submits that option's code for the form's step through
 * the view model. The result of that call is handled by observeSubmitResult, which afterCreate
 * sets up.
 */
package sk.tb.ib.tatraandroid.skin

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.createListItem
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivitySkinOnboardingSingleChoiceBinding
import sk.tb.ib.tatraandroid.databinding.ItemSkinSingleChoiceBinding
import sk.tb.ib.tatraandroid.databinding.ItemSkinSingleChoiceHeaderBinding
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.onboarding.types.OnboardingQuestionForm
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class SkinOnboardingSingleChoiceActivity : SkinOnboardingBaseActivity() {

    private lateinit var binding: ActivitySkinOnboardingSingleChoiceBinding

    /**
     * Binding is only assigned here, so the lateinit field must not be read before this runs.
     */
    override fun getBinding(): ViewBinding {
        binding = ActivitySkinOnboardingSingleChoiceBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * The list and toolbar both read binding and the intent's form, so they are built only after
     * the base setup has run.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        populateList()
        observeSubmitResult(viewModel)
        val toolbarProgress = binding.toolbarProgressPart
        bindToolbar(toolbarProgress, questionForm)
    }

    override fun afterResume() {
    }

    /**
     * Falls back to a fixed screen name when the form carries no analytics id.
     */
    override val analyticsScreenName: String get() = questionForm.analyticsId
        ?: E.a(13132)

    // The service is taken from the activity's own singletons, not from the lambda argument.
    private val viewModel by ViewModelDelegate(SkinOnboardingViewModel::class) {
        SkinOnboardingViewModel(
            this@SkinOnboardingSingleChoiceActivity.singletons.services().getOnboardingService()
        )
    }

    /**
     * The cast is non-null, so the activity must be started with a form under this key or every
     * access throws.
     */
    private val questionForm
        get() = intent?.extras?.getSerializable(E.a(13124)) as OnboardingQuestionForm

    /**
     * When the form has no image URL, the icon is hidden and no load is attempted.
     */
    private fun createHeaderItem() = createListItem(
        ItemSkinSingleChoiceHeaderBinding::inflate
    ) {
        subtitle.setFormattedText(questionForm.header)
        title.setFormattedText(questionForm.text)
        icon.visibleIf(questionForm.imageUrl != null)
        questionForm.imageUrl?.also {
            icon.loadImg(it)
        }
    }

    /**
     * The header always comes first, then the options in the form's order.
     */
    private fun populateList() = binding.recyclerList.setItems(
        listOf(createHeaderItem()) + createOptionItems()
    )

    private fun createOptionItems() = questionForm.options.map { option ->
        createListItem(ItemSkinSingleChoiceBinding::inflate) {
            subtitle.setFormattedText(option.title)
            title.setFormattedText(option.description)
            icon.loadImg(option.imageUrl)
            card.setOnClickListener {
                submitOption(option.code)
            }
        }
    }

    /**
     * The code is wrapped in a one-item answer list, so a tap never marks the step as skipped.
     */
    private fun submitOption(option: String) {
        viewModel.submitAnswer(questionForm.stepNumber, option)
    }

    companion object {
        /**
         * The caller decides whether the screen is secure; the form and default animation travel
         * as intent extras.
         */
        fun start(activity: BaseActivity, questionForm: OnboardingQuestionForm, isSecure: Boolean) {
            val animation = defaultAnimation
            val intent = Intent(activity, SkinOnboardingSingleChoiceActivity::class.java)
            intent.putExtra(E.a(27711), questionForm)
            SecureComponent.putSecureExtra(intent, isSecure)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }
}
