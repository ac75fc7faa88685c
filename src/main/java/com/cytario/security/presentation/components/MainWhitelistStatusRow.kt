/*
 * Draws one row with a switch that reflects the given whitelist status, a safe-withdraws label
 * that takes the free width, and an image at the end. The switch state is derived from status
 * through toSwitchState. A toggle is only reported through onSwitchClicked. The row never changes
 * status itself, so the switch moves only when the caller passes a new status.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun MainWhitelistStatusRow(
    modifier: Modifier = Modifier,
    status: WhitelistStatus,
    onSwitchClicked: () -> Unit,
) {
    // Keyed on status, so a new status value builds a fresh derived state. The same status reuses
    // the one already remembered.
    val switchState = remember(status) { derivedStateOf { status.toSwitchState() } }
    // The background is set before the padding, so it also covers the padded area. The padding is
    // uneven: spacingMedium at the top, bottom and start, but horizontalPadding at the end.
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(
                color = Bit24Theme.currentColorSystem.bgNeutralA,
                shape = RectangleShape
            )
            .padding(vertical = currentProDimensions.spacingMedium)
            .padding(start = currentProDimensions.spacingMedium, end = currentProDimensions.horizontalPadding)
        ,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val currentSwitchState: SwitchState = switchState.value
        // viewState is fixed to Content. The checked look comes only from status, and
        // onSwitchClicked gets no new value, so the caller must update status for the switch to
        // change.
        Bit24SwitchButton(
            modifier = Modifier
                .padding(start = currentProDimensions.itemSpacing)
                .padding(vertical = currentProDimensions.spacingMedium, horizontal = currentProDimensions.verticalPadding),
            viewState = ViewState.Content,
            checkedState = currentSwitchState,
            onCheckChanged = onSwitchClicked)
        // weight(1f) gives the label all the width the switch and image leave over. This pushes
        // the image to the row's end.
        stringResourceText(
            modifier = Modifier.weight(1f),
            textRes = R.string.safeWithdraws,
            style = currentTypography.subtitle3
        )
        // Padding comes before size, so the image is spacingXXLarge square and its total footprint
        // is spacingXXLarge plus twice spacingXSmall on each side.
        Bit24ProImage(
            modifier = Modifier
                .padding(currentProDimensions.spacingXSmall)
                .size(currentProDimensions.spacingXXLarge),
            imageRes = R.drawable.safe_withdraw
        )
    }
}
