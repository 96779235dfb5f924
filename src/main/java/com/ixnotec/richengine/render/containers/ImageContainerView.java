package com.ixnotec.richengine.render.containers;

import android.content.Context;
import android.view.Gravity;

import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/**
 * Hosts an image, centred in a styled container.
 */
public class ImageContainerView extends LinearContainerView {

    public ImageContainerView(Context context, PropsBase props) {
        super(context, props);
        getParentContainer().setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
