/*
 * Shows a screen of collapsible "how it works" text sections that are fetched through the view
 * model. The activity observes the view model's state. A loaded value shows the scroll view and
 * rebuilds one section per translation. Every state also goes to the loading/error binding, whose
 * reload action asks the view model to fetch again. The binding field is assigned only in
 * getBinding, and init and renderTranslations read it, so getBinding must run before them.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindLoadingState
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.toSpanned
import sk.tb.ib.tatraandroid.databinding.ActivityMyBenefitHowItWorksBinding
import sk.tb.ib.tatraandroid.home.liteskin.bank.CollapsibleViewState
import sk.tb.ib.tatraandroid.livedata.observe
import sk.tb.ib.tatraandroid.view.CollapsibleTextView
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.mybenefit.types.MyBenefitHowItWorksTranslationsResponse
import strings.E

class MyBenefitHowItWorksActivity : BaseActivity() {
    companion object {
        /**
         * Puts the caller's source and the default animation into the intent; afterCreate reads
         * the source back for analytics.
         */
        fun start(
            activity: BaseActivity,
            from: MyBenefitStartedFrom
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    MyBenefitHowItWorksActivity::class.java
                ).apply {
                    putStartedFrom(from)
                    putAnimationExtra(defaultAnimation)
                }
            )
        }
    }

    override val isSecure get() = true

    private lateinit var binding: ActivityMyBenefitHowItWorksBinding

    /**
     * The factory builds the view model with the service from the app singletons.
     */
    private val viewModelDelegate =
        ViewModelDelegate(MyBenefitHowItWorksViewModel::class) {
            MyBenefitHowItWorksViewModel(
                getSingletons().services().getMyBenefitService()
            )
        }

    private val viewModel: MyBenefitHowItWorksViewModel by viewModelDelegate

    private fun init() {
        setupToolbar(R.string.my_benefit_how_does_it_work)

        // Each emission toggles the content, updates the loading/error view and redraws the
        // sections only when data is present.
        viewModel.state.observe(this) { value ->
            val visible = value is NetworkData.Value
            binding.scrollView.visibleIf(visible)

            binding.loadingErrorBinding.bindLoadingState(value) {
                viewModel.loadTranslations()
            }
            if (visible) {
                // The outer cast holds because visible was derived from the same check; the inner
                // cast assumes the loaded value is this response type.
                renderTranslations((value as NetworkData.Value).value as MyBenefitHowItWorksTranslationsResponse)
            }
        }
    }

    private fun renderTranslations(translationsResponse: MyBenefitHowItWorksTranslationsResponse) {
        // Clearing first keeps repeated emissions, such as after a reload, from appending
        // duplicate sections.
        binding.contentLayout.removeAllViews()
        translationsResponse.translations.forEachIndexed { i, translations ->
            val view = CollapsibleTextView(this).apply {
                setHeader(translations.header.value.toSpanned().trim())
                setText(translations.text.value.toSpanned().trim())
                // Only the first section starts expanded
                if (i != 0) {
                    setState(CollapsibleViewState.GONE)
                }
            }

            binding.contentLayout.addView(view, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Each section gets a 10 dp top gap, converted to pixels for the current display.
                topMargin = 10.dpToPx(this@MyBenefitHowItWorksActivity)
            })
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Saved state is null only on a fresh start, so recreation does not repeat the analytics
        // event.
        if (savedInstanceState == null) {
            analytics.trackEvent(
                E.a(17173),
                intent.getStartedFrom().toSourceParams()
            )
        }
        init()
    }

    override fun afterResume() {}

    override fun getBinding(): ViewBinding {
        // Also stores the inflated binding in the field used by the other methods.
        binding = ActivityMyBenefitHowItWorksBinding.inflate(layoutInflater)
        return binding
    }
}
