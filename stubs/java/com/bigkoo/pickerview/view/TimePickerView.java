// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry here serves: year/month/day/hour/minute/second wheels kept within a date range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];

    /** type says which of year, month, day, hour, minute, second get a wheel. */
    public TimePickerView(Context context, PickerOptions options, OnTimeSelectListener listener,
                          boolean[] type, Calendar date, Calendar start, Calendar end) {
        // This stub takes the listener, wheel flags, date and range as constructor arguments; the
        // library's TimePickerView is built from a single PickerOptions by TimePickerBuilder. Its
        // wheels are NumberPickers here, not the library's WheelView.
        super(context, options);
        this.listener = listener;
        this.start = start;
        this.end = end;
        // A null date throws here, unlike the library, which falls back to the current time when
        // no date is set.
        current = (Calendar) date.clone();
        clamp();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            columns[i] = addWheel();
            columns[i].setWrapSelectorWheel(false);
            if (field == Calendar.MONTH) {
                columns[i].setFormatter(value -> String.valueOf(value + 1));
            }
            columns[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                int day = current.get(Calendar.DAY_OF_MONTH);
                current.set(Calendar.DAY_OF_MONTH, 1);
                current.set(field, newValue);
                if (field != Calendar.DAY_OF_MONTH) {
                    current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                clamp();
                refresh();
            });
        }
        refresh();
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Each wheel's range is the field's full range, narrowed to the start/end value while the larger fields equal start/end. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = current.get(field);
            if (columns[i] != null) {
                columns[i].setMinValue(0);
                columns[i].setMaxValue(atEnd ? end.get(field) : current.getActualMaximum(field));
                columns[i].setMinValue(atStart ? start.get(field) : current.getActualMinimum(field));
                columns[i].setValue(value);
            }
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
        }
    }

    @Override
    protected void onSubmit(View v) {
        listener.onTimeSelect(current.getTime(), v);
    }
}
