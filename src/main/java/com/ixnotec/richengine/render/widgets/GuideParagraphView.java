/*
 * Renders a paragraph from ParagraphProps as HTML in a themed AppCompatTextView, inside a vertical
 * container that fills the parent's width. The raw text first has its template values filled in
 * through ValueMapper. It is then parsed as HTML and trailing newlines are trimmed. A max-line
 * property clamps the text with an ellipsis; without it, link taps go to the engine's link
 * movement method. Colour, size, alignment and style from the BaseContext are applied last, over
 * the theme defaults.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.jexpp.ValueMapper;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.ParagraphProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

public class GuideParagraphView extends LinearLayout {

    private AppCompatTextView textView;
    private ParagraphProps paragraphProps;

    public GuideParagraphView(Context context, PropsBase propsBase) {
        super(context);

        paragraphProps = (ParagraphProps) propsBase;

        setContainerLayoutParams();

        //Create Default Text View
        ContextThemeWrapper defaultContext = new ContextThemeWrapper(context, R.style.GuideParagraphDefault_GuideParagraph);
        // The themed context gives the text view its default GuideParagraph look, which the
        // context properties later override one at a time.
        textView = new AppCompatTextView(defaultContext);

        // Template placeholders in the raw text are resolved against the props' engine before the
        // result is parsed as HTML.
        String text = ValueMapper.parseValueMapperTemplate(paragraphProps.getText(), paragraphProps.getEngine());

        // Set Text
        CharSequence html = removeHtmlBottomPadding(Html.fromHtml(text));
        // Html.fromHtml leaves trailing newlines after block tags such as a paragraph; trimming
        // them stops extra blank space from showing under the text.
        textView.setText(html);

        // Add maxline if specified,otherwise append it with html click event receiver.
        if (propsBase.getContext().hasProperty(NativeReporter.get(140))) {
            // The line limit is read as an int and passed to setMaxLine.
            int maxLine = (int) propsBase.getContext().getProperty(NativeReporter.get(140));
            setMaxLine(maxLine);
        } else {
            // Reached only when no line limit is set, so a clamped paragraph does not get this
            // link movement method.
            textView.setMovementMethod(EngineManager.getEngineManager().getWebViewLinkMovementMethod());
        }

        //Apply Context properties
        BaseContext baseContext = paragraphProps.getContext();
        setContext(baseContext);

        // Add Text View to Container Layout
        addView(textView);

        setTag(R.id.STYLE_LOADED,true);
    }

    /**
     * Strips trailing '\n' characters one at a time. For example "Hi\n\n" becomes "Hi", text made
     * only of newlines becomes empty, and null is returned as is; newlines inside the text are
     * kept.
     */
    public static CharSequence removeHtmlBottomPadding(@Nullable CharSequence text) {

        // null check
        if (text == null) {
            return null;
        }

        // Loop for checking if the last char is newline or not.
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            // Trim the text
            text = text.subSequence(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Applies one of three style values on top of the current typeface, so the family from the
     * theme is kept. The third value rebuilds a NORMAL typeface to drop bold or italic, and
     * unknown values change nothing.
     */
    private void setTextStyle(BaseContext baseContext) {
        if (baseContext.hasProperty(BaseContext.TEXT_STYLE)) {
            String textStyle = (String) baseContext.getProperty(BaseContext.TEXT_STYLE);
            if (textStyle.equals(NativeReporter.get(143))) {
                textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
            } else if (textStyle.equals(NativeReporter.get(141))) {
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            } else if (textStyle.equals(NativeReporter.get(142))) {
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    protected void setContainerLayoutParams() {
        setOrientation(VERTICAL);
        LayoutParams containerLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(containerLayoutParam);
    }

    /**
     * Applies colour, size, alignment and style in that order; a null context leaves the theme
     * defaults. The size is read as an int and set in sp, so 16 becomes 16sp.
     */
    void setContext(BaseContext baseContext) {

        if (baseContext == null) return;

        if (baseContext.hasProperty(BaseContext.TEXT_COLOR)) {
            textView.setTextColor(Color.parseColor((String) baseContext.getProperty(BaseContext.TEXT_COLOR)));
        }

        if (baseContext.hasProperty(BaseContext.TEXT_SIZE)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) baseContext.getProperty(BaseContext.TEXT_SIZE));
        }

        setTextAlignment(baseContext);

        setTextStyle(baseContext);
    }

    /**
     * Context-based overload that calls the String version only when the alignment key exists.
     */
    private void setTextAlignment(BaseContext baseContext) {
        if (baseContext.hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            String style = (String) baseContext.getProperty(BaseContext.TEXT_ALIGNMENT);
            setTextAlignment(style);
        }
    }

    /**
     * Lines past maxLine are cut off, and the last visible line ends in an ellipsis.
     */
    public void setMaxLine(int maxLine) {
        textView.setMaxLines(maxLine);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Unlike setTextStyle, this passes a null typeface, so the family falls back to the default.
     * The input is upper-cased before the comparison, and any unknown value resets the style to
     * NORMAL.
     */
    public void setParagraphStyle(String style) {
        String upperStyle = style.toUpperCase();
        if (upperStyle.equals(NativeReporter.get(146))) {
            textView.setTypeface(null, Typeface.ITALIC);
        } else if (upperStyle.equals(NativeReporter.get(145))) {
            textView.setTypeface(null, Typeface.BOLD_ITALIC);
        } else if (upperStyle.equals(NativeReporter.get(144))) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);

    }

    public void setTextSize(int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Sets gravity on the text inside the text view, not on this container. Only three values are
     * recognised; any other keeps the current gravity.
     */
    public void setTextAlignment(String style) {
        if (style.equals(NativeReporter.get(148))) {
            textView.setGravity(Gravity.LEFT);
        } else if (style.equals(NativeReporter.get(149))) {
            textView.setGravity(Gravity.CENTER);
        } else if (style.equals(NativeReporter.get(147))) {
            textView.setGravity(Gravity.RIGHT);
        }
    }

}
