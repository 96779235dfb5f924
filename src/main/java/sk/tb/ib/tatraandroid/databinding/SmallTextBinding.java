/*
 * Binding whose root is a single TextView, stored in textView and returned by getRoot.
 */
package sk.tb.ib.tatraandroid.databinding;

public final class SmallTextBinding implements androidx.viewbinding.ViewBinding {

    private android.widget.TextView textView;

    @Override
    public android.widget.TextView getRoot() {
        return textView;
    }

}
