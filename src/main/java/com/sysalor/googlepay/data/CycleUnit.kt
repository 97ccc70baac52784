package com.sysalor.googlepay.data

import java.io.Serializable

/**
 * Unit of a billing period (the letter of an ISO-8601 period such as "P1M"), with its length in
 * days: a month counts 30 days, so "P6M" is 180 days.
 */
enum class CycleUnit(val days: Int) : Serializable {
    DAY(1),
    WEEK(7),
    MONTH(30),
    YEAR(365);

    fun toDays(count: Int): Int = days * count

    companion object {
        /** The unit of the last letter of a billing period: "D", "W", "M" or "Y"; anything else is DAY. */
        @JvmStatic
        fun fromPeriodUnit(unit: String): CycleUnit = when (unit.uppercase()) {
            "W" -> WEEK
            "M" -> MONTH
            "Y" -> YEAR
            else -> DAY
        }

        /** The number in a billing period: 1 for "P1M", 6 for "P6M"; 1 when there is none. */
        @JvmStatic
        fun periodCount(period: String): Int =
            Regex("\\d+").find(period)?.value?.toIntOrNull() ?: 1
    }
}
