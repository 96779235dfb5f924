/*
 * Opens a secure screen showing the product catalog. start packs an optional segment, an optional
 * top category id and the default animation into an intent. onCreatePane then reads a segment and
 * a category id from the intent extras under the keys returned by E.a, and hands both to
 * ProductCatalogFragment as the screen's pane.
 */
package sk.tb.ib.tatraandroid.product_catalog

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment
import strings.E

class ProductCatalogActivity : BaseActivity() {
    override val isSecure: Boolean = true

    companion object {
        fun start(context: Context, segment: ProductCatalogSegment? = null, topCategoryId: String? = null) {
            val animation = defaultAnimation
            val intent = Intent(context, ProductCatalogActivity::class.java).apply {
                // Either extra may be null here, and the reading side then gets null back for that
                // value.
                putExtra(E.a(19588), segment)
                putExtra(E.a(19589), topCategoryId)
                putAnimationExtra(animation)
            }
            context.startActivity(intent)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    override fun afterResume() {
    }

    override fun onCreatePane() = with(intent) {
        // API 33 added the typed getSerializableExtra overload and deprecated the untyped one. On
        // older versions the safe cast gives null instead of throwing when the extra is missing or
        // of another type.
        val segment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(E.a(7167), ProductCatalogSegment::class.java)
        } else {
            getSerializableExtra(E.a(7167)) as? ProductCatalogSegment
        }

        val topCategoryId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(E.a(7168), String::class.java)
        } else {
            getSerializableExtra(E.a(7168)) as? String
        }

        ProductCatalogFragment.newInstance(segment, topCategoryId)
    }
}
