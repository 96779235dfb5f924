/*
 * Binding with a LinearLayout root stored in rootLayout; getRoot returns it typed as LinearLayout
 * rather than View.
 */
package sk.tb.ib.tatraandroid.databinding;

public final class SdlProgressBinding implements androidx.viewbinding.ViewBinding {

    private android.widget.LinearLayout rootLayout;

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }

}
