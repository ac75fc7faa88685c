/*
 * Shows a numeric field's text with comma grouping in its integer part, while the stored text
 * stays as typed. filter sanitizes the input and returns fixed mappings for the empty and
 * leading-point cases. Otherwise it groups the integer part in US format and appends the decimal
 * part unchanged. It then builds an OffsetMapping that moves the cursor between raw and grouped
 * positions.
 */
package com.cytario.util.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.sanitizeNumber
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class ThousandSeparatorTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // An empty field stays empty (sanitizeNumber reads no text as "0.0").
        val raw = if (text.text.isEmpty()) "" else text.text.sanitizeNumber()

        val symbols = DecimalFormatSymbols(Locale.US)
        val decimalFormat = DecimalFormat().apply {
            decimalFormatSymbols = symbols

        }

        // US symbols make this '.', the same separator the checks below look for.
        val decimalSeparator = decimalFormat.decimalFormatSymbols.decimalSeparator

        if (raw.isEmpty()) return TransformedText(
            text = AnnotatedString(""),
            offsetMapping = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = 0
                override fun transformedToOriginal(offset: Int): Int = 0
            }
        )

        // if the input is decimal separator, prepend "0" as for zero
        if (raw == ".")
            // Raw "." shows "0.". Every raw offset maps to the end (2), and every shown offset
            // maps to 1.
            return TransformedText(
                text = AnnotatedString("0."),
                offsetMapping = object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int = 2
                    override fun transformedToOriginal(offset: Int): Int = 1
                }
            )

        // if raw is started with ".", prepend "0"
        if (raw.startsWith("."))
            // For example, ".5" shows "0.5": raw offset 2 maps to 3, and offsets 0 and 1 stay as
            // they are.
            return TransformedText(
                text = AnnotatedString("0$raw"),
                offsetMapping = object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int {
                        return if (offset > 1) offset + 1 else offset
                    }

                    override fun transformedToOriginal(offset: Int): Int {
                        return if (offset > 1) offset - 1 else offset
                    }
                }
            )

        var out = ""
        val format = NumberFormat.getIntegerInstance(Locale.US)

        // The number of integer digits; the mapping places separators only within them.
        val originalLength = if (raw.contains(".")) {
            raw.split(".")[0].length
        } else {
            raw.length
        }

        // in case the integer part would be empty
        var zeroOffset = 0

        if (raw.isNotEmpty()) {

            out = if (raw.contains(".")) {
                raw.split(".")[0]
            } else {
                raw
            }.let { analyzedRaw ->

                if (analyzedRaw.isEmpty()) {
                    zeroOffset = 1
                    format.format(0)
                } else {
                    format.format(ConversionUtil.parseBigDecimal(analyzedRaw))
                }

            }

            // If there exist decimals
            if (raw.contains(decimalSeparator)) {
                // The fraction is appended unformatted, point included: "1234.50" shows
                // "1,234.50".
                val decimals = raw.substring(raw.indexOf(decimalSeparator))
                if (decimals.isNotEmpty()) out += decimals
            }
        }

        val numberOffsetTransformator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // The separators before o depend on the digit count mod 3. For example, "1234"
                // shows "1,234", so o 2 gives (2+1)/3=1 and maps to 3, and o 4 maps to 5. Offsets
                // in the fraction are clamped to originalLength and get all the separators.
                val o = min(offset, originalLength)
                val separators = originalLength.let {
                    if (it % 3 == 0) (o - 1) / 3
                    else if (it % 3 == 1) (o + 1) / 3
                    else o / 3
                }
                // zeroOffset counts a prepended 0, and the result never passes the end of the
                // shown text.
                return min(separators + offset + zeroOffset, out.length)
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Separators are counted in the shown text before the transformed offset.
                val separators = out.take(offset).count { it == ',' }
                // In "1,234", shown offset 3 has one comma before it, giving raw offset 2; the
                // result is never below 0.
                return max(offset - separators - zeroOffset, 0)
            }

        }

        return TransformedText(AnnotatedString(out), numberOffsetTransformator)
    }
}
