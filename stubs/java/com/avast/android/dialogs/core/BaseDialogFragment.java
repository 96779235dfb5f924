// Stands in for com.avast.android.dialogs.core.BaseDialogFragment (android-styled-dialogs; not
// served): a DialogFragment whose subclass fills a Builder (title, message, custom view, buttons);
// the dialog shown is a plain AlertDialog made from it.
package com.avast.android.dialogs.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialogFragment extends DialogFragment {

    public static final String ARG_REQUEST_CODE = "request_code";

    protected int mRequestCode;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mRequestCode = args.getInt(ARG_REQUEST_CODE, 0);
        }
        return build(new Builder(requireContext())).create();
    }

    /** Fills the builder with what the dialog shows. */
    protected abstract Builder build(Builder initialBuilder);

    /** The target fragment, then the activity, where it implements the listener type. */
    protected <T> List<T> getDialogListeners(Class<T> listenerInterface) {
        List<T> listeners = new ArrayList<>(2);
        Fragment target = getTargetFragment();
        if (target != null && listenerInterface.isAssignableFrom(target.getClass())) {
            listeners.add(listenerInterface.cast(target));
        }
        if (getActivity() != null && listenerInterface.isAssignableFrom(getActivity().getClass())) {
            listeners.add(listenerInterface.cast(getActivity()));
        }
        return listeners;
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private View mView;
        private CharSequence mPositiveButtonText;
        private View.OnClickListener mPositiveButtonListener;
        private CharSequence mNegativeButtonText;
        private View.OnClickListener mNegativeButtonListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(int titleId) {
            mTitle = mContext.getText(titleId);
            return this;
        }


        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setPositiveButton(int textId, View.OnClickListener listener) {
            return setPositiveButton(mContext.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            mPositiveButtonText = text;
            mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, View.OnClickListener listener) {
            return setNegativeButton(mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            mNegativeButtonText = text;
            mNegativeButtonListener = listener;
            return this;
        }

        AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                    .setTitle(mTitle)
                    .setMessage(mMessage)
                    .setView(mView);
            AlertDialog[] dialog = new AlertDialog[1];
            if (mPositiveButtonText != null) {
                builder.setPositiveButton(mPositiveButtonText,
                        click(dialog, DialogInterface.BUTTON_POSITIVE, mPositiveButtonListener));
            }
            if (mNegativeButtonText != null) {
                builder.setNegativeButton(mNegativeButtonText,
                        click(dialog, DialogInterface.BUTTON_NEGATIVE, mNegativeButtonListener));
            }
            dialog[0] = builder.create();
            return dialog[0];
        }

        private static DialogInterface.OnClickListener click(AlertDialog[] dialog, int which,
                                                             View.OnClickListener listener) {
            return (d, w) -> {
                if (listener != null) {
                    listener.onClick(dialog[0].getButton(which));
                }
            };
        }
    }
}
