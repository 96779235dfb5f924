/*
 * Builds a clickable card from CardProps in the constructor. A themed inner vertical container is
 * added to this view and filled in order: a header strip or one of four image layouts, then title,
 * subtitle, paragraph text, list group, column set and a wrapping row of buttons. Two LinearLayout
 * references, top and bottom, track where content and where the separator and buttons go; inflated
 * image and column-set layouts supply their own pair, otherwise buttons land in top. Width,
 * outline background, border, fill, radius and inner padding are applied in onAttachedToWindow,
 * and select and unSelect later repaint the stroke of that same background. Clicks go to a deck
 * listener with the card's position and then to GlobalBus when the props carry an event, unless
 * the props are force-disabled.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.CardProps;
import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;
import com.ixnotec.richengine.store.nodestore.controls.ParagraphProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.List;

import strings.E;

/**
 * Card widget made of an optional header or image, title, subtitle, text,
 * list group, column set and a row of buttons.
 */
public class GuideCardView extends LinearLayout implements View.OnClickListener {

    /**
     * Cast from the PropsBase given to the constructor; every styling decision reads this object's
     * context properties.
     */
    private CardProps cardProps;
    /**
     * Index handed to cardOnClickListener on click; it is only changed through the setter.
     */
    private int positionInCardDeck;
    private CardOnClickListener cardOnClickListener;
    /**
     * Inner themed container that holds all card content. getCardParent returns it ahead of this
     * view, so width, background and stroke are styled on it rather than on the outer layout.
     */
    private LinearLayout parentContainer;
    /**
     * Stroke color that unSelect restores; it stays white unless setParentContainerStyle1 finds a
     * border-color property and overwrites it.
     */
    private int cardBorderColor = Color.WHITE;

    /**
     * Deck-level click callback that receives positionInCardDeck rather than the view itself.
     */
    public interface CardOnClickListener {
        void onCardClick(int position);
    }

    /*
     * Tells whether the card view is fully visible on screen.
     */
    public boolean isFullyVisible() {
        // getGlobalVisibleRect fills the rect with the clipped on-screen area; only widths are
        // compared, so a card clipped at its top or bottom edge still returns true.
        Rect rect = new Rect();
        this.getGlobalVisibleRect(rect);
        return rect.width() == this.getMeasuredWidth();
    }

    public int getPositionInCardDeck() {
        return positionInCardDeck;
    }

    public void setPositionInCardDeck(int positionInCardDeck) {
        this.positionInCardDeck = positionInCardDeck;
    }

    /**
     * The cast throws ClassCastException for any PropsBase that is not CardProps. Construction
     * order matters: top and bottom are chosen by the header/image step before any text or buttons
     * are added to them.
     */
    public GuideCardView(Context context, PropsBase props) {
        super(context);
        cardProps = (CardProps) props;
        setContainerLayoutParams();
        setTag(R.id.WIDGET_ID_KEY, cardProps.getId());
        // Reassigned from getBaseLayoutParams for each body child so no two views share one
        // LayoutParams object, whose margins would otherwise be coupled.
        LinearLayout.LayoutParams bodyParams; //used for styling body text
        final CardProps.CardImage cardImage = cardProps.getCardImage();

        // Built with a ContextThemeWrapper so the new container takes its default attributes from
        // the GuideCardContainerDefault style.
        parentContainer = new LinearLayout(new ContextThemeWrapper(context, R.style.GuideCardContainerDefault_GuideCardContainer));
        this.addView(parentContainer);

        parentContainer.setOrientation(VERTICAL);
        // Tag 1 marks the bare container; the column-set step checks it to tell whether top is
        // still this container or a container from an image layout.
        parentContainer.setTag(1);
        parentContainer.setElevation(WidgetUtil.convertPixelToDp(getContext(), 10.0F));

        // top collects content and bottom collects the separator and buttons. bottom stays null
        // unless an inflated layout provides one, and then falls back to top before buttons are
        // added.
        LinearLayout top = parentContainer, bottom = null;

        // A non-empty header takes precedence: when it is set, the card image is not drawn at all,
        // and top remains parentContainer.
        if (!TextUtils.isEmpty(cardProps.getHeader())) {
            GuideHeadingView headingView = getGuideHeadingView(context, 3, cardProps.getHeader(), E.a(65790));
            headingView.setTextAlignment(E.a(65789));
            // The header background is a layer list; only the layer with id backColor is
            // recolored, and only when the matching context property exists. Color.parseColor
            // throws IllegalArgumentException on a malformed color string.
            LayerDrawable headerBackgroundLayerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.guide_card_header);
            if(hasContextProperty(E.a(65791))) {
                ((GradientDrawable)headerBackgroundLayerDrawable.findDrawableByLayerId(R.id.backColor)).setColor( Color.parseColor((String) cardProps.getContext().getProperty(E.a(65791))));
            }
            headingView.setBackground(headerBackgroundLayerDrawable);
            //fixed header padding
            headingView.setPadding(15,15,15,15);
            headingView.setFocusable(false);
            parentContainer.addView(headingView);
        } else if (cardImage != null) { /*Image*/
            // The image position is matched against four keys; a value that matches none adds no
            // image, leaving top as parentContainer and bottom null.
            if(cardImage.getPosition().equals(E.a(65792))) {
                View topImageContainer = View.inflate(context, R.layout.guide_card_top_image_style_view,null);
                ImageView imageView = topImageContainer.findViewById(R.id.img_card);
                // lp is the ImageView's own params from the inflated layout, so setImageAlignment
                // can change its gravity in place without calling setLayoutParams again.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();

                if (cardImage.getSize() != null) {
                    updateImageSize(context, cardImage, imageView);
                }
                if(!TextUtils.isEmpty (cardImage.getAlignment()))
                {
                    setImageAlignment(cardImage, lp);
                }
                // Content after the image goes into the inflated layout's body container, and
                // buttons later go into its bottom container.
                top = topImageContainer.findViewById(R.id.top_body_container);
                Glide.with(getContext())
                        .load(cardProps.getCardImage().getSource())
                        .placeholder(R.drawable.ic_image_placeholder).into(imageView);

                parentContainer.addView(topImageContainer);
                bottom = topImageContainer.findViewById(R.id.top_bottom_container);

            }else if (cardImage.getPosition().equals(E.a(65789))) {
                // Same steps as the first position, but with the layout for an image on the left;
                // content goes to the container whose id names the right side.
                View leftImageContainer = View.inflate(context, R.layout.guide_card_left_image_style_view,null);
                ImageView imageView = leftImageContainer.findViewById(R.id.img_card);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();

                if (cardImage.getSize() != null) {
                    updateImageSize(context, cardImage, imageView);
                }
                if(!TextUtils.isEmpty (cardImage.getAlignment()))
                {
                    setImageAlignment(cardImage, lp);
                }
                top = leftImageContainer.findViewById(R.id.right_container_top);
                Glide.with(getContext())
                        .load(cardProps.getCardImage().getSource())
                        .placeholder(R.drawable.ic_image_placeholder).into(imageView);
                parentContainer.addView(leftImageContainer);
                bottom = leftImageContainer.findViewById(R.id.right_bottom_container);
            }
            else if (cardImage.getPosition().equals(E.a(65793))) {
                // Mirror of the previous branch: the image layout puts the picture on the right
                // and content into the container whose id names the left side.
                View rightImageContainer = View.inflate(context, R.layout.guide_card_right_image_style_view,null);
                ImageView imageView = rightImageContainer.findViewById(R.id.img_card);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();

                if (cardImage.getSize() != null) {
                    updateImageSize(context, cardImage, imageView);
                }
                if(!TextUtils.isEmpty (cardImage.getAlignment()))
                {
                    setImageAlignment(cardImage, lp);
                }
                top = rightImageContainer.findViewById(R.id.left_container_top);
                Glide.with(getContext())
                        .load(cardProps.getCardImage().getSource())
                        .placeholder(R.drawable.ic_image_placeholder).into(imageView);
                parentContainer.addView(rightImageContainer);
                bottom = rightImageContainer.findViewById(R.id.left_bottom_container);
            }
            else if (cardImage.getPosition().equals(E.a(65794))) {
                // This one params object, filling both directions, is given to both the frame and
                // the image so the picture stretches under the content.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout parentFrameLayout = new FrameLayout(context);
                parentFrameLayout.setLayoutParams(lp);

                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(lp);
                // FIT_XY stretches the image to the frame's bounds regardless of its aspect ratio,
                // making it a full background.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                Glide.with(getContext())
                        .load(cardProps.getCardImage().getSource())
                        .placeholder(R.drawable.ic_image_placeholder).into(imageView);

                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.setMargins(5, 5, 5, 5);
                // Vertical layer drawn above the image; it becomes top, and since bottom stays
                // null here, buttons also end up in this overlay.
                LinearLayout frameLayoutChild = new LinearLayout(context);
                frameLayoutChild.setLayoutParams(linearLayoutParams);
                frameLayoutChild.setOrientation(LinearLayout.VERTICAL);
                parentFrameLayout.addView(imageView);
                parentFrameLayout.addView(frameLayoutChild);
                parentContainer.addView(parentFrameLayout);
                top = frameLayoutChild;
            }
        }

        if (!TextUtils.isEmpty(cardProps.getCardTitle())) {
            // Titles use heading level 4; text color comes from the key passed as feature inside
            // getGuideHeadingView.
            GuideHeadingView headingView = getGuideHeadingView(context, 4, cardProps.getCardTitle(), E.a(65795));
            headingView.setTypeface(null, Typeface.BOLD);
            // Alignment defaults to the same value the header uses when no title-alignment
            // property is present.
            headingView.setTextAlignment(cardProps.getContext().hasProperty(E.a(65796)) ?(String) cardProps.getContext().getProperty(E.a(65796)):E.a(65789));
            // The property is cast to int, so it must be stored as an Integer or a
            // ClassCastException is thrown.
            if (hasContextProperty(E.a(65797)))
                headingView.setHeadingTextSize((int) cardProps.getContext().getProperty(E.a(65797)));
            if (hasContextProperty(E.a(65798)))
                headingView.setHeadingStyle((String) cardProps.getContext().getProperty(E.a(65798)));
            if (hasContextProperty(E.a(65799)))
                headingView.setMaxLine((int) cardProps.getContext().getProperty(E.a(65799)));
            if ( cardProps.getContext().hasProperty(E.a(65800))) {
                // processPadding writes all four sides, so this zeroed array is only a target and
                // never reaches setPadding unfilled.
                int[] padding = new int[4];
                processPadding((String) cardProps.getContext().getProperty(E.a(65800)), padding);
                headingView.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }

            headingView.setFocusable(false);
            top.addView(headingView);
        }
        if (!TextUtils.isEmpty(cardProps.getCardSubTitle())) {
            // Subtitles use heading level 6 and the same alignment fallback as the title, but
            // there is no max-line option here.
            GuideHeadingView headingView = getGuideHeadingView(context, 6, cardProps.getCardSubTitle(), E.a(65801));
            headingView.setTextAlignment(cardProps.getContext().hasProperty(E.a(65802)) ?(String) cardProps.getContext().getProperty(E.a(65802)):E.a(65789));
            if (hasContextProperty(E.a(65803)))
                headingView.setHeadingTextSize((int) cardProps.getContext().getProperty(E.a(65803)));
            if (hasContextProperty(E.a(65804)))
                headingView.setHeadingStyle((String) cardProps.getContext().getProperty(E.a(65804)));
            if (cardProps.getContext().hasProperty(E.a(65805))) {
                int[] padding = new int[4];
                processPadding((String) cardProps.getContext().getProperty(E.a(65805)), padding);
                headingView.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }
            headingView.setFocusable(false);
            top.addView(headingView);
        }
        if (!TextUtils.isEmpty(cardProps.getCardText())) {

            // A fresh ParagraphProps carries only the card text plus an optional max-line count
            // and alignment copied from the card's context.
            final ParagraphProps props1 = new ParagraphProps();
            if (hasContextProperty(E.a(65806))) {
                int maxLine = (int) cardProps.getContext().getProperty(E.a(65806));
                props1.getContext().setProperty(E.a(65807), maxLine);
            }
            if (cardProps.getContext().hasProperty(E.a(65808))) {
                props1.getContext().setProperty(BaseContext.TEXT_ALIGNMENT, (String) cardProps.getContext().getProperty(E.a(65808)));
            }
            props1.setText(cardProps.getCardText());
            GuideParagraphView paragraphView = new GuideParagraphView(context, props1);
            paragraphView.setGravity(Gravity.START);
            // Size 17 is the default; the text-size property a few steps below replaces it when
            // present.
            paragraphView.setTextSize(17);
            bodyParams = getBaseLayoutParams(context);
            paragraphView.setLayoutParams(bodyParams);

            if (cardProps.getContext().hasProperty(E.a(65809))) {
                // processPadding overwrites all four entries, so these values are replaced
                // whenever parsing succeeds; a non-numeric part throws NumberFormatException.
                int[] padding = new int[]{10, 5, 10, 5}; //default
                processPadding((String) cardProps.getContext().getProperty(E.a(65810)), padding);
                paragraphView.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }
            if (hasContextProperty(E.a(65811)))
                paragraphView.setTextColor(Color.parseColor((String) cardProps.getContext().getProperty(E.a(65812))));
            if (hasContextProperty(E.a(65813)))
                paragraphView.setTextSize((int) cardProps.getContext().getProperty(E.a(65814)));
            if (hasContextProperty(E.a(65815)))
                paragraphView.setParagraphStyle((String) cardProps.getContext().getProperty(E.a(65816)));

            // Clearing the movement method on the paragraph's first child removes link and scroll
            // handling; the cast assumes that child is an AppCompatTextView.
            if (cardProps.getContext().hasProperty(E.a(65817)))
                ((AppCompatTextView)paragraphView.getChildAt(0)).setMovementMethod(null);

            top.addView(paragraphView);
        }
        if (cardProps.getListGroupProperty() != null) {
            GuideListGroupView guideListGroupView = new GuideListGroupView(context, cardProps.getListGroupProperty(), R.layout.guide_list_item_left);
            bodyParams = getBaseLayoutParams(context);
            guideListGroupView.setLayoutParams(bodyParams);
            // The list view's background is assumed to be a GradientDrawable; its corners are
            // squared so the list sits flush inside the card.
            GradientDrawable drawable = (GradientDrawable) guideListGroupView.guideListView.getBackground();
            drawable.setCornerRadius(0);
            top.addView(guideListGroupView);
        }
        if (cardProps.getColumnSetProperty() != null) {
            // Only when top is still the tagged parentContainer is a column-set layout inflated to
            // supply new top and bottom containers, so the buttons then follow below the columns.
            // Inside an image layout the column set is added straight into the existing top.
            if(top.getTag()!=null && top.getTag().equals(1)) {
                View child = View.inflate(context, R.layout.guide_card_column_set_style_view,null);
                top.addView(child);
                top = child.findViewById(R.id.top_body_container);
                bottom = child.findViewById(R.id.top_bottom_container);
            }
            top.addView(new GuideColumnSetView(getContext(), cardProps.getColumnSetProperty()));
        }

        // The button list must be non-null; an empty list adds neither separator nor button row.
        List<ButtonProps> buttonList = cardProps.getCardButtons();

        if (buttonList.size() > 0) {
            // Cards without an image or column-set layout have no separate bottom, so the
            // separator and buttons are appended after the content in top.
            if (bottom == null)
                bottom = top;
            setSeparator(context, bottom);
            ViewGroup parent1 = getButtonContainer(context);
            for (ButtonProps buttonProp : buttonList) {
                GuideButton guideButton = new GuideButton(context, buttonProp);
                // Buttons are added in list order and wrap onto new rows via the flexbox settings.
                parent1.addView(guideButton);
            }
            bottom.addView(parent1);
        }

        // The whole card receives clicks; the STYLE_LOADED tag is set only after every child has
        // been built.
        this.setOnClickListener(this);
        setTag(R.id.STYLE_LOADED, true);
    }


    @NonNull
    private ViewGroup getButtonContainer(Context context) {
        // A FlexboxLayout that wraps its children onto new rows and packs each row from the start
        // edge; its padding is in raw pixels.
        FlexboxLayout parent1 = new FlexboxLayout(context);
        FlexboxLayout.LayoutParams params1 = new FlexboxLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parent1.setJustifyContent(JustifyContent.FLEX_START);
        parent1.setFlexWrap(FlexWrap.WRAP);
        parent1.setLayoutParams(params1);
        parent1.setPadding(20, 5, 20, 20);
        return parent1;
    }

    @NonNull
    GuideHeadingView getGuideHeadingView(Context context, int i, String cardTitle, String feature) {
        // Builds a heading at the given level. The 20,5,10,5 padding is a default that callers may
        // replace afterward, and feature names the context key whose color string, when present,
        // becomes the text color.
        HeadingProps props = new HeadingProps();
        props.setLevel(i);
        props.setText(cardTitle);
        GuideHeadingView headingView = new GuideHeadingView(context, props);
        headingView.setGravity(Gravity.START);
        headingView.setPadding(20, 5, 10, 5);
        if (hasContextProperty(feature))
            headingView.setTextColor(Color.parseColor((String) cardProps.getContext().getProperty(feature)));
        LinearLayout.LayoutParams bodyParams = getBaseLayoutParams(context);
        headingView.setLayoutParams(bodyParams);

        return headingView;
    }

    @NonNull
    LinearLayout getLeftContainer(Context context) {
        // Builds a vertical column with zero width and weight 0.7, so it takes 70 percent of
        // leftover space only inside a horizontal LinearLayout.
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        LinearLayout.LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 0.7f;
        params.setMargins(10,10,10,10);
        container.setLayoutParams(params);
        return container;
    }

    @NonNull
    LinearLayout.LayoutParams getBaseLayoutParams(Context context) {
        // Each call returns a new params object: full width, content height, and a converted 5 top
        // margin that spaces body elements apart.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, WidgetUtil.convertPixelToDp(context, 5.0F), 0, 0);
        return layoutParams;
    }

    @NonNull
    ImageView getImageView(Context context, LinearLayout.LayoutParams params1) {
        // Loads the card image source with the placeholder into a new ImageView; getCardImage must
        // be non-null.
        ImageView img = new ImageView(context);

        img.setLayoutParams(params1);
        Glide.with(getContext()).load(cardProps.getCardImage().getSource()).placeholder(R.drawable.ic_image_placeholder).into(img);
        return img;
    }

    @Override
    public void onClick(View v) {
        // A force-disabled card ignores clicks completely: neither the deck listener nor the event
        // bus is told.
        if (cardProps.isForceDisable()) {
            return;
        }
        // The deck listener is notified before the event is fired, and either one may be absent.
        if (cardOnClickListener != null) {
            cardOnClickListener.onCardClick(positionInCardDeck);
        }
        if (cardProps.getEvent() != null) {
            GlobalBus.fireEvent(cardProps.getEvent(),cardProps.getEngine());
        }
    }

    public void refresh(PropsBase props) {
    }

    protected void setContainerLayoutParams() {
        // Orientation here is for this outer view, which holds only parentContainer; the params
        // fill the parent in both directions.
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams containerparentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setLayoutParams(containerparentParams);
    }

    private boolean isTopImageAndHasAlignment(CardProps.CardImage cardImage) {

        // True only for the position matched by this key with a non-empty alignment;
        // updateImageSize then keeps the image's scale type instead of stretching it.
        return cardImage.getPosition().equals(E.a(65818)) && !TextUtils.isEmpty(cardImage.getAlignment());
    }

    void updateImageSize(Context context, CardProps.CardImage cardImage, ImageView img) {
        // -1 in either size dimension means keep the inflated layout's value for that dimension.
        // Set sizes become both the params size and the max size, so adjustViewBounds cannot grow
        // the image past them.
        img.setAdjustViewBounds(true);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) img.getLayoutParams();

        if (cardImage.getSize().getWidth() != -1) {
            int width = WidgetUtil.convertPixelToDp(context, cardImage.getSize().getWidth());
            params1.width = width;
            img.setMaxWidth(width);
        }
        if (cardImage.getSize().getHeight() != -1) {
            int height = WidgetUtil.convertPixelToDp(context, cardImage.getSize().getHeight());
            params1.height = height;
            img.setMaxHeight(height);
        }

        // Reads the space-around flag from cardProps' image, which is the same object passed as
        // cardImage by every caller in this class.
        if(cardProps.getCardImage().isSpaceAround()) {
            int imgSpaceAround = getResources().getInteger(R.integer.card_image_space_around);
            imgSpaceAround = WidgetUtil.convertPixelToDp(getContext(), imgSpaceAround);
            params1.setMargins(imgSpaceAround,imgSpaceAround,imgSpaceAround,imgSpaceAround);
        }

        // An image with both width and height given is stretched with FIT_XY unless
        // isTopImageAndHasAlignment says otherwise.
        if (cardImage.getSize().hasWidthAndHeight()) {
            if(!isTopImageAndHasAlignment(cardImage)) {
                img.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
        // Runs after the FIT_XY step, so this card property wins and switches to FIT_CENTER.
        if(cardImage.hasCardProperty(E.a(65836))) {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The params object was changed in place, so a new layout pass is requested to apply it.
        img.requestLayout();
    }

    void setImageAlignment(CardProps.CardImage cardImage, LinearLayout.LayoutParams lp) {
        // Maps one of five alignment keys to gravity on the image's params; an unmatched value
        // leaves the gravity from the inflated layout unchanged.
        String alignment = cardImage.getAlignment();
        if (alignment.equals(E.a(65830))) {
            lp.gravity = Gravity.BOTTOM;
        } else if (alignment.equals(E.a(65829))) {
            lp.gravity = Gravity.CENTER;
        } else if (alignment.equals(E.a(65828))) {
            lp.gravity = Gravity.TOP;
        } else if (alignment.equals(E.a(65827))) {
            lp.gravity = Gravity.LEFT;
        } else if (alignment.equals(E.a(65826))) {
            lp.gravity = Gravity.RIGHT;
        }
    }

    /**
     * Styles the given container with a fresh outline background, then optional border color, fill
     * and corner radius. It is the only method that updates cardBorderColor, which unSelect later
     * restores.
     */
    void setParentContainerStyle1(Context context, ViewGroup viewGroup) {
        if (viewGroup != null) {
            setCardSize();
            viewGroup.setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(context.getResources()));
            final String borderColor = E.a(65831);
            if (hasContextProperty(borderColor)) {
                // mutate() gives this view its own drawable state, so changing the stroke does not
                // alter other views that use the same resource.
                GradientDrawable drawable = (GradientDrawable) viewGroup.getBackground().mutate();
                cardBorderColor = Color.parseColor((String) cardProps.getContext().getProperty(borderColor));
                drawable.setStroke(WidgetUtil.convertPixelToDp(getContext(), 1.0F), cardBorderColor);
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) viewGroup.getLayoutParams();

            }
            final String backColor = E.a(65832);
            if (hasContextProperty(backColor)) {
                GradientDrawable drawable = (GradientDrawable) viewGroup.getBackground().mutate();
                drawable.setColor(Color.parseColor((String) cardProps.getContext().getProperty(backColor)));
            }
            final String cardRadius = E.a(65833);
            if (hasContextProperty(cardRadius)) {
                GradientDrawable drawable = (GradientDrawable) viewGroup.getBackground().mutate();
                drawable.setCornerRadius(WidgetUtil.convertPixelToDp(getContext(), (int) cardProps.getContext().getProperty(cardRadius)));
            }
        }
    }

    private void setCardBorderRadius(ViewGroup viewGroup) {
        // The radius property must be an int; it is converted through WidgetUtil before use as the
        // corner radius.
        final String cardRadius = E.a(65823);
        if (hasContextProperty(cardRadius)) {
            GradientDrawable drawable = (GradientDrawable) viewGroup.getBackground().mutate();
            drawable.setCornerRadius(WidgetUtil.convertPixelToDp(getContext(), (int) cardProps.getContext().getProperty(cardRadius)));
        }
    }

    private void setCardBackgroundColor(ViewGroup viewGroup) {
        final String backColor = E.a(65822);
        if (hasContextProperty(backColor)) {
            GradientDrawable drawable = (GradientDrawable) viewGroup.getBackground().mutate();
            drawable.setColor(Color.parseColor((String) cardProps.getContext().getProperty(backColor)));
        }
    }

    private void setBorderColor(ViewGroup viewGroup) {
        final String borderColor = E.a(65820);
        // The stroke is set even without a border-color property, using transparent. For a
        // selected card the selected-color property replaces the border color when present.
        int colorCode = Color.TRANSPARENT;
        if (hasContextProperty(borderColor)) {
            colorCode = Color.parseColor((String) cardProps.getContext().getProperty(borderColor));
        }
        if(cardProps.isSelected()) {
            if (cardProps.getContext().hasProperty(E.a(65821))) {
                colorCode = Color.parseColor((String) cardProps.getContext().getProperty(E.a(65821)));
            }
        }

        GradientDrawable drawable = (GradientDrawable) viewGroup.getBackground().mutate();
        // Width 2 here, while select and unSelect use width 1, so the stroke becomes thinner once
        // either one runs.
        drawable.setStroke(WidgetUtil.convertPixelToDp(getContext(), 2.0F), colorCode);
    }

    private void setCardSpaceAround(ViewGroup viewGroup) {
        // The property becomes equal padding on all four sides of the card container, so content
        // is inset from the border.
        final String cardBlanks = E.a(65824);
        if (hasContextProperty(cardBlanks)) {
            int marginSpace = WidgetUtil.convertPixelToDp(getContext(), (int) cardProps.getContext().getProperty(cardBlanks));
            viewGroup.setPadding(marginSpace, marginSpace, marginSpace, marginSpace);
        }
    }

    void setParentContainerStyle(Context context, ViewGroup viewGroup) {
        if (viewGroup != null) {
            setCardSize();

            // A new background replaces the old one each time, and the helpers below all cast it
            // to GradientDrawable, so it must be set first. Border, fill, radius and padding are
            // then applied in that order.
            viewGroup.setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(context.getResources()));

            setBorderColor(viewGroup);
            setCardBackgroundColor(viewGroup);
            setCardBorderRadius(viewGroup);
            setCardSpaceAround(viewGroup);
        }
    }

    private void processPadding(String paddingString, int[] paddingArray) {
        // The string is split on the delimiter from E.a. Fewer than four parts puts the first
        // value on every side, and a two-part string uses only its first part. Four or more parts
        // fill left, top, right and bottom in setPadding order; extras are ignored, and each part
        // is converted via WidgetUtil.
        String[] padding = paddingString.split(E.a(65819));
        if (padding.length < 4) {
            paddingArray[0] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(padding[0].trim()));
            paddingArray[1] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(padding[0].trim()));
            paddingArray[2] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(padding[0].trim()));
            paddingArray[3] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(padding[0].trim()));
        }else{
            paddingArray[0] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(padding[0].trim()));
            paddingArray[1] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(padding[1].trim()));
            paddingArray[2] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(padding[2].trim()));
            paddingArray[3] = WidgetUtil.convertPixelToDp(getContext(), Integer.parseInt(padding[3].trim()));
        }
    }

    /**
     * Applies the configured card width to the card parent.
     */
    private void setCardSize() {

        // parentContainer was added to this view in the constructor, so its params are non-null
        // here; only the width is changed, and only when a card size is set.
        ViewGroup.LayoutParams layoutParams = getCardParent().getLayoutParams();

        if (cardProps.getCardSize() != null) {
            layoutParams.width = WidgetUtil.convertPixelToDp(getContext(), cardProps.getCardSize().getWidth());
        }
    }

    private ViewGroup getCardParent() {
        // parentContainer is assigned in the constructor, so this view is returned only if that
        // field is null.
        if ( parentContainer != null )
            return parentContainer;
        return this;
    }
    public void select() {

        // The stroke changes only when the selected-color property exists. A missing background is
        // first replaced by the outline drawable, since the cast below needs a GradientDrawable.
        if (cardProps.getContext().hasProperty(E.a(65825))) {

            if (getCardParent().getBackground() == null) {
                setCardBackGround();
            }
            GradientDrawable drawable = (GradientDrawable) getCardParent().getBackground().mutate();
            drawable.setStroke(WidgetUtil.convertPixelToDp(getContext(), 1.0F), Color.parseColor((String) cardProps.getContext().getProperty(E.a(65825))));
        }
    }

    public void setCardBackGround() {
        getCardParent().setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
    }


    public void unSelect() {

        // Guarded by its own context key; when present, the stroke returns to cardBorderColor at
        // width 1.
        if (cardProps.getContext().hasProperty(E.a(65835))) {

            if (getCardParent().getBackground() == null) {
                setCardBackGround();
            }
            GradientDrawable drawable = (GradientDrawable) getCardParent().getBackground().mutate();
            drawable.setStroke(WidgetUtil.convertPixelToDp(getContext(), 1.0F), cardBorderColor);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Styling waits for attachment because it changes layout params; onAttachedToWindow runs
        // on every attach, so the background is rebuilt each time and the stroke from
        // setBorderColor replaces one set by select.
        setCardSize();
        final ViewGroup.LayoutParams layoutParams =  getLayoutParams();
        // getLayoutParams is non-null once attached; forcing match_parent height makes the card
        // fill its slot in the parent.
        layoutParams.height = LayoutParams.MATCH_PARENT;
        setParentContainerStyle(getContext(), getCardParent());
    }

    void setSeparator(Context context, LinearLayout pContainer) {
        final String separatorColor = E.a(65834);
        if (hasContextProperty(separatorColor)) {
            View separatorView = new View(context);
            // The margins are set on this params object after it is assigned, which still works
            // because the view holds this same object. The line is 1 converted unit tall in the
            // separator-color property's color.
            LinearLayout.LayoutParams separatorParam1 = new LayoutParams(LayoutParams.MATCH_PARENT, WidgetUtil.convertPixelToDp(context, 1.0F));
            separatorView.setLayoutParams(separatorParam1);
            separatorView.setBackgroundColor(Color.parseColor((String) cardProps.getContext().getProperty(separatorColor)));
            separatorParam1.setMargins(10, 40, 10, 10);
            pContainer.addView(separatorView);
        }
    }

    boolean hasContextProperty(String property) {
        // Null-safe check used by most styling lookups; a missing context counts as no property.
        return cardProps.getContext() != null && cardProps.getContext().hasProperty(property);
    }

    public void setCardClickListener(CardOnClickListener cardOnClickListener) {
        this.cardOnClickListener = cardOnClickListener;
    }
    public void updateCardLeftMargin(int marginLeft) {
        // Only the left margin changes; the params are edited in place, keeping the other three
        // margins.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentContainer.getLayoutParams();
        layoutParams.setMargins(marginLeft,layoutParams.topMargin,layoutParams.rightMargin,layoutParams.bottomMargin);
    }

}
