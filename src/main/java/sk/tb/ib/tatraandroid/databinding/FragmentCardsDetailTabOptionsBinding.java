/*
 * Holds typed references to the options layout of the card detail. These are a menu container and
 * its title text, thirteen option row layouts from blockCardLayout through shareLayout, and two
 * icons. A subclass resolves these views and passes them to the protected constructor, which
 * stores each one in a public final field set only once.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so only a subclass that knows the layout's binding slots can construct it.
 */
public abstract class FragmentCardsDetailTabOptionsBinding extends ViewDataBinding {

    public final LinearLayout menuLayout;
    public final TextView menuTitleText;
    public final LinearLayout blockCardLayout;
    public final LinearLayout changePinLayout;
    public final LinearLayout limitsLayout;
    public final LinearLayout settingsLayout;
    public final ImageView blockCardIcon;
    public final LinearLayout replaceCardLayout;
    public final ImageView limitsIcon;
    public final LinearLayout onlinePaymentsLayout;
    public final LinearLayout contactlessLayout;
    public final LinearLayout atmLayout;
    public final LinearLayout abroadLayout;
    public final LinearLayout notificationsLayout;
    public final LinearLayout pinLayout;
    public final LinearLayout aliasLayout;
    public final LinearLayout shareLayout;

    /**
     * The argument order must match exactly: fourteen parameters are LinearLayout and two are
     * ImageView, so a swap between them compiles but assigns the wrong view.
     */
    protected FragmentCardsDetailTabOptionsBinding(Object bindingComponent, View root,
    		int localFieldCount, 
    		LinearLayout menuLayout, TextView menuTitleText, LinearLayout blockCardLayout,
    		LinearLayout changePinLayout, LinearLayout limitsLayout, LinearLayout settingsLayout,
    		ImageView blockCardIcon, LinearLayout replaceCardLayout, ImageView limitsIcon,
    		LinearLayout onlinePaymentsLayout, LinearLayout contactlessLayout, LinearLayout atmLayout,
    		LinearLayout abroadLayout, LinearLayout notificationsLayout, LinearLayout pinLayout,
    		LinearLayout aliasLayout, LinearLayout shareLayout) 
    {
        // The subclass passes 0 for localFieldCount, so the base class tracks no observable
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.menuLayout = menuLayout;
        this.menuTitleText = menuTitleText;
        this.blockCardLayout = blockCardLayout;
        this.changePinLayout = changePinLayout;
        this.limitsLayout = limitsLayout; 
        this.settingsLayout = settingsLayout;
        this.blockCardIcon = blockCardIcon;
        this.replaceCardLayout = replaceCardLayout;
        this.limitsIcon = limitsIcon;
        this.onlinePaymentsLayout = onlinePaymentsLayout;
        this.contactlessLayout = contactlessLayout;
        this.atmLayout = atmLayout;
        this.abroadLayout = abroadLayout;
        this.notificationsLayout = notificationsLayout;
        this.pinLayout = pinLayout;
        this.aliasLayout = aliasLayout;
        this.shareLayout = shareLayout;
    }
}
