/*
 * Shows a welcome-screen image that Glide loads from a URL, and on failure reveals a retry layout
 * whose click repeats the load. The binding is created in onFinishInflate, so setData may only be
 * called after inflation finishes. Each load first hides the retry layout, and the request
 * listener shows it again only when loading fails.
 */
package sk.tb.ib.tatraandroid.hello

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import sk.tb.ib.tatraandroid.databinding.ItemHelloScreenBinding
import sk.tb.ib.tatraandroid.utils.GlideApp
import sk.tb.ib.tatraandroid.utils.glideModel
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.info.types.WelcomeScreen

/**
 * Zobrazuje položku úvodnej obrazovky s obrázkom načítaným z URL.
 * Ak sa obrázok nepodarí načítať, zobrazí sa layout, ktorý po kliknutí načítanie zopakuje.
 */
class HelloScreenItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    private lateinit var binding: ItemHelloScreenBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ItemHelloScreenBinding.bind(this)
    }

    fun setData(data: WelcomeScreen) {
        with(binding) {
            // The click listener captures this item's URL, so tapping the retry layout reloads the
            // same image, and calling setData again replaces it.
            layout.setOnClickListener {
                loadImage(data.imageUrl)
            }

            loadImage(data.imageUrl)
        }
    }

    private fun loadImage(logo: String) {
        with(binding) {
            layout.gone()

            val requestListener = object : RequestListener<Drawable> {
                // Returning false lets Glide put the loaded drawable into iconView itself.
                override fun onResourceReady(
                    drawable: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ):
                        Boolean = false

                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    binding.layout.visible()
                    // Returning true marks the failure as handled, so Glide does not pass the
                    // failure on to the target.
                    return true
                }
            }

            GlideApp
                .with(iconView.context)
                .load(logo.glideModel(addToken = false))
                .listener(requestListener)
                .into(iconView)
        }
    }
}
