/*
 * Draws one clickable menu card: rounded, bordered with the disabled outline colour, on a neutral
 * background and inset by horizontalPadding. It holds an icon, a title and, when isNew is set, a
 * badge. The whole card is a single click target that calls onMenuClicked. The texts and the icon
 * come from resource ids that the caller passes in.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.stringResourceText
import ir.myter.bit24.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun MenuBoxItem(
    modifier: Modifier = Modifier,
    nameRes: Int,
    contentRes: Int,
    isNew: Boolean,
    onMenuClicked: () -> Unit,
) {
    // The horizontal padding comes before fillMaxWidth, so the card spans the full width less
    // horizontalPadding on each side. itemSpacing serves as the corner radius, the inner padding
    // and the gap between children.
    ClickableItem(
        modifier = modifier
            .padding(horizontal = currentProDimensions.horizontalPadding)
            .fillMaxWidth(1f),
        onClick = onMenuClicked,
        shape = RoundedCornerShape(currentProDimensions.itemSpacing),
        backgroundColor = Bit24Theme.currentColorSystem.bgNeutralA,
        border = BorderStroke(
            width = currentProDimensions.borderWidth,
            color = Bit24Theme.currentColorSystem.outlineDisabled
        ),
    ) {
        // The icon (nameRes), the title (contentRes) and, for a new entry, the "new" badge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(currentProDimensions.itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProIcon(modifier = Modifier.size(currentProDimensions.iconSize), id = nameRes)
            // weight(1f) lets the title take the leftover width, so the icon keeps iconSize and
            // the badge stays at the end.
            stringResourceText(modifier = Modifier.weight(1f), text = contentRes)
            // The badge is composed only when isNew is true. Otherwise the row has two children
            // and the title widens to fill the space.
            if (isNew) NewBadge(badgeType = BadgeType.Text(text = stringResource(R.string.new_)))
        }
    }
}
