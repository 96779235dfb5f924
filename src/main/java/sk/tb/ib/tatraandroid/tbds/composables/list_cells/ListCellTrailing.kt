/*
 * Defines what can fill the trailing slot of a list cell: nothing, a fixed forward-arrow bitmap
 * from this module's resources, or an image loaded from a URL. As in the leading slot, content()
 * returns a composable lambda that the caller invokes in its own layout.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package sk.tb.ib.tatraandroid.tbds.composables.list_cells

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.R
import sk.tb.mobapp.common.extensions.GlideImageWrapper
import strings.E

interface ListCellTrailing {
    fun content(): @Composable () -> Unit

    object None : ListCellTrailing {
        override fun content(): @Composable () -> Unit = {}
    }

    data class RightIcon(
        val contentDescription: String? = null
    ) : ListCellTrailing {
        /**
         * ImageBitmap.imageResource decodes a raster bitmap, so ic_arrow_forward has to be a
         * bitmap drawable rather than a vector. Padding is 16dp on all four sides, and a null
         * contentDescription falls back to E.a.
         */
        override fun content(): @Composable () -> Unit = {
            Image(
                bitmap = ImageBitmap.imageResource(R.drawable.ic_arrow_forward),
                contentDescription = contentDescription ?: E.a(26864),
                modifier = Modifier.padding(16.dp)
            )
        }
    }

    data class RightIconUrl(
        val url: String,
        val fallbackUrl: String? = null
    ) : ListCellTrailing {
        /**
         * sizeIn caps only the width, at 50dp, so a wider image is narrowed while its height is
         * limited only by the parent.
         */
        override fun content(): @Composable () -> Unit = {
            GlideImageWrapper(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .sizeIn(maxWidth = 50.dp),
                primaryUrl = url,
                fallbackUrl = fallbackUrl
            )
        }
    }
}
