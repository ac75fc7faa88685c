/*
 * Acts as a callback whose job is fixed by mode. Modes 0 and 1 clean typed amount text, check it
 * against a Regex and send it to the view model as OnEnteredAmount, returning Unit. Mode 2 turns a
 * transferable-coins DataResult.Success into a StickyState, which is returned. Input must be a
 * String in modes 0 and 1 and a DataResult.Success in mode 2, or the casts throw.
 */
package com.cytario.multi_wallet.core.transfer_asset

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.pro.assets.domain.entity.margin.TransferableCoinList
import com.cytario.util.common.ext.dotCount
import com.cytario.util.common.ext.normalizeNumber
import com.cytario.util.common.ext.removeExtraDots

import ir.myter.bit24.R

class TransferAssetInputHandler : (Any?) -> Any? {
    // 0: raw amount input, 1: normalized amount input, 2: transferable coins result
    private val mode: Int
    private val viewModel: TransferAssetViewModel
    // the amount Regex in modes 0 and 1, the action handed to the error state in mode 2
    private val payload: Any

    /**
     * Builds a mode-2 handler; the action is kept so the error state can offer it as the retry
     * action.
     */
    constructor(viewModel: TransferAssetViewModel, action: TransferAssetUiAction) {
        mode = 2
        this.viewModel = viewModel
        payload = action
    }

    /**
     * Builds an amount handler; mode should be 0 or 1, since any other value takes the coin-list
     * branch and casts the Regex payload to an action.
     */
    constructor(regex: Regex, viewModel: TransferAssetViewModel, mode: Int) {
        this.mode = mode
        this.viewModel = viewModel
        payload = regex
    }

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val regex = payload as Regex
                val newValue = input as String
                // Extra dots are stripped before the check, and the cleaned text is what is sent
                // onward. For example, "1.2.3" is checked and forwarded as "1.23".
                val normalizedInput = if (newValue.dotCount() > 1) {
                    newValue.removeExtraDots()
                } else {
                    newValue
                }
                // Text that fails the regex sends no action, so the model amount, and with it the
                // field, stays at the last accepted value.
                if (regex.matches(normalizedInput)) {
                    viewModel.handleAction(TransferAssetUiAction.OnEnteredAmount(normalizedInput))
                }
                return Unit
            }
            1 -> {
                val regex = payload as Regex
                // Unlike mode 0, the digits are normalized first; as there, the cleaned text is both
                // validated and forwarded.
                val fixedValue = (input as String).normalizeNumber()

                val normalizedInput = if (fixedValue.dotCount() > 1) {
                    fixedValue.removeExtraDots()
                } else {
                    fixedValue
                }

                if (regex.matches(normalizedInput)) {
                    viewModel.handleAction(TransferAssetUiAction.OnEnteredAmount(normalizedInput))
                }
                return Unit
            }
            else -> {
                val action = payload as TransferAssetUiAction
                // Null data is allowed here: coinList, and so firstCoin, become null and the error
                // state is returned.
                val result = input as DataResult.Success<*>
                val coinList = result.data as TransferableCoinList?
                val firstCoin: AssetCoin? = coinList?.coins?.firstOrNull()

                // Keeps the earlier pick across reloads: if the selected symbol is still listed,
                // that entry is reused, else the first coin wins. With BTC selected, [ETH, BTC]
                // keeps BTC, while [ETH] switches to ETH.
                val founded = if (viewModel.currentModel().selectedCoin != null) {
                    coinList?.coins?.firstOrNull { it.symbol == viewModel.currentModel().selectedCoin?.symbol }
                } else {
                    null
                }

                // An empty or missing coin list gives an error state built on the current model,
                // with the stored action as its retry.
                return if (firstCoin == null) {
                    StickyState.Error(
                        viewModel.currentModel(),
                        message = R.string.no_transferrable_coin_found.toString(),
                        retryAction = action,
                        messageId = R.string.no_transferrable_coin_found.toString(),
                    )
                } else {
                    StickyState.Success(
                        viewModel.currentModel().copy(
                            selectedCoin = founded ?: firstCoin,
                            transferableCoins = coinList?.coins,
                        )
                    )
                }
            }
        }
    }

}
