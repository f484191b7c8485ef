// Stand-in for SpinnerDatePicker's com.tsongkha.spinnerdatepicker.DatePicker
// (com.github.drawers:SpinnerDatePicker, not served by the registry). Written from the app's use in
// account/AccountInfoFragment: the view handed to OnDateSetListener.onDateSet.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Android's DatePicker in spinner mode (the Widget.DatePicker style), without the calendar view.
 */
public class DatePicker extends android.widget.DatePicker {

    @SuppressWarnings("deprecation")
    public DatePicker(Context context) {
        super(context, null, 0, android.R.style.Widget_DatePicker);
        setCalendarViewShown(false);
        setSpinnersShown(true);
    }

    /**
     * Hides or shows the day column of the spinners.
     */
    void setDaySpinnerShown(boolean shown) {
        int id = Resources.getSystem().getIdentifier("day", "id", "android");
        View day = id != 0 ? findViewById(id) : null;
        if (day != null) {
            day.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
