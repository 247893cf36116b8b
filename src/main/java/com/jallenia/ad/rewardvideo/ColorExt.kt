package com.jallenia.ad.rewardvideo

import android.graphics.Color

/** The colour written as "#RRGGBB" or "#AARRGGBB". */
fun String.toColor(): Int = Color.parseColor(this)
