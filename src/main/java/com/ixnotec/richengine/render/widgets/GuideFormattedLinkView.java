/*
 * Shows one TextView whose text mixes plain words with link tokens, where each link is replaced by
 * its placeholder text and made tappable. The constructor runs parseLinks, which fills textBuilder
 * and returns Link objects whose offsets point into that text. getSpannableText then reads
 * textBuilder, so parseLinks must run first. Colour, style and size come from the props'
 * BaseContext and are applied separately to the gaps between links and to the link ranges. A
 * custom LinkMovementMethod handles taps: releasing a finger over a link copies that link's
 * attributes and placeholder into the props and, when the props carry an event, fires it through
 * GlobalBus.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.FormattedLinkTextProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * Provides GuideFormattedLinkView view
 */

public class GuideFormattedLinkView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {


    /**
     * Display text assembled by parseLinks. It is null until parseLinks runs, and both
     * getSpannableText and the constructor's log read it.
     */
    private StringBuilder textBuilder;
    private FormattedLinkTextProps formattedLinkTextProps;

    public GuideFormattedLinkView(Context context, PropsBase propsBase) {
        super(context);
        // Throws ClassCastException if propsBase is not a FormattedLinkTextProps.
        this.formattedLinkTextProps = (FormattedLinkTextProps) propsBase;
        //Set Layout Params
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        //Parse link and set spannable text
        List<Link> links = parseLinks();
        // Must follow parseLinks, because it reads textBuilder and the span offsets that
        // parseLinks recorded.
        Spannable spannableText = getSpannableText(links);
        final TextView textView = new TextView(getContext());
        textView.setText(spannableText);
        // Without the movement method, touches would never reach the link spans.
        setLinkClick(textView);
        addView(textView);
        String displayText = textBuilder.toString();
        Log.i(NativeReporter.getString(32350), displayText);
        setTag(R.id.STYLE_LOADED, true);
    }

    /**
     * Evaluates a guard expression against the props' engine through EngineManager;
     * onVisibilityChange is its caller.
     */
    private boolean checkCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, formattedLinkTextProps.getEngine() );
    }

    private void setColor(Spannable span, int color, int start, int end) {
        span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setSize(Spannable span, int size, int start, int end) {
        span.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // size is in dip
    }

    /**
     * Compares style with two strings from NativeReporter, mapping them to italic and bold; any
     * other value gives NORMAL, and a null style throws NullPointerException.
     */
    private void setStyle(Spannable span, String style, int start, int end) {
        int styleInteger;
        if (style.equals(NativeReporter.getString(32351))) {
            styleInteger = Typeface.ITALIC;
        } else if (style.equals(NativeReporter.getString(32352))) {
            styleInteger = Typeface.BOLD;
        } else {
            styleInteger = Typeface.NORMAL;
        }
        span.setSpan(new StyleSpan(styleInteger), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * This method append the data to last link tag by adding a placeholder. This also
     * calculates start and end position of the span within the text string.
     *
     * @param builder    {@link StringBuilder} where each part of the string is appended
     * @param link       {@link StringBuilder} containing link data along with attributes
     * @param linkedList list the parsed {@link Link} is added to
     */
    @Nullable
    public void appendLink(StringBuilder builder, StringBuilder link, List<Link> linkedList) {
        // The separator goes in before the offset is taken, so the span covers only the
        // placeholder. For example, if builder holds 6 characters after the separator, spanStart
        // is 6, and a placeholder of 4 characters gives spanEnd 10.
        builder.append(NativeReporter.getString(32353));
        // Parses the raw token into link target, placeholder and attributes; a malformed token
        // throws here.
        Link link1 = new Link(link.toString());
        // setSpanStart also sets spanEnd to start plus the placeholder length.
        link1.setSpanStart(builder.toString().length());
        builder.append(link1.placeHolder);
        linkedList.add(link1);
    }

    @NonNull
    public Spannable getSpannableText(List<Link> linkedList) {
        // Built from the same textBuilder that appendLink measured, so each link's offsets index
        // directly into this spannable.
        Spannable spannable = new SpannableString(textBuilder.toString());
        BaseContext context = formattedLinkTextProps.getContext();
        int previousEndPosition = 0;
        Link link;
        // The update clause moves previousEndPosition to the end of the link just handled. With
        // links at 6–10 and 15–19, the plain-text gaps are 0–6 and 10–15, and the trailing range
        // starts at 19.
        for (Iterator<Link> iterator = linkedList.iterator(); iterator.hasNext(); previousEndPosition = link.spanEnd) {
            link = iterator.next();
            String linkString = link.toString();
            Log.i(NativeReporter.getString(32354), linkString);
            // Plain-text color, style and size cover the gap before this link. Text after the
            // last link is handled once the loop ends.
            setTextColor(spannable, previousEndPosition, link.spanStart, context);
            setTextStyle(spannable, previousEndPosition, link.spanStart, context);
            setTextSize(spannable, previousEndPosition, link.spanStart, context);
            // The clickable span covers exactly the placeholder, not the separator before it.
            spannable.setSpan(new GuideClickableSpan(link), link.spanStart, link.spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Link styling never overlaps the gap styling, because each gap stops at the link's
            // spanStart.
            setLinkTextColor(spannable, context, link);
            setLinkStyle(spannable, context, link);
            setLinkTextSize(spannable, context, link);
        }
        // Styles the trailing text. With no links, previousEndPosition is still 0, so the whole
        // text is styled unless it is empty.
        if (previousEndPosition < spannable.length()) {
            setTextColor(spannable, previousEndPosition, spannable.length(), context);
            setTextStyle(spannable, previousEndPosition, spannable.length(), context);
            setTextSize(spannable, previousEndPosition, spannable.length(), context);
        }
        return spannable;
    }

    @Override
    public void onEnabledState() {
        // Only clears the force-disable flag in the props; the view itself is not changed here.
        formattedLinkTextProps.setForceDisable(false);

    }

    @Override
    public void onForceDisable() {
        formattedLinkTextProps.setForceDisable(true);

    }

    @Override
    public void onVisibilityChange() {
        // Reads the guard from getVisible(), so the props must carry a visible condition when this
        // callback fires.
        setVisibilityState(checkCondition(formattedLinkTextProps.getVisible().getGuard()));
    }

    /**
     * Split text into whitespace separated tokens and parse links. Tokens
     * forming a link are added to the returned list. Text next to a link or
     * between two links is appended to the {@link StringBuilder}.
     *
     * @return list of parsed links
     */
    public List<Link> parseLinks() {
        // The default StringTokenizer delimiters are whitespace, so runs of spaces, tabs or
        // newlines collapse into the single separator appended before each token.
        StringTokenizer tokenizer = new StringTokenizer(formattedLinkTextProps.getText());
        // Reset on every call, so a second call discards the previous text and starts its offsets
        // from zero.
        textBuilder = new StringBuilder();
        List<Link> linkList = new ArrayList<>();
        // Collects a link that spans several tokens; null means no link is open.
        StringBuilder builder = null;
        String linkStart = NativeReporter.getString(32355);
        String linkEnd = NativeReporter.getString(32356);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // A token that both opens and closes is a complete link; it also abandons any link
            // still being collected.
            if (token.startsWith(linkStart) && token.endsWith(linkEnd)) {
                StringBuilder link = new StringBuilder(token);
                appendLink(textBuilder, link, linkList);
                builder = null;
            } else if (token.startsWith(linkStart) && !token.endsWith(linkEnd)) {
                builder = new StringBuilder(token);
            } else if (token.endsWith(linkEnd) && builder != null) {
                StringBuilder longLink = builder.append(NativeReporter.getString(32357)).append(token);
                appendLink(textBuilder, longLink, linkList);
                builder = null;
            } else if (null != builder) {
                builder.append(NativeReporter.getString(32357));
                builder.append(token);
            } else {
                textBuilder.append(NativeReporter.getString(32357));
                textBuilder.append(token);
            }
        }
        return linkList;
    }

    public void setLinkClick(final TextView textView) {
        LinkMovementMethod linkMovementMethod = new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    // Converts the touch point to layout coordinates by removing the padding and
                    // adding the scroll offset.
                    int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                    int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    // getSpans(off, off) then finds the spans that contain the character under the
                    // finger.
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
                    if (null != link && link.length != 0) {
                        // Only the release acts. ACTION_DOWN over a link is consumed so that the
                        // matching ACTION_UP reaches this method.
                        if (action == MotionEvent.ACTION_UP) {
                            ClickableSpan span = link[0];
                            // Other ClickableSpans are consumed without any action, and this path
                            // never calls the span's own onClick.
                            if (span instanceof GuideClickableSpan) {
                                GuideClickableSpan customLinkSpan = (GuideClickableSpan) span;
                                // The raw cast holds because attributes starts as a HashMap,
                                // unless setAttributes has replaced it.
                                formattedLinkTextProps.setAttributes((HashMap) customLinkSpan.link.getAttributes());
                                // The selected link is the link's data, which the Link constructor
                                // sets to the placeholder.
                                formattedLinkTextProps.setSelectedLink(customLinkSpan.link.data);
                                // The props are updated before the event fires, so handlers see
                                // the new selection and attributes.
                                if (formattedLinkTextProps.getEvent() != null) {

                                    GlobalBus.fireEvent(formattedLinkTextProps.getEvent(), formattedLinkTextProps.getEngine());

                                }
                            }
                        }
                        Selection.removeSelection(spannable);
                        return true;
                    }
                    // When no link is under the finger, ACTION_DOWN is still consumed, while
                    // ACTION_UP returns false.
                    return action == MotionEvent.ACTION_DOWN;
                }
                // Any other action, such as a move or cancel, clears the selection and falls back
                // to the default handling.
                Selection.removeSelection(spannable);
                return super.onTouchEvent(widget, spannable, event);
            }
        };
        textView.setMovementMethod(linkMovementMethod);

    }

    /**
     * The property value is cast to String; the style applies only to the link's placeholder
     * range.
     */
    public void setLinkStyle(Spannable spannable, BaseContext context, Link link) {
        String property = NativeReporter.getString(32358);
        if (context.hasProperty(property)) {
            String style = (String) context.getProperty(property);
            setStyle(spannable, style, link.spanStart, link.spanEnd);
        }
    }

    public void setLinkTextColor(Spannable spannable, BaseContext context, Link link) {
        String property = NativeReporter.getString(32359);
        if (context.hasProperty(property)) {
            String propertyColor = (String) context.getProperty(property);
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            int linkColor = Color.parseColor(propertyColor);
            setColor(spannable, linkColor, link.spanStart, link.spanEnd);
        }
    }

    public void setLinkTextSize(Spannable spannable, BaseContext context, Link link) {
        String property = NativeReporter.getString(32360);
        if (context.hasProperty(property)) {
            // The property must hold an Integer; any other type throws ClassCastException.
            int linkTextSize = (Integer) context.getProperty(property);
            setSize(spannable, linkTextSize, link.spanStart, link.spanEnd);
        }
    }

    /**
     * Colours plain text between pos and end.
     */
    public void setTextColor(Spannable spannable, int pos, int end, BaseContext context) {
        String property = NativeReporter.getString(32361);
        if (context.hasProperty(property)) {
            String propertyColor = (String) context.getProperty(property);
            int textColor = Color.parseColor(propertyColor);
            // The range is pos to end, which is empty when two links are adjacent.
            setColor(spannable, textColor, pos, end);
        }
    }

    /**
     * Applies the plain-text size, in dip, between pos and end.
     */
    public void setTextSize(Spannable spannable, int pos, int end, BaseContext context) {
        String property = NativeReporter.getString(32362);
        if (context.hasProperty(property)) {
            int textSize = (Integer) context.getProperty(property);
            setSize(spannable, textSize, pos, end);
        }
    }

    /**
     * Applies the plain-text style between pos and end, using the same mapping as setStyle.
     */
    public void setTextStyle(Spannable spannable, int pos, int end, BaseContext context) {
        String property = NativeReporter.getString(32363);
        if (context.hasProperty(property)) {
            String textStyle = (String) context.getProperty(property);
            setStyle(spannable, textStyle, pos, end);
        }
    }

    public void setVisibilityState(boolean result) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        setVisibility(result ? VISIBLE : GONE);
    }

    //URLSpan that keeps the parsed link and is drawn without underline
    private class GuideClickableSpan extends URLSpan {
        private final Link link;

        GuideClickableSpan(Link link) {
            // The URL passed to URLSpan is the attribute stored under one NativeReporter key, and
            // it is null when that key is absent.
            super(link.getAttributeValue(NativeReporter.getString(25171)));
            this.link = link;
        }

        @Override
        public void onClick(@NonNull View view) {
            // URLSpan's onClick starts an ACTION_VIEW intent for the URL; the parsed link target
            // is then logged.
            super.onClick(view);
            String url = link.link;
            Log.i(NativeReporter.getString(25172), url);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            // Turns off the underline after the default link drawing state is applied.
            textPaint.setUnderlineText(false);
        }
    }

    /**
     * Parsed form of one link token: the target, the placeholder shown in the text, its offsets
     * and its key–value attributes.
     */
    private class Link {
        public Map<String, String> attributes = new HashMap<>();
        private final String link;
        private final String placeHolder;
        private int spanStart;
        private int spanEnd;
        /**
         * Starts as the placeholder; it is what a tap reports as the selected link.
         */
        private String data;

        Link(String link) {
            // Drops the token's final character; an empty string would throw
            // StringIndexOutOfBoundsException.
            String linkWithoutSpace = link.substring(0, link.length() - 1);
            // String.split treats the separator as a regex. Segment 0 gives the target, segment 1
            // the placeholder, and any later segments are attributes; fewer than two segments
            // throws ArrayIndexOutOfBoundsException.
            String[] splitLinkAndTag = linkWithoutSpace.split(NativeReporter.getString(23220));
            this.link = getLink(splitLinkAndTag[0]);
            this.placeHolder = splitLinkAndTag[1].trim();
            // The parsed target is also stored as an attribute, so it appears in the map copied
            // into the props on tap.
            setAttribute(NativeReporter.getString(23221), this.link);
            setData(placeHolder);
            for (int count = 2; count < splitLinkAndTag.length; count++) {
                String[] split = splitLinkAndTag[count].split(NativeReporter.getString(23222));
                // Only the first two parts of each attribute are used; a segment without a value
                // throws ArrayIndexOutOfBoundsException.
                this.setAttribute(split[0], split[1]);
            }
        }

        @NonNull
        private String getLink(String token) {
            // Discards the piece before the first separator and rejoins the rest. With separator
            // X, "pXqXr" becomes "qXr"; split also drops trailing empty pieces.
            String[] split = token.split(NativeReporter.getString(23223));
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i < split.length; i++) {
                builder.append(split[i]);
                if (!isLastElement(i, split.length)) {
                    builder.append(NativeReporter.getString(23223));
                }
            }
            final String link = builder.toString().trim();
            return link;

        }

        private boolean isLastElement(int index, int length) {
            return index == length - 1;
        }

        private void setSpanStart(int start) {
            this.spanStart = start;
            this.spanEnd = start + this.placeHolder.length();
        }


        /**
         * Serialises the attributes to JSON; on a JSONException the trace is printed and whatever
         * was added so far is returned.
         */
        public String getAttributeJson() {
            JSONObject json = new JSONObject();
            try {
                for (String key : getAttributes().keySet()) {
                    json.put(key, getAttributes().get(key));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }

        public String getAttributeValue(String id) {
            return attributes.get(id);
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }

        public String getData() {
            return data;
        }

        public boolean hasKey(String k) {
            return attributes.containsKey(k);
        }

        public void setAttribute(String id, String value) {
            attributes.put(id, value);
        }

        /**
         * Replaces the map reference itself, so later setAttribute calls write into the map the
         * caller passed in.
         */
        public void setAttributes(Map<String, String> attributes) {
            this.attributes = attributes;
        }

        public void setData(String data) {
            this.data = data;
        }

        @Override
        public String toString() {
            // Rebuilds a tag-like string from the target, attributes and placeholder for logging.
            // Attribute order follows HashMap iteration, so it is not fixed.
            StringBuilder linkTag = new StringBuilder(this.link);

            for (String attrId : getAttributes().keySet()
            ) {
                linkTag.append(NativeReporter.getString(23224)).append(attrId).append(NativeReporter.getString(23225)).append(getAttributes().get(attrId));
            }
            linkTag.append(NativeReporter.getString(23226)).append(this.placeHolder);
            return linkTag.toString();
        }
    }
}
