/*
 * Shows a bank account's deposit details inside a bordered box that switches on ViewState: Content
 * renders four labelled rows (IBAN, account name, deposit number, account number), Loading renders
 * a progress spinner, and any other state leaves the box empty. Each row is a DepositPayIdBankInfo
 * made of a title string resource, the value with a copy icon, and an optional note. Tapping a
 * value passes that exact string up through onCopyClicked, which BankAccountDetails threads
 * unchanged through BankDepositInfo, so the copying itself is left to the caller.
 */
package com.cytario.wallet.presentation.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import ir.myter.bit24.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * One labelled, copyable field: the title on top, the tappable value below it, then a spacer and,
 * only when note is non-null, the note in caption style; an empty note string still takes a line.
 */
@Composable
fun DepositPayIdBankInfo(
    @StringRes titleRes: Int,
    value: String,
    note: String? = null,
    onCopyClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        plainText(
            text = stringResource(id = titleRes),
            textStyle = currentTypography().body3,
            textColor = Bit24Theme.currentColorSystem().textSecondary
        )
        Spacer(Modifier.height(currentProDimensions().spacingXSmall))

        // The whole value row is the tap target, and it hands back value itself rather than the
        // label, so for the IBAN row the caller receives the IBAN text.
        ClickableItem(onClick = {
            onCopyClicked(value)
        }) {
            CopyComponent(value)
        }
        Spacer(Modifier.height(currentProDimensions().spacingXSmall))

        if (note != null) {
            plainText(
                modifier = Modifier.fillMaxWidth(),
                text = note,
                textStyle = currentTypography().caption1,
                textColor = Bit24Theme.currentColorSystem().textSecondary
            )
        }
    }
}

@Composable
fun BankAccountDetails(
    modifier: Modifier = Modifier,
    iban: String,
    accountName: String,
    depositNumber: String,
    accountNumber: String,
    viewState: ViewState,
    onCopyClicked: (String) -> Unit,
) {
    // The minimum height keeps the bordered box visible even when the state draws nothing, and
    // animateContentSize eases the height change as the spinner gives way to the taller details.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .heightIn(min = currentProDimensions().spacing)
            .animateContentSize()
            .border(
                width = currentProDimensions().borderWidth,
                color = Bit24Theme.currentColorSystem().outlineTertiary,
                shape = RoundedCornerShape(currentProDimensions().spacingMedium)
            )
            .padding(currentProDimensions().cornerRadius),
        contentAlignment = Alignment.Center,
    ) {

        // Keyed on viewState, so a change of state crossfades the old content out while the new
        // one fades in; recomposing with the same state does not animate.
        AnimatedContent(
            targetState = viewState,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = ""
        ) {

            when (it) {

                ViewState.Content -> {
                    BankDepositInfo(
                        iban = iban,
                        depositOwnerName = accountName,
                        depositNumber = depositNumber,
                        accountNumber = accountNumber,
                        onCopyClicked = onCopyClicked
                    )

                }

                // Despite its name, BankDepositInfoShimmer draws a circular progress indicator,
                // not a shimmer.
                ViewState.Loading -> {
                    BankDepositInfoShimmer()
                }

                else -> {}
            }
        }
    }
}

/** The copyable value of a bank info row: the value, and the copy icon beside it. */
@Composable
private fun CopyComponent(value: String) {
    // The icon comes first and the text second, spaced by spacingXSmall; the icon has no content
    // description, so only the value text is announced.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingXSmall)) {
        Icon(painter = painterResource(R.drawable.ic_copy), contentDescription = null, tint = Bit24Theme.currentColorSystem().textSecondary)
        plainText(text = value, textStyle = currentTypography().body)
    }
}

/** The bank account's details: one copyable row a field. */
@Composable
private fun BankDepositInfo(
    iban: String,
    depositOwnerName: String,
    depositNumber: String,
    accountNumber: String,
    onCopyClicked: (String) -> Unit,
) {
    // The order of the rows here sets their order on screen, and every row gets the same
    // onCopyClicked, so the caller can tell the fields apart only by the value string.
    Column(verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacingXSmall)) {
        DepositPayIdBankInfo(titleRes = R.string.destinationShabaAddress, value = iban, onCopyClicked = onCopyClicked)
        DepositPayIdBankInfo(titleRes = R.string.fullName, value = depositOwnerName, onCopyClicked = onCopyClicked)
        DepositPayIdBankInfo(titleRes = R.string.depositId, value = depositNumber, onCopyClicked = onCopyClicked)
        DepositPayIdBankInfo(titleRes = R.string.accountNumber, value = accountNumber, onCopyClicked = onCopyClicked)
    }
}

/** The details' place while they load. */
@Composable
private fun BankDepositInfoShimmer() {
    CircularProgressIndicator(color = Bit24Theme.currentColorSystem().textSecondary)
}
