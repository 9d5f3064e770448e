/*
 * The game's hooks for an agreed or refused user agreement.
 */
package com.belnotec.yegameSdk.yegame;

/**
 * 用户协议回调
 */
public interface UserAgrementCallback {

    void onAgree();

    void onDisAgree();
}
