package sk.tb.ib.tatraandroid.tam.outro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivityTamOutroBinding
import sk.tb.mobapp.investment.types.ProductType
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Closes a finished TAM payment: tells the client that the investment or saving was set up.
 */
class TamOutroActivity : BaseActivity() {

    override val isSecure = true

    private lateinit var binding: ActivityTamOutroBinding

    private val productType by lazy {
        intent.getSerializableExtra(PRODUCT_TYPE) as? ProductType ?: ProductType.INVESTMENT
    }

    override fun getBinding(): ViewBinding {
        binding = ActivityTamOutroBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.textView2.setText(R.string.tam_outro_title)
        binding.textView1.setText(
            if (productType == ProductType.SAVING) R.string.tam_outro_saving_text
            else R.string.tam_outro_investment_text
        )
        binding.button1.setText(R.string.tam_outro_button)
        binding.button1.setOnClickListener { finish() }
    }

    override fun afterResume() {}

    companion object {
        private const val PRODUCT_TYPE = "productType"

        fun start(activity: Activity, productType: ProductType) {
            val intent = Intent(activity, TamOutroActivity::class.java)
            intent.putExtra(PRODUCT_TYPE, productType)
            intent.putAnimationExtra(defaultAnimation)
            activity.startActivity(intent)
        }
    }
}
