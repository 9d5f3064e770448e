/*
 * Agreement pages as {title, body} pairs, in display order; getAgreement returns the array itself,
 * not a copy.
 */
package com.belnotec.yegameSdk.impl;

/**
 * 渠道配置
 */
public class ChannelOption {

    /** 协议页：标题和正文 */
    private static final String[][] AGREEMENT = {
            {"用户协议", "欢迎使用本游戏。使用前请阅读并同意本协议，同意后方可进入游戏。"},
            {"隐私政策", "我们仅在提供游戏服务所必需的范围内收集和使用您的信息，不会向第三方出售。"}
    };

    /** 本渠道的协议页，每页为{标题, 正文} */
    public static String[][] getAgreement() {
        return AGREEMENT;
    }
}
