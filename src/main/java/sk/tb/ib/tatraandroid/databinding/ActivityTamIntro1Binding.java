/*
 * Declares the typed handle for the first intro screen. Eight public final references, including
 * toolbar and loading-error child bindings, are set once by the protected constructor. Inflate
 * methods build an instance from the layout.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

/**
 * Abstract; ActivityTamIntro1BindingImpl supplies the concrete construction.
 */
public abstract class ActivityTamIntro1Binding extends androidx.databinding.ViewDataBinding {
    public final sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar;
    public final sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding tamLayoutError;
    public final androidx.appcompat.widget.AppCompatButton tamIntroBntChange;
    public final android.widget.TextView tamIntroHdr;
    public final android.widget.ImageView tamIntroImg;
    public final android.view.View tamIntroLine;
    public final android.widget.TextView tamIntroTxt;
    public final androidx.constraintlayout.widget.ConstraintLayout tamIntro1Layout;

    /**
     * Arguments arrive already cast by the subclass from its slot array. _localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected ActivityTamIntro1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar
        , sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding tamLayoutError
        , androidx.appcompat.widget.AppCompatButton tamIntroBntChange
        , android.widget.TextView tamIntroHdr
        , android.widget.ImageView tamIntroImg
        , android.view.View tamIntroLine
        , android.widget.TextView tamIntroTxt
        , androidx.constraintlayout.widget.ConstraintLayout tamIntro1Layout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tamLayoutError = tamLayoutError;
        this.tamIntroBntChange = tamIntroBntChange;
        this.tamIntroHdr = tamIntroHdr;
        this.tamIntroImg = tamIntroImg;
        this.tamIntroLine = tamIntroLine;
        this.tamIntroTxt = tamIntroTxt;
        this.tamIntro1Layout = tamIntro1Layout;
    }

    public static ActivityTamIntro1Binding inflate(android.view.LayoutInflater inflater) {
        // Delegates using the component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent and attachToParent false, leaving attachment to the
     * caller. The cast of the inflateInternal result holds only when the layout's binding is this
     * class or a subclass.
     */
    public static ActivityTamIntro1Binding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityTamIntro1Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558532, null, false, bindingComponent);
    }
}
