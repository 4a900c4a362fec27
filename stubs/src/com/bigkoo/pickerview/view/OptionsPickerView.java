// Stand-in for Android-PickerView (not served): one wheel, or two linked wheels whose second
// lists the children of the first's choice. Items show IPickerViewData text, else toString().
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Only one column or two linked columns exist in this stub, and the third option is always
 * reported as 0; the library's picker also takes a third linked list, and unlinked columns through
 * setNPicker.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private NumberPicker wheel2;
    private List<List<T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int titleBgColor,
                             int cancelColor, int submitColor) {
        super(context, false, title, titleBgColor, cancelColor, submitColor);
        this.listener = listener;
        wheel1 = addWheel();
    }

    public void setPicker(List<T> options1) {
        fill(wheel1, options1);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        wheel2 = addWheel();
        fill(wheel1, options1);
        fill(wheel2, options2.get(0));
        wheel1.setOnValueChangedListener((p, o, n) -> fill(wheel2, options2.get(n)));
    }

    public void setSelectOptions(int option1) {
        wheel1.setValue(option1);
    }

    public void setSelectOptions(int option1, int option2) {
        wheel1.setValue(option1);
        if (wheel2 != null) {
            fill(wheel2, options2.get(option1));
            wheel2.setValue(option2);
        }
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    @Override
    protected void returnData(View v) {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, v);
        }
    }
}
