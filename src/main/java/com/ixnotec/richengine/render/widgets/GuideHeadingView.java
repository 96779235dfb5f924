/*
 * Builds a heading: a vertical layout containing a container that holds a single TextView. The
 * constructor sets the text size from the heading level, then applies colour and alignment from
 * the props' context. It then resolves the text template through ValueMapper and renders the
 * result as HTML. The public setters change the inner TextView after construction and override
 * what the constructor applied.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.jexpp.ValueMapper;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

public class GuideHeadingView extends LinearLayout {

    private final TextView textView;
    private final LinearLayout selectViewContainer;
    private HeadingProps headingProps;
    public GuideHeadingView(Context context, PropsBase headingProps) {
        this(context, null, headingProps);
    }

    public GuideHeadingView(Context context, AttributeSet attrs, PropsBase headingProps) {
        this(context, attrs, 0, headingProps);
    }

    public GuideHeadingView(Context context, AttributeSet attrs, int defStyleAttr, PropsBase headingProps) {
        super(context);
        // Throws ClassCastException if the props are not HeadingProps.
        this.headingProps = (HeadingProps) headingProps;
        //Set Layout Params
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        //Create Container
        this.selectViewContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(selectViewContainer);
        //get the textview styling attr
        textView = new TextView(context, attrs, R.attr.GuideHeadingStyle);
        // Centre is the default gravity; an alignment property in the context may replace it.
        textView.setGravity(Gravity.CENTER);
        // Levels 1 to 6 map to 24sp down to 14sp in 2sp steps; any other level keeps the size from
        // the style.
        setLevelProperty(this.headingProps.getLevel());
        // Apply Context
        setContext(this.headingProps.getContext());
        //Set Text
        String text = ValueMapper.parseValueMapperTemplate(this.headingProps.getText(), headingProps.getEngine());

        // Empty or null text leaves the TextView without text.
        if (!TextUtils.isEmpty(text)) {
            // Html.fromHtml interprets markup in the resolved text, so tags show as formatting
            // rather than literally.
            textView.setText(Html.fromHtml(text));
        }
        selectViewContainer.addView(textView);
        addView(selectViewContainer);
        //Mark the view style as loaded
        setTag(R.id.STYLE_LOADED, true);
    }

    private void setTextAlignment(BaseContext context) {
        if (context.hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            setTextAlignment((String) context.getProperty(BaseContext.TEXT_ALIGNMENT));
        }
    }

    /**
     * Values matching none of the three strings leave gravity unchanged; a null value throws
     * NullPointerException.
     */
    public void setTextAlignment(String value) {
        if (value.equals(NativeReporter.getString(44355))) {
            textView.setGravity(Gravity.CENTER);
        } else if (value.equals(NativeReporter.getString(44354))) {
            textView.setGravity(Gravity.LEFT);
        } else if (value.equals(NativeReporter.getString(44353))) {
            textView.setGravity(Gravity.RIGHT);
        }
    }

    private void setLevelProperty(int level) {
        switch (level) {
            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
                break;
            case 3:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                break;
            case 4:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                break;
            case 5:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                break;
            case 6:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                break;
            default:
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * A null context skips both colour and alignment.
     */
    void setContext( BaseContext context){
        if(context == null)
        {
            return;
        }
        if (context.hasProperty(BaseContext.TEXT_COLOR)) {
            // Color.parseColor throws IllegalArgumentException for an unparseable colour string.
            textView.setTextColor(Color.parseColor((String)
                    context.getProperty(BaseContext.TEXT_COLOR)));
        }
        setTextAlignment(context);
    }

    /**
     * The name is upper-cased before comparison, so matching ignores case; anything unmatched
     * gives NORMAL. A null typeface keeps the default family and applies only the style.
     */
    public void setHeadingStyle(String typeFace) {
        String upperTypeFace = typeFace.toUpperCase();
        if (upperTypeFace.equals(NativeReporter.getString(44352))) {
            textView.setTypeface(null, Typeface.ITALIC);
        } else if (upperTypeFace.equals(NativeReporter.getString(44351))) {
            textView.setTypeface(null, Typeface.BOLD_ITALIC);
        } else if (upperTypeFace.equals(NativeReporter.getString(44350))) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    public void setHeadingTextSize(int textSize) {
        // The size is taken in sp and overrides the size set from the level.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setMaxLine(int lines) {
        textView.setMaxLines(lines);
        // Text longer than the line limit is cut with an ellipsis at the end.
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setText(String text) {
        // Sets plain text directly, with no template resolution or HTML parsing as in the
        // constructor.
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTypeface(Typeface tf, int style) {
        textView.setTypeface(tf, style);
    }
}
