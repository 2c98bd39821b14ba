package com.renvanex.huaweiad.common;

/** 协议弹窗的按钮回调 */
public interface ShowDialogCallback {
    /** 同意 */
    void okCallback(boolean isAgree);

    /** 不同意 */
    void cancelCallback();
}
