/*
 * Activity for editing a short text. It binds an EditText and a right-hand title label, sets the
 * screen title, and shows the label in a highlight colour as the confirm action.
 */
package com.ixvera.inhere.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.inhere.base.BaseActivity;

public class ModifySuggestActivity extends BaseActivity {

    @BindView(R2.id.et_suggest)
    EditText etSuggest;
    @BindView(R2.id.right_title)
    TextView rightTitle;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_suggest;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initTitle("修改个人简介");
        rightTitle.setText("确定");
        rightTitle.setTextColor(Color.parseColor("#FF2754"));
        rightTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ModifySuggestActivity_ViewBinding and hooks
        // right_title to onClick().
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.right_title)
    public void onClick() {
    }
}
