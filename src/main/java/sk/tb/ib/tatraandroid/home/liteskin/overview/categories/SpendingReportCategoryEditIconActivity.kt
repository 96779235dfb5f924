/*
 * Lets the user pick an icon and a colour for a spending category on a Compose screen, then
 * returns both to the calling activity. A caller starts it through startForResult with the current
 * label, icon, colour and category type. On first creation, afterCreate copies the icon and colour
 * into the view model's LiveData and asks it to load the choices for that type. EditIconContent
 * observes that LiveData, draws an icon grid tinted with the chosen colour above a colour grid,
 * and writes each tap back into the view model. The save button calls confirm, which sets a result
 * only when both picks are present.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.common.valueOrNull
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.card.MaterialCardView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.utils.ColorUtils
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingIcon
import strings.NativeReporter

/**
 * A selected card gets a 5 px accent stroke and an unselected card a 2 px light stroke.
 */
internal fun MaterialCardView.setIconSelected(selected: Boolean) {
    val strokeWidth = if (selected) 5 else 2
    this.strokeWidth = strokeWidth
    val colorResId = if (selected) R.color.text_accent else R.color.light_medium_light
    val strokeColor = context.color(colorResId)
    this.strokeColor = strokeColor
}

/**
 * Picks the icon and the colour of a spending category from those the server offers for its type.
 * The pick goes back to the caller as the result, under the keys the caller reads.
 */
class SpendingReportCategoryEditIconActivity : BaseActivity() {

    /**
     * Label and type travel under these keys. Icon and colour use keys from NativeReporter, and
     * confirm reuses those same keys for the result.
     */
    companion object {
        private const val EXTRA_LABEL = "label"
        private const val EXTRA_TYPE = "type"

        fun startForResult(
            activity: Activity,
            requestCode: Int,
            label: String?,
            icon: SpendingIcon?,
            color: Long?,
            type: SpendingCategoryType
        ) {
            val intent = Intent(activity, SpendingReportCategoryEditIconActivity::class.java)
                .putExtra(EXTRA_LABEL, label)
                .putExtra(NativeReporter.a(8496), icon)
                .putExtra(EXTRA_TYPE, type)
            // Colour is put only when non-null, so afterCreate can use hasExtra to tell a missing
            // colour from an explicit value. Label and icon are always put, possibly as null.
            color?.let { intent.putExtra(NativeReporter.a(8498), it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The factory builds the view model around the spending report service taken from Singletons'
     * api.
     */
    private val viewModel: SpendingReportCategoryEditIconViewModel by ViewModelDelegate(SpendingReportCategoryEditIconViewModel::class) { singletons: Singletons ->
        SpendingReportCategoryEditIconViewModel(singletons.api().getSpendingReport2Service())
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Only a fresh start seeds the picks from the intent and starts the load. Doing it on
        // every create would replace picks already made with the intent's values and restart the
        // load.
        if (savedInstanceState == null) {
            viewModel.selectedIcon.value = intent.getSerializableExtra(NativeReporter.a(8496))
            if (intent.hasExtra(NativeReporter.a(8498))) {
                // The 0L default is never returned, because this runs only when the extra exists.
                // Without the extra, selectedColor stays null and save does nothing until a colour
                // is tapped.
                viewModel.selectedColor.value = intent.getLongExtra(NativeReporter.a(8498), 0L)
            }
            // A missing type is passed on as null, and the view model then asks for CREDIT.
            viewModel.loadColorsAndIcons(intent.getSerializableExtra(EXTRA_TYPE) as SpendingCategoryType?, this)
        }
        showContent {
            EditIconContent()
        }
    }

    override fun afterResume() = Unit

    /**
     * The result carries both picks; without an icon or a colour nothing is returned.
     */
    private fun confirm() {
        // A missing or wrongly typed pick ends confirm at once, so the screen stays open with no
        // result set.
        val icon = viewModel.selectedIcon.value as? SpendingIcon ?: return
        val color = viewModel.selectedColor.value as? Long ?: return
        setResult(
            RESULT_OK,
            Intent()
                .putExtra(NativeReporter.a(8496), icon)
                .putExtra(NativeReporter.a(8498), color)
        )
        finish()
    }

    @Composable
    fun EditIconContent() {
        // Until iconsAndColors holds a value that valueOrNull turns into data, icons and colors
        // are empty lists and both grids draw nothing.
        val iconsAndColors = viewModel.iconsAndColors.observeAsState().value?.valueOrNull()
        val selectedIcon = viewModel.selectedIcon.observeAsState().value as? SpendingIcon
        val selectedColor = viewModel.selectedColor.observeAsState().value as? Long
        // filterIsInstance drops entries of any other type, so only wrappers and Long colours
        // reach the grids.
        val icons = iconsAndColors?.icons.orEmpty().filterIsInstance<SpendingIconWrapper>()
        val colors = iconsAndColors?.colors.orEmpty().filterIsInstance<Long>()
        Column(Modifier.fillMaxWidth()) {
            AppBar(
                title = intent.getStringExtra(EXTRA_LABEL) ?: stringResource(id = R.string.spending_report_category_edit_title),
                onBackClick = { finish() }
            )
            // weight(1f) gives the icon grid the remaining height, which keeps the colour grid and
            // button at the bottom. Adaptive(56.dp) fits as many columns as a 56 dp minimum
            // allows, for example 6 on a 360 dp wide screen.
            LazyVerticalGrid(columns = GridCells.Adaptive(56.dp), modifier = Modifier.weight(1f)) {
                items(icons) { wrapper ->
                    IconCell(
                        drawable = wrapper.drawable,
                        tint = selectedColor,
                        selected = wrapper.icon.url == selectedIcon?.url
                    ) { viewModel.selectedIcon.value = wrapper.icon }
                }
            }
            // A colour cell is 40 dp plus 4 dp padding on each side, 48 dp in all, which matches
            // the Adaptive(48.dp) minimum.
            LazyVerticalGrid(columns = GridCells.Adaptive(48.dp), modifier = Modifier.padding(vertical = 8.dp)) {
                items(colors) { color ->
                    ColorCell(color, selected = color == selectedColor) { viewModel.selectedColor.value = color }
                }
            }
            primaryButton(
                text = stringResource(id = R.string.save),
                onClick = { confirm() }
            )
        }
    }

    @Composable
    private fun IconCell(drawable: Drawable?, tint: Long?, selected: Boolean, onClick: () -> Unit) {
        // An icon whose drawable is null draws nothing, so it gets no clickable cell.
        val bitmap = drawable?.toBitmap()?.asImageBitmap() ?: return
        // The circle is filled with the chosen colour, or light grey until one is picked. The 8 dp
        // padding after clickable insets the image, leaving 32 dp of picture inside the 48 dp
        // circle.
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .size(48.dp)
                .background(tint?.let { Color(ColorUtils.toColorInt(it)) } ?: Color.LightGray, CircleShape)
                .border(if (selected) 3.dp else 0.dp, Color(color(R.color.text_accent)), CircleShape)
                .clickable(onClick = onClick)
                .padding(8.dp)
        )
    }

    @Composable
    private fun ColorCell(value: Long, selected: Boolean, onClick: () -> Unit) {
        // A colour cell is laid out like an icon cell without the image: a 40 dp circle filled
        // with the colour, with a 3 dp accent border when selected.
        androidx.compose.foundation.layout.Box(
            Modifier
                .padding(4.dp)
                .size(40.dp)
                .background(Color(ColorUtils.toColorInt(value)), CircleShape)
                .border(if (selected) 3.dp else 0.dp, Color(color(R.color.text_accent)), CircleShape)
                .clickable(onClick = onClick)
        )
    }
}
