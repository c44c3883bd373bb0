/*
 * Input filter that builds the text as it would look after the edit and rejects the edit when that
 * text is not a valid amount.
 */
package com.ixvera.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：最多两位小数，且不超过 setMaxValue 设定的上限。
 */
public class MoneyInputFilter implements InputFilter {

    private double mMaxValue = Double.MAX_VALUE;

    public void setMaxValue(double maxValue) {
        mMaxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The result is the old text with the range dstart to dend replaced by the new characters.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // Deleting everything is allowed.
        if (result.isEmpty()) {
            return null;
        }
        // Returning "" rejects the edit; e.g. "12." and "12.3" pass, ".5" and "12.345" fail.
        if (!result.matches("\\d+(\\.\\d{0,2})?") || Double.parseDouble(result) > mMaxValue) {
            return "";
        }
        return null;
    }
}
