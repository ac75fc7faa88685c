/*
 * Holds the withdraw screen's result handlers, chosen by type, and applies each one to the
 * WithdrawCryptoViewModel it holds. Most branches replace the current model through
 * getCurrentModel and updateModel, or pass a state object to applyStateChange, and then return
 * null. Branch 1 records the transaction on depositWithdrawUtil and returns a navigation state.
 * Branches 2 and 3 return a changed copy of their argument. The last branch turns field-keyed
 * server errors into a shown message or a password error.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.TransactionResult
import com.cytario.core.domain.model.TransactionType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.joinReasonsByKey
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.lite.addressBook.domain.entity.AddressBooks
import com.cytario.services.lite.addressBook.domain.entity.AddressStatus
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.socket.pro.CaptureFunction
import com.cytario.spot_trade.coinInfoSheet.AddressBookSplitter
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import kotlinx.collections.immutable.f
import kotlinx.collections.immutable.implementations.immutableList.b
import text.ValueUtils

class FilterChangeLambda (
    val viewModel: WithdrawCryptoViewModel,
    val type: Int
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            
            0 -> {
                val result: DataResult.Success<AddressBooks?> = p1 as DataResult.Success<AddressBooks?>
                val addressBooks: AddressBooks? = result.data
                // A success with null data changes nothing, and the branch returns null either
                // way.
                if (addressBooks != null) {
                    val list: List<AddressBook> = addressBooks.addressList?.f() ?: b()
                    // groupBy keeps source order inside each group; entries whose status is
                    // neither Whitelist nor Regular get a group too, but they reach the splitter
                    // only through the full list.
                    val grouped = list.groupBy {
                        it.status
                    }
                    // orEmpty covers a missing status. Example: three Regular entries give an
                    // empty whitelist, a regular list of three and a full list of three.
                    this@FilterChangeLambda.viewModel.applyStateChange(AddressBookSplitter(
                        grouped.get(AddressStatus.Whitelist).orEmpty(),
                        grouped.get(AddressStatus.Regular).orEmpty(),
                        list,
                        5
                    ))
                }
                null
            }
            
            1 -> {
                p1 as DataResult.Success<*>
                // The 2FA value and sheet are cleared only when 2FA is enabled; otherwise the
                // model is left as it is.
                if (viewModel.isTwoFaEnabled()) {
                    this@FilterChangeLambda.viewModel.updateModel(this@FilterChangeLambda.viewModel.getCurrentModel().copy(twoFaValue="", twoFaSheet=null))
                }
                // The stored result and the returned route both read the same details, so they
                // agree on addresses; each address goes through orPlaceholder("-").
                this@FilterChangeLambda.viewModel.depositWithdrawUtil.transactionResult = TransactionResult(
                    type = TransactionType.Crypto(false),
                    fromAddress = viewModel.depositWithdrawUtil.details.fromAddress.orPlaceholder("-"),
                    toAddress = viewModel.depositWithdrawUtil.details.toAddress.orPlaceholder("-")
                )
                // This branch returns the navigation state rather than emitting it; popTo
                // WithdrawCryptoRoute with popToInclusive true is passed along with the result
                // route.
                LooseState.Navigation(
                    route = NavRoutes.Wallet.WithdrawCryptoResultRoute(
                        receiverAddress = viewModel.depositWithdrawUtil.details.toAddress.orPlaceholder("-"),
                        senderAddress = viewModel.depositWithdrawUtil.details.fromAddress.orPlaceholder("-"),
                        withdrawAmount = viewModel.depositWithdrawUtil.details.amount.orPlaceholder("-")
                    ),
                    popTo = NavRoutes.Wallet.WithdrawCryptoRoute,
                    popToInclusive = true
                )
            }
            
            2 -> {
                p1 as WithdrawCryptoModel
                // The message argument is built from getCurrentModel(), not from p1: coin symbol,
                // a space and the network's minWithdraw, or "0" when there is no network or no
                // limit. For example, BTC with minWithdraw 0.001 gives "BTC 0.001".
                p1.copy(amountError=InfoType.Error(UiText.StringResource(R.string.minimumWithdrawAmountـ,ValueUtils.concat3(this@FilterChangeLambda.viewModel.getCurrentModel().selectedCoin?.symbol," ",this@FilterChangeLambda.viewModel.getCurrentModel().selectedNetwork?.minWithdraw ?: "0"))))
            }
            
            3 -> {
                p1 as WithdrawCryptoModel
                // Same as branch 2 but with maxWithdraw; a missing network also falls back to "0".
                p1.copy(amountError=InfoType.Error(UiText.StringResource(R.string.maximumWithdrawAmount_,ValueUtils.concat3(this@FilterChangeLambda.viewModel.getCurrentModel().selectedCoin?.symbol," ",this@FilterChangeLambda.viewModel.getCurrentModel().selectedNetwork?.maxWithdraw ?: "0"))))
            }
            
            4 -> {
                val it: DataResult.Error = p1 as DataResult.Error
                // The error's content is not used; any failure switches the whole page to Failed.
                this@FilterChangeLambda.viewModel.updateModel(this@FilterChangeLambda.viewModel.getCurrentModel().copy(pageStateValue=ViewState.Failed))
                null
            }
            
            5 -> {
                val result: DataResult.Success<AssetDetails?> = p1 as DataResult.Success<AssetDetails?>
                val assetDetails: AssetDetails? = result.data
                if (assetDetails != null) {
                    // Only the asset field of the details is passed on, along with the fixed value
                    // 15.
                    this@FilterChangeLambda.viewModel.applyStateChange(CaptureFunction(
                        assetDetails.asset,
                        15
                    ))
                }
                null
            }
            
            else -> {
                // Reached for every type other than 0–5, where p1 must be the list of error
                // details.
                val s: List<DataResult.Error.DataErrorDetail> = p1 as List<DataResult.Error.DataErrorDetail>
                // Address and password reasons are checked separately, so one list can both emit a
                // message and set passwordError.
                val addressError: String? = joinReasonsByKey("address", s)
                if (addressError != null) {
                    // With 2FA on, the 2FA sheet is cleared before the address message is emitted.
                    if (this@FilterChangeLambda.viewModel.isTwoFaEnabled()) {
                        this@FilterChangeLambda.viewModel.updateModel(this@FilterChangeLambda.viewModel.getCurrentModel().copy(twoFaSheet=null))
                    }
                    this@FilterChangeLambda.viewModel.emitLooseState(LooseState.ShowMessage(
                        message = addressError,
                        closeFocus = true
                    ))
                }
                val passwordError: String? = joinReasonsByKey("password", s)
                if (passwordError != null) {
                    // The joined reasons are shown as a DynamicString, verbatim, rather than as a
                    // string resource.
                    this@FilterChangeLambda.viewModel.updateModel(this@FilterChangeLambda.viewModel.getCurrentModel().copy(passwordError=InfoType.Error(
                        UiText.DynamicString(passwordError)
                    )))
                }
                null
            }
            
        }
    }
}
