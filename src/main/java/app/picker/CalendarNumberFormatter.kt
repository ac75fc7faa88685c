package app.picker

import android.widget.NumberPicker
import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.base.BaseCalendar
import com.aminography.primecalendar.common.UtilsKt

/**
 * Formats picker numbers; mode 0 renders the value through the calendar's own text, any other mode
 * converts the digits for the calendar's locale.
 */
class CalendarNumberFormatter(val calendar: BaseCalendar, val mode: Int) : NumberPicker.Formatter {
    override fun format(value: Int): String {
        when (mode) {
            0 -> {
                // Put the picked value into the calendar and show the calendar's text for it
                calendar.B(calendar.c, value, calendar.e)
                return calendar.j()
            }
            else -> {
                // Any mode other than 0 needs a PrimeCalendar here, or the cast throws.
                val locale = (calendar as PrimeCalendar).a
                return UtilsKt.c(value.toString(), locale)
            }
        }
    }
}
