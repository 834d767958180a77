// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry here serves: one to three linked option wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(Context context, PickerOptions options, OnOptionsSelectListener listener) {
        super(context, options);
        this.listener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** The second level is options2.get(index1), the third options3.get(index1).get(index2). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels.removeAllViews();
        wheel1 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> fill2());
        wheel2 = options2 == null ? null : addWheel();
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> fill3());
        }
        wheel3 = options3 == null ? null : addWheel();
        fill(wheel1, options1);
        fill2();
    }

    private void fill2() {
        if (wheel2 != null) {
            fill(wheel2, get(options2, wheel1.getValue()));
        }
        fill3();
    }

    private void fill3() {
        if (wheel3 != null) {
            fill(wheel3, get(get(options3, wheel1.getValue()), wheel2.getValue()));
        }
    }

    private static <E> List<E> get(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() && lists.get(index) != null
                ? lists.get(index) : Collections.<E>emptyList();
    }

    /** An empty level shows one blank row and reports index 0. */
    private static <E> void fill(NumberPicker wheel, List<E> items) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            // Labels come from toString alone here; the library first uses getPickerViewText for
            // items that implement its IPickerViewData.
            labels[i] = items.get(i) == null ? "" : items.get(i).toString();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        // Each refill puts the wheel back on its first row, so changing an upper level resets the
        // lower ones; the library by default keeps their index where it fits.
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    protected void onSubmit(View v) {
        if (wheel1 == null) {
            return;
        }
        listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                wheel3 == null ? 0 : wheel3.getValue(), v);
    }
}
