// Stand-in for com.aminography:primecalendar (com.aminography.primecalendar.PrimeCalendar), which
// the registry does not serve. Only the members the app calls.
package com.aminography.primecalendar

import com.aminography.primecalendar.civil.CivilCalendar
import com.aminography.primecalendar.common.localizeDigits
import com.aminography.primecalendar.persian.PersianCalendar
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * A point in time read in one calendar system. The instant and the time of day live in a
 * [GregorianCalendar]; each system converts the local date to and from an epoch day.
 * [month] is zero-based, as in java.util.Calendar.
 */
abstract class PrimeCalendar(timeZone: TimeZone, val locale: Locale) : Comparable<PrimeCalendar> {

    private val instant: GregorianCalendar = GregorianCalendar(timeZone, Locale.US)

    var timeZone: TimeZone
        get() = instant.timeZone
        set(value) {
            instant.timeZone = value
        }

    var timeInMillis: Long
        get() = instant.timeInMillis
        set(value) {
            instant.timeInMillis = value
        }

    var firstDayOfWeek: Int
        get() = instant.firstDayOfWeek
        set(value) {
            instant.firstDayOfWeek = value
        }

    /** The local date as days since 1970-01-01 (Gregorian). */
    private var epochDay: Long
        get() = java.time.LocalDate.of(
            instant.get(Calendar.YEAR).let { if (instant.get(Calendar.ERA) == GregorianCalendar.BC) 1 - it else it },
            instant.get(Calendar.MONTH) + 1,
            instant.get(Calendar.DAY_OF_MONTH),
        ).toEpochDay()
        set(value) {
            val date = java.time.LocalDate.ofEpochDay(value)
            instant.set(date.year, date.monthValue - 1, date.dayOfMonth)
        }

    /** Converts an epoch day to (year, zero-based month, day of month) in this system. */
    protected abstract fun fromEpochDay(epochDay: Long): IntArray

    /** Converts a valid date of this system to an epoch day. */
    protected abstract fun toEpochDay(year: Int, month: Int, dayOfMonth: Int): Long

    protected abstract fun monthLength(year: Int, month: Int): Int

    protected abstract fun monthNames(locale: Locale): Array<String>

    val year: Int get() = fromEpochDay(epochDay)[0]
    val month: Int get() = fromEpochDay(epochDay)[1]
    val dayOfMonth: Int get() = fromEpochDay(epochDay)[2]

    /** Number of days in the current month. */
    val monthLength: Int get() = fromEpochDay(epochDay).let { monthLength(it[0], it[1]) }

    val monthName: String get() = monthNames(locale)[month]

    /** "yyyy/mm/dd" with a one-based month, digits in the calendar's locale. */
    val shortDateString: String
        get() = fromEpochDay(epochDay).let { (y, m, d) ->
            String.format(Locale.US, "%04d/%02d/%02d", y, m + 1, d).localizeDigits(locale)
        }

    /**
     * Sets the date, keeping the time of day. A month out of 0..11 carries into the year; a day
     * past the month's end is held at its last day.
     */
    fun set(year: Int, month: Int, dayOfMonth: Int) {
        val y = year + month.floorDiv(12)
        val m = month.mod(12)
        val d = dayOfMonth.coerceIn(1, monthLength(y, m))
        epochDay = toEpochDay(y, m, d)
    }

    /**
     * Adds [amount] of a java.util.Calendar [field]: YEAR and MONTH move in this system's terms
     * (the day held at the end of a shorter month), day and week fields move by days, time fields
     * move the instant.
     */
    fun add(field: Int, amount: Int) {
        when (field) {
            Calendar.YEAR -> fromEpochDay(epochDay).let { (y, m, d) -> set(y + amount, m, d) }
            Calendar.MONTH -> fromEpochDay(epochDay).let { (y, m, d) -> set(y, m + amount, d) }
            Calendar.WEEK_OF_YEAR, Calendar.WEEK_OF_MONTH, Calendar.DAY_OF_WEEK_IN_MONTH ->
                epochDay += 7L * amount
            Calendar.DAY_OF_MONTH, Calendar.DAY_OF_YEAR, Calendar.DAY_OF_WEEK -> epochDay += amount
            else -> instant.add(field, amount)
        }
    }

    fun toCivil(): CivilCalendar = CivilCalendar(timeZone).also(::copyInstantTo)

    fun toPersian(): PersianCalendar = PersianCalendar(timeZone).also(::copyInstantTo)

    /** A calendar of the same system at the same instant. */
    internal abstract fun copy(): PrimeCalendar

    protected fun copyInstantTo(other: PrimeCalendar) {
        other.timeInMillis = timeInMillis
        other.firstDayOfWeek = firstDayOfWeek
    }

    override fun compareTo(other: PrimeCalendar): Int = timeInMillis.compareTo(other.timeInMillis)

    override fun equals(other: Any?): Boolean =
        other is PrimeCalendar && other.javaClass == javaClass && other.timeInMillis == timeInMillis

    override fun hashCode(): Int = timeInMillis.hashCode()

    override fun toString(): String = shortDateString
}
