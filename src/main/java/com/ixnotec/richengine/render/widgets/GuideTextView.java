/*
 * A TextView that takes its default look from the GuideLabelStyle theme attribute and its text
 * from the constructor. setTextStyle can later apply a bold, normal or italic typeface based on a
 * value read from a BaseContext.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;

import strings.NativeReporter;

/**
 * The GuideTextView is a custom TextView which is created to apply some textStyle attribute on the fly
 */
public class GuideTextView extends AppCompatTextView {

    /*
        Creates a GuideTextView dynamically
     */
    public GuideTextView(Context context, String labelText){
        // The shorter constructors pass along to the four-argument one, which adds the
        // GuideLabelStyle attribute as the default style.
        this(context, null, labelText);

    }

    /*
        Creates a GuideTextView dynamically
     */
    public GuideTextView(Context context, AttributeSet attrs, String labelText){
        this(context, attrs, R.attr.GuideLabelStyle, labelText);
    }

    public GuideTextView(Context context, AttributeSet attrs, int defStyleAttr, String labelText){
        super(context, attrs, defStyleAttr);
        this.setText(labelText);
    }

    public void setTextStyle(BaseContext context) {
        // The typeface is left untouched when the context has no text-style property or when its
        // value matches none of the three fixed strings.
        if(context.hasProperty(BaseContext.TEXT_STYLE)) {
            String textStyle = (String) context.getProperty(BaseContext.TEXT_STYLE);
            if (textStyle.equals(NativeReporter.getString(17402))) {
                // The bold and italic branches keep the current typeface family and apply the
                // style to it.
                this.setTypeface(this.getTypeface(), Typeface.BOLD);
            } else if (textStyle.equals(NativeReporter.getString(17403))) {
                // The normal branch builds a new typeface with style NORMAL from the current one,
                // so it removes any bold or italic set earlier.
                this.setTypeface(Typeface.create(this.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            } else if (textStyle.equals(NativeReporter.getString(17404))) {
                this.setTypeface(this.getTypeface(), Typeface.ITALIC);
            }
        }
    }
}
