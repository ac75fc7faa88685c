// Stand-in for com.aminography:primecalendar (com.aminography.primecalendar.base.BaseCalendar),
// which the registry does not serve: the base of the calendars computed by arithmetic.
package com.aminography.primecalendar.base

import com.aminography.primecalendar.PrimeCalendar
import java.util.Locale
import java.util.TimeZone

abstract class BaseCalendar(timeZone: TimeZone, locale: Locale) : PrimeCalendar(timeZone, locale)
