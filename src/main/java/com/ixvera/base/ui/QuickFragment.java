/*
 * Base fragment that inflates and binds its layout in onCreateView, runs setup in onViewCreated,
 * then calls lazyInit once per view, the first time the fragment is both resumed and not hidden.
 * The flag is reset with each new view and the root view is dropped in onDestroyView, so a rebuilt
 * view gets its own lazyInit. Toasts and dialogs go to the host activity, which must be a
 * QuickActivity.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有 Fragment 的基类：填充 getContentViewLayoutID() 的布局并绑定 ButterKnife，
 * 视图建好后调用 initViewsAndEvents()，第一次显示（onResume 时未隐藏，或隐藏后再显示）时调用 lazyInit()。
 * toast、加载框和确认框交给宿主 QuickActivity。
 */
public abstract class QuickFragment extends Fragment {

    protected Activity mActivity;
    private Unbinder mUnbinder;
    private View mRootView;
    private Bundle mSavedState;
    private boolean mLazyInitDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is stored as an Activity here; the dialog helpers later cast it to
        // QuickActivity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentViewLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state is kept for lazyInit, which may run well after this call.
        mSavedState = savedInstanceState;
        // Reset here so a recreated view, e.g. after returning from the back stack, gets lazyInit
        // again.
        mLazyInitDone = false;
        // The isRegistered check stops a second registration when the view is rebuilt, since
        // unregistering only happens in onDestroy.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInitOnce();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers fragments switched with show/hide, where onResume already passed while the
        // fragment was hidden.
        lazyInitOnce();
    }

    private void lazyInitOnce() {
        // All four must hold: not yet run for this view, view present, fragment resumed, and
        // fragment visible.
        if (!mLazyInitDone && mRootView != null && isResumed() && !isHidden()) {
            // The flag is set before the call, so a trigger arriving during lazyInit does not run
            // it twice.
            mLazyInitDone = true;
            lazyInit(mRootView, mSavedState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        // Clearing the root view stops lazyInitOnce from running against a destroyed view.
        mRootView = null;
    }

    @Override
    public void onDestroy() {
        // Checked directly rather than through isUseEventBus, so it works whatever that hook
        // returns now.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    public abstract void lazyInit(View view, Bundle savedInstanceState);

    protected boolean isUseEventBus() {
        return false;
    }

    protected void initPUserInfo() {
    }

    private QuickActivity host() {
        return (QuickActivity) mActivity;
    }

    public void toast(String msg) {
        host().toast(msg);
    }

    public void showProgress() {
        host().showProgress();
    }

    public void hideProgress() {
        host().hideProgress();
    }

    public void showTwoBtnDialog(String title, String msg, String left, String right,
                                 int leftColor, int rightColor, int leftTextSize, int rightTextSize,
                                 int titleColor, int msgColor, boolean showTitle,
                                 QuickActivity.IDialogListener listener, DialogInterface.OnDismissListener dismissListener) {
        host().showTwoBtnDialog(title, msg, left, right, leftColor, rightColor, leftTextSize, rightTextSize,
                titleColor, msgColor, showTitle, listener, dismissListener);
    }
}
