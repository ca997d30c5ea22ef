// Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.view.TimePickerView (year / month / day wheels).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker year, month, day;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Only year, month and day wheels exist, so labels past the third are never shown; the
        // library can also add hour, minute and second wheels.
        year = wheel(1900, 2100, date.get(Calendar.YEAR), options.labels[0]);
        month = wheel(1, 12, date.get(Calendar.MONTH) + 1, options.labels[1]);
        day = wheel(1, 31, date.get(Calendar.DAY_OF_MONTH), options.labels[2]);
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        fitDays();
    }

    private NumberPicker wheel(int min, int max, int value, final String label) {
        NumberPicker wheel = addWheel();
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return label == null ? String.valueOf(value) : value + label;
            }
        });
        return wheel;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setWrapSelectorWheel(mPickerOptions.cyclic);
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue());
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), submit);
    }
}
