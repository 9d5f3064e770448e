/*
 * Told which button the user pressed in AgreementManager's agreement dialog.
 */
package com.shenghuan.core.agreement;

/**
 * 协议弹框的回调
 */
public interface SHAgrementCallback {

    void onAgree();

    void onDisAgree();
}
