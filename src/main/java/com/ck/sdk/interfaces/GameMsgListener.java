package com.ck.sdk.interfaces;

/**
 * 游戏操作回调监听器
 */
public interface GameMsgListener {
}
