/*
 * Shows feedback-type options as text items. When the adapter is built with isShowCurrent false,
 * it also styles each item by its selected state.
 */
package com.ixvera.inhere.settings.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.inhere.settings.R;
import com.ixvera.inhere.settings.bean.FeedbackTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/***
 * @desc 反馈类型
 */

public class FeedbackTypeAdapter extends CommonQuickAdapter<FeedbackTypeBean> {
	/**
	 * When true, which is the default, convert leaves each item's background and color as the
	 * layout defines them.
	 */
	private boolean isShowCurrent = true;

	public FeedbackTypeAdapter(int layoutResId, boolean isShowCurrent) {
		super(layoutResId);
		this.isShowCurrent = isShowCurrent;
	}

	@Override
	protected void convert(BaseViewHolder helper, FeedbackTypeBean item) {
		TextView textView = helper.getView(R.id.tv_title);
		// Appending an empty string turns a null title into the text "null".
		textView.setText(item.getTitle() + "");
		if (!isShowCurrent) {
			// Both branches set the background and the color, so a recycled view never keeps the
			// previous item's selection look.
			if (item.isSelect()) {
				textView.setBackgroundResource(R.drawable.shape_main_999radius);
				textView.setTextColor(getContext().getResources().getColor(R.color.white));
			} else {
				textView.setBackgroundResource(R.drawable.feedback_select_no_type_999dp);
				textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
			}
		}

	}
}
