/*
 * Shows a list of image sources as a selectable gallery, either in a horizontally scrolling row or
 * in a wrapping, centred flex grid, chosen by the layout string. Each source becomes a GuideImage
 * loaded with Glide after ValueMapper resolves it, and each image records its index. A click
 * unselects the previous image, selects the clicked one, writes its index and source into
 * ImageProps and fires the props' event. Force-disable strips the click listener from every image,
 * while the enabled and visibility callbacks do nothing.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.dynatrace.android.callback.Callback;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.jexpp.ValueMapper;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ImageProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.Size;

import java.util.List;

import strings.NativeReporter;

public class GuideImageView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, View.OnClickListener, EnableStateHandler.OnEnabledStateListener {
    private final LinearLayout parentContainer;
    private ImageProps imageProps;
    /**
     * Null until the first click; afterwards it holds the last image clicked.
     */
    private GuideImage currentSelectedImage;

    public GuideImageView(Context context, PropsBase props) {
        super(context);

        imageProps = (ImageProps) props;
        setContainerLayoutParams();
        // The chosen layout is this container's only child, which onForceDisable relies on when it
        // reads child 0.
        parentContainer = new LinearLayout(new ContextThemeWrapper(context, R.style.GuideImageContainerDefault));
        View layout = null;
        String layoutType = imageProps.getLayout();
        if (layoutType.equals(NativeReporter.getString(35689))) {
            layout = getHorizontalContainer();
        } else if (layoutType.equals(NativeReporter.getString(35690))) {
            layout = getVerticalContainer();
        }
        parentContainer.addView(layout);
        addView(parentContainer);
        // Registers for the submit event only when not already force-disabled.
        if (!imageProps.isForceDisable()) {
            props.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        }
        setTag(R.id.STYLE_LOADED, true);
    }

    private GuideImage getCurrentSelectedImage() {
        return currentSelectedImage;
    }

    private View getHorizontalContainer() {
        // The same params object serves the inner row and the scroll view; images are added to the
        // row, and the scroll view scrolls across them.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LinearLayout horizontalContainer = new LinearLayout(getContext());
        horizontalContainer.setOrientation(LinearLayout.HORIZONTAL);
        horizontalContainer.setLayoutParams(params);
        putImages(horizontalContainer);
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
        horizontalScrollView.addView(horizontalContainer);
        horizontalScrollView.setLayoutParams(params);
        return horizontalScrollView;

    }

    private View getVerticalContainer() {
        // A centred, wrapping row, so images flow onto new lines when the width runs out.
        final FlexboxLayout fb = new FlexboxLayout(getContext());
        final FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fb.setJustifyContent(JustifyContent.CENTER);
        fb.setFlexWrap(FlexWrap.WRAP);
        fb.setFlexDirection(FlexDirection.ROW);
        fb.setLayoutParams(params);
        putImages(fb);

        return fb;

    }

    private void putImages(ViewGroup parentView) {
        List<String> sources = imageProps.getSources();
        int i = 0;
        // Every image shares this one params object with 10-pixel margins, so updateImageSize
        // writes the same size into it for all images.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(10, 10, 10, 10);
        for (String imageUrl : sources) {
            GuideImage image = new GuideImage(getContext(), imageProps);
            image.setTag(i);
            image.setLayoutParams(params);
            if (imageProps.getImageSize() != null)
                updateImageSize(getContext(), imageProps.getImageSize(), image, params);
            // Glide shows the placeholder drawable until the resolved source loads.
            Glide.with(getContext())
                    .load(ValueMapper.getFromConstant(imageUrl, imageProps.getEngine()))
                    .placeholder(R.drawable.ic_image_placeholder).into(image);
            // Images built while force-disabled never get a click listener.
            if (!imageProps.isForceDisable())
                image.setOnClickListener(this);
            // The position is the index into getSources(), which updatePropsWithSelectedImage uses
            // to look up the source.
            image.setPosition(i);
            parentView.addView(image);
            i++;
        }
    }

    private void resetLastSelectedImage() {
        if (getCurrentSelectedImage() == null)
            return;
        getCurrentSelectedImage().unSelect();
    }

    private void setCurrentSelectedImage(View v) {
        currentSelectedImage = (GuideImage) v;
    }

    private void updatePropsWithSelectedImage(View v) {
        // Clicking the third image gives position 2, so selectedIndex becomes 2 and selectedImage
        // becomes sources.get(2). That is the raw source string, not the ValueMapper-resolved one.
        int position = ((GuideImage) v).position;
        imageProps.setSelectedIndex(position);
        imageProps.setSelectedImage(imageProps.getSources().get(position));
        if (imageProps.getEvent() != null) {
            GlobalBus.fireEvent(imageProps.getEvent(), imageProps.getEngine());
        }
    }

    private void updateSelectedImage(View v) {
        setCurrentSelectedImage(v);
        getCurrentSelectedImage().select();
    }

    @Override
    public void onClick(View v) {
        Callback.s(v);
        try {
            // The old image is unselected before the new one is selected, so clicking the same
            // image twice leaves it selected.
            resetLastSelectedImage();
            updateSelectedImage(v);
            updatePropsWithSelectedImage(v);
        } finally {
            Callback.t();
        }
    }

    @Override
    public void onEnabledState() {
    }

    @Override
    public void onVisibilityChange() {
    }

    @Override
    public void onForceDisable() {
        // Marks the props as force-disabled, unwraps the scroll view to reach the row of images,
        // then clears each image's click listener.
        imageProps.setForceDisable(true);
        final ViewGroup parent = (ViewGroup) parentContainer.getChildAt(0);
        ViewGroup viewGroup;
        if (parent instanceof HorizontalScrollView)
            viewGroup = (ViewGroup) parent.getChildAt(0);
        else
            viewGroup = parent;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setOnClickListener(null);
        }
    }

    protected void setContainerLayoutParams() {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    public void setVisibilityState(boolean state) {
        setVisibility((state) ? View.VISIBLE : View.GONE);
    }

    /**
     * A dimension of -1 means it is not set. A set dimension is converted with convertPixelToDp
     * and also becomes the max size. With only the width set, adjustViewBounds keeps the aspect
     * ratio; with both set, FIT_XY stretches the image to that exact box.
     */
    void updateImageSize(Context context, Size size, ImageView img, LinearLayout.LayoutParams params) {
        img.setAdjustViewBounds(true);
        if (size.getWidth() != -1) {
            params.width = WidgetUtil.convertPixelToDp(context, size.getWidth());
            img.setMaxWidth(params.width);
        }
        if (size.getHeight() != -1) {
            params.height = WidgetUtil.convertPixelToDp(context, size.getHeight());
            img.setMaxHeight(params.height);
        }
        if (size.hasWidthAndHeight())
            img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.requestLayout();
    }

    private class GuideImage extends AppCompatImageView {

        private PropsBase propsBase;
        private int position;

        public GuideImage(Context context, PropsBase props) {
            super(context);
            this.propsBase = props;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            // Does nothing unless the context has property 5853, whose value is the stroke colour.
            // The outline background is created on first use. mutate() makes the stroke change
            // affect only this image's drawable, and the background must be a GradientDrawable.
            if (!propsBase.getContext().hasProperty(NativeReporter.getString(5853)))
                return;
            if (getBackground() == null) {
                setCardBackGround();
            }
            final GradientDrawable background = (GradientDrawable) getBackground().mutate();
            background.setStroke(WidgetUtil.convertPixelToDp(getContext(), 1), Color.parseColor((String) imageProps.getContext().getProperty(NativeReporter.getString(5853))));
        }

        public void setCardBackGround() {
            setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void unSelect() {
            // Checks property 5854, not 5853, before acting. A stroke colour of 0 is
            // Color.TRANSPARENT, which hides the border while keeping the background.
            if (!propsBase.getContext().hasProperty(NativeReporter.getString(5854)))
                return;
            if (getBackground() == null) {
                setCardBackGround();
            }
            final GradientDrawable background = (GradientDrawable) getBackground().mutate();
            background.setStroke(WidgetUtil.convertPixelToDp(getContext(), 1), 0);
        }

    }
}
