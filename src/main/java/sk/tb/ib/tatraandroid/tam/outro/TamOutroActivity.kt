package sk.tb.ib.tatraandroid.tam.outro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.mobapp.investment.types.ProductType
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Closes a finished TAM payment: tells the client that the investment or saving was set up.
 */
class TamOutroActivity : BaseActivity() {

    override val isSecure = true

    private val productType by lazy {
        intent.getSerializableExtra(PRODUCT_TYPE) as? ProductType ?: ProductType.INVESTMENT
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        showContent { OutroContent() }
    }

    override fun afterResume() {}

    @Composable
    private fun OutroContent() {
        Column {
            ToolBar(stringResource(R.string.tam_outro_title), { finish() })
            Text(
                text = stringResource(
                    if (productType == ProductType.SAVING) R.string.tam_outro_saving_text
                    else R.string.tam_outro_investment_text
                ),
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
            Button(onClick = { finish() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.tam_outro_button))
            }
        }
    }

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
