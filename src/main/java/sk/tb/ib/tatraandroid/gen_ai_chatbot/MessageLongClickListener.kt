/*
 * On long press, copies the TextView's current text into shared state and shows the menu.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.MutableState

internal class MessageLongClickListener(
    private val textState: MutableState<String?>,
    private val textView: TextView,
    private val menuVisible: MutableState<Boolean>,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        textState.value = textView.text.toString()
        menuVisible.value = true
        // Returning false leaves the long click unconsumed, so the view's own long-click handling
        // can still run.
        return false
    }
}
