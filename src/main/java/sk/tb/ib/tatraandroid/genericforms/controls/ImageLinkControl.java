/*
 * Image that runs an action when tapped. Its view is the row built by an ImageControl over the
 * same control, and a click sends the control's action to the hosting listener.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import sk.tb.mobapp.types.forms.controls.Image;
import sk.tb.mobapp.types.forms.controls.ImageLink;

public class ImageLinkControl extends BaseControl<ImageLink, LinearLayout> {

    public ImageLinkControl(Fragment fragment, ImageLink control) {
        super(fragment, control, null);
        initialize();
    }

    private void initialize() {
        setupClickListener();
    }

    private void setupClickListener() {
        // Without an action, no click listener is attached.
        if (control.getAction() == null) {
            return;
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action and the listener are checked again at click time before the cast in
                // getListener.
                if (control.getAction() != null && hasListener()) {
                    getListener().performAction(control.getAction());
                }
            }
        });
    }

    @Override
    protected ImageLink createControl() {
        return new ImageLink();
    }

    @Override
    protected LinearLayout inflateView(ViewGroup container) {
        // Runs from the BaseControl constructor, which has already set fragment; the cast requires
        // the ImageLink to be an Image.
        ImageControl imageControl = new ImageControl(this.fragment, (Image) control);
        return imageControl.getView();
    }
}
