/*
 * No-argument callback that prints a fixed failure line to stdout.
 */
package com.evvazo.shishiyu.module.weather

object FailureLogger : () -> Unit {
    override fun invoke() {
        println("fail - $")
    }
}
