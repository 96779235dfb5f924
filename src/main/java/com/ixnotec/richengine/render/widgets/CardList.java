/*
 * Shows a horizontally scrolling row of cards, one per CardProps entry, with an optional row of
 * page dots beneath it. The constructor inflates the list layout, gives it a horizontal
 * LinearLayoutManager and a GuideCardAdapter, and passes the scroll listener to the adapter only
 * when dots are enabled; the adapter registers that listener once it is attached. After the first
 * scroll, the listener takes the number of fully visible cards as the page size and builds one dot
 * per page. On each idle state it moves the black highlight to the current page's dot. Clicking a
 * card marks it selected and rebinds every item, unless the adapter has been disabled.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.containers.CardContainer;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.CardProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.List;

class CardList extends LinearLayout {
    private final RecyclerView recyclerView;
    private List<CardProps> cardProperties;
    private boolean shouldShowPageIndicator;
    private GuideCardAdapter cardAdapter;
    private LinearLayout cardVisibilityIndicatorContainer;
    private int navigationStyle;
    private boolean disabled;
    /**
     * One LayoutParams instance that is set on every indicator dot.
     */
    LinearLayout.LayoutParams wrapContentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    //region list listener
    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        // Index of the dot currently drawn black. It starts at 0, so the first dot is highlighted
        // when the dots are built.
        private int currentPageRange = 0;
        // Number of cards fully visible at once. It stays -1 until calculatePageRange has run, and
        // the idle handler checks hasPageRangeCalculate before dividing by it.
        int pageRange = -1;

        //region page range calculation
        private int calculateCurrentPageRange(int first, int last) {
            // The result depends on last alone and equals last / pageRange for a non-negative
            // last. For example, with pageRange 3 and last 5, (5 + 3) / 3 - 1 = 1, which is the
            // second dot.
            return (int) ((last + pageRange) / pageRange) - 1;
        }

        // Guards the setup so the page size and the dots are built only once, by the first delayed
        // onScrolled task that runs.
        boolean hasPageRangeCalculate;
        boolean isPaddingUpdated;

        private void calculatePageRange(int firstCompletelyVisibleItemPosition, int lastCompletelyVisibleItemPosition) {
            if (!hasPageRangeCalculate) {
                // For example, first 0 and last 2 give a page size of 3. When no card is
                // completely visible, both positions are -1 and the page size becomes 1.
                this.pageRange = lastCompletelyVisibleItemPosition - firstCompletelyVisibleItemPosition + 1;
                Log.i(strings.E.a(53287), strings.E.a(53286) + pageRange);
                hasPageRangeCalculate = true;
                //Initialize page navigation bars
                int noOfDashes = (cardProperties.size() + pageRange - 1) / pageRange;
                for (int i = 0; i < noOfDashes; i++) {
                    addCardIndicator();
                }
                if (shouldShowPageIndicator) {
                    // The dot row is added 100 ms later as a child of this vertical layout, so it
                    // sits below the inflated list root added in the constructor.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addView(cardVisibilityIndicatorContainer);
                        }
                    }, 100);
                }
                // Blackens the dot for currentPageRange (0 at this point); every other dot keeps
                // the gray set in addCardIndicator.
                setFaceForDots(currentPageRange, Typeface.BOLD, Color.BLACK);
            }
        }
        //endregion

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            String SCROLL_LISTENER = strings.E.a(53288);
            // The values 0, 1 and 2 are RecyclerView's idle, dragging and settling states. Only
            // idle updates the dots.
            switch (newState) {
                case 0:
                    Log.i(SCROLL_LISTENER, strings.E.a(53290));
                    // Positions are read 10 ms after the scroll stops, from a posted task rather
                    // than inside the callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Returns until the page size is known, so pageRange is never its
                            // initial -1 below and the dots already exist.
                            if (!hasPageRangeCalculate)
                                return;
                            //Get last completely visible view position
                            int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                            Log.i(strings.E.a(19832), strings.E.a(19831) + lastVisiblePosition);

                            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                            Log.i(strings.E.a(19832), strings.E.a(19833) + layoutManager.findLastVisibleItemPosition());


                            // -1 means no card is fully visible, for example when one card is
                            // wider than the list. In that case the first partly visible position
                            // is used.
                            if (lastVisiblePosition == -1)
                                lastVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                            // Rounds down to the start of a page: position 5 with a page size of 3
                            // gives 3.
                            int pageStart = lastVisiblePosition - (lastVisiblePosition % pageRange);

                            Log.i(strings.E.a(19832), strings.E.a(19834) + pageStart);
                            // With a page size of 1, a position of -1 gives a pageStart of -1 and
                            // the update stops here. Java's % keeps the sign, so with a page size
                            // of 3, -1 - (-1 % 3) gives 0.
                            if (pageStart == -1)
                                return;
                            // The old dot is grayed before currentPageRange is recomputed and the
                            // new one is blackened afterwards, so only one dot stays black.
                            int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                            //Reset dot indicator to signify a new page has been selected

                            setFaceForDots(currentPageRange, Typeface.BOLD, Color.GRAY);

                            //Calculate the current page range
                            currentPageRange = calculateCurrentPageRange(firstVisiblePosition, lastVisiblePosition);
                            Log.i(strings.E.a(19832), strings.E.a(19835) + currentPageRange);

                            //Switch dot indicators to signify page has been selected
                            setFaceForDots(currentPageRange, Typeface.BOLD, Color.BLACK);
                        }
                    }, 10);

                    break;
                case 1:
                    break;
                case 2:
                    Log.i(SCROLL_LISTENER, strings.E.a(53289));
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Every scroll event posts a measurement that runs one second later, after the items
            // have been laid out. calculatePageRange ignores all but the first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    Log.i(strings.E.a(19846), strings.E.a(19845) + firstVisibleItemPosition);
                    Log.i(strings.E.a(19846), strings.E.a(19847) + lastVisibleItemPosition);
                    calculatePageRange(firstVisibleItemPosition, lastVisibleItemPosition);
                }
            }, 1000);
        }
    };
    //endregion

    public CardList(Context context, List<CardProps> cardData, boolean isPageRangeIndicatorVisible, int navStyle) {
        // Initialization runs in order: pool, layout manager, then adapter, all before the list
        // root is added. The dot container is created last but joins the view tree only through
        // the scroll listener.
        super(context);
        cardProperties = cardData;
        shouldShowPageIndicator = isPageRangeIndicatorVisible;
        navigationStyle = navStyle;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflated without a parent; it becomes a child of this view at the addView call below.
        View root = View.inflate(context, R.layout.card_deck_container, null);
        recyclerView = root.findViewById(R.id.list);
        // Lets cards draw into the list's padding area instead of being clipped at it.
        recyclerView.setClipToPadding(false);
        attachToRecyclePool(recyclerView);
        setListManager(recyclerView);
        addChildToList(recyclerView, cardData);
        addView(root);
        initCardVisibilityIndicatorContainer(shouldShowPageIndicator);
    }

    //region add views
    private void addCardIndicator() {
        // Does nothing when dots are off, because the container is null then. Each dot is a bold
        // gray TextView whose size is derived from 25 through convertPixelToDp.
        if (shouldShowPageIndicator) {
            TextView cardIndicator = new TextView(getContext());
            cardIndicator.setLayoutParams(wrapContentParams);
            cardIndicator.setTextSize(WidgetUtil.convertPixelToDp(getContext(), 25.0F));
            cardIndicator.setText(strings.E.a(23569));
            cardIndicator.setTextColor(Color.GRAY);
            cardIndicator.setTypeface(cardIndicator.getTypeface(), Typeface.BOLD);
            cardIndicator.setPadding(5, 5, 5, 5);
            cardVisibilityIndicatorContainer.addView(cardIndicator);
        }
    }
    //endregion

    //region initialization
    private void addChildToList(RecyclerView recyclerView, List<CardProps> cards) {
        // The adapter receives the scroll listener only when dots are shown; otherwise it gets
        // null and registers nothing.
        cardAdapter = new GuideCardAdapter(recyclerView.getContext(), cards, shouldShowPageIndicator ? listener : null);
        recyclerView.setAdapter(cardAdapter);
    }

    private void attachToRecyclePool(final RecyclerView recyclerView) {
        // When WidgetUtil holds a shared pool, card item views can be reused across lists;
        // otherwise the list keeps its own pool.
        if (WidgetUtil.getRecycledViewPool() != null)
            recyclerView.setRecycledViewPool(WidgetUtil.getRecycledViewPool());
    }

    private void initCardVisibilityIndicatorContainer(boolean show) {
        // Without dots the container field stays null. setFaceForDots is reached only through the
        // listener, which is attached only with dots on.
        if (show) {
            cardVisibilityIndicatorContainer = new LinearLayout(getContext());
            cardVisibilityIndicatorContainer.setOrientation(HORIZONTAL);
            cardVisibilityIndicatorContainer.setGravity(Gravity.CENTER);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            cardVisibilityIndicatorContainer.setLayoutParams(lp);
        }
    }
    //endregion

    //region helper methods
    private void setFaceForDots(int child, int style, int color) {
        // Negative indexes are ignored. The cast expects every child of the container to be a
        // TextView added by addCardIndicator.
        if (child < 0) return;
        TextView textView = (TextView) cardVisibilityIndicatorContainer.getChildAt(child);
        textView.setTypeface(textView.getTypeface(), style);
        textView.setTextColor(color);
    }

    private void setListLayoutParams(RecyclerView recyclerView) {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(lp);
    }

    private void setListManager(RecyclerView recyclerView) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private boolean shouldShowDots() {
        // Binding mode follows navigationStyle, not shouldShowPageIndicator: any value other than
        // -1 selects the deferred binding path in onBindViewHolder.
        return navigationStyle != -1;
    }

    /**
     * The adapter's own flag is the one card clicks check; this field only mirrors it.
     */
    public void isDisabled(boolean isDisabled) {
        this.disabled = isDisabled;
        cardAdapter.isDisabled(isDisabled);
    }
    //endregion

    //region adapter module
    private class GuideCardAdapter extends RecyclerView.Adapter<GuideCardAdapter.ViewHolder> {

        private final List<CardProps> cardProperties;
        private Context context;
        private RecyclerView.OnScrollListener listener;
        private boolean disabled;
        /**
         * Position of the last clicked card, or -1 before any click.
         */
        private int selectedPosition = -1;

        public GuideCardAdapter(Context context, List<CardProps> cardData, RecyclerView.OnScrollListener listener) {
            this.context = context;
            this.cardProperties = cardData;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Each item starts as an empty vertical container. The card itself is added at bind
            // time, so a recycled holder is cleared before it is reused.
            LinearLayout container = new LinearLayout(context);

            //region set up container
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            container.setGravity(Gravity.CENTER);
            //endregion

            ViewHolder v = new ViewHolder(container);

            return v;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
            Log.i(strings.E.a(28194), strings.E.a(28193) + viewHolder.container.getChildCount());

            // In dots mode the card is built in a posted task after the current pass; otherwise it
            // is built immediately. Both paths remove old children first, so a container holds one
            // card.
            if (shouldShowDots()) {
                viewHolder.container.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewHolder.container.getChildCount() > 0) {
                            Log.i(strings.E.a(51230), strings.E.a(51231));
                            viewHolder.container.removeAllViews();
                        }
                        viewHolder.container.addView(getCard(context, i));
                    }
                });
            } else {
                if (viewHolder.container.getChildCount() > 0) {
                    Log.i(strings.E.a(28194), strings.E.a(28195));
                    viewHolder.container.removeAllViews();
                }
                viewHolder.container.addView(getCard(context, i));
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Registers the card list's scroll listener on attach; it is null when dots are off.
            if (listener != null)
                recyclerView.addOnScrollListener(listener);
        }

        @Override
        public int getItemCount() {
            return cardProperties.size();
        }

        public void isDisabled(boolean isDisabled) {
            this.disabled = isDisabled;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout container;

            public ViewHolder(View itemView) {
                super(itemView);
                this.container = (LinearLayout) itemView;
            }
        }

        //region guide card
        private LinearContainerView getCard(Context context, int position) {
            // Each bind creates a fresh CardContainer holding a new GuideCardView, both built from
            // this position's props.
            PropsBase cardProperty = cardProperties.get(position);

            CardProps card = (CardProps) cardProperty;
            card.setCardTitle(card.getCardTitle());
            final LinearContainerView container = new CardContainer(context, cardProperty);
            final GuideCardView guideCard = new GuideCardView(context, cardProperty);
            guideCard.setPositionInCardDeck(position);
            // When not disabled, the click marks this card's props selected, records its position
            // and rebinds all items. Every card is therefore rebuilt from its props; other cards'
            // selection is not cleared here.
            guideCard.setCardClickListener(new GuideCardView.CardOnClickListener() {
                @Override
                public void onCardClick(int cardPosition) {
                    if (!disabled) {
                        ((CardProps) cardProperty).setSelected(true);
                        selectedPosition = cardPosition;
                        notifyDataSetChanged();
                    }
                }
            });
            container.getParentContainer().addView(guideCard);
            guideCard.setPositionInCardDeck(position);
            return container;
        }

        /**
         * Marks the card at the stored position selected and rebinds every item.
         */
        private class OnCardClickListener implements View.OnClickListener {
            private int position;
            private List<CardProps> cardProperties;

            OnCardClickListener(int position, List<CardProps> cachedContent) {
                this.position = position;
                this.cardProperties = cachedContent;
            }

            @Override
            public void onClick(View v) {
                this.cardProperties.get(this.position).setSelected(true);
                notifyDataSetChanged();

            }
        }

        //endregion
    }
    //endregion

    public void refreshList() {
        // Rebinds every item, which rebuilds each card view from its props.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
