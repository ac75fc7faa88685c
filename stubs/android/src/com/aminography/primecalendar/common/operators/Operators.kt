// Stand-in for com.aminography:primecalendar (com.aminography.primecalendar.common.operators),
// which the registry does not serve: amounts of calendar fields and the operators that add them.
// plus/minus give a new calendar; plusAssign/minusAssign change the receiver.
package com.aminography.primecalendar.common.operators

import com.aminography.primecalendar.PrimeCalendar
import java.util.Calendar

class Year(val value: Int)
class Month(val value: Int)
class WeekOfMonth(val value: Int)

/** Days counted on the day of the year; callers write DayOfYear() for one day. */
class DayOfYear(val value: Int = 1)

operator fun PrimeCalendar.plus(year: Year): PrimeCalendar = copy().apply { add(Calendar.YEAR, year.value) }
operator fun PrimeCalendar.plus(month: Month): PrimeCalendar = copy().apply { add(Calendar.MONTH, month.value) }
operator fun PrimeCalendar.plus(week: WeekOfMonth): PrimeCalendar = copy().apply { add(Calendar.WEEK_OF_MONTH, week.value) }
operator fun PrimeCalendar.plus(day: DayOfYear): PrimeCalendar = copy().apply { add(Calendar.DAY_OF_YEAR, day.value) }

operator fun PrimeCalendar.minus(year: Year): PrimeCalendar = plus(Year(-year.value))
operator fun PrimeCalendar.minus(month: Month): PrimeCalendar = plus(Month(-month.value))
operator fun PrimeCalendar.minus(week: WeekOfMonth): PrimeCalendar = plus(WeekOfMonth(-week.value))
operator fun PrimeCalendar.minus(day: DayOfYear): PrimeCalendar = plus(DayOfYear(-day.value))

operator fun PrimeCalendar.minusAssign(month: Month) = add(Calendar.MONTH, -month.value)
