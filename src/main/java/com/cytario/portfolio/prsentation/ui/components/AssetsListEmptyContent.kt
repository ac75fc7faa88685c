/*
 * Shows the empty wallet state as a centered column: a top gap, an empty view with the no-asset
 * title and its subtitle, a text button that invokes onDepositCryptoClicked, and a bottom gap. It
 * holds no state; the caller decides what the button does.
 */
package com.cytario.portfolio.prsentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R

@Composable
fun AssetsListEmptyContent(
    modifier: Modifier,
    onDepositCryptoClicked: () -> Unit,
) {
    // The column fills the width and centers its children horizontally, so the button sits under
    // the middle of the empty view.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.height(currentProDimensions().emptyViewTopSpacing))
        Bit24ProEmptyView(
            modifier = Modifier.fillMaxWidth(1f),
            titleColor = Bit24Theme.currentColorSystem().textPrimary,
            titleStyle = currentTypography().title,
            spacing = currentProDimensions().emptyViewSpaceHeight,
            titleResId = R.string.noAssetInYourWallet,
            subtitleResId = R.string.emptyAssetWalletContent,
            subtitleStyle = currentTypography().subtitle,
            subtitleColor = Bit24Theme.currentColorSystem().textSecondary,
        )
        // The only interaction; the click is handed straight to the caller's lambda.
        TextButton(onClick = onDepositCryptoClicked) {
            Text(text = stringResource(R.string.buyCrypto))
        }
        Spacer(modifier = Modifier.height(currentProDimensions().emptyViewBottomSpacing))

    }
}
