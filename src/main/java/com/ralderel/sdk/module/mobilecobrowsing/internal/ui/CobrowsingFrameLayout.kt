/*
 * Inflates the frame container layout into a FrameLayout. Once dynamic init is finished, it gives
 * the view an elevation and fills the inflated ComposeView with a full-size box that draws only a
 * shadow and a colored border. The color, border width and shadow size are the constructor's var
 * properties, which the composed content reads.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp

import com.ralderel.sdk.module.mobilecobrowsing.R

class CobrowsingFrameLayout(
    context: Context,
    dynamicInitFinished: Boolean,
    var colorStub: Int,
    var frameSize: Int,
    var shadowSize: Int,
) : FrameLayout(context) {

    /**
     * Assigned only when dynamicInitFinished is true; otherwise it stays uninitialized, and
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var composeView: ComposeView

    init {
        // Inflating with this as the root attaches the layout's children here, which is what lets
        // findViewById locate compose_view below.
        LayoutInflater.from(context).inflate(R.layout.cobrowsing_frame_container, this)
        // When dynamic init is not finished, only the inflated layout is present: no elevation is
        // set and no Compose content is created.
        if (dynamicInitFinished) {
            // The view elevation takes shadowSize directly as a float, while the Compose shadow
            // below uses the same number in dp.
            this.elevation = shadowSize.toFloat()
            composeView = findViewById(R.id.compose_view)
            composeView.apply {
                setContent {
                    // Full-size frame: shadow and colored border around a transparent area
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .shadow(elevation = shadowSize.dp, shape = RectangleShape, clip = false)
                            .border(width = frameSize.dp, color = Color(colorStub), shape = RectangleShape)
                            .background(color = Color.Transparent)
                    )
                }
            }
        }
    }
}
