/*
 * Binds a layout whose ConstraintLayout root holds three linear layouts, a scroll view, a frame
 * layout, three text views, a plain separator view and a RowHolderLayout, using view binding. bind
 * checks the ten children one after another and creates the object only if every one is found. The
 * first missing child is named in the thrown exception. There is no inflate here, so callers
 * inflate the layout themselves and pass its root to bind.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.inmite.android.fw.view.RowHolderLayout;

import strings.NativeReporter;

public final class FragmentMessageDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final View separatorView;
    /**
     * RowHolderLayout comes from an imported library package; only its type is checked here.
     */
    @NonNull
    public final RowHolderLayout rowHolder;

    private FragmentMessageDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ScrollView scrollView2, @NonNull FrameLayout frameLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view, @NonNull RowHolderLayout rowHolderLayout) {
        this.rootView = constraintLayout;
        this.actionsLayout = linearLayout;
        this.detailsLayout = linearLayout2;
        this.footerLayout = linearLayout3;
        this.scrollView = scrollView2;
        this.frameLayout = frameLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.separatorView = view;
        this.rowHolder = rowHolderLayout;
    }

    @NonNull
    public static FragmentMessageDetailBinding bind(@NonNull View view) {
        // the id of the view being looked up, reported if it is missing
        int id = R.id.actions;
        // The first id comes from androidx.core's R class, not the app's, so the layout's view has
        // to carry that id.
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.actions);
        if (linearLayout != null) {
            // From here on, id is moved to each next id before its lookup, so on failure it holds
            // the first id not found; with the scroll view missing, for example, it stays
            // 2131363291.
            id = 2131362170;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, 2131362170);
            if (linearLayout2 != null) {
                id = 2131362892;
                LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, 2131362892);
                if (linearLayout3 != null) {
                    id = 2131363291;
                    ScrollView scrollView2 = ViewBindings.findChildViewById(view, 2131363291);
                    if (scrollView2 != null) {
                        id = 2131364095;
                        FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, 2131364095);
                        if (frameLayout2 != null) {
                            id = 2131364096;
                            TextView textView = ViewBindings.findChildViewById(view, 2131364096);
                            if (textView != null) {
                                id = 2131364098;
                                TextView textView2 = ViewBindings.findChildViewById(view, 2131364098);
                                if (textView2 != null) {
                                    id = 2131364099;
                                    TextView textView3 = ViewBindings.findChildViewById(view, 2131364099);
                                    if (textView3 != null) {
                                        id = 2131364101;
                                        // Kept as a plain View, so a view of any type with this id
                                        // is accepted.
                                        View findViewById = ViewBindings.findChildViewById(view, 2131364101);
                                        if (findViewById != null) {
                                            id = 2131364102;
                                            // The deepest check; reaching it means the nine views
                                            // before it were all found.
                                            RowHolderLayout rowHolderLayout = ViewBindings.findChildViewById(view, 2131364102);
                                            if (rowHolderLayout != null) {
                                                // The cast requires the root passed in to be a
                                                // ConstraintLayout.
                                                return new FragmentMessageDetailBinding((ConstraintLayout) view, linearLayout, linearLayout2, linearLayout3, scrollView2, frameLayout2, textView, textView2, textView3, findViewById, rowHolderLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id has no resource entry.
        String resourceName = view.getResources().getResourceName(id);
        // The message is a NativeReporter string followed by the missing view's resource name.
        throw new NullPointerException(NativeReporter.get(62005).concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same view that was passed to bind.
        return this.rootView;
    }
}
