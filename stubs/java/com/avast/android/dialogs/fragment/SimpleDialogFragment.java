// Stands in for com.avast.android.dialogs.fragment.SimpleDialogFragment (android-styled-dialogs;
// not served): a dialog with a message and a positive button that tells the target fragment's or
// the activity's positive-button listeners and closes the dialog.
package com.avast.android.dialogs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.avast.android.dialogs.core.BaseDialogFragment;
import com.avast.android.dialogs.core.IPositiveButtonDialogListener;

public class SimpleDialogFragment extends BaseDialogFragment {

    protected static final String ARG_MESSAGE = "message";
    protected static final String ARG_POSITIVE_BUTTON = "positive_button";

    @Override
    protected Builder build(Builder builder) {
        Bundle args = requireArguments();
        CharSequence message = args.getCharSequence(ARG_MESSAGE);
        if (!TextUtils.isEmpty(message)) builder.setMessage(message);
        CharSequence positive = args.getCharSequence(ARG_POSITIVE_BUTTON);
        if (!TextUtils.isEmpty(positive)) {
            builder.setPositiveButton(positive, v -> {
                for (IPositiveButtonDialogListener listener : getDialogListeners(IPositiveButtonDialogListener.class)) {
                    listener.onPositiveButtonClicked(mRequestCode);
                }
                dismiss();
            });
        }
        return builder;
    }

    public static class SimpleDialogBuilder {
        private final Context mContext;
        private final FragmentManager mFragmentManager;
        private final Class<? extends SimpleDialogFragment> mClass;
        private final Bundle mArgs = new Bundle();
        private boolean mCancelable = true;

        protected SimpleDialogBuilder(Context context, FragmentManager fragmentManager,
                                      Class<? extends SimpleDialogFragment> clazz) {
            mContext = context;
            mFragmentManager = fragmentManager;
            mClass = clazz;
        }

        public SimpleDialogBuilder setMessage(int messageResourceId) {
            mArgs.putCharSequence(ARG_MESSAGE, mContext.getText(messageResourceId));
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(int textResourceId) {
            mArgs.putCharSequence(ARG_POSITIVE_BUTTON, mContext.getText(textResourceId));
            return this;
        }

        public SimpleDialogBuilder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public SimpleDialogFragment show() {
            SimpleDialogFragment fragment;
            try {
                fragment = mClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            fragment.setArguments(mArgs);
            fragment.setCancelable(mCancelable);
            fragment.show(mFragmentManager, "simple_dialog");
            return fragment;
        }
    }
}
