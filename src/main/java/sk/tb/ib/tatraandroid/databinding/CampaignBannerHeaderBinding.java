/*
 * Binds a campaign banner made of an image, a formatted text view, a card and a frame, using plain
 * view binding rather than data binding. bind looks up the four children under a given root in a
 * fixed order. It returns a binding only when all four exist and throws NullPointerException
 * naming the first missing id otherwise. inflate needs a non-null parent: it inflates the layout
 * into that parent and binds the parent itself, so getRoot returns the parent view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

import strings.NativeReporter;

public final class CampaignBannerHeaderBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; after inflate this is the parent, not a view created
     * by the layout.
     */
    private final View root;
    public final AppCompatImageView bannerImage;
    public final TatraFormattedTextView bannerText;
    public final MaterialCardView bannerCard;
    public final FrameLayout bannerContainer;

    private CampaignBannerHeaderBinding(View root, AppCompatImageView bannerImage,
            TatraFormattedTextView bannerText, MaterialCardView bannerCard,
            FrameLayout bannerContainer) {
        this.root = root;
        this.bannerImage = bannerImage;
        this.bannerText = bannerText;
        this.bannerCard = bannerCard;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Each lookup runs only after the previous one succeeds, so at most one missing child is
     * reported, the first in the order image, text, card, frame.
     */
    public static CampaignBannerHeaderBinding bind(View rootView) {
        // Tracks the id of the view being looked up for the error message
        int id = 2131363545;
        AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, 2131363545);
        if (bannerImage != null) {
            // id is updated before each lookup so that, on failure, it still holds the id that
            // came back null.
            id = 2131365548;
            TatraFormattedTextView bannerText = ViewBindings.findChildViewById(rootView, 2131365548);
            if (bannerText != null) {
                id = 2131365904;
                MaterialCardView bannerCard = ViewBindings.findChildViewById(rootView, 2131365904);
                if (bannerCard != null) {
                    id = 2131365905;
                    FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, 2131365905);
                    if (bannerContainer != null) {
                        // Reached only when all four lookups returned non-null, so no field of the
                        // binding is null.
                        return new CampaignBannerHeaderBinding(rootView, bannerImage, bannerText, bannerCard,
                                bannerContainer);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message; it throws
        // if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.get(15285).concat(missingId));
    }

    /**
     * No attachToParent flag is offered: the two-argument inflate always attaches to parent.
     */
    public static CampaignBannerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // Inflating into parent attaches the new views to it, so parent becomes the root that
            // bind searches.
            inflater.inflate(2131558598, parent);
            return bind(parent);
        }
        // A null parent cannot be accepted, because the layout is inflated straight into it and
        // bound through it.
        throw new NullPointerException(NativeReporter.get(15286));
    }
}
