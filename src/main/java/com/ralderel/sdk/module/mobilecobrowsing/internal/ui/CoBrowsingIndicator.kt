/*
 * Shows a co-browsing indicator as an Android view that hosts Compose content and lets the user
 * stop the session from a dialog. Two RxJava streams drive the indicator: the widget position sets
 * whether a shadow shows and which corners are rounded, and the image stream supplies the icon.
 * showStopCoBrowsingDialog offers stop, return and cancel buttons. Stop and return pass a
 * CobrowsingAction to confirmClick and then close the dialog. The dialog's colours are applied
 * only once it is shown.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal.ui

import android.annotation.SuppressLint
import com.ralderel.sdk.core.internal.utils.ColorUtil.color
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MobileScreenShare
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.ralderel.sdk.core.internal.model.MobileCoBrowsingIndicatorConfiguration
import com.ralderel.sdk.core.internal.ui.dragabble.atEdge
import com.ralderel.sdk.core.internal.ui.dragabble.RelativeWidgetPositionData
import com.ralderel.sdk.core.internal.utils.ColorUtil
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper
import com.ralderel.sdk.module.mobilecobrowsing.R
import com.ralderel.sdk.module.mobilecobrowsing.internal.model.CobrowsingAction
import io.reactivex.rxjava3.core.Observable
import strings.E

/**
 * The position stream defaults to Observable.empty(), so unless a stream is passed the shadow
 * stays off and all four corners keep their 4dp rounding.
 */
@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class CoBrowsingIndicator(
    context: Context,
    private val mobileCoBrowsingIndicatorConfiguration: MobileCoBrowsingIndicatorConfiguration,
    private val _relativeWidgetPositionData: Observable<RelativeWidgetPositionData> = Observable.empty(),
    val confirmClick: (CobrowsingAction) -> Unit,
    cobrowsingIndicatorResource: Observable<RalderelImageResourceWrapper>
) : RelativeLayout(context) {

    private var composeView: ComposeView

    init {
        // Passing this as the root attaches the inflated views to this layout, which is what lets
        // the following findViewById locate compose_view.
        LayoutInflater.from(this.context)
            .inflate(R.layout.indicator_container, this)
        composeView = findViewById(R.id.compose_view)
        composeView.setContent {
            // atEdge true means no shadow, and the shadow stays hidden until the first position
            // arrives.
            val shouldShowShadow by _relativeWidgetPositionData.map { !atEdge(it) }
                .subscribeAsState(false)

            // The tinted screen-share vector is shown until the resource stream emits, and again
            // if it never emits.
            val cobrowsingIndicator by cobrowsingIndicatorResource.subscribeAsState(
                RalderelImageResourceWrapper.ImageVectorResource(
                    Icons.Default.MobileScreenShare,
                    ColorFilter.tint(mobileCoBrowsingIndicatorConfiguration.mobileCoBrowsingIndicatorButtonIconColor.color())
                )
            )

            // Only the corners that are not docked against a screen edge are rounded
            val shape by _relativeWidgetPositionData.map {
                // For a widget docked top-left (atStart and atTop true, the rest false), only
                // bottomEnd stays at 4dp and the other three corners become 0dp.
                RoundedCornerShape(
                    topStart = if (!it.atStart && !it.atTop) 4.dp else 0.dp,
                    topEnd = if (!it.atEnd && !it.atTop) 4.dp else 0.dp,
                    bottomStart = if (!it.atBottom && !it.atStart) 4.dp else 0.dp,
                    bottomEnd = if (!it.atBottom && !it.atEnd) 4.dp else 0.dp
                )
            }.subscribeAsState(RoundedCornerShape(4.dp))

            // Recomposes whenever the shadow, shape or icon state changes.
            CobrowsingIndicator(
                mobileCoBrowsingIndicatorConfiguration,
                shouldShowShadow,
                shape,
               cobrowsingIndicator
            )
        }
    }

    /**
     * Keeps no expand state and only opens the stop dialog.
     */
    fun toggleExpandState() {
        showStopCoBrowsingDialog()
    }

    fun showStopCoBrowsingDialog() {
        AlertDialog.Builder(context!!).apply {
            setTitle(mobileCoBrowsingIndicatorConfiguration.dialogTitle)
            // Stop sends CobrowsingAction.Stop to confirmClick before the dialog is dismissed.
            setPositiveButton(mobileCoBrowsingIndicatorConfiguration.actionStop) { dialog, _ ->
                confirmClick(CobrowsingAction.Stop)
                dialog.dismiss()
            }
            setNeutralButton(mobileCoBrowsingIndicatorConfiguration.actionReturn) { dialog, _ ->
                confirmClick(CobrowsingAction.GoToChat)
                dialog.dismiss()
            }
            // Cancel only closes the dialog and sends no action to confirmClick.
            setNegativeButton(mobileCoBrowsingIndicatorConfiguration.actionCancel) { dialog, _ ->
                dialog.dismiss()
            }
        }.create().apply {
            // The colours are applied in the show listener so that the dialog window and its
            // buttons are in place when they are styled.
            setOnShowListener {
                window?.setBackgroundDrawable(
                    ColorDrawable(
                        mobileCoBrowsingIndicatorConfiguration.mobileCoBrowsingPopUpMenuBackgroundColor.toInt()
                    )
                )
                // The title view is looked up at runtime by resource identifier. The result may be
                // null, which is why setTextColor below is called through a safe call.
                val alertTitle = findViewById<TextView>(
                    this@CoBrowsingIndicator.resources.getIdentifier(
                        E.a(65651), E.a(65652), this@CoBrowsingIndicator.context?.packageName
                    )
                )
                // One configured colour is used for the title and for all three buttons.
                val titleColor = mobileCoBrowsingIndicatorConfiguration.mobileCoBrowsingPopUpMenuTextColor.toInt()
                alertTitle?.setTextColor(titleColor)
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(titleColor)
                getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(titleColor)
                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(titleColor)
            }
        }.show()
    }
}
