@file:JvmName("ViewKt")

package sk.tb.mobapp.common.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import sk.tb.mobapp.types.forms.FormattedText

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Shows the view when the condition holds, else removes it from the layout.
 */
infix fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

infix fun View.goneIf(condition: Boolean) = visibleIf(!condition)

/**
 * Hides the view, keeping its place, when the condition holds.
 */
infix fun View.invisibleIf(condition: Boolean) {
    visibility = if (condition) View.INVISIBLE else View.VISIBLE
}

/**
 * Sets text that may hold HTML markup (bold, links, line breaks); null clears the view.
 */
fun TextView.setFormattedText(text: String?) {
    this.text = text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
}

fun TextView.setFormattedText(text: FormattedText?) = setFormattedText(text?.value)

fun View.string(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)

fun View.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

/**
 * dp in this view's display, as pixels.
 */
fun View.px(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

/**
 * Loads the image at the address (or a resource id) into the view; placeholder shows until it
 * arrives and stays when it fails.
 */
@JvmOverloads
fun ImageView.loadImg(source: Any?, @DrawableRes placeholder: Int? = null, fallback: String? = null, fitCenter: Boolean = false) {
    var request = Glide.with(this).load(source ?: fallback)
    if (placeholder != null) request = request.placeholder(placeholder).error(placeholder)
    if (fitCenter) request = request.fitCenter()
    request.into(this)
}

/**
 * Sets the drawables beside the text (resource ids; 0 for none).
 */
fun TextView.setDrawable(@DrawableRes start: Int = 0, @DrawableRes top: Int = 0, @DrawableRes end: Int = 0, @DrawableRes bottom: Int = 0) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

fun Context.string(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

fun string(context: Context, @StringRes id: Int): String = context.getString(id)

fun Context.color(id: Int): Int = ContextCompat.getColor(this, id)

fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * The text, and the view shown only when there is one.
 */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    visibleIf(!text.isNullOrEmpty())
}

/**
 * The drawable of the resource; none for the id 0.
 */
fun View.drawableOpt(@DrawableRes id: Int): Drawable? = if (id == 0) null else drawable(id)

/**
 * Shows (true) or hides the soft keyboard for this view.
 */
fun View.showKeyboard(show: Boolean) {
    val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
    if (show) {
        requestFocus()
        keyboard.showSoftInput(this, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    } else {
        keyboard.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun View.setSize(width: Int? = null, height: Int? = null) {
    val params = layoutParams ?: return
    width?.let { params.width = it }
    height?.let { params.height = it }
    layoutParams = params
}

/**
 * Start and end margins in dp.
 */
fun View.setMarginsDp(start: Int, end: Int) {
    val params = layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    params.marginStart = px(start)
    params.marginEnd = px(end)
    layoutParams = params
}

fun android.widget.EditText.onTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable?) {
            action(s?.toString().orEmpty())
        }
    })
}

/**
 * True while some of the view is on the screen.
 */
fun View.isPartiallyVisible(): Boolean = isShown && getGlobalVisibleRect(android.graphics.Rect())

/**
 * The view ignores clicks for a while (so a double tap does not act twice).
 */
fun View.unclickableForMilliseconds(milliseconds: Long = 1000L) {
    isClickable = false
    postDelayed({ isClickable = true }, milliseconds)
}

/**
 * A click listener that drops a click coming sooner than intervalMillis after the last one taken.
 */
fun View.onDebounceClick(intervalMillis: Long, action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMillis) {
            lastClick = now
            action()
        }
    }
}

/**
 * The y of the view's bottom edge on the screen.
 */
fun View.screenBottom(): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[1] + height
}

/**
 * The view and all the views inside it.
 */
val View.viewsRecursive: List<View>
    get() = listOf(this) + ((this as? android.view.ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { group.getChildAt(it).viewsRecursive }
    } ?: emptyList())

fun Context.htmlString(@StringRes id: Int): CharSequence = HtmlCompat.fromHtml(getString(id), HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Scrolls the scroll view that holds this view so that the view shows, offset pixels below its
 * top edge, after the delay (milliseconds).
 */
fun View.scrollToMe(offset: Int = 0, delay: Long = 100L) {
    postDelayed({
        var parent = parent
        var top = this.top
        while (parent is View && parent !is android.widget.ScrollView && parent !is androidx.core.widget.NestedScrollView) {
            top += (parent as View).top
            parent = parent.parent
        }
        (parent as? View)?.let { scroll -> scroll.scrollTo(0, maxOf(0, top - offset)) }
    }, delay)
}

/**
 * Scrolls to this view again (as scrollToMe) when the window next changes its height, as when
 * the keyboard opens; with requireAll the whole view is then brought into sight.
 */
fun View.scrollToMeAfterResize(offset: Int = 0, requireAll: Boolean = false) {
    val root = rootView
    root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            if (bottom - top == oldBottom - oldTop) return
            root.removeOnLayoutChangeListener(this)
            scrollToMe(offset, 0L)
            if (requireAll) post { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height)) }
        }
    })
}

/**
 * A click shows the layout in a popup under this view; bind gets the popup's view.
 */
fun View.onClickPopup(@LayoutRes layout: Int, bind: (View) -> Unit) {
    setOnClickListener {
        val content = android.view.LayoutInflater.from(context).inflate(layout, null)
        bind(content)
        android.widget.PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .showAsDropDown(this)
    }
}

/**
 * Tints the image by the view's enabled state: its own colour when enabled, faded when disabled.
 */
fun ImageView.setEnabilityTintSelector() {
    val color = imageTintList?.defaultColor ?: android.graphics.Color.BLACK
    val disabled = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0x61)
    imageTintList = android.content.res.ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(disabled, color)
    )
}

/**
 * Shows the view, fading it in.
 */
fun View.fadeIn(duration: Long = 300L) {
    if (visibility == View.VISIBLE && alpha == 1f) return
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

/**
 * Fades the view out, then hides it.
 */
fun View.fadeOut(duration: Long = 300L) {
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }.start()
}
