package com.ixnotec.richengine.render.containers;

import android.content.Context;

import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/**
 * Hosts one card of a card deck, with no margin above it.
 */
public class CardContainer extends LinearContainerView {

    public CardContainer(Context context, PropsBase props) {
        super(context, props);
        setTopMargin(0);
    }
}
