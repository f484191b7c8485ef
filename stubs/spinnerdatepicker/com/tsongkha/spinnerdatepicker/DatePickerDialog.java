// Stand-in for SpinnerDatePicker's com.tsongkha.spinnerdatepicker.DatePickerDialog
// (com.github.drawers:SpinnerDatePicker, not served by the registry). Written from the app's use in
// account/AccountInfoFragment: built by SpinnerDatePickerDialogBuilder, setButton, show.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * A dialog holding a spinner DatePicker. OK reports the picked date (month 0-based) to the
 * OnDateSetListener; Cancel closes it. With showTitle the title follows the picked date.
 */
public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker datePicker;

    DatePickerDialog(Context context, final OnDateSetListener callback, boolean showTitle, boolean showDaySpinner,
                     Calendar defaultDate, Calendar minDate, Calendar maxDate) {
        super(context);
        datePicker = new DatePicker(context);
        // Min before max and both before the date, so the picker never clamps a valid value.
        datePicker.setMinDate(minDate.getTimeInMillis());
        datePicker.setMaxDate(maxDate.getTimeInMillis());
        datePicker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH),
                (view, year, monthOfYear, dayOfMonth) -> {
                    if (showTitle) {
                        updateTitle(year, monthOfYear, dayOfMonth);
                    }
                });
        datePicker.setDaySpinnerShown(showDaySpinner);
        setView(datePicker);

        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (dialog, which) -> {
            datePicker.clearFocus();
            if (callback != null) {
                callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (DialogInterface.OnClickListener) null);

        if (showTitle) {
            updateTitle(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
    }

    private void updateTitle(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth);
        setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(calendar.getTime()));
    }
}
