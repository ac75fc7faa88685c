/*
 * Turns a selected ranked bot into an editable create form. It reads the
 * InfinityGridProfitableDetails stored in the ui model and copies the min price, grid profit,
 * entry price, loss limit and limit type into the investment fields. It then clears both the
 * profitable bot id and the details in one update, which leaves the screen in plain create mode.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.replaceZeroWith
import com.cytario.util.common.ext.truncateDecimals
import com.cytario.util.common.ext.isNonBlankText
import java.math.BigDecimal

/**
 * Does nothing when there is no ui model. For min and entry price, a value that parses to zero is
 * dropped: "0" becomes null and then blank, while "12.5" is kept. Text that fails to parse gives a
 * null comparison, which is not 0, so it is kept as is. eachGridProfitPercent is copied without
 * this check, and lossLimit goes through replaceZeroWith instead. The entry amount setting is
 * enabled only when the filtered entry price is non-blank. The profit and loss limit is enabled
 * only for a present limitType other than NOT_SET, and the limit type falls back to PRICE when
 * there are no details or the value is NOT_SET.
 */
fun CreateInfinityGridViewModel.changeStateFromCopyToCreate(){
	val currentUiModel = this.uiState.value.uiModel ?: return
	val profitableBotDetails = currentUiModel.profitableBotDetails
	val updatedGeneralState = currentUiModel.generalStates.copy(
		profitableBotId = null
	)
	val investmentAndAmountLimits = currentUiModel.investmentAndAmountLimits

	// Zero amounts are treated as not set
	val investmentAndAmountLimits1 = investmentAndAmountLimits.copy(
		minAmountLimitString = profitableBotDetails?.botDetail?.let {
			(it as InfinityGridProfitableDetails).minPrice
		}.takeIf { ConversionUtil.parseBigDecimal(it, 7, false)?.compareTo(BigDecimal.ZERO) != 0 }.orEmpty(),
		eachGridProfitPercent = profitableBotDetails?.botDetail?.let {
			(it as InfinityGridProfitableDetails).percent
		}.orEmpty(),
		entryAmountString = profitableBotDetails?.botDetail?.let {
			(it as InfinityGridProfitableDetails).entryPrice
		}.takeIf { ConversionUtil.parseBigDecimal(it, 7, false)?.compareTo(BigDecimal.ZERO) != 0 }.orEmpty(),
		lossLimitValueString = profitableBotDetails?.botDetail?.let {
				(it as InfinityGridProfitableDetails).lossLimit
			}.orEmpty().replaceZeroWith(""),
		entryAmountSettingEnable = profitableBotDetails?.botDetail?.let {
			(it as InfinityGridProfitableDetails).entryPrice
		}.takeIf { ConversionUtil.parseBigDecimal(it, 7, false)?.compareTo(BigDecimal.ZERO) != 0 }.isNonBlankText(),
		profitAndLossLimitEnable = profitableBotDetails?.botDetail?.let {
			(it as InfinityGridProfitableDetails).limitType
		}.let { it != null && it != BotLimitType.NOT_SET },
		profitAndLossLimitType = profitableBotDetails?.botDetail?.let {
			(it as InfinityGridProfitableDetails).limitType.takeIf { it != BotLimitType.NOT_SET }
		} ?: BotLimitType.PRICE
	)

	// Writing the id, the details and the filled fields in a single copy means observers never see
	// a half-converted state.
	updateUiModel(
		currentUiModel.copy(
			generalStates = updatedGeneralState,
			investmentAndAmountLimits = investmentAndAmountLimits1,
			profitableBotDetails = null
		)
	)

}
