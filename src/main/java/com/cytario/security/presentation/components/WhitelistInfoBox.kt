/*
 * Draws a rounded, bordered info card with one fixed message and one end-aligned text button. The
 * single whitelisted flag picks the border and background colors, the button's label and icon
 * slot, and which of the two callbacks a tap runs. The card holds no state, so a new flag value
 * from the caller swaps all of these together.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.spacing
import com.cytario.core.ui.theme.textStyles
import ir.myter.bit24.R

/**
 * With whitelisted true a tap runs onManageAddressesClicked, and with false it runs
 * onAddNewAddressClicked, so only one callback can be reached for a given value.
 */
@Composable
fun WhitelistInfoBox(
    modifier: Modifier = Modifier,
    whitelisted: Boolean,
    onAddNewAddressClicked: () -> Unit,
    onManageAddressesClicked: () -> Unit,
) {
    // Clip, border and background share the same RoundedCornerShape so the fill stays inside the
    // rounded corners. Padding comes last, so it insets the content within the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Bit24Theme.spacing.itemGap))
            .border(
                width = Bit24Theme.spacing.borderWidth,
                color = if (whitelisted) Bit24Theme.colors.primaryBorder else Bit24Theme.colors.neutralBorder,
                shape = RoundedCornerShape(Bit24Theme.spacing.itemGap)
            )
            .background(
                if (whitelisted) Bit24Theme.colors.activeBackground
                else Bit24Theme.colors.neutralBackground
            )
            .padding(vertical = Bit24Theme.spacing.contentGap, horizontal = Bit24Theme.spacing.sectionGap),
        verticalArrangement = Arrangement.spacedBy(Bit24Theme.spacing.contentGap)
    ) {
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            textRes = R.string.whitelistEnabledYouCanChooseOnlyFromWhitelist,
            textStyle = Bit24Theme.textStyles.body
        )

        // When whitelisted, the button shows manageAddresses with a start icon only; otherwise it
        // shows newSafeAddress with an end icon only, so the two icon slots are never both set.
        // Its background repeats the card's color choice.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.End),
            type = ButtonType.TextButton(),
            size = ButtonSize.Medium,
            backgroundColor = if (whitelisted)
                Bit24Theme.colors.activeBackground
            else
                Bit24Theme.colors.neutralBackground,
            textRes = if (whitelisted) R.string.manageAddresses else R.string.newSafeAddress,
            textStyle = Bit24Theme.textStyles.button,
            iconStart = if (whitelisted) R.drawable.ic_back else null,
            iconEnd = if (!whitelisted) R.drawable.plus_outlined_blue else null,
            iconTintColor = Bit24Theme.colors.iconTint,
            textColor = Bit24Theme.colors.buttonText,
            onClick = if (whitelisted) onManageAddressesClicked else onAddNewAddressClicked
        )
    }
}
