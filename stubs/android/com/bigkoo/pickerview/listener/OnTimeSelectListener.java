// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview), which no registry
// here serves: told the chosen date by TimePickerView.returnData().
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
