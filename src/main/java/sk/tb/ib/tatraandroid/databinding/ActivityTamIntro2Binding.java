/*
 * Declares the typed handle for the second intro screen. A toolbar child binding and five views
 * are public final fields, set once by the protected constructor. Inflate methods build an
 * instance from the layout.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

public abstract class ActivityTamIntro2Binding extends androidx.databinding.ViewDataBinding {
    public final sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar;
    public final androidx.appcompat.widget.AppCompatButton tamIntroBntOr;
    public final android.widget.TextView tamIntroHdr;
    public final android.widget.ImageView tamIntroImg;
    public final android.view.View tamIntroLine;
    public final android.widget.TextView tamIntroTxt;

    /**
     * Receives each view already cast by the subclass. _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ActivityTamIntro2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar
        , androidx.appcompat.widget.AppCompatButton tamIntroBntOr
        , android.widget.TextView tamIntroHdr
        , android.widget.ImageView tamIntroImg
        , android.view.View tamIntroLine
        , android.widget.TextView tamIntroTxt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tamIntroBntOr = tamIntroBntOr;
        this.tamIntroHdr = tamIntroHdr;
        this.tamIntroImg = tamIntroImg;
        this.tamIntroLine = tamIntroLine;
        this.tamIntroTxt = tamIntroTxt;
    }

    public static ActivityTamIntro2Binding inflate(android.view.LayoutInflater inflater) {
        // Delegates with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToParent false, so the caller attaches the root. The
     * cast holds only when the layout's binding is this class or a subclass.
     */
    public static ActivityTamIntro2Binding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityTamIntro2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558533, null, false, bindingComponent);
    }
}
