package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import sk.tb.ib.tatraandroid.tbds.composables.TatraDynamicContentView;

/**
 * The identity instructions screen: the intro (image, title, text, button) and the pages (pager,
 * its indicator, the page's title and text, next and done buttons), and the dynamic content under them.
 */
public abstract class ViewClidInstructionsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout introLayout;

    @NonNull
    public final ImageView introImage;

    @NonNull
    public final TextView introTitle;

    @NonNull
    public final TextView introDescription;

    @NonNull
    public final Button introButton;

    @NonNull
    public final LinearLayout pagesLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout pagerIndicator;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final TextView pageDescription;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final TatraDynamicContentView dynamicContent;

    protected ViewClidInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout introLayout,
            ImageView introImage,
            TextView introTitle,
            TextView introDescription,
            Button introButton,
            LinearLayout pagesLayout,
            ViewPager2 pager,
            TabLayout pagerIndicator,
            TextView pageTitle,
            TextView pageDescription,
            Button nextButton,
            Button doneButton,
            TatraDynamicContentView dynamicContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.introLayout = introLayout;
        this.introImage = introImage;
        this.introTitle = introTitle;
        this.introDescription = introDescription;
        this.introButton = introButton;
        this.pagesLayout = pagesLayout;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
        this.pageTitle = pageTitle;
        this.pageDescription = pageDescription;
        this.nextButton = nextButton;
        this.doneButton = doneButton;
        this.dynamicContent = dynamicContent;
    }

    @NonNull
    public static ViewClidInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClidInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.view_clid_instructions, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
