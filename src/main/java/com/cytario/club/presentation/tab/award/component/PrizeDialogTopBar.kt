/*
 * Draws the header row of a prize dialog. It puts a close icon button at the start and, when a
 * title resource is given, that title text at the far end. The caller supplies the close action,
 * so this row holds no state of its own.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R

@Composable
fun PrizeDialogTopBar(
    modifier: Modifier = Modifier,
    titleRes: Int?,
    onCloseButtonClicked: () -> Unit
) {
    // Two padding calls stack here. The first adds medium padding above and below, and the second
    // adds medium padding at the start and the horizontal-edge padding at the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = dimens.paddingMedium)
            .padding(
                start = dimens.paddingMedium,
                end = dimens.paddingHorizontal
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProNewIconButton(
            type = IconButtonType.Icon(),
            icon = R.drawable.close_icon_new,
            size = IconButtonSize.Custom(
                dimens.iconButtonSize,
                dimens.iconSize,
                dimens.iconButtonPadding
            ),
            curveType = CurveType.Full,
            tint = Bit24Theme.currentColorSystem().surfacePrimary,
            onClick = onCloseButtonClicked
        )

        // With a null titleRes only the button is emitted, so SpaceBetween leaves it alone at the
        // start.
        if (titleRes != null) {
            Bit24ProText(
                textRes = titleRes,
                textStyle = typography.p2
            )
        }
    }
}
