package sk.tb.mobapp.common.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.Placeholder

/**
 * An image loaded by Glide from a URL or path (callers name it path, url, uri or primaryUrl);
 * when it fails, fallbackUrl is loaded instead.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GlideImageWrapper(
    modifier: Modifier = Modifier,
    path: String? = null,
    accessibilityDescription: String? = null,
    url: String? = null,
    uri: String? = null,
    primaryUrl: String? = null,
    fallbackUrl: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    loading: Placeholder? = null
) {
    GlideImage(
        model = path ?: url ?: uri ?: primaryUrl ?: fallbackUrl,
        contentDescription = accessibilityDescription,
        modifier = modifier,
        contentScale = contentScale,
        loading = loading,
        requestBuilderTransform = { request -> if (fallbackUrl != null) request.error(fallbackUrl) else request }
    )
}
