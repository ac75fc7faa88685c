/*
 * Masks a text field by showing one fixed character for each typed character, drawn at black
 * weight, 10sp, with 3sp letter spacing. The masked text always has the same length as the input,
 * so the identity offset mapping keeps cursor and selection positions aligned.
 */
package com.cytario.core.ui.util.ext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

class CustomPasswordTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val transformedText = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Black,
                    fontSize = 10.sp,
                    letterSpacing = 3.sp
                )
            ) {
                append('\u25cf'.toString().repeat(text.text.length))
            }
        }

        return TransformedText(transformedText, OffsetMapping.Identity)
    }

    /**
     * Every instance equals every other, and hashCode returns a constant, so equality and hashing
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomPasswordTransformation) return false

        return true
    }

    override fun hashCode(): Int {
        return '\u25cf'.hashCode()
    }
}
