package com.aminography.primedatepicker.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.WindowManager
import com.aminography.primecalendar.PrimeCalendar
import java.util.ArrayList
import java.util.Locale

/**
 * Gets the month index of this [PrimeCalendar].
 *
 * @return the month index which is unique for each month of each year.
 */
internal fun PrimeCalendar.getMonthIndex() = c * 12 + d

/**
 * Gets the screen size using the default display of the [WindowManager].
 *
 * @return the screen display size.
 */
internal fun Context.getScreenSize(): Point = Point().apply {
    (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getSize(this)
}

/**
 * Gets Localized strings via [resourceIds]
 *
 * @param resourceIds needed resources
 * @return Resolved strings as [ArrayList]
 */
internal fun Context.getLocalizedStrings(locale: Locale, vararg resourceIds: Int): ArrayList<String> {
    // Copies the current configuration, so only the locale differs from the app's resources.
    val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
    // The strings come from this context, so they use the given locale even when the app runs in a
    // different one.
    val localizedContext: Context = createConfigurationContext(configuration)
    // The result keeps the order of resourceIds, one entry per id, and duplicates are kept.
    return ArrayList<String>(resourceIds.size).apply {
        for (resourceId in resourceIds) {
            add(localizedContext.getText(resourceId).toString())
        }
    }
}
