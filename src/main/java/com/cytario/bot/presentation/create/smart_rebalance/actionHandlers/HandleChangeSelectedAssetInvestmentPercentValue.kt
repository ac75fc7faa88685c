/*
 * Applies a new investment percent to one user asset, found by coinId in addedAssets while the
 * currency picker is open and in selectedAssets otherwise. The action's asset object is updated in
 * place with the new percent, amount and value, then a fresh SmartRebalanceUserAsset with the new
 * percent replaces the entry in the edited list. The handler then totals customInvestmentValue
 * over the selected assets and checks that total against the minimum investment. Finally, both
 * lists, the total and the resulting error are emitted together as one sticky success.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.component.models.toDisplayName
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.truncateDecimals
import ir.myter.bit24.R
import java.math.BigDecimal

fun CreateSmartReBalanceViewModel.handleChangeSelectedAssetInvestmentPercentValue(
    action: CreateSmartReBalanceUiAction.ChangeSelectedAssetInvestmentPercentValue,
) {
    currentState().uiModel?.let { uiModel ->
        val investmentAndAmountLimits = uiModel.investmentAndAmountLimits
        val addedAssets = uiModel.addedAssets
        val generalStates = uiModel.generalStates
        val selectedAssets = uiModel.selectedAssets
        // isOpenSelectCurrency decides which list is edited. Both branches build a new mutable
        // list, so the model's own list is not changed by the replacement below.
        val currentAssets =
            if (generalStates.isOpenSelectCurrency) addedAssets.toMutableList() else selectedAssets.toMutableList()
        val index =
            currentAssets.indexOfFirst { it.coinId == action.selectedUserAsset.coinId }

        // An asset whose coinId is not in the chosen list is ignored, and nothing is emitted.
        if (index != -1) {
            val targetAsset = action.selectedUserAsset

            val newInvestmentValue = action.investmentPercent

            // availableValue is a string. Wherever it is parsed below, an unparsable value counts
            // as zero.
            val roundedValue = targetAsset.availableValue

            // Update customAssetInvestmentPercentValue
            targetAsset.customAssetInvestmentPercentValue = newInvestmentValue

            // Calculate customInvestmentAmount without creating another object
            val newInvestmentAmount = if (newInvestmentValue == 100f) {
                // Exactly 100 percent takes the whole available value unchanged: an available
                // value of 0.5 yields an amount of 0.5. Any other percent, even 99.9, goes through
                // calcInvestmentAmount.
                roundedValue.toBigDecimalOrNull() ?: BigDecimal.ZERO
            } else {
                val percentValue = targetAsset.customAssetInvestmentPercentValue
                // The parsed available value and the parsed minimum order amount in base coin are
                // passed here, each falling back to zero when its string does not parse.
                SmartRebalanceUserAsset.calcInvestmentAmount(
                    percentValue,
                    roundedValue.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                    targetAsset.minOrderAmountWithBaseCoin.toBigDecimalOrNull()
                        ?: BigDecimal.ZERO
                )
            }

            // This must be set before calcInvestmentValue below, which reads it back from
            // targetAsset together with eachPrice.
            targetAsset.customInvestmentAmount = newInvestmentAmount

            // Calculate customInvestmentValue
            targetAsset.customInvestmentValue = SmartRebalanceUserAsset.calcInvestmentValue(
                targetAsset.customInvestmentAmount,
                targetAsset.eachPrice
            )

            // Replace the asset in the list with a fresh copy carrying the new percent
            currentAssets[index] =
                SmartRebalanceUserAsset(
                    coinId = targetAsset.coinId,
                    coinSymbol = targetAsset.coinSymbol,
                    coinFaName = targetAsset.coinFaName,
                    coinLogo = targetAsset.coinLogo,
                    availableValue = roundedValue,
                    eachPrice = targetAsset.eachPrice,

                    minOrderAmountWithBaseCoin = targetAsset.minOrderAmountWithBaseCoin,

                    quoteCoinDecimal = targetAsset.quoteCoinDecimal,
                    baseCoinDecimal = targetAsset.baseCoinDecimal,

                    customAssetInvestmentPercentValue = newInvestmentValue
                )

            // Update total investment value
            var assetsInvestmentValue = BigDecimal.valueOf(0)
            // The total starts at zero and adds customInvestmentValue for each entry of
            // uiModel.selectedAssets; an empty list gives a total of zero.
            for (i in selectedAssets) {
                assetsInvestmentValue += i.customInvestmentValue
            }

            // Set updated assets based on generalStates
            val updatedAddedAssets = if (generalStates.isOpenSelectCurrency) currentAssets else addedAssets
            // Only the list chosen by isOpenSelectCurrency is replaced with currentAssets; the
            // other list is passed through unchanged.
            val updatedSelectedAssets =
                if (!generalStates.isOpenSelectCurrency) currentAssets else selectedAssets

            // Update investment limits and error handling
            val updatedInvestmentLimits = investmentAndAmountLimits.copy(
                allAssetsInvestmentValue = assetsInvestmentValue.toPlainString().truncateDecimals(0)
            )

            // The minimum is parsed from investmentMinAmount by ConversionUtil with the arguments
            // 7 and false. The error is cleared only when isGreaterThan holds for the total
            // against that minimum.
            val updatedErrorHandling = uiModel.errorHandling.copy(
                assetsInvestmentValueError = if (assetsInvestmentValue isGreaterThan ConversionUtil.parseBigDecimal(investmentAndAmountLimits.investmentMinAmount, 7, false)) {
                    null
                } else {
                    // The error message shows the minimum formatted with grouping and the display
                    // name of the selected quote coin.
                    InfoType.Error(
                        UiText.StringResource(
                            resId = R.string.bots_spot_grid_min_investment_amount_error,
                            investmentAndAmountLimits.investmentMinAmount.formatWithGrouping(),
                            uiModel.selectedQuoteCoin
                                .toDisplayName()
                        )
                    )
                }
            )

            // Create and emit the updated UI model
            val newUiModelData = uiModel.copy(
                investmentAndAmountLimits = updatedInvestmentLimits,
                errorHandling = updatedErrorHandling,
                addedAssets = updatedAddedAssets,
                selectedAssets = updatedSelectedAssets
            )
            // Lists, total and error go out in one state, so the screen never shows a new total
            // alongside a stale error.
            emitSticky(
                value = StickyState.Success(newUiModelData)
            )
        }
    }
}
