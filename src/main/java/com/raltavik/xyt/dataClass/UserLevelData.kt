package com.raltavik.xyt.dataClass

/**
 * A user's level and its display name, as LevelUtils works them out from points.
 */
class UserLevelData(
    var level: Int = 0,
    var levelName: String = ""
)
