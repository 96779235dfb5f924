/*
 * View binding for a slider row: a LinearLayout root holding two image views, a SeekBar, a
 * TextView and an AmountCurrencyTextView. inflate builds the layout and delegates to bind. bind
 * finds each child by id in order and throws a NullPointerException naming the first id that is
 * missing. A built binding holds non-null references to all five children and the root.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class SliderFieldViewBinding implements androidx.viewbinding.ViewBinding {

    private SliderFieldViewBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView
        , @androidx.annotation.NonNull android.widget.ImageView startImageView
        , @androidx.annotation.NonNull android.widget.ImageView endImageView
        , @androidx.annotation.NonNull android.widget.SeekBar seekBar
        , @androidx.annotation.NonNull android.widget.TextView textView
        , @androidx.annotation.NonNull sk.tb.ib.tatraandroid.view.AmountCurrencyTextView amountText
         ) {
      this.rootLayout = rootView;
      this.startImageView = startImageView;
      this.endImageView = endImageView;
      this.seekBar = seekBar;
      this.textView = textView;
      this.amountText = amountText;
    }

    private final android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull

    public final android.widget.ImageView startImageView;
    @androidx.annotation.NonNull

    public final android.widget.ImageView endImageView;
    @androidx.annotation.NonNull

    public final android.widget.SeekBar seekBar;
    @androidx.annotation.NonNull

    public final android.widget.TextView textView;
    @androidx.annotation.NonNull

    public final sk.tb.ib.tatraandroid.view.AmountCurrencyTextView amountText;

    @androidx.annotation.NonNull
    public static SliderFieldViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so that bind receives the layout's own root and not the
        // parent; any attaching is done by hand below.
        View root = inflater.inflate(2131559283, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, even though it is marked
            // Nullable, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SliderFieldViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be reported
        int id;
        // Lookups run in field order. The first null breaks out with id still set to that view's
        // id; for example, a missing SeekBar leaves id at the third value, and the error names it.
        missingId: {
            id = 2131361968;
            android.widget.ImageView startImageView = ViewBindings.findChildViewById(rootView, id);
            if (startImageView == null) {
                break missingId;
            }

            id = 2131361969;
            android.widget.ImageView endImageView = ViewBindings.findChildViewById(rootView, id);
            if (endImageView == null) {
                break missingId;
            }

            id = 2131364982;
            android.widget.SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = 2131365627;
            android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131365628;
            sk.tb.ib.tatraandroid.view.AmountCurrencyTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            // The root is cast, not looked up, so it must be a LinearLayout or a
            // ClassCastException follows.
            return new SliderFieldViewBinding((android.widget.LinearLayout) rootView, startImageView, endImageView, seekBar, textView
                , amountText);
        }
        // Reached only after a break; the id becomes a full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.decode(2166).concat(missingId));
    }


    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }

}
