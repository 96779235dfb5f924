/*
 * Renders a link preview by translating LinkPreviewProps into a CardProps and handing it to a
 * GuideCardView. Title, description and image come from the link metadata, and fixed numeric
 * typography and line settings are written into the card context. One size value switches to
 * smaller numbers and a narrower image column, with image-to-text weights of 0.2 to 0.8 instead of
 * 0.3 to 0.7. Tapping the card opens the metadata URL with an implicit intent, and visibility
 * follows the props' guard expression evaluated by the engine manager.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.dynatrace.android.callback.Callback;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.nodestore.controls.CardProps;
import com.ixnotec.richengine.store.nodestore.controls.LinkPreviewProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

public class GuideLinkPreview extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener {

    private LinkPreviewProps props;

    public GuideLinkPreview(Context context, PropsBase base) {
        super(context);
        // Throws ClassCastException if base is not a LinkPreviewProps.
        props = (LinkPreviewProps) base;

        setContainerLayoutParams();

        // The card props are built here from the link metadata rather than supplied by the caller.
        CardProps cardProps = new CardProps();

        cardProps.setCardTitle(props.getMetaTitle());
        cardProps.setCardText(props.getMetaDescription());
        cardProps.setEngine(props.getEngine());

        // The title color is copied from the link preview's context, and the next four calls set
        // default numbers of 14, 12, 2 and 3. The compact branch overwrites them with 12, 10, 1
        // and 2.
        cardProps.getContext().setProperty(NativeReporter.lookup(66838), (String) props.getContext().getProperty(LinkPreviewProps.Context.TITLE_COLOR));
        cardProps.getContext().setProperty(NativeReporter.lookup(66839), 14);
        cardProps.getContext().setProperty(NativeReporter.lookup(66840), 12);
        cardProps.getContext().setProperty(NativeReporter.lookup(66841), 2);
        cardProps.getContext().setProperty(NativeReporter.lookup(66842), 3);

        CardProps.CardImage cardImage = cardProps.new CardImage();
        cardImage.setPosition(NativeReporter.lookup(66843));
        cardImage.setSource(props.getMetaImageSource());
        cardImage.setSpaceAround(true);

        cardImage.setCardProperty(NativeReporter.lookup(66845), NativeReporter.lookup(66844));

        // The two weights sum to 1.0, so the image and text containers split the card width in
        // that proportion.
        float imgContLayoutW = 0.3f;
        float rightContLayoutW = 0.7f;

        // The check is null-safe; only the one matching size value switches to the compact numbers
        // and 0.2/0.8 weights.
        if(props.getSize() != null && props.getSize().equals(NativeReporter.lookup(66846))){
            cardProps.getContext().setProperty(NativeReporter.lookup(66839), 12);
            cardProps.getContext().setProperty(NativeReporter.lookup(66840), 10);
            cardProps.getContext().setProperty(NativeReporter.lookup(66841), 1);
            cardProps.getContext().setProperty(NativeReporter.lookup(66842), 2);
            cardImage.setCardProperty(NativeReporter.lookup(66845), NativeReporter.lookup(66847));
            imgContLayoutW = 0.2f;
            rightContLayoutW = 0.8f;
        }

        cardProps.setCardImage(cardImage);

        // After the card is built, its image_container and right_container children receive the
        // weights, which relies on the card's layout containing both ids.
        GuideCardView cardView = new GuideCardView(context, cardProps);

        ((LinearLayout.LayoutParams) cardView.findViewById(R.id.image_container).getLayoutParams()).weight = imgContLayoutW;
        ((LinearLayout.LayoutParams) cardView.findViewById(R.id.right_container).getLayoutParams()).weight = rightContLayoutW;

        addView(cardView);

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paired with the closing call in finally, so the instrumentation call runs even
                // when starting the activity fails.
                Callback.s(view);
                try {
                    // A null URL makes the tap do nothing.
                    if (props.getMetaUrl() != null) {
                        // Uri.parse does not validate the string; an unopenable link surfaces as
                        // ActivityNotFoundException, which the catch below absorbs.
                        Intent i = new Intent(NativeReporter.lookup(18978), Uri.parse(props.getMetaUrl()));
                        getContext().startActivity(i);
                    }
                } catch (ActivityNotFoundException e) {
                    // No installed app can open the link.
                } finally {
                    Callback.t();
                }
            }
        });

        setTag(R.id.STYLE_LOADED, true);
    }

    private boolean checkCondition(String condition) {
        boolean result = false;
        result = EngineManager.getEngineManager().evaluateLogicalExpression(condition, props.getEngine());
        return result;
    }

    @Override
    public void onVisibilityChange() {
        final boolean visibility = checkCondition(props.getVisible().getGuard());
        setVisibilityState(visibility);
    }

    /**
     * Full width; the height wraps the single card child.
     */
    protected void setContainerLayoutParams () {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setVisibilityState(final boolean isVisible) {
        // Only the view's visibility changes here; the props' visible flag is not updated.
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

}
