// Stand-in for Tencent SuperPlayer's SuperPlayerView (com.tencent.liteav.demo.superplayer), a video
// renderer that no registry here serves. The app plays its videos with the platform's VideoView and
// only implements this callback interface, so nothing else is offered.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerView {

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }
}
