/*
 * Shows one benefit activation document received in the launch intent and returns the user's
 * accept or decline to the caller. The texts come from a serializable
 * MyBenefitActivationTranslations extra. Either button records an analytics event, then finishes
 * with RESULT_OK and a boolean extra, so the caller must read that boolean rather than the result
 * code to tell the two answers apart. The screen view is tracked only on a fresh creation.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.toSpanned
import sk.tb.ib.tatraandroid.databinding.ActivityMyBenefitDocumentBinding
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.mybenefit.types.MyBenefitActivationTranslations

class MyBenefitDocumentActivity : BaseActivity() {

    override val isSecure = true
    lateinit var viewBinding: ActivityMyBenefitDocumentBinding

    /**
     * The extra is read again on every access. If it is missing or of another type, the cast
     * throws.
     */
    private val translations: MyBenefitActivationTranslations
        get() {
            val serializable = intent.extras?.getSerializable(strings.E.a(56763))
            return serializable as MyBenefitActivationTranslations
        }

    /**
     * The result code is RESULT_OK for both answers; the boolean extra holds the choice. The
     * analytics event name likewise depends on confirmed.
     */
    private fun finishWithResult(confirmed: Boolean) {
        analytics.trackEvent(
                if (confirmed) {
                    strings.E.a(56759)
                } else {
                    strings.E.a(56760)
                },
                screenParams
        )

        setResult(RESULT_OK, Intent().apply {
            putExtra(strings.E.a(56761), confirmed)
        })
        finish()
    }

    private val screenParams
        get() = intent.getStartedFrom().toSourceParams()

    override fun afterCreate(savedInstanceState: Bundle?) {
        // After the activity is recreated, the bundle is non-null, so the screen is not tracked a
        // second time.
        if (savedInstanceState == null) {
            analytics.trackScreen(strings.E.a(56765), screenParams)
        }

        translations.apply {
            // The screen name is converted to Spanned and trimmed before it is used as the plain
            // toolbar title.
            setupToolbar(screenName.toSpanned().trim().toString())
            viewBinding.titleText.setFormattedText(header)
            viewBinding.bodyText.setFormattedText(text.value)
        }

        viewBinding.firstButton.setOnClickListener { finishWithResult(confirmed = true) }

        viewBinding.secondButton.setOnClickListener { finishWithResult(confirmed = false) }
    }

    override fun afterResume() {
    }

    override fun getBinding(): ViewBinding {
        viewBinding = ActivityMyBenefitDocumentBinding.inflate(layoutInflater)
        return viewBinding
    }

    companion object {
        /**
         * Started for a result: the caller receives the confirmed boolean in onActivityResult
         * under the given requestCode.
         */
        fun start(
                activity: Activity,
                requestCode: Int,
                register: MyBenefitActivationTranslations,
                startedFrom: MyBenefitStartedFrom
        ) {
            val intent = Intent(activity, MyBenefitDocumentActivity::class.java).apply {
                putExtra(strings.E.a(64022), register)
                putStartedFrom(startedFrom)
            }

            activity.startActivityForResult(intent, requestCode)
        }
    }
}
