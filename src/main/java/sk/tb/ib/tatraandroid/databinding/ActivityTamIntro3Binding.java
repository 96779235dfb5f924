/*
 * Declares the typed handle for the third intro screen. Six public final view fields, two buttons
 * among them, are set once by the protected constructor. Inflate methods build an instance from
 * the layout, and no toolbar child is exposed.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

public abstract class ActivityTamIntro3Binding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton tamIntroBntLater;
    public final androidx.appcompat.widget.AppCompatButton tamIntroBntStart;
    public final android.widget.TextView tamIntroHdr;
    public final android.widget.ImageView tamIntroImg;
    public final android.view.View tamIntroLine;
    public final android.widget.TextView tamIntroTxt;

    /**
     * Views arrive already cast by the subclass. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ActivityTamIntro3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton tamIntroBntLater
        , androidx.appcompat.widget.AppCompatButton tamIntroBntStart
        , android.widget.TextView tamIntroHdr
        , android.widget.ImageView tamIntroImg
        , android.view.View tamIntroLine
        , android.widget.TextView tamIntroTxt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tamIntroBntLater = tamIntroBntLater;
        this.tamIntroBntStart = tamIntroBntStart;
        this.tamIntroHdr = tamIntroHdr;
        this.tamIntroImg = tamIntroImg;
        this.tamIntroLine = tamIntroLine;
        this.tamIntroTxt = tamIntroTxt;
    }

    public static ActivityTamIntro3Binding inflate(android.view.LayoutInflater inflater) {
        // Delegates using DataBindingUtil.getDefaultComponent().
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent and attachToParent false. The cast holds only when the
     * layout's binding is this class or a subclass.
     */
    public static ActivityTamIntro3Binding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityTamIntro3Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558534, null, false, bindingComponent);
    }
}
