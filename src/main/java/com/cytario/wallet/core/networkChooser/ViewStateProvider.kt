/*
 * Single no-argument callback that does one of many unrelated jobs on target, picked by switchId,
 * and returns the result as Any?. Each branch casts target to the type it expects, so the id and
 * the target must be paired correctly or the cast throws ClassCastException. Some branches build a
 * StickyState from a screen model. Others send a back or count-update action to a view model and
 * return Unit. The rest compute a value such as a Boolean, String, Iterator or Buffer, or return
 * what a library call gives. Any id that matches no listed case, 29 and up or below 0, runs the
 * HTTP/2 branch.
 */
package com.cytario.wallet.core.networkChooser

import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import com.airbnb.lottie.compose.LottieAnimationState
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenUiModel
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenViewModel
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketUiModel
import com.cytario.wallet.presentation.deposit.DepositScreenUiActions
import com.cytario.wallet.presentation.deposit.DepositScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenViewModel
import com.cytario.wallet.presentation.deposit.crypto.result.DepositCryptoResultScreenViewModel
import com.cytario.wallet.presentation.withdraw.WithdrawScreenUiActions
import com.cytario.wallet.presentation.withdraw.WithdrawScreenViewModel
import com.cytario.wallet.presentation.withdraw.crypto.result.WithdrawCryptoResultScreenViewModel
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryUiModel
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryViewModel
import com.cytario.wallet_history.presentation.mainWallet.mainScreen.MainScreenUiAction
import com.cytario.wallet_history.presentation.mainWallet.mainScreen.MainScreenViewModel
import com.cytario.wallet_history.presentation.marginWallet.MarginWalletHistoryUiAction
import com.cytario.wallet_history.presentation.marginWallet.MarginWalletHistoryViewModel
import com.dokar.sheets.BottomSheetState
import com.google.firebase.sessions.UuidGenerator
import com.garlania.bit24.presentation.OrdersHistoryUiAction
import com.garlania.bit24.presentation.OrdersHistoryViewModel
import com.garlania.bit24.presentation.marginTab.MarginMainTabUiAction
import com.garlania.bit24.presentation.marginTab.MarginMainTabViewModel
import com.garlania.bit24.presentation.otcTab.OTCTabUiModel
import com.garlania.bit24.presentation.spotTab.SpotMainTabUiAction
import com.garlania.bit24.presentation.spotTab.SpotMainTabViewModel
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.internals.ViewPropertyKt
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.core.writeFully
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation
import kotlinx.io.Buffer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import okhttp3.Handshake
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import java.io.IOException
import java.security.cert.X509Certificate

    // Shared no-argument callback; switchId selects which work is done on target.
    class ViewStateProvider(
        private val target: Any?,
        private val switchId: Int,
    ) : () -> Any? {
        override fun invoke(): Any? {
            when (switchId) {
                // Id 0 uses target itself as the loading state's uiModel, so the id must come with
                // a NetworkChooserSheetModel.
                0 -> return StickyState.Loading(target as NetworkChooserSheetModel)
                1 -> {
                    (target as DepositScreenViewModel).sendAction(
                        DepositScreenUiActions.GoBack
                    )
                    // Action branches return Unit so that every path still yields a value for the
                    // Any? result.
                    return Unit
                }
                // Ids 2, 3 and 5 take the uiModel from the view model's current state rather than
                // from target.
                2 -> return StickyState.Loading(
                    uiModel = (target as AddDirectDebitContractScreenViewModel).currentState().uiModel
                )
                3 -> return StickyState.Loading(
                    uiModel = (target as DepositCryptoResultScreenViewModel).currentState().uiModel
                )
                4 -> {
                    (target as WithdrawScreenViewModel).sendAction(
                        WithdrawScreenUiActions.GoBack
                    )
                    return Unit
                }
                5 -> return StickyState.Loading(
                    uiModel = (target as WithdrawCryptoResultScreenViewModel).currentState().uiModel
                )
                // Id 6 copies the model with pagingState.isLoading set to true and wraps it as
                // Success, not Loading. With no current model, both let calls are skipped and the
                // result is null.
                6 ->
                    return ((target as InvestmentWalletHistoryViewModel).currentState().uiModel as InvestmentWalletHistoryUiModel?)
                        ?.let {
                            it.copy(
                                pagingState = it.pagingState.copy(isLoading = true)
                            )
                        }
                        ?.let { StickyState.Success(it) }
                7 -> {
                    (target as MainScreenViewModel).sendAction(
                        MainScreenUiAction.OnBackClicked
                    )
                    return Unit
                }
                8 -> {
                    (target as MarginWalletHistoryViewModel).sendAction(
                        MarginWalletHistoryUiAction.OnBackClicked
                    )
                    return Unit
                }
                9 -> return (target as BottomSheetState).i()
                // Id 10 returns the generator's next value as a String.
                10 -> return (target as UuidGenerator).next().toString()
                11 -> {
                    (target as OrdersHistoryViewModel).sendAction(
                        OrdersHistoryUiAction.OnBackClicked
                    )
                    return Unit
                }
                12 -> {
                    (target as MarginMainTabViewModel).sendAction(
                        MarginMainTabUiAction.UpdatePositionsCount
                    )
                    return Unit
                }
                // Id 13 is true when a coin, an order status or an order type is selected, or when
                // the date range is anything but Last90Days. For example, all three null with
                // Last90Days gives false, while only a selected coin gives true.
                13 -> return (target as OTCTabUiModel).let { model ->
                    model.selectedCoinSymbol != null ||
                            model.selectedOrderStatus != null ||
                            model.selectedOrderType != null ||
                            model.selectedDate !is SelectedRange.Last90Days
                }
                14 -> {
                    (target as SpotMainTabViewModel).sendAction(
                        SpotMainTabUiAction.UpdateOpenOrdersCount
                    )
                    return Unit
                }
                15 -> return (target as Runnable).let(Balloon.Builder::a)
                16 -> return ViewPropertyKt.a(target as View)
                // Id 17 returns null when the span's size is Size.Unspecified or when its e()
                // check is true. Only otherwise is the size passed on.
                17 -> return (target as ShaderBrushSpan)
                    .c
                    .let { it.value }
                    .takeIf { it != Size.Unspecified && !it.e() }
                    ?.let { size: Size ->
                        (target as ShaderBrushSpan).a.b(size)
                    }
                18 -> return (target as OutgoingContent.ReadChannelContent).e()
                // Id 19 writes the whole byte array into a new Buffer and returns that buffer.
                19 -> return Buffer().apply {
                    writeFully(target as ByteArray)
                }
                // Id 20 requires a current model; a null uiModel throws NullPointerException
                // before any state is built.
                20 -> return StickyState.Loading(
                    uiModel = (target as EditAuthorizationInfoScreenViewModel).currentState().uiModel!! as EditAuthorizationInfoScreenUiModel
                )
                // Id 21 is true while the ticket model holds any upload progress value.
                21 -> return (target as AddNewTicketUiModel).uploadProgress != null
                22 -> return (target as Array<*>).iterator()
                // Ids 23 and 24 build end-of-input parse error messages. Id 24 wraps the expected
                // text in single quotes, so an expected ":" reads as yet to parse ':'.
                23 -> return "Unexpected end of input: yet to parse " + (target as NumberSpanParserOperation).b()
                24 -> return "Unexpected end of input: yet to parse '" + (target as PlainStringParserOperation).a + '\''
                25 -> {
                    return ContextAwareKt.b(
                        SerialDescriptorsKt.c("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {},
                        (target as PolymorphicSerializer<*>).a
                    )
                }
                26 -> {
                    val serialDescriptorImpl = target as SerialDescriptorImpl
                    return PluginGeneratedSerialDescriptorKt.a(serialDescriptorImpl, serialDescriptorImpl.k)
                }
                // Id 27 returns the animation state's value as a Float; any other value type
                // throws ClassCastException.
                27 -> return (target as LottieAnimationState).value as Float
                // Id 28 casts every certificate in the handshake's list to X509Certificate, so any
                // other certificate type throws ClassCastException.
                28 -> return (target as Handshake).a().map { it as X509Certificate }
                else -> {
                    // Only IOException is caught. It leads to a call with PROTOCOL_ERROR for both
                    // codes plus the exception, and any other exception propagates to the caller.
                    try {
                        (target as Http2Connection).x.m(2, 0, false)
                    } catch (e: IOException) {
                        (target as Http2Connection).a(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                    }
                    return Unit
                }
            }
        }
    }
