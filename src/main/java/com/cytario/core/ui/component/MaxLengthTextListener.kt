package com.cytario.core.ui.component

import android.text.TextUtils
import com.aminography.primecalendar.common.latinDigits
import com.aminography.primecalendar.common.persianDigits

/**
 * Filters text changes before forwarding them: mode 0 only caps the length, any other mode also
 * requires digits only and converts them to Persian digits.
 */
class MaxLengthTextListener(
    @JvmField val maxLength: Int,
    @JvmField val mode: Int,
    @JvmField val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (mode) {
            // Input that is too long is dropped rather than cut, so the callback keeps its last
            // accepted value.
            0 -> if (text.length <= maxLength) {
                callback(text)
            }

            else -> if ((text.length <= maxLength) && TextUtils.isDigitsOnly(text)) {
                // Swaps each digit for its Persian counterpart and the Arabic comma for the Arabic decimal separator
                val convertToPersianDigits: String
                if (text.isEmpty()) {
                    convertToPersianDigits = ""
                } else {
                    val builder = StringBuilder()
                    for (ch in text) {
                        var digitIndex = -1
                        // A linear search over the ten latinDigits entries; a character not found
                        // there stays at -1.
                        for (i in 0 until 10) {
                            if (ch == latinDigits[i]) {
                                digitIndex = i
                                break
                            }
                        }
                        if (digitIndex != -1) {
                            builder.append(persianDigits[digitIndex])
                        } else if (ch == '\u060c') {
                            builder.append('\u066b')
                        } else {
                            builder.append(ch)
                        }
                    }
                    convertToPersianDigits = builder.toString()
                }
                callback(convertToPersianDigits)
            }
        }
    }
}
