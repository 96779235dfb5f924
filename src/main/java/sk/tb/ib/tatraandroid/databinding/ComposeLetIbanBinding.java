/*
 * View binding for a layout whose root is a LabelEditTextClickInterceptingLayout holding a
 * LabelEditText child with id ibanText. inflate builds the layout and passes it to bind, which
 * looks up the child and throws with the child's resource name if it is missing. The root is
 * stored twice, as root and as ibanLayout.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.payment.LabelEditTextClickInterceptingLayout;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public final class ComposeLetIbanBinding implements ViewBinding {
  @NonNull
  private final LabelEditTextClickInterceptingLayout root;

  @NonNull
  public final LabelEditText ibanText;

  @NonNull
  public final LabelEditTextClickInterceptingLayout ibanLayout;

  private ComposeLetIbanBinding(@NonNull LabelEditTextClickInterceptingLayout root,
      @NonNull LabelEditText ibanText, @NonNull LabelEditTextClickInterceptingLayout ibanLayout) {
    this.root = root;
    this.ibanText = ibanText;
    this.ibanLayout = ibanLayout;
  }

  @Override
  @NonNull
  public LabelEditTextClickInterceptingLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComposeLetIbanBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which goes into the exception.
    int id;
    missingId: {
      id = R.id.ibanText;
      // Searches below rootView for the id; a null result leaves the block.
      LabelEditText ibanText = ViewBindings.findChildViewById(rootView, id);
      if (ibanText == null) {
        break missingId;
      }

      // The root view doubles as ibanLayout, so both fields point to one object; a root of any
      // other type throws ClassCastException.
      LabelEditTextClickInterceptingLayout ibanLayout = (LabelEditTextClickInterceptingLayout) rootView;

      return new ComposeLetIbanBinding((LabelEditTextClickInterceptingLayout) rootView, ibanText,
          ibanLayout);
    }
    // getResourceName turns the numeric id into its name, which is appended to the NativeReporter
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.get(26710).concat(missingId));
  }

  @NonNull
  public static ComposeLetIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes bind receive the layout's own root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.compose_let_iban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
