/*
 * Maps a numeric weather code to three drawable resource IDs, so the home weather view can pick
 * its artwork from a single lookup. The only entry point is the extension function below, which
 * needs no setup and keeps no state, so it can be called on each refresh in any order. Many codes
 * do not get their own artwork and reuse the resources of a neighbouring code. Any code not
 * listed, and null, falls back to one default set.
 */
package com.evvazo.shishiyu.module.weather

import com.evvazo.shishiyu.R

/**
 * Extension on a nullable Int, so a caller can write `code.getWeatherIcons()` directly on a value
 * that may be absent without checking it first. It returns a new Triple whose slots follow the
 * resource names: first an `ic_..._1` drawable, then a `bg_...` drawable, then an `ic_..._2`
 * drawable. Callers that destructure the result rely on these positions, so every branch,
 * including any new one, must keep this order.
 */
fun Int?.getWeatherIcons(): Triple<Int, Int, Int> {
    // The subject may be null. A null matches none of the integer constants, so it reaches the
    // else branch instead of throwing. Branches are tested in order, but no constant appears
    // twice, so order does not change the result.
    return when (this) {
        // Code 100 has its own set of artwork. Codes 150 and the else branch also reuse its
        // background.
        100 -> {
            Triple(
                R.drawable.ic_home_weather_100_1,
                R.drawable.bg_home_weather_100,
                R.drawable.ic_home_weather_100_2
            )
        }

        101 -> {
            Triple(
                R.drawable.ic_home_weather_101_1,
                R.drawable.bg_home_weather_101,
                R.drawable.ic_home_weather_101_2
            )
        }

        // Codes 102 and 103 return exactly the same three resources as 101. Triple compares by
        // value, so a caller that compares results cannot tell these codes apart.
        102 -> {
            Triple(
                R.drawable.ic_home_weather_101_1,
                R.drawable.bg_home_weather_101,
                R.drawable.ic_home_weather_101_2
            )
        }

        103 -> {
            Triple(
                R.drawable.ic_home_weather_101_1,
                R.drawable.bg_home_weather_101,
                R.drawable.ic_home_weather_101_2
            )
        }

        104 -> {
            Triple(
                R.drawable.ic_home_weather_104_1,
                R.drawable.bg_home_weather_104,
                R.drawable.ic_home_weather_104_2
            )
        }

        // Code 150 repeats the 100 set. Codes 151, 152 and 153 below repeat the 101 set, so
        // replacing drawable 100 or 101 also changes all of these codes.
        150 -> {
            Triple(
                R.drawable.ic_home_weather_100_1,
                R.drawable.bg_home_weather_100,
                R.drawable.ic_home_weather_100_2
            )
        }

        151 -> {
            Triple(
                R.drawable.ic_home_weather_101_1,
                R.drawable.bg_home_weather_101,
                R.drawable.ic_home_weather_101_2
            )
        }

        152 -> {
            Triple(
                R.drawable.ic_home_weather_101_1,
                R.drawable.bg_home_weather_101,
                R.drawable.ic_home_weather_101_2
            )
        }

        153 -> {
            Triple(
                R.drawable.ic_home_weather_101_1,
                R.drawable.bg_home_weather_101,
                R.drawable.ic_home_weather_101_2
            )
        }

        300 -> {
            Triple(
                R.drawable.ic_home_weather_300_1,
                R.drawable.bg_home_weather_300,
                R.drawable.ic_home_weather_300_2
            )
        }

        // Code 301 reuses the 300 set rather than resources named 301.
        301 -> {
            Triple(
                R.drawable.ic_home_weather_300_1,
                R.drawable.bg_home_weather_300,
                R.drawable.ic_home_weather_300_2
            )
        }

        302 -> {
            Triple(
                R.drawable.ic_home_weather_302_1,
                R.drawable.bg_home_weather_302,
                R.drawable.ic_home_weather_302_2
            )
        }

        // Code 303 reuses the 302 set.
        303 -> {
            Triple(
                R.drawable.ic_home_weather_302_1,
                R.drawable.bg_home_weather_302,
                R.drawable.ic_home_weather_302_2
            )
        }

        304 -> {
            Triple(
                R.drawable.ic_home_weather_304_1,
                R.drawable.bg_home_weather_304,
                R.drawable.ic_home_weather_304_2
            )
        }

        305 -> {
            Triple(
                R.drawable.ic_home_weather_305_1,
                R.drawable.bg_home_weather_305,
                R.drawable.ic_home_weather_305_2
            )
        }

        306 -> {
            Triple(
                R.drawable.ic_home_weather_306_1,
                R.drawable.bg_home_weather_306,
                R.drawable.ic_home_weather_306_2
            )
        }

        307 -> {
            Triple(
                R.drawable.ic_home_weather_307_1,
                R.drawable.bg_home_weather_307,
                R.drawable.ic_home_weather_307_2
            )
        }

        // Code 308 takes all three resources from the 312 set, which the 312 branch also returns.
        // Editing those drawables changes both codes.
        308 -> {
            Triple(
                R.drawable.ic_home_weather_312_1,
                R.drawable.bg_home_weather_312,
                R.drawable.ic_home_weather_312_2
            )
        }

        // Code 309 reuses the 305 set. Code 399 does the same further down.
        309 -> {
            Triple(
                R.drawable.ic_home_weather_305_1,
                R.drawable.bg_home_weather_305,
                R.drawable.ic_home_weather_305_2
            )
        }

        310 -> {
            Triple(
                R.drawable.ic_home_weather_310_1,
                R.drawable.bg_home_weather_310,
                R.drawable.ic_home_weather_310_2
            )
        }

        311 -> {
            Triple(
                R.drawable.ic_home_weather_311_1,
                R.drawable.bg_home_weather_311,
                R.drawable.ic_home_weather_311_2
            )
        }

        312 -> {
            Triple(
                R.drawable.ic_home_weather_312_1,
                R.drawable.bg_home_weather_312,
                R.drawable.ic_home_weather_312_2
            )
        }

        313 -> {
            Triple(
                R.drawable.ic_home_weather_313_1,
                R.drawable.bg_home_weather_313,
                R.drawable.ic_home_weather_313_2
            )
        }

        314 -> {
            Triple(
                R.drawable.ic_home_weather_314_1,
                R.drawable.bg_home_weather_314,
                R.drawable.ic_home_weather_314_2
            )
        }

        315 -> {
            Triple(
                R.drawable.ic_home_weather_315_1,
                R.drawable.bg_home_weather_315,
                R.drawable.ic_home_weather_315_2
            )
        }

        316 -> {
            Triple(
                R.drawable.ic_home_weather_316_1,
                R.drawable.bg_home_weather_316,
                R.drawable.ic_home_weather_316_2
            )
        }

        317 -> {
            Triple(
                R.drawable.ic_home_weather_317_1,
                R.drawable.bg_home_weather_317,
                R.drawable.ic_home_weather_317_2
            )
        }

        318 -> {
            Triple(
                R.drawable.ic_home_weather_318_1,
                R.drawable.bg_home_weather_318,
                R.drawable.ic_home_weather_318_2
            )
        }

        // Codes 350 and 351 both return the 300 set, as 300 and 301 do, so four codes share one
        // set of artwork.
        350 -> {
            Triple(
                R.drawable.ic_home_weather_300_1,
                R.drawable.bg_home_weather_300,
                R.drawable.ic_home_weather_300_2
            )
        }

        351 -> {
            Triple(
                R.drawable.ic_home_weather_300_1,
                R.drawable.bg_home_weather_300,
                R.drawable.ic_home_weather_300_2
            )
        }

        // Code 399 shares the 305 set with 305 and 309.
        399 -> {
            Triple(
                R.drawable.ic_home_weather_305_1,
                R.drawable.bg_home_weather_305,
                R.drawable.ic_home_weather_305_2
            )
        }

        400 -> {
            Triple(
                R.drawable.ic_home_weather_400_1,
                R.drawable.bg_home_weather_400,
                R.drawable.ic_home_weather_400_2
            )
        }

        401 -> {
            Triple(
                R.drawable.ic_home_weather_401_1,
                R.drawable.bg_home_weather_401,
                R.drawable.ic_home_weather_401_2
            )
        }

        402 -> {
            Triple(
                R.drawable.ic_home_weather_402_1,
                R.drawable.bg_home_weather_402,
                R.drawable.ic_home_weather_402_2
            )
        }

        403 -> {
            Triple(
                R.drawable.ic_home_weather_403_1,
                R.drawable.bg_home_weather_403,
                R.drawable.ic_home_weather_403_2
            )
        }

        // The sets can be mixed. Here both icons come from the 313 names but the background is
        // bg_home_weather_404. Codes 405, 406 and 456 return this same mixed triple. There are no
        // icon drawables named 404 in this mapping.
        404 -> {
            Triple(
                R.drawable.ic_home_weather_313_1,
                R.drawable.bg_home_weather_404,
                R.drawable.ic_home_weather_313_2
            )
        }

        405 -> {
            Triple(
                R.drawable.ic_home_weather_313_1,
                R.drawable.bg_home_weather_404,
                R.drawable.ic_home_weather_313_2
            )
        }

        406 -> {
            Triple(
                R.drawable.ic_home_weather_313_1,
                R.drawable.bg_home_weather_404,
                R.drawable.ic_home_weather_313_2
            )
        }

        407 -> {
            Triple(
                R.drawable.ic_home_weather_407_1,
                R.drawable.bg_home_weather_407,
                R.drawable.ic_home_weather_407_2
            )
        }

        408 -> {
            Triple(
                R.drawable.ic_home_weather_408_1,
                R.drawable.bg_home_weather_408,
                R.drawable.ic_home_weather_408_2
            )
        }

        409 -> {
            Triple(
                R.drawable.ic_home_weather_409_1,
                R.drawable.bg_home_weather_409,
                R.drawable.ic_home_weather_409_2
            )
        }

        410 -> {
            Triple(
                R.drawable.ic_home_weather_410_1,
                R.drawable.bg_home_weather_410,
                R.drawable.ic_home_weather_410_2
            )
        }

        456 -> {
            Triple(
                R.drawable.ic_home_weather_313_1,
                R.drawable.bg_home_weather_404,
                R.drawable.ic_home_weather_313_2
            )
        }

        // Code 457 reuses the 407 set.
        457 -> {
            Triple(
                R.drawable.ic_home_weather_407_1,
                R.drawable.bg_home_weather_407,
                R.drawable.ic_home_weather_407_2
            )
        }

        // Code 499 reuses the 400 set.
        499 -> {
            Triple(
                R.drawable.ic_home_weather_400_1,
                R.drawable.bg_home_weather_400,
                R.drawable.ic_home_weather_400_2
            )
        }

        // Code 500 has no resources of its own and returns the 501 set, the same as the 501 branch
        // that follows.
        500 -> {
            Triple(
                R.drawable.ic_home_weather_501_1,
                R.drawable.bg_home_weather_501,
                R.drawable.ic_home_weather_501_2
            )
        }

        501 -> {
            Triple(
                R.drawable.ic_home_weather_501_1,
                R.drawable.bg_home_weather_501,
                R.drawable.ic_home_weather_501_2
            )
        }

        502 -> {
            Triple(
                R.drawable.ic_home_weather_502_1,
                R.drawable.bg_home_weather_502,
                R.drawable.ic_home_weather_502_2
            )
        }

        503 -> {
            Triple(
                R.drawable.ic_home_weather_503_1,
                R.drawable.bg_home_weather_503,
                R.drawable.ic_home_weather_503_2
            )
        }

        504 -> {
            Triple(
                R.drawable.ic_home_weather_504_1,
                R.drawable.bg_home_weather_504,
                R.drawable.ic_home_weather_504_2
            )
        }

        507 -> {
            Triple(
                R.drawable.ic_home_weather_507_1,
                R.drawable.bg_home_weather_507,
                R.drawable.ic_home_weather_507_2
            )
        }

        508 -> {
            Triple(
                R.drawable.ic_home_weather_508_1,
                R.drawable.bg_home_weather_508,
                R.drawable.ic_home_weather_508_2
            )
        }

        // Code 509 returns the 501 set. Codes 510, 514 and 515 do the same, so six codes in total,
        // 500, 501, 509, 510, 514 and 515, share the 501 artwork.
        509 -> {
            Triple(
                R.drawable.ic_home_weather_501_1,
                R.drawable.bg_home_weather_501,
                R.drawable.ic_home_weather_501_2
            )
        }

        510 -> {
            Triple(
                R.drawable.ic_home_weather_501_1,
                R.drawable.bg_home_weather_501,
                R.drawable.ic_home_weather_501_2
            )
        }

        // Codes 511, 512 and 513 all return the same resources as 502.
        511 -> {
            Triple(
                R.drawable.ic_home_weather_502_1,
                R.drawable.bg_home_weather_502,
                R.drawable.ic_home_weather_502_2
            )
        }

        512 -> {
            Triple(
                R.drawable.ic_home_weather_502_1,
                R.drawable.bg_home_weather_502,
                R.drawable.ic_home_weather_502_2
            )
        }

        513 -> {
            Triple(
                R.drawable.ic_home_weather_502_1,
                R.drawable.bg_home_weather_502,
                R.drawable.ic_home_weather_502_2
            )
        }

        514 -> {
            Triple(
                R.drawable.ic_home_weather_501_1,
                R.drawable.bg_home_weather_501,
                R.drawable.ic_home_weather_501_2
            )
        }

        515 -> {
            Triple(
                R.drawable.ic_home_weather_501_1,
                R.drawable.bg_home_weather_501,
                R.drawable.ic_home_weather_501_2
            )
        }

        else -> {
            // The fallback is used for null and for any code not listed above. For example, 0, 505
            // and 999 all yield (ic_home_weather_999, bg_home_weather_100, ic_home_weather_999).
            // The same drawable fills both icon slots, and the background is borrowed from the 100
            // set. A caller therefore always gets valid resource IDs and never needs a null check
            // on the result.
            Triple(
                R.drawable.ic_home_weather_999,
                R.drawable.bg_home_weather_100,
                R.drawable.ic_home_weather_999
            )
        }
    }
}
