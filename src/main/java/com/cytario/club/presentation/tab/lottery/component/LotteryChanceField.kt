/*
 * Shows the chosen chance amount in a centred numeric text field and reports each edit upward
 * through onEnteredChance.
 */
package com.cytario.club.presentation.tab.lottery.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.stripTrailingZeros

@Composable
fun LotteryChanceField(
    modifier: Modifier,
    score: String,
    onEnteredChance: (String) -> Unit,
) {
    // remember keeps one transformation instance across recompositions instead of building a new
    // one each time.
    val transformation = remember { ThousandSeparatorTransformation() }

    // The field is controlled: its text comes from score on every recomposition, so an edit shows
    // only after the caller sends the updated score back. Ltr keeps digits ordered left to right
    // even in a right-to-left layout, and the visual transformation changes only how the text is
    // drawn.
    return Bit24ProNewTextField(
        modifier = modifier,
        text = score.stripTrailingZeros(),
        textAlign = TextAlign.Center,
        textDirection = TextDirection.Ltr,
        properties = createTextFieldProperties(
            size = TextFieldSize.Medium,
        ),
        keyboardType = KeyboardType.Number,
        visualTransformation = transformation,
        onValueChanged = { onEnteredChance(it) },
    )
}
