/*
 * Draws one label of a text switcher inside a Box. The label is colored activeColor when its own
 * side equals selectedSide and inactiveColor otherwise.
 */
package com.cytario.core.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.cytario.core.domain.model.TextSwitcherSide

@Composable
fun BoxScope.TextSwitcherItem(
    @StringRes textResId: Int,
    textStyle: TextStyle,
    selectedSide: TextSwitcherSide,
    activeColor: Color,
    inactiveColor: Color,
    side: TextSwitcherSide,
) {
    // Every item compares its own side with the same selectedSide, so only the items whose side
    // matches are highlighted.
    stringResourceText(
        text = textResId,
        textStyle = textStyle,
        textColor = if (selectedSide == side) activeColor else inactiveColor,
    )
}
