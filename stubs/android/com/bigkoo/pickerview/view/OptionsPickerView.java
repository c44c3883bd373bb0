// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which no registry
// here serves: one level of options as a single-choice list (IPickerViewData's text, else
// toString), starting at setSelectOptions; returnData() reports the chosen index.
package com.bigkoo.pickerview.view;

import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final ListView list;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        list = new ListView(options.context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        contentContainer.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (220 * options.context.getResources().getDisplayMetrics().density)));
    }

    public void setPicker(List<T> optionsItems) {
        List<String> texts = new ArrayList<>();
        for (T item : optionsItems) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        list.setAdapter(new ArrayAdapter<>(mPickerOptions.context, android.R.layout.simple_list_item_single_choice, texts));
        if (mPickerOptions.option1 < texts.size()) {
            list.setItemChecked(mPickerOptions.option1, true);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // When no row is checked, for example because option1 was past the end of the list,
            // the first index is ListView.INVALID_POSITION (-1), which the library's wheel, always
            // resting on some item, does not give.
            mPickerOptions.optionsSelectListener.onOptionsSelect(list.getCheckedItemPosition(), 0, 0, null);
        }
    }
}
