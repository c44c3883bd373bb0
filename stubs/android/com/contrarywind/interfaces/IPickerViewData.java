// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind), which no registry here
// serves: the text an option shows in OptionsPickerView.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
