/*
 * Holds many small composable bodies in one class and picks one by the index given at
 * construction: anti-phishing warning texts, dividers, empty-state views, a centered label and a
 * converter from sheet state to a stored sheet value. Each call returns the chosen body's result
 * as Any?, so text and divider cases give Unit while case 21 gives a BottomSheetValue. Of the two
 * arguments, p1 is never read and p2 is read only by case 21.
 */
package com.cytario.security.presentation.pages.antiPhishing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.spot_trade.presentation.component.OcoTotalDescription
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DirectDebitNotAvailable
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract.EmptyContractList
import com.cytario.wallet.presentation.smallBalance.ConvertAssetsEmptyState
import com.cytario.wallet.presentation.smallBalance.NoItemFoundState
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import ir.myter.bit24.R
import kotlin.NoWhenBranchMatchedException

/**
 * caseIndex is fixed for the object's life; any value not matched below, negatives included, falls
 * to the last branch and draws a plain divider.
 */
internal class AntiPhishingComposeContent(private val caseIndex: Int) {
    @Composable
    operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // Joins the two strings with one space between them, so the address and the URL read
            // as one line.
            0 -> StyledText(
                text = "${stringResource(R.string.anti_phishing_official_address)} ${
                    stringResource(
                        R.string.anti_phishing_official_url
                    )
                }",
                style = currentTypography.bodyText
            )

            1 -> StyledText(
                text = stringResource(R.string.anti_phishing_url_warning),
                style = currentTypography.bodyText
            )

            2 -> StyledText(
                text = stringResource(R.string.anti_phishing_lock_warning),
                style = currentTypography.bodyText
            )

            3 -> StyledText(
                text = stringResource(R.string.anti_phishing_domain_warning),
                style = currentTypography.bodyText
            )

            4 -> StyledText(
                text = stringResource(R.string.anti_phishing_phrase_warning),
                style = currentTypography.bodyText
            )

            5 -> HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = currentProDimensions.sectionDividerThickness,
                color = Bit24Theme.currentColorSystem.sectionDividerColor
            )

            // Cases 6 and 7 draw the same thing, while 8, 10 to 13 and 20 draw nothing and just
            // yield Unit.
            6, 7 -> OcoTotalDescription(null)
            8 -> Unit
            9 -> stringResourceText(
                resId = R.string.closeTicket,
                color = Bit24Theme.currentColorSystem.textPrimary,
                style = currentTypography.labelText,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            10 -> Unit
            11 -> Unit

            12 -> Unit
            13 -> Unit
            14 -> DirectDebitNotAvailable()
            15 -> EmptyContractList()
            // Unlike case 5, this divider is inset by start and end padding, keeps the default
            // thickness and uses the plain divider color.
            16 -> HorizontalDivider(
                modifier = Modifier.padding(
                    start = currentProDimensions.dividerStartPadding, end = currentProDimensions.dividerEndPadding
                ), color = Bit24Theme.currentColorSystem.dividerColor
            )

            17 -> NoItemFoundState()
            18 -> NoItemFoundState()
            19 -> ConvertAssetsEmptyState()
            20 -> Unit
            // Saver: turns the sheet state into the value stored for it.
            21 -> when ((p2 as BottomSheetState).i().ordinal) {
                0 -> BottomSheetValue.Expanded
                1 -> BottomSheetValue.Peeked
                2 -> BottomSheetValue.Collapsed
                else -> throw NoWhenBranchMatchedException()
            }

            else -> HorizontalDivider(
                thickness = currentProDimensions.dividerThickness, color = Bit24Theme.currentColorSystem.dividerColor
            )
        }
    }

    /**
     * Drops its first argument and keeps only the index, so AntiPhishingComposeContent(x, 3) acts
     * like AntiPhishingComposeContent(3).
     */
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)
}
