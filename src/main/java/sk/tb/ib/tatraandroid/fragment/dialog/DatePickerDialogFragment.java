package sk.tb.ib.tatraandroid.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date, starting from the given one (today without one), between the minimum and maximum
 * dates where they are given. The picked date goes with the request code to the target fragment,
 * else to the activity, as its {@link DateDialogListener}.
 */
public class DatePickerDialogFragment extends DialogFragment {

    /**
     * Hears the picked date; the screens take it as onDateSelected or as onDateSet.
     */
    public interface DateDialogListener {
        default void onDateSelected(Date date, int requestCode) {
        }

        default void onDateSet(Date date, int requestCode) {
        }
    }

    private static final String TAG = "date_picker";
    private static final String DATE = "date";
    private static final String REQUEST_CODE = "requestCode";
    private static final String MIN_DATE = "minDate";
    private static final String MAX_DATE = "maxDate";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        long millis = requireArguments().getLong(DATE, 0L);
        if (millis != 0L) {
            calendar.setTimeInMillis(millis);
        }
        int requestCode = requireArguments().getInt(REQUEST_CODE);
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            DateDialogListener listener = listener();
            if (listener != null) {
                listener.onDateSelected(picked.getTime(), requestCode);
                listener.onDateSet(picked.getTime(), requestCode);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (requireArguments().containsKey(MIN_DATE)) {
            dialog.getDatePicker().setMinDate(requireArguments().getLong(MIN_DATE));
        }
        if (requireArguments().containsKey(MAX_DATE)) {
            dialog.getDatePicker().setMaxDate(requireArguments().getLong(MAX_DATE));
        }
        return dialog;
    }

    @SuppressWarnings("deprecation")
    private DateDialogListener listener() {
        Fragment target = getTargetFragment();
        if (target instanceof DateDialogListener) {
            return (DateDialogListener) target;
        }
        return getActivity() instanceof DateDialogListener ? (DateDialogListener) getActivity() : null;
    }

    @SuppressWarnings("deprecation")
    public static void show(FragmentManager manager, Fragment target, Date date, Date minDate, Date maxDate, int requestCode) {
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        DatePickerDialogFragment dialog = create(date, minDate, maxDate, requestCode);
        dialog.setTargetFragment(target, requestCode);
        dialog.show(manager, TAG);
    }

    public static void show(FragmentActivity activity, Date date, Date minDate, Date maxDate, int requestCode) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (!manager.isStateSaved()) {
            create(date, minDate, maxDate, requestCode).show(manager, TAG);
        }
    }

    private static DatePickerDialogFragment create(Date date, Date minDate, Date maxDate, int requestCode) {
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putLong(DATE, date == null ? 0L : date.getTime());
        args.putInt(REQUEST_CODE, requestCode);
        if (minDate != null) {
            args.putLong(MIN_DATE, minDate.getTime());
        }
        if (maxDate != null) {
            args.putLong(MAX_DATE, maxDate.getTime());
        }
        dialog.setArguments(args);
        return dialog;
    }
}
