/*
 * Draws one selectable row in a network chooser: the network's name, plus an info icon when the
 * name passes isNonBlankText. Whether the row is selected comes from the caller and sets the row's
 * fill and border colours. Clicks reach onItemClicked only when the row is not already selected.
 */
package com.cytario.wallet.core.networkChooser.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.cytario.core.domain.model.Network
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentSpaces
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.isNonBlankText
import ir.myter.bit24.R

@Composable
fun WalletCryptoNetworkItem(modifier: Modifier, network: Network, selected: Boolean, onItemClicked: () -> Unit) {
    // searchedTitle is the result of isNonBlankText on the network name and decides below whether
    // the info icon is shown.
    val searchedTitle = network.networkName.isNonBlankText()
    // When selected, the row uses the bgNeutralA fill and the outlineDisabled border; otherwise it
    // uses bgBackground and outlineTertiary. The click lambda is remembered with selected and
    // onItemClicked as keys, so it is rebuilt when either one changes.
    ClickableItem(
        modifier = modifier.fillMaxWidth(1f),
        itemColor = Bit24Theme.currentColorSystem().bgNeutralA.takeIf { selected } ?: Bit24Theme.currentColorSystem().bgBackground,
        border = BorderStroke(currentProDimensions().borderWidth, Bit24Theme.currentColorSystem().outlineDisabled.takeIf { selected } ?: Bit24Theme.currentColorSystem().outlineTertiary),
        // an already selected network ignores clicks
        onItemClicked = remember(selected, onItemClicked) { { if (!selected) onItemClicked() } },
    ) { parentColorState ->
        Row(
            modifier = Modifier
                .padding(currentSpaces().Space12)
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name all the width that is left, which keeps the optional icon
            // at the end of the row. The text colour comes from the state that ClickableItem
            // passes to this content.
            Text(
                text = network.networkName,
                modifier = Modifier.weight(1f),
                style = currentTypography().ParagraphSmallRegular,
                color = parentColorState.value,
            )
            if (searchedTitle) {
                Spacer(modifier = Modifier.width(currentSpaces().Space8))
                // The icon tint is always outlineDisabled, whether or not the row is selected.
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_circle_2),
                    contentDescription = null,
                    modifier = Modifier,
                    tint = Bit24Theme.currentColorSystem().outlineDisabled,
                )
            }
        }
    }
}
