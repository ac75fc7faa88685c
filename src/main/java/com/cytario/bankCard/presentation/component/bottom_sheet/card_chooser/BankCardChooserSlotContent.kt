/*
 * Supplies two pieces of the chooser sheet: the toolbar slot and the composable drawn for each
 * card. The toolbar's action sends Dismiss to the view model. Each card row shows the bank name
 * and grouped card number in a column, with the bank logo beside it.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.Text
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.spacing
import com.cytario.core.ui.theme.typography
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

/**
 * The model argument is ignored. The toolbar shows only the fixed chooseBankCard title and routes
 * its action to Dismiss.
 */
internal fun BankCardChooserSlotContent(
    viewModel: BankCardChooserBottomSheetViewModel,
): @Composable (BankCardChooserBottomSheetUiModel?) -> Unit =
    { _ ->
        sheetToolbar(
            title = R.string.chooseBankCard,
            onAction = { viewModel.sendAction(BankCardChooserBottomSheetUiActions.Dismiss) },
        )
    }

/**
 * Returns a BoxScope lambda rather than drawing directly, so the caller's box hosts the row. The
 * bank name and card number go through orDefault with "-".
 */
internal fun BankCardChooserItemContent(card: BankCard): @Composable BoxScope.() -> Unit =
    {
        Row(
            modifier = Modifier.fillMaxWidth().padding(spacing.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing.contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the fixed-size logo leaves.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = card.bankName.orDefault("-"),
                    style = typography.titleText,
                    color = Bit24Theme.colors.primaryText,
                )
                Spacer(modifier = Modifier.height(spacing.textSpacing))
                // card number shown in groups of four characters
                val cardNumber = remember(card.cardNumber) { card.cardNumber.orDefault("-").chunked(4).joinToString(" ") }
                // remember is keyed on the card number, so the grouped text is rebuilt only when
                // the number changes. For example, "1234567812345678" becomes "1234 5678 1234
                // 5678". Forcing Ltr keeps the groups in order inside right-to-left layouts.
                Text(
                    text = cardNumber,
                    style = typography.bodyText.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.colors.secondaryText,
                )
            }
            // The logo is sized by the theme's logoSize, and its URL is taken straight from the
            // card.
            Bit24ProAsyncImage(
                modifier = Modifier.size(spacing.logoSize),
                imageUrl = card.bankLogo,
            )
        }
    }
