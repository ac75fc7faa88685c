/*
 * Turns one Int from a fixed list into a styled text row for a wheel picker. The `content` lambda
 * looks up the value at the row index and passes it to plainText. The `variant` fixed at
 * construction picks three things for that row: how the number is written, emphasized or regular
 * typography, and primary, secondary or tertiary text color.
 */
package com.cytario.core.presentation.newDatePicker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import kotlinx.collections.immutable.PersistentList

// Row content for a WheelView; `variant` picks the text format, typography and color of the row.
internal class WheelItemContent(
    private val items: PersistentList<Int>,
    private val variant: Int
) {

    /**
     * The Int parameter is a position in `items`, not the value shown, so an index outside 0 until
     * items.size fails at the list lookup. Typography and colors are read from the theme on each
     * call rather than stored in the instance. Any variant not listed, including negatives, falls
     * back to the same emphasized primary toString row as variant 0.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (variant) {
            // Variants come in runs of three that share one text form. The first of a run is
            // emphasized with primary color, and the next two are regular with secondary and then
            // tertiary color. So 0, 3, 8, 11, 14, 17 and 20 are all emphasized primary.
            0 -> plainText(text = items[index].toString(), style = currentTypography().emphasized, color = Bit24Theme.currentColorSystem().textPrimary)
            1 -> plainText(text = items[index].toString(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textSecondary)
            2 -> plainText(text = items[index].toString(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textTertiary)
            // Variants 3 to 5 and 14 to 16 write the value with the formatTwoDigits extension
            // instead of toString.
            3 -> plainText(text = items[index].formatTwoDigits(), style = currentTypography().emphasized, color = Bit24Theme.currentColorSystem().textPrimary)
            4 -> plainText(text = items[index].formatTwoDigits(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textSecondary)
            5 -> plainText(text = items[index].formatTwoDigits(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textTertiary)
            // Variants 6 and 7 pair plain toString text with the secondary and tertiary colors;
            // this run has no emphasized member.
            6 -> plainText(text = items[index].toString(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textSecondary)
            7 -> plainText(text = items[index].toString(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textTertiary)
            // %02d pads to at least two characters with leading zeros: 7 becomes "07", while 12
            // and 123 print unchanged, and -5 stays "-5".
            8 -> plainText(text = String.format("%02d", items[index]), style = currentTypography().emphasized, color = Bit24Theme.currentColorSystem().textPrimary)
            9 -> plainText(text = String.format("%02d", items[index]), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textSecondary)
            10 -> plainText(text = String.format("%02d", items[index]), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textTertiary)
            11 -> plainText(text = items[index].toString(), style = currentTypography().emphasized, color = Bit24Theme.currentColorSystem().textPrimary)
            12 -> plainText(text = items[index].toString(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textSecondary)
            13 -> plainText(text = items[index].toString(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textTertiary)
            14 -> plainText(text = items[index].formatTwoDigits(), style = currentTypography().emphasized, color = Bit24Theme.currentColorSystem().textPrimary)
            15 -> plainText(text = items[index].formatTwoDigits(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textSecondary)
            16 -> plainText(text = items[index].formatTwoDigits(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textTertiary)
            17 -> plainText(text = items[index].toString(), style = currentTypography().emphasized, color = Bit24Theme.currentColorSystem().textPrimary)
            18 -> plainText(text = items[index].toString(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textSecondary)
            19 -> plainText(text = items[index].toString(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textTertiary)
            // Variants 20 to 22, like 11 to 13 and 17 to 19, render exactly as 0 to 2 do.
            20 -> plainText(text = items[index].toString(), style = currentTypography().emphasized, color = Bit24Theme.currentColorSystem().textPrimary)
            21 -> plainText(text = items[index].toString(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textSecondary)
            22 -> plainText(text = items[index].toString(), style = currentTypography().regular, color = Bit24Theme.currentColorSystem().textTertiary)
            else -> plainText(text = items[index].toString(), style = currentTypography().emphasized, color = Bit24Theme.currentColorSystem().textPrimary)
        }
    }
}
