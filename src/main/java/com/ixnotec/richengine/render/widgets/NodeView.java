/*
 * A vertical container for a Node, styled from values in the node's context. The constructor
 * applies background colour, border colour, corner radius and padding. The three drawable setters
 * share one outline drawable, created lazily by whichever of them runs first and finds no
 * background. Centring and margins need LinearLayout params, which are only there once the view
 * has a parent, so they are set in onAttachedToWindow.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.Node;

import strings.NativeReporter;

public class NodeView extends LinearLayout {
    /**
     * Read only for its context values; the view never changes it.
     */
    private Node node;

    public NodeView(Context context, Node node) {
        super(new ContextThemeWrapper(context, R.style.GuideItemContainerDefault_GuideItemContainer));
        this.node = node;
        setOrientation(VERTICAL);
        setNodeBackground();
        setBorderColor();
        setBorderRadius();
        setNodePadding();
    }

    /**
     * The background must be a GradientDrawable for the cast, which holds for the outline drawable
     * created here. The stroke is 2 px, and Color.parseColor throws IllegalArgumentException on an
     * unparseable colour string.
     */
    private void setBorderColor(){
        if(node.hasContext(NativeReporter.getString(45135))){
            if (getBackground() == null) {
                setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
            }
            ((GradientDrawable)getBackground()).setStroke(2, Color.parseColor((String) node.getContext(NativeReporter.getString(45135))));
        }
    }

    private void setBorderRadius(){
        if(node.hasContext(NativeReporter.getString(45136))){
            if (getBackground() == null) {
                setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
            }
            // The stored radius is an int and goes through convertPixelToDp before being used as
            // the corner radius.
            int radius = (int)node.getContext(NativeReporter.getString(45136));
           ((GradientDrawable)getBackground()).setCornerRadius(WidgetUtil.convertPixelToDp(getContext(),radius));
        }
    }

    /**
     * Runs first in the constructor, so when a background colour is present, the later border
     * setters reuse the drawable created here.
     */
    private void setNodeBackground(){
        if(node.hasContext(NativeReporter.getString(45137))){
            if (getBackground() == null) {
                setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
            }
            ((GradientDrawable)getBackground()).setColor(Color.parseColor((String) node.getContext(NativeReporter.getString(45137))));
        }
    }

    /**
     * Slots follow setMargins order (left, top, right, bottom); only left and right are read from
     * the context, so top and bottom stay 0.
     */
    private void setNodeMargin(){
        int[] margin = new int[4];
        if(node.hasContext(NativeReporter.getString(45138))){
            margin[0] = WidgetUtil.convertPixelToDp(getContext(),(Integer) node.getContext(NativeReporter.getString(45138)));
        }
        if(node.hasContext(NativeReporter.getString(45139))){
            margin[2] = WidgetUtil.convertPixelToDp(getContext(),(Integer) node.getContext(NativeReporter.getString(45139)));
        }
        ((LinearLayout.LayoutParams)getLayoutParams()).setMargins(margin[0],margin[1],margin[2],margin[3]);
    }

    private void setNodePadding(){
        // A side-specific value overrides the shared one: a shared 8 with a left of 4 gives left 4
        // and 8 on the other sides, each after convertPixelToDp; with no values at all, every side
        // is 0.
        int paddingLeft=0,paddingRight=0,paddingTop=0,paddingBottom=0;
        int padding = 0;
        if(node.hasContext(NativeReporter.getString(45140)))
            padding = WidgetUtil.convertPixelToDp(getContext(),(Integer) node.getContext(NativeReporter.getString(45140)));
        paddingLeft = node.hasContext(NativeReporter.getString(45141))?WidgetUtil.convertPixelToDp(getContext(),(Integer) node.getContext(NativeReporter.getString(45141))):padding;
        paddingRight = node.hasContext(NativeReporter.getString(45142))?WidgetUtil.convertPixelToDp(getContext(),(Integer) node.getContext(NativeReporter.getString(45142))):padding;
        paddingTop = node.hasContext(NativeReporter.getString(45143))?WidgetUtil.convertPixelToDp(getContext(),(Integer) node.getContext(NativeReporter.getString(45143))):padding;
        paddingBottom = node.hasContext(NativeReporter.getString(45144))?WidgetUtil.convertPixelToDp(getContext(),(Integer) node.getContext(NativeReporter.getString(45144))):padding;

        setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((LinearLayout.LayoutParams)getLayoutParams()).gravity = Gravity.CENTER;
        setNodeMargin();
    }
}
