/*
 * Converts a point total into a UserLevelData holding a numeric level and a tier name with one to
 * three stars. It checks fixed point bands in ascending order. It keeps no state, but getUserLevel
 * is an instance method, so a LevelUtils object is needed to call it.
 */
package com.raltavik.xyt.comFun

import com.raltavik.xyt.dataClass.UserLevelData

class LevelUtils{

    /**
     * 得到用户相应的等级
     * @param points 用户当前积分
     * @return 用户等级数据
     */
    fun getUserLevel(points: Long): UserLevelData {
        // A new object is created and filled on each call, so each caller gets its own result.
        val data = UserLevelData()
        var level: Int
        var levelName: String
        // Negative points give level -1 and an empty name rather than an error.
        if (points < 0) {
            level = -1;
            levelName = "";
        } else if (points == 0.toLong()) {
            // Exactly zero points is its own band.
            level = 0;
            levelName = "青铜★";
        } else if (points > 0 && points < 100) {
            level = 1;
            levelName = "青铜★★";
        } else if (points >= 100 && points < 1000) {
            level = 2;
            levelName = "青铜★★★";
        } else if (points >= 1000 && points < 3000) {
            level = 3;
            levelName = "白银★";
        } else if (points >= 3000 && points < 5000) {
            level = 4;
            levelName = "白银★★";
        } else if (points >= 5000 && points < 10000) {
            level = 5;
            levelName = "白银★★★";
        } else if (points >= 10000 && points < 20000) {
            level = 6;
            levelName = "黄金★";
        } else if (points >= 20000 && points < 30000) {
            level = 7;
            levelName = "黄金★★";
        } else if (points >= 30000 && points < 50000) {
            level = 8;
            levelName = "黄金★★★";
        } else if (points >= 50000 && points < 100000) {
            level = 9;
            levelName = "铂金★";
        } else if (points >= 100000 && points < 200000) {
            level = 10;
            levelName = "铂金★★";
        } else if (points >= 200000 && points < 300000) {
            level = 11;
            levelName = "铂金★★★";
        } else if (points >= 300000 && points < 500000) {
            level = 12;
            levelName = "钻石★";
        } else if (points >= 500000 && points < 1000000) {
            level = 13;
            levelName = "钻石★★";
        } else if (points >= 1000000) {
            level = 14;
            levelName = "钻石★★★";
        } else {
            level = 15;
            levelName = "钻石★★★";
        }
        data.level = level
        data.levelName = levelName
        return data;
    }
}
