/*
 * Formats up to 16 typed characters as groups of four joined by " - " for display, and supplies
 * the OffsetMapping that moves the cursor between raw and displayed text. Each completed group
 * adds three separator characters, so offsets shift by three for every full group before them.
 */
package com.cytario.bankCard.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

fun creditCardNewFilter(text: AnnotatedString): TransformedText {
    // Only the first 16 characters are shown. The raw text itself is not shortened here.
    val trimmed = if (text.text.length > 16) {
        text.text.substring(0..15)
    } else text.text
    var out = buildString {
        trimmed.forEachIndexed { index, char ->
            append(char)
            // A separator follows every fourth character, including the sixteenth.
            if ((index + 1) % 4 == 0) append(" - ")
        }
    }

    val creditCardOffsetTranslator = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            if (offset <= 3) return offset
            if (offset <= 7) return offset + 3
            if (offset <= 11) return offset + 6
            // Example: raw offset 5, after the fifth digit, maps to 8. That is four digits plus
            // three separator characters plus one digit.
            if (offset <= 16) return offset + 9

            // Offsets past 16 stay at 25, just after the sixteenth shown digit.
            return 25
        }

        override fun transformedToOriginal(offset: Int): Int {
            // A position inside a separator maps to the end of the group before it.
            if (offset <= 6) return offset.coerceAtMost(4)
            if (offset <= 13) return (offset - 3).coerceAtMost(8)
            if (offset <= 20) return (offset - 6).coerceAtMost(12)
            if (offset <= 27) return (offset - 9).coerceAtMost(16)

            return 16
        }
    }

    return TransformedText(AnnotatedString(out), creditCardOffsetTranslator)
}
