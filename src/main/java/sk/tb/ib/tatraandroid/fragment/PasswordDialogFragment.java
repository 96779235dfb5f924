package sk.tb.ib.tatraandroid.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import sk.tb.ib.tatraandroid.R;

/**
 * Asks for a PIN (a card's PIN for the reader, or the EMV signature's): a title, an optional
 * message and a hidden number field. The entered PIN, or the cancel, goes to the target fragment,
 * else to the activity, as its {@link Listener}.
 */
public class PasswordDialogFragment extends DialogFragment {

    public interface Listener {
        void onPasswordEntered(String pin);

        default void onPasswordCancelled() {
        }

        default void onPasswordDialogCancelled() {
        }
    }

    private static final String TAG = "password_dialog";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TITLE))
                .setMessage(args.getString(MESSAGE))
                .setView(input)
                .setPositiveButton(R.string.general_ok, (dialog, which) -> {
                    Listener listener = listener();
                    if (listener != null) {
                        listener.onPasswordEntered(input.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> cancelled())
                .create();
    }

    @Override
    public void onCancel(@NonNull android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        cancelled();
    }

    private void cancelled() {
        Listener listener = listener();
        if (listener != null) {
            listener.onPasswordCancelled();
            listener.onPasswordDialogCancelled();
        }
    }

    @SuppressWarnings("deprecation")
    private Listener listener() {
        Fragment target = getTargetFragment();
        if (target instanceof Listener) {
            return (Listener) target;
        }
        return getActivity() instanceof Listener ? (Listener) getActivity() : null;
    }

    public static void show(FragmentManager fragmentManager, Fragment target, String title) {
        showWithMessage(fragmentManager, target, title, null);
    }

    @SuppressWarnings("deprecation")
    public static void showWithMessage(FragmentManager fragmentManager, Fragment target, String title, String message) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        PasswordDialogFragment dialog = create(title, message);
        dialog.setTargetFragment(target, 0);
        dialog.show(fragmentManager, TAG);
    }

    public static void show(FragmentActivity activity, String title) {
        showWithMessage(activity, title, null);
    }

    public static void showWithMessage(FragmentActivity activity, String title, String message) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (!manager.isStateSaved()) {
            create(title, message).show(manager, TAG);
        }
    }

    private static PasswordDialogFragment create(String title, String message) {
        PasswordDialogFragment dialog = new PasswordDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }
}
