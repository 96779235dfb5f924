/*
 * View binding for a layout whose root is a ConstraintLayout holding a button, a text view, a
 * plain view and an image view. bind looks each child up by id in a fixed order. At the first
 * absent child it leaves the labeled block and throws a NullPointerException naming the missing
 * resource; otherwise it builds the binding with all four children. The root is stored twice, as
 * rootLayout for getRoot and as the public container field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;

import strings.NativeReporter;

public final class Safe2spendNotActivatedBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final AppCompatButton button;
    @androidx.annotation.NonNull
    public final TextView textView;
    @androidx.annotation.NonNull
    public final View view;
    @androidx.annotation.NonNull
    public final ImageView imageView;
    @androidx.annotation.NonNull
    public final ConstraintLayout container;

    private Safe2spendNotActivatedBinding(@androidx.annotation.NonNull ConstraintLayout rootView
        , @androidx.annotation.NonNull AppCompatButton button
        , @androidx.annotation.NonNull TextView textView
        , @androidx.annotation.NonNull View view
        , @androidx.annotation.NonNull ImageView imageView
        , @androidx.annotation.NonNull ConstraintLayout container
         ) {
      this.rootLayout = rootView;
      this.button = button;
      this.textView = textView;
      this.view = view;
      this.imageView = imageView;
      this.container = container;
    }

    @androidx.annotation.NonNull
    public static Safe2spendNotActivatedBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported
        int id;
        // Each failed lookup breaks out of this block, so the code after it runs only when a view
        // is missing; on success the method returns from inside.
        missingId: {
            id = 2131362007;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362880;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131362935;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // This id is read from the Lottie library's R class rather than given as a literal;
            // the null check works the same way as for the other ids.
            id = R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root itself is cast, not searched; a root that is not a ConstraintLayout fails
            // here with a ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;
            return new Safe2spendNotActivatedBinding((ConstraintLayout) rootView, button, textView, view
                , imageView, container);
        }
        // getResourceName turns the last id tried into its full resource name for the message, and
        // throws Resources.NotFoundException if that id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.decode(62399).concat(missingId));
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
