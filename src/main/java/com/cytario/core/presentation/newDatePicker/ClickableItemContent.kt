/*
 * Draws a picker item's label as composable content: the class implements the three-argument
 * function that a Box content slot receives, and `invoke` takes the scope, the `Composer` and an
 * `Int`. `caseId` is fixed at construction and chooses the layout. Case 0 draws one padded text
 * line. Any other value draws a column that holds a centred text row followed by a spacing call.
 * The text colour is read from `colorState` each time `invoke` runs, so the same instance can draw
 * different colours as that state changes.
 */
package com.cytario.core.presentation.newDatePicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.google.android.gms.internal.mlkit_common.a_2
import kotlin.jvm.functions.Function3

/**
 * `label` and `caseId` are constant for an instance, and only `colorState` can change between
 * compositions. Any `caseId` other than 0, including negative values, takes the column layout.
 */
class ClickableItemContent(
    val label: String,
    val colorState: State<Color>,
    val caseId: Int
) : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * `p1` (the BoxScope) and `p3` are not read. Only the `Composer` `p2` is used, and it is
     * passed to every theme lookup.
     */
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        when (caseId) {
            0 -> {
                val composer = p2
                // Case 0 uses the `itemLabel` style and the `itemPadding` dimension, padding on
                // all sides.
                val typography = currentTypography(composer).itemLabel
                plainText(
                    modifier = Modifier.padding(currentProDimensions(composer).itemPadding),
                    label = label,
                    typography = typography,
                    color = colorState.value
                )
            }

            else -> {
                val composer = p2
                // The column is padded horizontally only, using `horizontalPadding`, so its
                // vertical extent comes from the text and the call after the row.
                Column(
                    modifier = Modifier.padding(horizontal = currentProDimensions(composer).horizontalPadding),
                    verticalArrangement = Arrangement.c,
                    horizontalAlignment = Alignment.Companion.n
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.d,
                        verticalAlignment = Alignment.Companion.l
                    ) {
                        // The text is centred in the row, which suits labels narrower than the
                        // column.
                        StyledText(
                            text = label,
                            typography = currentTypography(composer).bodyText,
                            color = colorState.value,
                            textAlign = TextAlign.Center
                        )
                    }

                    // This call comes after the `Row` inside the `Column`, so it is placed below
                    // the text. It receives `itemSpacing` from the same dimension set.
                    a_2.q(
                        Modifier,
                        currentProDimensions(composer).itemSpacing,
                        composer
                    )
                }
            }
        }
    }
}
