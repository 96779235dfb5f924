/*
 * Binds a dialog layout whose root is a FrameLayout to typed references for four check boxes,
 * three radio buttons and one content LinearLayout. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all eight are found. Otherwise it throws a NullPointerException naming the first id it
 * missed, and the final fields are set once by the private constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;

import strings.NativeReporter;

public final class DialogAtmCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final RadioButton thirdRadioButton;

    @NonNull
    public final CheckBox fourthCheckBox;

    /**
     * Private, so instances come only from bind, which has already checked that every view it
     * passes here is non-null.
     */
    private DialogAtmCategoryBinding(@NonNull FrameLayout rootView, @NonNull CheckBox firstCheckBox,
            @NonNull CheckBox secondCheckBox, @NonNull CheckBox thirdCheckBox,
            @NonNull LinearLayout contentLayout, @NonNull RadioButton firstRadioButton,
            @NonNull RadioButton secondRadioButton, @NonNull RadioButton thirdRadioButton,
            @NonNull CheckBox fourthCheckBox) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.contentLayout = contentLayout;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthCheckBox = fourthCheckBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is never
     * attached.
     */
    @NonNull
    public static DialogAtmCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always calls the inflater with attachToRoot false, so it returns the layout root itself
     * rather than the parent, which bind needs. The parent still supplies layout params.
     */
    @NonNull
    public static DialogAtmCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558645, parent, false);
        // The root is added to parent by hand only when asked; parent must then be non-null, or
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id before searching, so a break out of the labelled block leaves id
     * at the view that was not found. For example, if the three check boxes and the content layout
     * exist but the first radio button does not, id is 2131363975 at the break and the exception
     * names that resource. rootView must be a FrameLayout, or the cast at construction throws
     * ClassCastException.
     */
    @NonNull
    public static DialogAtmCategoryBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        missingId: {
            id = 2131362130;
            CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = 2131362145;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = 2131362154;
            CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (thirdCheckBox == null) {
                break missingId;
            }

            // This id comes from the R class imported from the Lottie package, not from a numeric
            // literal like the others.
            id = R.id.content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363975;
            RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = 2131363976;
            RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = 2131363977;
            RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdRadioButton == null) {
                break missingId;
            }

            id = 2131364606;
            CheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (fourthCheckBox == null) {
                break missingId;
            }

            return new DialogAtmCategoryBinding((FrameLayout) rootView, firstCheckBox,
                    secondCheckBox, thirdCheckBox, contentLayout, firstRadioButton,
                    secondRadioButton, thirdRadioButton, fourthCheckBox);
        }
        // Reached only through a break. getResourceName turns the id into its full resource name,
        // which is appended to the text from NativeReporter.decode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.decode(39981).concat(missingId));
    }
}
