/*
 * Shows a numeric field's sanitized text behind a "% " prefix and maps cursor offsets between the
 * typed and shown text. A lone "." and a leading "." are shown with a "0" inserted, each with its
 * own mapping. Blank input shows nothing and uses the identity mapping.
 */
package com.cytario.core.ui.util.ext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.cytario.util.common.ext.sanitizeNumber

class PrefixedNumericInputVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = sanitizeNumber(text.text)
        val fullPrefix = "% "
        val displayText = fullPrefix + raw

        // Typed "." appears as "% 0.", so every typed offset points to the end of the four shown
        // characters, and every shown offset maps back to 1.
        if (raw == ".") {
            val offsetMapping = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    return 4 // after "% 0."
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return 1 // limit back to just after "."
                }
            }
            return TransformedText(AnnotatedString("% 0."), offsetMapping)
        }

        // A leading "." is shown with a "0" inserted after the prefix, so every original position
        // shifts by 3.
        if (raw.startsWith(".")) {
            val offsetMapping = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    return offset + 3 // "% 0" = 3 chars
                }

                override fun transformedToOriginal(offset: Int): Int {
                    // Offsets 0 and 1 return unchanged and the rest move back by 3: for ".5" shown
                    // as "% 0.5", shown offset 5 maps to 2.
                    return if (offset <= 1) offset else (offset - 3).coerceAtLeast(0)
                }
            }
            return TransformedText(AnnotatedString("% 0$raw"), offsetMapping)
        }

        val transformed = AnnotatedString(if (text.isBlank()) "" else displayText)

        val offsetMapping = if (text.isBlank()) {
            OffsetMapping.Identity
        } else {
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    // For "12" shown as "% 12", typed offset 2 becomes 4; shown offsets inside the
                    // prefix clamp to 0.
                    return offset + 2 // after "% "
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return (offset - 2).coerceAtLeast(0)
                }
            }
        }

        return TransformedText(transformed, offsetMapping)
    }
}
