/*
 * Draws the sticky header of the Google two-factor page from the model's verificationFor alone. It
 * first draws a top gap whose height depends on that purpose. Then comes a single centred tab
 * drawn as selected, followed by a fixed gap before the body. The tab is for display only: it is
 * disabled, its onClick is empty, and its selected content colour is transparent.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.ui.component.Bit24ProTabItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R

class VerifyGoogleTwoFaTabHeader(private val model: VerifyGoogleTwoFaModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Deposit and Withdraw get the transfer-tab gap, and the four whitelist cases get the
        // section gap. Any other purpose gets no top gap, so the tab row starts at the very top of
        // the header.
        when (model.verificationFor) {
            is VerificationFor.Deposit, is VerificationFor.Withdraw ->
                Spacer(Modifier.height(dimensions.transferTabTopSpace))

            is VerificationFor.EnableWhitelist, is VerificationFor.DeleteWhitelist,
            is VerificationFor.AddStandardWhitelist, is VerificationFor.WhitelistToRegularAddress ->
                Spacer(Modifier.height(dimensions.sectionSpace))

            else -> {}
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // The tab is marked selected but disabled, and its click handler is empty, so tapping
            // it changes nothing.
            Bit24ProTabItem(
                isSelected = true,
                isEnabled = false,
                selectedContainerColor = Bit24Theme.colors.selectedTab,
                selectedContentColor = Color.Transparent,
                textResource = R.string.googleConfirmation,
                textStyle = typography.tabText,
                onClick = {},
                modifier = Modifier.testTag("twoFa:googleTab")

            )

        }
        // This gap is drawn for every verificationFor value, unlike the top gap.
        Spacer(Modifier.height(dimensions.itemSpace))
    }
}
