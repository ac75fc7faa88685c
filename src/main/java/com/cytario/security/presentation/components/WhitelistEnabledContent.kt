/*
 * Renders the receiver-address section used when the whitelist is on, where the address comes from
 * a saved address book entry instead of typed input. `AddressField` shows that address as a
 * clickable box whose border and helper text animate with the `highlighted` flag.
 * `WhitelistEnabledContent` picks between that field, plus a read-only memo, when `enabled` is
 * true and a plain label when it is false. It then offers add and manage buttons while
 * `addressBook` is null.
 */
package com.cytario.security.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.util.common.ext.isNonBlankText
import ir.myter.bit24.R

/**
 * `modifier` is applied to the clickable box, not to the outer column, so callers size or decorate
 * only the field itself.
 */
@Composable
internal fun AddressField(
    modifier: Modifier = Modifier,
    address: String?,
    highlighted: Boolean,
    onClick: () -> Unit
) {
    // Changing `highlighted` animates the border between the two theme colors instead of switching
    // instantly; the label only names the animation for tooling.
    val borderColor by animateColorAsState(
        targetValue = if (highlighted)
            Bit24Theme.currentColorSystem().borderHighlighted
        else {
            Bit24Theme.currentColorSystem().borderDefault
        },
        label = "addressField:animatedBorderColor"
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            textId = R.string.receiverWalletAddress,
            style = currentTypography().label,
            textColor = Bit24Theme.currentColorSystem().labelText
        )
        // Keeps the gap between the caption and the box equal to the theme's label spacing.
        Spacer(modifier = Modifier.height(currentProDimensions().labelSpacing))
        ClickableItem(
            modifier = modifier.fillMaxWidth().height(currentProDimensions().fieldHeight),
            border = BorderStroke(
                width = currentProDimensions().borderWidth,
                color = borderColor
            ),
            shape = RoundedCornerShape(currentProDimensions().cornerRadius),
            onClick = onClick
        ) {
            // A null address shows as an empty box that can still be clicked.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = address.orEmpty(),
                style = currentTypography().label,
                textAlign = TextAlign.Start
            )

        }
        // The helper line reuses the highlighted border color, so it appears and disappears
        // together with the colored border.
        AnimatedVisibility(visible = highlighted) {
            stringResourceText(
                modifier = Modifier.fillMaxWidth(),
                textId = R.string.thisIsYourSavedWalletAddressLabel,
                style = currentTypography().label,
                textColor = Bit24Theme.currentColorSystem().borderHighlighted
            )
        }
    }
}

/**
 * `checked` becomes the field's `highlighted` flag, and `addressBook` being null decides whether
 * the add and manage buttons show.
 */
@Composable
internal fun WhitelistEnabledContent(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    checked: Boolean,
    addressBook: AddressBook?,
    onManageAddressesClicked: () -> Unit,
    onAddressBookClicked: () -> Unit,
    onAddNewAddressClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on `addressBook`, so the flag is rebuilt whenever the entry object changes; it is
        // true only when no entry is selected.
        val isAddingNewAddressVisible = remember(addressBook) {
            derivedStateOf {
                addressBook == null
            }
        }
        // With `enabled` true, the saved address and memo are shown; otherwise only the caption is
        // drawn, and choosing an address is left to the buttons below.
        if (enabled) {
            AddressField(
                address = addressBook?.address,
                onClick = onAddressBookClicked,
                highlighted = checked
            )
            // The memo row appears only when `isNonBlankText` accepts the saved memo;
            // `onValueChanged` does nothing because the field is read-only and the value comes
            // from the entry.
            AnimatedVisibility(visible = addressBook?.memo.isNonBlankText()) {
                Bit24ProNewTextField(
                    text = addressBook?.memo.orEmpty(),
                    labelRes = R.string.memoOrTag,
                    readOnly = true,
                    onValueChanged = {}
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        } else {
            stringResourceText(
                modifier = Modifier.fillMaxWidth(),
                textId = R.string.receiverWalletAddress,
                style = currentTypography().label,
                textColor = Bit24Theme.currentColorSystem().labelText
            )
            Spacer(modifier = Modifier.height(currentProDimensions().cornerRadius))
        }
        // For example, `enabled` false with `addressBook` null shows both buttons, `enabled` true
        // with `addressBook` null shows only Manage, and any non-null `addressBook` hides both.
        AnimatedVisibility(visible = isAddingNewAddressVisible.value) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Adding a new address is offered only when the address field is not shown.
                if (!enabled) {
                    TextButton(onClick = onAddNewAddressClicked) {
                        Text(text = stringResource(R.string.addNewAddress))
                    }
                }
                TextButton(onClick = onManageAddressesClicked) {
                    Text(text = stringResource(R.string.manageAddressBook))
                }
            }
        }
    }
}
