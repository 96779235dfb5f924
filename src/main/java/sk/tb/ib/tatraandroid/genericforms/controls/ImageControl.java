/*
 * Builds a horizontal row with a weight sum of 100 that holds an image and, for left or right
 * alignment, formatted text beside it. The image takes widthPercent of the weight and the text
 * takes the rest, and the alignment decides their order. Loading waits for the first layout pass
 * with a non-zero row width, then fetches the bitmap from the control's source and sizes it from
 * that measured width.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.Unit;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.utils.FormattedTextParser;
import sk.tb.ib.tatraandroid.utils.TatraUtils;
import sk.tb.mobapp.common.extensions.ImageTargetsKt;
import sk.tb.mobapp.types.forms.controls.Image;

import strings.NativeReporter;

public class ImageControl extends BaseControl<Image, LinearLayout> {

    /**
     * Created on the first getTypeface call and reused by every instance afterwards, even when a
     * different context is passed.
     */
    private static Typeface typeface;

    /**
     * Holds the image's weight out of 100. It is set in inflateView, because that runs from the
     * super constructor before this class's constructor body.
     */
    private int widthPercent;

    private ImageView imageView;

    /**
     * Stays null for centered images, which have no text.
     */
    private TextView textView;

    private TextView createTextView() {
        TextView tv = new TextView(context);
        tv.setTextColor(ContextCompat.getColor(context, R.color.Text_Color_Light));
        tv.setTypeface(getTypeface(context));
        // A zero width with a weight lets the row split the space, so widthPercent 40 gives the
        // text a weight of 60.
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                100 - widthPercent));
        return tv;
    }


    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), NativeReporter.getString(19571));
        }
        return typeface;
    }

    private ImageView createImageView() {
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                widthPercent));
        return iv;
    }

    public ImageControl(Fragment fragment, Image control) {
        // Passes no container, because inflateView builds its own root layout and ignores the
        // container.
        super(fragment, control, null);
        registerLayoutListener();
    }

    private void showBitmap(Bitmap bitmap) {
        if (bitmap == null) return;

        int widthBitmap = bitmap.getWidth();
        int heightBitmap = bitmap.getHeight();

        // Without a configured width, the image scales against a 640-pixel reference: a row width
        // of 1080 and a bitmap width of 320 give 540. With a width of 40, the result is 1080 ×
        // 0.40 = 432.
        int widthImageView = control.getWidth() == null ? Math.round(view.getWidth() * ((float) widthBitmap / (float) 640)) : Math.round(view.getWidth() * widthPercent * 0.01f);
        // Height keeps the aspect ratio: a 320×160 bitmap at width 540 gives 270.
        int heightImageView = Math.round(widthImageView * (heightBitmap / (float) widthBitmap));

        // Scaling only enlarges the image; a bitmap already at least as wide as the target is set
        // as it is.
        if (widthImageView > widthBitmap) {
            imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, widthImageView, heightImageView, true));
        } else {
            imageView.setImageBitmap(bitmap);
        }
        // adjustViewBounds lets the ImageView resize its bounds to keep the drawable's aspect
        // ratio.
        imageView.setAdjustViewBounds(true);
    }

    private int getHorizontalMargin() {
        return Math.round(context.getResources().getDimension(R.dimen.activity_horizontal_margin));
    }

    private int getVerticalMargin() {
        return Math.round(context.getResources().getDimension(R.dimen.activity_vertical_margin));
    }

    private void addCenteredImage(LinearLayout rootLayout) {
        imageView = createImageView();
        rootLayout.addView(imageView);
    }

    /**
     * The image comes first with a right margin and the text second with a left margin, so the gap
     * between them is two horizontal margins.
     */
    private void addLeftAlignedImage(LinearLayout rootLayout) {
        int horizontalMargin = getHorizontalMargin();

        // Image
        imageView = createImageView();
        ((LinearLayout.LayoutParams) imageView.getLayoutParams()).rightMargin = horizontalMargin;
        rootLayout.addView(imageView);

        //Text
        textView = createTextView();
        ((LinearLayout.LayoutParams) textView.getLayoutParams()).leftMargin = horizontalMargin;
        rootLayout.addView(textView);

        // Must run after textView is created, because applyText writes into it.
        applyText();
    }

    private void addRightAlignedImage(LinearLayout rootLayout) {
        int horizontalMargin = getHorizontalMargin();

        //Text
        textView = createTextView();
        ((LinearLayout.LayoutParams) textView.getLayoutParams()).rightMargin = horizontalMargin;
        rootLayout.addView(textView);

        applyText();

        // Image
        imageView = createImageView();
        ((LinearLayout.LayoutParams) imageView.getLayoutParams()).leftMargin = horizontalMargin;
        rootLayout.addView(imageView);
    }

    @Override
    protected Image createControl() {
        return new Image();
    }

    @Override
    protected LinearLayout inflateView(ViewGroup container) {

        // Defaults to 100, so without a configured width the image takes the whole row and any
        // side text gets weight 0.
        widthPercent = control.getWidth() != null ? control.getWidth() : 100;

        //Root View
        LinearLayout rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int verticalMargin = getVerticalMargin();

        int horizontalMargin = getHorizontalMargin();
        layoutParams.rightMargin = horizontalMargin;
        layoutParams.leftMargin = horizontalMargin;

        layoutParams.bottomMargin = verticalMargin;
        layoutParams.topMargin = verticalMargin;

        rootLayout.setLayoutParams(layoutParams);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // A weight sum of 100 makes the child weights act as percentages of the row width.
        rootLayout.setWeightSum(100);

        // Alignment sets the child order: left puts the image before the text, right puts the text
        // before the image, and center adds only the image.
        switch (control.getAlignment()) {
            case LEFT:
                addLeftAlignedImage(rootLayout);
                break;
            case CENTER:
                addCenteredImage(rootLayout);
                break;
            case RIGHT:
                addRightAlignedImage(rootLayout);
                break;
        }

        return rootLayout;
    }

    static void triggerImageLoad(ImageControl imageControl) {
        imageControl.loadImage();
    }

    private Unit onImageLoaded(Bitmap value) {
        showBitmap(value);
        return null;
    }

    private void loadImage() {
        ImageControl control = this;
        // The local variable control refers to this ImageControl, not the model field, and the
        // callback hands the loaded bitmap to showBitmap.
        ImageTargetsKt.loadImgViaSimpleTarget(context, this.control.getSource(), value -> {
            control.onImageLoaded(value);
            return null;
        });
    }

    private void registerLayoutListener() {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Skips passes before measurement, since showBitmap sizes the image from
                // view.getWidth().
                if (view.getWidth() == 0) {
                    return;
                }
                ImageControl.triggerImageLoad(ImageControl.this);
                // Removed after the first load, so later layout passes do not fetch the image
                // again.
                TatraUtils.removeOnGlobalLayoutListener(view, this);
            }
        });

    }

    private void applyText() {
        // Without text, the TextView stays empty.
        if (control.getText() != null) {
            new FormattedTextParser(context, control.getText().getValue()).applyTo(textView);
        }
    }

}
