/*
 * Renders one bank IBAN entry as a Compose list row: a header row with either an overflow menu or
 * a pending badge, then the default marker, bank name and logo, with the IBAN on its own line
 * below. The menu's open flag lives only inside this composable, so each row keeps its own.
 * Choosing a menu entry closes the menu first and then calls the caller's callback, so the parent
 * performs the actual set-as-default or delete work. The item's status decides the controls:
 * in-review and check-support items get only a pending badge, while every other status gets the
 * menu, and rejected items also get a red badge.
 */
package com.cytario.bankCard.presentation.bank_account.component.list_item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.material3.DropdownMenuItem
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.util.common.ext.orDash
import ir.myter.bit24.R

/**
 * Two separate default signals are used: isDefaultItem together with enableSelection drives the
 * animated check icon, while item.isDefault drives the "(default)" label and hides the
 * set-as-default menu entry.
 */
@Composable
internal fun BankIbanListItem(
    modifier: Modifier = Modifier,
    item: BankIban,
    isDefaultItem: Boolean,
    enableSelection: Boolean,
    onSetAsDefaultClicked: () -> Unit,
    onDeleteClicked: () -> Unit
) {
    // The flag is remembered per row and starts closed; it survives recomposition but is reset if
    // the row leaves composition.
    var showPopup by remember { mutableStateOf(false) }

    // Status is read once so that all three status checks below test the same value.
    val itemStatus = item.status
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = dimens.verticalPadding),
        verticalArrangement = Arrangement.spacedBy(dimens.spacing)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This condition is the exact complement of the pending-badge check below, so each row
            // shows either the menu button or the pending badge, never both.
            if (itemStatus !is BankCardStatus.InReview && itemStatus !is BankCardStatus.CheckSupport) {
                Bit24ProNewIconButton(
                    type = IconButtonType.Icon(),
                    iconResource = R.drawable.ic_dot_menu,
                    size = IconButtonSize.Custom(dimens.iconButtonSize, dimens.innerPadding, dimens.iconSize),
                    curveType = CurveType.Normal,
                ) {
                    showPopup = true
                }
                // Tapping outside the menu or pressing back goes through onDismissRequest, which
                // clears the flag so the next tap on the button can open it again.
                DropdownMenu(
                    expanded = showPopup,
                    onDismissRequest = { showPopup = false },
                    modifier = Modifier
                        .widthIn(min = dimens.menuMinWidth)
                        .background(Bit24Theme.colors.surface, RoundedCornerShape(dimens.spacing)),
                    containerColor = Bit24Theme.colors.surface,
                    tonalElevation = dimens.innerPadding,
                    shadowElevation = dimens.shadowElevation
                ) {
                    // isDefault is nullable; with != true, both false and null show this entry, so
                    // an unknown default state counts as not default.
                    if (item.isDefault != true) {
                        DropdownMenuItem(
                            text = { Bit24ProText(text = stringResource(R.string.setAsDefault_)) },
                            onClick = {
                                showPopup = false
                                onSetAsDefaultClicked()
                            },
                        )
                    }
                    // Delete is offered for every status that shows the menu, including rejected
                    // and default items.
                    DropdownMenuItem(
                        text = { Bit24ProText(text = stringResource(R.string.removeReport), color = Bit24Theme.colors.error) },
                        onClick = {
                            showPopup = false
                            onDeleteClicked()
                        },
                    )
                }
            }

            if (itemStatus is BankCardStatus.InReview || itemStatus is BankCardStatus.CheckSupport) {
                NewBadge(
                    badgeType = BadgeType.Text(
                        text = stringResource(R.string.waitingForVerification),
                        icon = { Icon(painter = painterResource(R.drawable.ic_clock), contentDescription = null) },
                        textColor = Bit24Theme.colors.pendingContent,
                        textStyle = typography.labelSmall
                    ),
                    backgroundColor = Bit24Theme.colors.pendingBackground
                )
            }

            // This check does not depend on the menu check, so a rejected row shows both the menu
            // button and the rejection badge.
            if (itemStatus is BankCardStatus.Rejected) {
                NewBadge(
                    badgeType = BadgeType.Text(
                        text = stringResource(R.string.notConfirmed_),
                        icon = { Icon(painter = painterResource(R.drawable.ic_close_circle), contentDescription = null) },
                        textColor = Bit24Theme.colors.errorContent,
                        textStyle = typography.labelSmall
                    ),
                    backgroundColor = Bit24Theme.colors.errorBackground
                )
            }
            // The weighted spacer takes all leftover width, pushing the check icon, label, bank
            // name and logo to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The check icon fades in and out with enableSelection and isDefaultItem instead of
            // popping, and stays in the row's composition.
            AnimatedVisibility(visible = enableSelection && isDefaultItem) {
                Icon(painter = painterResource(R.drawable.ic_check_circle), contentDescription = null)
            }

            // Only an explicit true shows the label; null behaves like false here, matching the
            // menu check above.
            if (item.isDefault == true) {
                // The localized word is wrapped in parentheses, so a resource value of "Default"
                // is shown as "(Default)".
                Bit24ProText(
                    text = "(%s)".format(stringResource(R.string.defaultText_)),
                    style = typography.bodyMedium,
                    color = Bit24Theme.colors.textSecondary
                )
                Spacer(modifier = Modifier.width(dimens.labelSpacing))
            }

            Bit24ProText(
                text = item.bankName.orDash,
                style = typography.bodyMedium,
                color = Bit24Theme.colors.textPrimary
            )

            Spacer(modifier = Modifier.width(dimens.spacing))

            // The fixed size keeps the row height steady while the logo loads or if it fails to
            // load.
            Bit24ProAsyncImage(
                modifier = Modifier.size(dimens.iconSize),
                model = item.bankLogoUrl
            )
        }


        // ContentOrLtr takes the direction from the first strong character and falls back to
        // left-to-right, so an IBAN beginning with Latin country letters keeps its reading order
        // even in an RTL layout. TextAlign.Right is absolute, pinning the number to the right edge
        // whatever the layout direction.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = item.ibanNumber.orDash,
            style = typography.bodyLarge.copy(textDirection = TextDirection.ContentOrLtr),
            color = Bit24Theme.colors.textPrimary,
            textAlign = TextAlign.Right
        )
    }
}
