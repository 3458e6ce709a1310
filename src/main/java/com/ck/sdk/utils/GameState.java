/*
 * Keeps the game role's last action and state in shared static fields.
 */
package com.ck.sdk.utils;

public class GameState {

    /**
     * 游戏角色最后活动名称
     */
    public static String gameLastAction;

    /**
     * 游戏角色状态
     */
    public static String gameLastState;

}
