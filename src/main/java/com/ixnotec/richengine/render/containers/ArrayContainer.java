package com.ixnotec.richengine.render.containers;

import android.content.Context;

import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/**
 * Hosts an array of image buttons: they wrap onto centred rows like any flex container.
 */
public class ArrayContainer extends FlexContainerView {

    public ArrayContainer(Context context, PropsBase props) {
        super(context, props);
    }
}
