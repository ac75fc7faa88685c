package com.cytario.bankCard.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

fun creditCardNewFilter(text: AnnotatedString): TransformedText {
    // Text longer than 16 characters is shown cut to its first 16; the field value itself is left
    // as typed.
    val trimmed = if (text.text.length > 16) {
        text.text.substring(0..15)
    } else text.text
    var out = buildString {
        trimmed.forEachIndexed { index, char ->
            append(char)
            // Inserts the separator after every fourth character, so 8 digits become "1234 - 5678
            // - ".
            if ((index + 1) % 4 == 0) append(" - ")
        }
    }

    val creditCardOffsetTranslator = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            if (offset <= 3) return offset
            if (offset <= 7) return offset + 2
            if (offset <= 11) return offset + 4
            if (offset <= 16) return offset + 6

            return 22
        }

        override fun transformedToOriginal(offset: Int): Int {
            // Clamps any transformed offset past the end of the typed text to the typed length.
            if (offset > text.text.length) return text.text.length
            if (offset <= 4) return offset
            if (offset <= 9) return offset - 2
            if (offset <= 14) return offset - 4
            if (offset <= 19) return offset - 6

            return 16
        }
    }

    return TransformedText(AnnotatedString(out), creditCardOffsetTranslator)
}
