/*
 * Binds an empty-state layout of eight child views, finding each by id under a root of any View
 * type. The children are two containers, a title, a subtitle, a progress bar, a button container,
 * a message text and an action button. bind is the only way to build an instance. It returns a
 * binding only when all eight are found, and otherwise throws a NullPointerException naming the
 * first missing view in lookup order.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class PartEmptyBgBinding implements ViewBinding {
    /**
     * The root is kept as a plain View, so bind needs no cast and accepts any root type.
     */
    private final View rootView;

    public final LinearLayout emptyLayout;

    public final FrameLayout contentFrame;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ProgressBar progressBar;

    public final LinearLayout buttonContainer;

    public final TextView messageText;

    public final AppCompatButton actionButton;

    private PartEmptyBgBinding(View rootView, LinearLayout emptyLayout,
            FrameLayout contentFrame, TextView titleText,
            TextView subtitleText, ProgressBar progressBar,
            LinearLayout buttonContainer, TextView messageText,
            AppCompatButton actionButton) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.buttonContainer = buttonContainer;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss; id then holds that view's id, and
     * its resource name ends the message. For example, if the title is found but the subtitle is
     * absent, the block is left right after the subtitle search and the exception names the
     * subtitle's id.
     */
    public static PartEmptyBgBinding bind(View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        missingId: {
            // The first child is found by the platform id android.R.id.empty, not an app id, so
            // the layout must give it that id.
            id = android.R.id.empty;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = 2131363510;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // titleText is found by the same id that the empty-beneficiary binding maps to its
            // message text.
            id = 2131363886;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363889;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363891;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131363892;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = 2131363897;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131363893;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // All eight children are non-null here, and rootView is passed on unchanged.
            return new PartEmptyBgBinding(rootView, emptyLayout, contentFrame, titleText,
                    subtitleText, progressBar, buttonContainer, messageText, actionButton);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.get(48011).concat(resourceName));
    }
}
