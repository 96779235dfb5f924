/*
 * Holds two reusable composable lambdas for the search view, each drawing a search image with its
 * own content description.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import strings.E

object ComposableSingletonsSearchView {
    /**
     * Draws the disabled search image; its content description comes from E.a(58394).
     */
    val searchIconLambda: @Composable () -> Unit =
        { Icon(ImageBitmap.imageResource(R.drawable.search_disabled), contentDescription = E.a(58394)) }
    /**
     * Draws the new search image; its content description comes from E.a(2279).
     */
    val searchIconLambda2: @Composable () -> Unit =
        { Icon(ImageBitmap.imageResource(R.drawable.search_new), contentDescription = E.a(2279)) }
}
