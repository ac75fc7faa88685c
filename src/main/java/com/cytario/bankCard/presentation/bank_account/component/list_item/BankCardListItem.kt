/*
 * Renders one bank card as a list row: a header row holding an optional actions menu, a status
 * badge, a default marker, the bank name and the logo, followed by the card number split into
 * four-character groups. The card's status decides the header. InReview and CheckSupport show a
 * waiting badge and no menu, Rejected shows the menu plus an error badge, and every other status
 * shows only the menu. Menu choices close the menu and then call the caller's delete or
 * set-as-default callback, so no card data is changed here. The only state held in this composable
 * is whether the menu is open.
 */
package com.cytario.bankCard.presentation.bank_account.component.list_item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

/**
 * The item supplies every value shown and isVisible drives the animated box in the header. The two
 * lambdas are invoked only from the dropdown's entries.
 */
@Composable
fun BankCardListItem(
    modifier: Modifier = Modifier,
    item: BankCard,
    isEnabled: Boolean,
    isVisible: Boolean,
    onSetAsDefaultClicked: () -> Unit,
    onDeleteClicked: () -> Unit
) {
    // Open or closed flag of the dropdown, kept per row across recompositions. The dot button
    // toggles it, and dismissing the menu or picking any entry sets it back to false.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = currentProDimensions().itemPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().spaceSmall)
    ) {
        // The menu button and badges sit at the row's start, and the weighted spacer further down
        // pushes the default label, bank name and logo to the far end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cards under review or sent to support get no actions menu, so they cannot be deleted
            // or made default from this row.
            when (item.status) {
                is BankCardStatus.InReview, is BankCardStatus.CheckSupport -> Unit

                else -> {
                    // Each press flips expanded, so a second press closes an already open menu.
                    Bit24ProNewIconButton(
                        type = IconButtonType.Icon(),
                        iconRes = R.drawable.ic_dot_menu,
                        size = IconButtonSize.Custom(
                            cSize = currentProDimensions().iconButtonHeight,
                            cContentPadding = currentProDimensions().spaceXSmall,
                            cIconSize = currentProDimensions().iconSize
                        ),
                        curveType = CurveType.Normal,
                        enabled = !isEnabled,
                        onClick = { expanded = !expanded }
                    )
                    // Visibility follows expanded alone. A dismiss request, such as a tap outside
                    // or a back press, only closes the menu and calls neither callback.
                    DropdownMenu(
                        modifier = Modifier
                            .widthIn(min = currentProDimensions().menuMinWidth)
                            .background(
                                color = Bit24Theme.currentColorSystem().surface,
                                RoundedCornerShape(currentProDimensions().spaceSmall)
                            ),
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        containerColor = Bit24Theme.currentColorSystem().surface,
                        tonalElevation = currentProDimensions().spaceXSmall,
                        shadowElevation = currentProDimensions().elevation,
                    ) {

                        // The delete entry is drawn in the error color. It closes the menu first
                        // and then calls onDeleteClicked; nothing is removed inside this
                        // composable.
                        DropdownMenuItem(
                            text = {
                                StyledText(
                                    text = stringResource(R.string.deletingCard),
                                    textStyle = currentTypography().body,
                                    color = Bit24Theme.currentColorSystem().error,
                                )
                            },
                            onClick = {
                                expanded = false
                                onDeleteClicked()
                            },
                        )
                        // Same pattern for marking the card as default. The row never changes
                        // isDefault itself, so the default label only appears once the caller
                        // passes an updated item.
                        DropdownMenuItem(
                            text = {
                                StyledText(
                                    text = stringResource(R.string.setAsDefault),
                                    textStyle = currentTypography().body,
                                    color = Bit24Theme.currentColorSystem().primary,
                                )
                            },
                            onClick = {
                                expanded = false
                                onSetAsDefaultClicked()
                            },
                        )
                    }
                }
            }
            // The two statuses that hide the menu get a warning-colored waiting-for-verification
            // badge, with a small warning-colored dot as its icon.
            when (item.status) {
                is BankCardStatus.InReview, is BankCardStatus.CheckSupport -> {
                    NewBadge(
                        badgeType = BadgeType.Text(
                            text = stringResource(R.string.waitingForVerification),
                            icon = {
                                Box(
                                    modifier = Modifier
                                        .size(currentProDimensions().spaceXSmall)
                                        .background(Bit24Theme.currentColorSystem().warning, CircleShape)
                                )
                            },
                            textColor = Bit24Theme.currentColorSystem().warning,
                            textStyle = currentTypography().caption
                        ),
                        backgroundColor = Bit24Theme.currentColorSystem().warningContainer
                    )
                }

                else -> Unit
            }
            // Rejected cards keep the menu but add an error-colored badge. Statuses other than
            // InReview, CheckSupport and Rejected show no badge at all.
            when (item.status) {
                is BankCardStatus.Rejected -> {
                    NewBadge(
                        badgeType = BadgeType.Text(
                            text = stringResource(R.string.notConfirmed_),
                            icon = {
                                Box(
                                    modifier = Modifier
                                        .size(currentProDimensions().spaceXSmall)
                                        .background(Bit24Theme.currentColorSystem().error, CircleShape)
                                )
                            },
                            textColor = Bit24Theme.currentColorSystem().error,
                            textStyle = currentTypography().caption
                        ),
                        backgroundColor = Bit24Theme.currentColorSystem().errorContainer
                    )
                }

                else -> Unit
            }
            // Weight 1 takes all the space left in the row, pushing everything after it to the
            // row's end edge.
            Spacer(Modifier.weight(1f))
            AnimatedVisibility(
                isVisible
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(currentProDimensions().cornerSmall))
                        .background(Bit24Theme.currentColorSystem().warning)
                        .padding(vertical = currentProDimensions().spaceXXSmall),
                )
            }
            // Only an explicit true shows the label; any other value leaves it out.
            if (item.isDefault == true) {
                StyledText(
                    text = "(%s)".format(stringResource(R.string.defaultText_)),
                    textStyle = currentTypography().body,
                    color = Bit24Theme.currentColorSystem().textSecondary,
                )
                Spacer(modifier = Modifier.width(currentProDimensions().spaceXXSmall))
            }

            // The bank name goes through orPlaceholder with "-" as its placeholder argument.
            StyledText(
                text = item.bankName.orPlaceholder("-"),
                textStyle = currentTypography().body,
                color = Bit24Theme.currentColorSystem().textPrimary,
            )
            Spacer(modifier = Modifier.width(currentProDimensions().spaceSmall))
            // The logo is loaded from item.bankLogo and sized to the theme icon size, so rows line
            // up whatever the image's own dimensions are.
            Bit24ProAsyncImage(
                modifier = Modifier.size(currentProDimensions().iconSize),
                model = item.bankLogo
            )
        }
        // Card number shown in groups of four characters
        val formattedIban = remember(item.cardNumber) {
            // chunked(4) splits from the start, so only the last group can be shorter. For
            // example, "1234567812345678" becomes "1234 5678 1234 5678", and the ten-character
            // "1234567890" becomes "1234 5678 90". Because remember is keyed on cardNumber, the
            // split runs again only when the number changes.
            item.cardNumber.orPlaceholder("-").chunked(4).joinToString(" ")
        }
        // ContentOrLtr takes the direction from the first strong character. Digits and spaces are
        // not strong, so a purely numeric value lays out left to right and its groups keep their
        // order. TextAlign.Right then pins the text to the right edge of the full-width field.
        StyledText(
            text = formattedIban,
            modifier = Modifier.fillMaxWidth(),
            textStyle = currentTypography().title.copy(textDirection = TextDirection.ContentOrLtr),
            textAlign = TextAlign.Right,
            color = Bit24Theme.currentColorSystem().textPrimary,
        )
    }
}
