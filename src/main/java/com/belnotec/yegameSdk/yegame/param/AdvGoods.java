package com.belnotec.yegameSdk.yegame.param;

/**
 * 激励视频的奖励物品，由游戏创建，原样交回onReward
 */
public class AdvGoods {
}
