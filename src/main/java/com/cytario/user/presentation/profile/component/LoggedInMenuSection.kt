/*
 * Lays out the signed-in user's profile menu as a vertical list of six entries on a section
 * background colour. Each entry is wired to a callback from the caller. Five of them navigate, and
 * the last opens the gift chooser sheet. Dividers separate neighbouring entries, so there are five
 * of them. Only the final entry is marked with isLastItem, and no divider follows it.
 */
package com.cytario.user.presentation.profile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
internal fun LoggedInMenuSection(
    modifier: Modifier = Modifier,
    navigateToInviteFriends: () -> Unit,
    navigateToOrderHistory: () -> Unit,
    navigateToSecuritySettings: () -> Unit,
    navigateToCreditCards: () -> Unit,
    openGiftChooserSheet: () -> Unit,
    navigateToAlerts: () -> Unit,
) {
    // Padding comes after background in the chain, so the section colour also fills the padded
    // area around the entries.
    Column(
        modifier = Modifier.fillMaxWidth().background(color = Bit24Theme.currentColorSystem.sectionBackground, shape = RectangleShape).padding(horizontal = currentProDimensions.itemHorizontal16, vertical = currentProDimensions.itemVertical08),
        horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center,
    ) {
        // The entries render top to bottom in call order, so reordering these calls reorders the
        // menu, and the dividers must be moved with them.
        ProfileLoggedInMenuNewItem(icon = R.drawable.ic_order_history, text = R.string.orders, onClick = navigateToOrderHistory)
        // End padding insets each divider on the trailing side only, and Compose treats end as the
        // left edge in a right-to-left layout.
        HorizontalDivider(modifier = Modifier.padding(end = currentProDimensions.dividerEndPadding).height(currentProDimensions.dividerHeight), color = Bit24Theme.currentColorSystem.divider)
        ProfileLoggedInMenuNewItem(icon = R.drawable.ic_users_profile_group, text = R.string.inviteFriends, onClick = navigateToInviteFriends)
        HorizontalDivider(modifier = Modifier.padding(end = currentProDimensions.dividerEndPadding), color = Bit24Theme.currentColorSystem.divider)
        ProfileLoggedInMenuNewItem(icon = R.drawable.ic_credit_cards, text = R.string.bankAccountLabel, onClick = navigateToCreditCards)
        HorizontalDivider(modifier = Modifier.padding(end = currentProDimensions.dividerEndPadding), color = Bit24Theme.currentColorSystem.divider)
        ProfileLoggedInMenuNewItem(icon = R.drawable.ic_security_settings, text =  R.string.securitySettings, onClick = navigateToSecuritySettings)
        HorizontalDivider(modifier = Modifier.padding(end = currentProDimensions.dividerEndPadding), color = Bit24Theme.currentColorSystem.divider)
        ProfileLoggedInMenuNewItem(icon = R.drawable.alert, text = R.string.alert, onClick = navigateToAlerts)
        HorizontalDivider(modifier = Modifier.padding(end = currentProDimensions.dividerEndPadding), color = Bit24Theme.currentColorSystem.divider)
        // This entry opens a sheet rather than a screen, and isLastItem = true marks it as the
        // final row with no divider below it.
        ProfileLoggedInMenuNewItem(icon = R.drawable.ic_gift, text = R.string.codes_and_gift_cards, isLastItem = true, onClick = openGiftChooserSheet,
        )
    }
}
