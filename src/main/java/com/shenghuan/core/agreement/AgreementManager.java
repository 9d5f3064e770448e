/*
 * Shows ChannelOption's agreement pages in an AlertDialog on the given Activity. There are three
 * forms: all pages with agree and refuse buttons that answer a SHAgrementCallback, all pages with
 * only a close button, or one page by index.
 */
package com.shenghuan.core.agreement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belnotec.yegameSdk.impl.ChannelOption;

/**
 * 用户协议弹框
 */
public class AgreementManager {

    private static final AgreementManager INSTANCE = new AgreementManager();

    public static AgreementManager getInstance() {
        return INSTANCE;
    }

    /** 展示协议，用户选择同意或不同意 */
    public void showAgreement(Activity activity, final SHAgrementCallback callback) {
        // Not cancelable, so only the two buttons close the dialog; a null callback throws only
        // once a button is pressed.
        buildAgreement(activity)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onAgree();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onDisAgree();
                    }
                })
                .show();
    }

    /** 只展示协议 */
    public void showAgreement(Activity activity) {
        buildAgreement(activity).setPositiveButton("关闭", null).show();
    }

    /** 只展示第idx页 */
    public void showAgreement(Activity activity, int idx) {
        // ChannelOption holds two pages, so idx must be 0 or 1; any other value throws
        // ArrayIndexOutOfBoundsException before a dialog is built.
        String[] page = ChannelOption.getAgreement()[idx];
        new AlertDialog.Builder(activity)
                .setTitle(page[0])
                .setMessage(page[1])
                .setPositiveButton("关闭", null)
                .show();
    }

    /** 全部协议页，标题和正文依次排列 */
    private AlertDialog.Builder buildAgreement(Activity activity) {
        StringBuilder message = new StringBuilder();
        for (String[] page : ChannelOption.getAgreement()) {
            // Each page adds its title, a newline, its body and a blank line; trim then drops the
            // trailing newlines, so the text ends at the last body.
            message.append(page[0]).append('\n').append(page[1]).append("\n\n");
        }
        return new AlertDialog.Builder(activity).setMessage(message.toString().trim());
    }
}
