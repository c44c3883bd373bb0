package com.ixvera.inhere.mine.dialog;

/**
 * 获赞数弹窗：MineFragment 只声明了这个字段，没有地方创建或显示它。
 */
public class LikeNumDialog {
}
