/*
 * Renders one row of a single-choice sheet: an optional icon, a spacer and a label inside a
 * ClickableItem. Selection is shown only by the row's background tint.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun SingleSelectSheetItem(
    iconRes: Int?,
    label: String? = null,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A selected row uses the brand tonal background; an unselected row has a transparent
    // background, so the sheet shows through.
    val background =
        if (selected) Bit24Theme.currentColorSystem().bgBrandPrimaryTonal else Color.Transparent
    // The background is painted with RectangleShape on the modifier. The rounded shape, sized by
    // iconContainerSize, is passed to ClickableItem separately.
    ClickableItem(
        modifier = Modifier.background(background, RectangleShape),
        shape = RoundedCornerShape(currentProDimensions().iconContainerSize),
        onClick = onClick,
        content = {
            Row(
                Modifier.padding(horizontal = currentProDimensions().spaceSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When iconRes is null the icon is skipped, but the spacer below still renders.
                // The label is therefore indented by rowSpacing either way.
                if (iconRes != null) {
                    Icon(
                        modifier = Modifier.size(currentProDimensions().chipSpacing),
                        painter = painterResource(iconRes),
                        tint = Bit24Theme.currentColorSystem().bgBrandPrimaryA,
                        contentDescription = ""
                    )
                }
                Spacer(modifier = Modifier.width(currentProDimensions().rowSpacing))
                // A null label shows as empty text. The font size reuses the spacing dimension's
                // number as sp: a spacing of 14dp gives 14sp.
                Text(
                    text = label.orEmpty(),
                    fontSize = currentProDimensions().spacing.value.sp,
                    fontWeight = FontWeight.Normal,
                    color = Bit24Theme.currentColorSystem().bgBrandPrimaryC
                )
            }
        }
    )
}
