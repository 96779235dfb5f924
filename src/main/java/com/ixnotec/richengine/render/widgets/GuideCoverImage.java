/*
 * Shows one remote image in a vertical container that fills its parent's width and centres its
 * content, styled from CoverImageProps and its BaseContext. The constructor reads the props once:
 * it may round the corners and add a stroke, picks the image gravity, applies any explicit size,
 * then starts a Glide load with a placeholder. A successful load sets isLoaded, which onClick
 * checks before opening CoverImageActivity with the same URL, so taps during loading or after a
 * failed load do nothing. The engine calls onVisibilityChange, which evaluates the visible guard
 * and switches between VISIBLE and GONE.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.CoverImageActivity;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.CoverImageProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.Size;

import strings.NativeReporter;

public class GuideCoverImage extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, View.OnClickListener {

    private final ImageView imageView;
    private CoverImageProps props;

    /**
     * Set only by the Glide success callback and never reset, so it stays false if the load fails.
     */
    private boolean isLoaded;

    public GuideCoverImage(Context context, PropsBase props) {
        super(context);

        // Callers must pass CoverImageProps; any other PropsBase throws ClassCastException here,
        // before any view is built.
        this.props = (CoverImageProps) props;

        setContainerLayoutParams();
        // Must run after this.props is assigned, because getImageLayoutParams reads the context
        // properties.
        LayoutParams layoutParams = getImageLayoutParams();

        imageView = new ImageView(context);


        String cornerKey = NativeReporter.getString(22084);
        BaseContext context1 = this.props.getContext();

        // Rounding happens only when the context has this property; its value is cast to Integer
        // below and passed through WidgetUtil before being used as the corner radius.
        if (context1.hasProperty(cornerKey)) {

            // The background is later cast to GradientDrawable, so this resource has to inflate to
            // one; clipping to the outline makes the image follow the rounded background.
            Drawable drawable = context.getResources().getDrawable(R.drawable.guide_round_corner_bg);
            imageView.setBackground(drawable);
            imageView.setClipToOutline(true);
            int pixelRadius = WidgetUtil.convertPixelToDp(context, ((Integer) props.getContext().getProperty(cornerKey)).intValue());
            GradientDrawable shape = (GradientDrawable) imageView.getBackground();
            shape.setCornerRadius(pixelRadius);

            // The stroke is checked only inside the corner branch, so without a corner value it is
            // ignored; its width is fixed at 2, and a colour string that Color.parseColor cannot
            // parse throws.
            String strokeKey = NativeReporter.getString(22085);

            if (this.props.getContext().hasProperty(strokeKey)) {
                String strokeColor = (String) this.props.getContext().getProperty(strokeKey);

                shape.setStroke(WidgetUtil.convertPixelToDp(getContext(), 2.0F), Color.parseColor(strokeColor));

            }
        }
        imageView.setLayoutParams(layoutParams);

        // A null size leaves the image at WRAP_CONTENT in both directions.
        if (this.props.getImageSize() != null) {

            updateImageSize(context, this.props.getImageSize(), imageView, layoutParams);
        }

        ((RequestBuilder) Glide.with(getContext())
                .load(this.props.getUrl())
                .placeholder(R.drawable.ic_image_placeholder))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's default handling; isLoaded
                        // stays false, so clicks stay inert.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false still lets Glide put the drawable into imageView; the
                        // flag only enables clicks.
                        isLoaded = true;
                        return false;
                    }
                })
                .into(imageView);

        this.addView(imageView);
        imageView.setOnClickListener(this);

        setTag(R.id.STYLE_LOADED, true);
    }

	@Override
	public void onVisibilityChange() {
		// The guard is evaluated again on every notification, so no visibility result is cached
		// here.
		boolean show = checkCondition(this.props.getVisible().getGuard());
		setVisibilityState(show);
	}

    private boolean checkCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, props.getEngine());
    }

    /**
     * false maps to GONE rather than INVISIBLE, so a hidden image gives up its layout space.
     */
    public void setVisibilityState(boolean show) {
        int setVisible = View.VISIBLE;
        if (!show) {
            setVisible = View.GONE;
        }
        this.setVisibility(setVisible);
    }

    protected void setContainerLayoutParams() {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        this.setLayoutParams(layoutParams);
    }

    @NonNull
    public LayoutParams getImageLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        // Gravity defaults to centre; only two exact string values switch it to left or right, and
        // any other value keeps centre. The property value must be a String.
        String gravityKey = NativeReporter.getString(22086);
        if (props.getContext().hasProperty(gravityKey)) {
            String gravity = (String) props.getContext().getProperty(gravityKey);

            if (gravity.equals(NativeReporter.getString(22087))) {
                layoutParams.gravity = Gravity.LEFT;
            } else if (gravity.equals(NativeReporter.getString(22088))) {
                layoutParams.gravity = Gravity.RIGHT;
            }
        }
        return layoutParams;
    }

    void updateImageSize(Context context, Size size, ImageView imageView, LayoutParams layoutParams) {
        imageView.setAdjustViewBounds(true);
        // -1 marks a side as unset, so that side keeps WRAP_CONTENT. A set side becomes both the
        // layout size and the maximum, and with adjustViewBounds the unset side follows the
        // image's aspect ratio.
        if (size.getWidth() != -1) {
            int pixelWidth = WidgetUtil.convertPixelToDp(context, size.getWidth());

            layoutParams.width = pixelWidth;
            imageView.setMaxWidth(layoutParams.width);
        }

        if (size.getHeight() != -1) {

            int pixelHeight = WidgetUtil.convertPixelToDp(context, size.getHeight());

            layoutParams.height = pixelHeight;
            imageView.setMaxHeight(layoutParams.height);
        }

        // With both sides fixed, FIT_XY stretches the image to fill the box exactly, ignoring its
        // aspect ratio.
        if (size.hasWidthAndHeight()) {

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        imageView.requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (isLoaded) {
            Intent intent = new Intent(getContext(), CoverImageActivity.class);
            intent.putExtra(NativeReporter.getString(22089), props.getUrl());

            getContext().startActivity(intent);
        }
    }
}
