package httpconfig

import java.util.concurrent.TimeUnit

/** 一项超时：单位与时长 */
data class TimeoutConfig(val timeUnit: TimeUnit, val time: Long)
