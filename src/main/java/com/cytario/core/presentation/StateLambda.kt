/*
 * Packs many zero-argument callbacks into one class. captured holds the single object a callback
 * works on, and id, fixed at construction, picks which branch of invoke runs. Each branch casts
 * captured to the type it expects, so a captured and id pair that do not match fail with
 * ClassCastException when invoked. Some branches only cause side effects and return Unit; others
 * map a state value to a UI value or call a use case. The rest build StickyState values from a
 * view model's current model, often after resetting its PagingState.
 */
package com.cytario.core.presentation

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.ui.component.Bit24ProWebViewState
import com.cytario.core.ui.component.PopupState
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.dual_investment.presentation.history.HistoryModel
import com.cytario.dual_investment.presentation.history.HistoryViewModel
import com.cytario.dual_investment.presentation.termsAndAprs.TermsAndAprsViewModel
import com.cytario.dual_investment.presentation.termsAndAprs.TermsModel
import com.cytario.internalTransfer.presentation.internal_transfer_result.InternalTransferResultViewModel
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsSheetViewModel
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsScreenUiActions
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsScreenViewModel
import com.cytario.news.presentation.news.NewsUiModel
import com.cytario.pages.presentation.help.HelpScreenUiActions
import com.cytario.pages.presentation.help.HelpScreenViewModel
import com.cytario.price.presentation.allPrices.AllPricesScreenUiActions
import com.cytario.price.presentation.allPrices.AllPricesScreenViewModel
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListBottomSheetUiActions
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListBottomSheetViewModel
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetUiModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetViewModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetUiModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetViewModel
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeModel
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeViewModel
import com.cytario.services.lite.content.domain.usecase.slider.GetSliderItemsUseCase
import com.cytario.services.lite.notification.domain.usecase.GetUnreadNotificationsCountUseCase
import com.cytario.services.lite.otc.domain.usecase.GetMostVolumeAndChangeCoinListUseCase
import com.cytario.support.chat.presentation.SupportChatUiAction
import com.cytario.support.chat.presentation.SupportChatViewModel
import com.cytario.ticket.presentation.main.tabs.TicketTabUiModel
import com.cytario.ticket.presentation.main.tabs.TicketTabViewModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin.SelectBaseCoinBottomSheetUiActions
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin.SelectBaseCoinBottomSheetViewModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheetUiActions
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheetViewModel
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreenViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// Shared holder for many small lambdas; [id] selects which body runs on [captured].
class StateLambda(@JvmField val captured: Any?, @JvmField val id: Int) : Function0<Any?> {

    /**
     * Results vary by branch: Unit for side effects, a StickyState or mapped value for state
     * branches, and null where a branch finds no model or, in case 10, a pageStatus of 1.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val annotatedString = captured as AnnotatedString
                val length = annotatedString.text.length
                // Yields a Boolean: true as soon as any item returned by annotatedString.c(0,
                // length - 1) has d equal to "url", false when none does.
                annotatedString.c(0, length - 1).any { it.d == "url" }
            }
            1 -> {
                (captured as SoftwareKeyboardController?)?.b()
                Unit
            }
            2 -> {
                val bit24ProWebViewState = captured as Bit24ProWebViewState
                // Goes back one page when the web view can go back. Otherwise it calls
                // onLoadFailed if it is set, and does nothing if it is null.
                if (bit24ProWebViewState.webView.canGoBack()) {
                    bit24ProWebViewState.webView.goBack()
                } else {
                    bit24ProWebViewState.onLoadFailed?.invoke()
                }
                Unit
            }
            // Only ViewState.Loading maps to Disabled; every other ViewState maps to Content.
            3 -> if ((captured as ViewState) is ViewState.Loading) ViewState.Disabled else ViewState.Content
            // Each invoke creates a new MutableStateFlow, so two calls give two independent flows
            // seeded with the same StickyState.
            4 -> MutableStateFlow(captured as StickyState<*>)
            5 -> {
                val historyViewModel = captured as HistoryViewModel
                // currentValue is read twice. The first read decides whether a model exists; the
                // second supplies the paging state. A null first read gives
                // StickyState.Success(null).
                val historyModel = historyViewModel.uiStateHolder().currentValue() as HistoryModel?
                val updatedModel = if (historyModel != null) {
                    val latestModel = historyViewModel.uiStateHolder().currentValue() as HistoryModel?
                    val currentPaging = latestModel?.pagingState
                    // When the second read has no paging state, a fresh PagingState(false, null,
                    // false, false, 63) is used instead of a copy.
                    val pagingState = if (currentPaging != null) {
                        PagingState.copyWith(currentPaging, false, null, false, false, false, 0, 54)
                    } else {
                        PagingState(false, null, false, false, 63)
                    }
                    // The copied model keeps historyModel's other fields and swaps in the rebuilt
                    // paging state, with the boolean slots passed as false.
                    HistoryModel.copyWith(
                        historyModel, null, null, pagingState, false, false, false, null, null, null, null,
                        null, false, false, false, 32763
                    )
                } else {
                    null
                }
                StickyState.Success(updatedModel)
            }
            6 -> {
                val termsAndAprsViewModel = captured as TermsAndAprsViewModel
                val termsModel = termsAndAprsViewModel.uiStateHolder().currentValue() as TermsModel?
                val pagingState = termsModel?.pagingState ?: PagingState(false, null, false, false, 63)
                val latestModel = termsAndAprsViewModel.uiStateHolder().currentValue() as TermsModel?
                val updatedModel = if (latestModel != null) {
                    TermsModel.copyWith(
                        latestModel, null, null, null, null, null, false, false, false, null,
                        PagingState.copyWith(pagingState, false, null, false, false, false, 0, 54), 511
                    )
                } else {
                    null
                }
                StickyState.Success(updatedModel)
            }
            // The current value is passed as is, so the Loading state holds null when the view
            // model has no model yet.
            7 -> StickyState.Loading((captured as InternalTransferResultViewModel).uiStateHolder().currentValue())
            8 -> StickyState.Loading((captured as InviteFriendsSheetViewModel).currentModel())
            9 -> {
                (captured as InviteDetailsScreenViewModel).onAction(InviteDetailsScreenUiActions.GoBack)
                Unit
            }
            10 -> {
                val newsUiModel = captured as NewsUiModel
                val pagingState = newsUiModel.pagingState
                // pageStatus 1 returns null with no new state. Any other value, for example 0,
                // returns Success with a paging copy whose first flag is true.
                if (pagingState.pageStatus != 1) {
                    val updatedModel = NewsUiModel.copyWith(
                        newsUiModel, false, null, null,
                        PagingState.copyWith(pagingState, true, null, false, false, false, 0, 62), null, null, null,
                        false, 1015
                    )
                    StickyState.Success(updatedModel)
                } else {
                    null
                }
            }
            11 -> {
                (captured as HelpScreenViewModel).onAction(HelpScreenUiActions.OnBackClicked)
                Unit
            }
            // Cases 12 to 14 return whatever the use case call returns, unchanged.
            12 -> (captured as GetUnreadNotificationsCountUseCase).execute()
            13 -> GetSliderItemsUseCase.fetch(captured as GetSliderItemsUseCase)
            14 -> (captured as GetMostVolumeAndChangeCoinListUseCase).execute()
            15 -> {
                (captured as Activity?)?.finish()
                Unit
            }
            16 -> {
                (captured as AllPricesScreenViewModel).onAction(AllPricesScreenUiActions.NavigateBack)
                Unit
            }
            17 -> {
                (captured as CoinListBottomSheetViewModel).onAction(CoinListBottomSheetUiActions.CloseSheet)
                Unit
            }
            18 -> {
                val status = captured as WhitelistStatus
                // Activated maps to SwitchState.Activated and DeActivated to
                // SwitchState.Deactivated. Any other WhitelistStatus throws
                // NoWhenBranchMatchedException.
                if (status == WhitelistStatus.Activated) {
                    SwitchState.Activated
                } else {
                    if (status != WhitelistStatus.DeActivated) {
                        throw NoWhenBranchMatchedException()
                    }
                    SwitchState.Deactivated
                }
            }
            19 -> StickyState.Loading(captured as AddressBookChooserModel)
            20 -> {
                // Cases 20 and 21 share one shape: the sheet's current model is copied with a new
                // PagingState whose first flag is true, then wrapped in Success.
                val model = CitySelectionSheetUiModel.copyWith(
                    (captured as CitySelectionSheetViewModel).currentModel(),
                    PagingState(true, null, false, false, 54), null, null, 6
                )
                StickyState.Success(model)
            }
            21 -> {
                val model = ProvinceSelectionSheetUiModel.copyWith(
                    (captured as ProvinceSelectionSheetViewModel).currentModel(),
                    PagingState(true, null, false, false, 54), null, null, 6
                )
                StickyState.Success(model)
            }
            22 -> {
                val googleSupportCodeModel =
                    (captured as GoogleSupportCodeViewModel).uiStateHolder().currentValue() as GoogleSupportCodeModel?
                StickyState.Loading(googleSupportCodeModel ?: GoogleSupportCodeModel())
            }
            23 -> {
                (captured as PopupState).isExpanded.value = false
                Unit
            }
            24 -> {
                (captured as SupportChatViewModel).onAction(SupportChatUiAction.GoBack)
                Unit
            }
            25 -> {
                (captured as ManagedActivityResultLauncher<String, *>).launch("image/*")
                Unit
            }
            26 -> {
                val ticketTabUiModel =
                    (captured as TicketTabViewModel).uiStateHolder().currentValue() as TicketTabUiModel?
                if (ticketTabUiModel != null) {
                    // Only the tickets paging state changes, copied with true as its first flag. A
                    // null current model returns null instead of a StickyState.
                    val updatedModel = TicketTabUiModel.withTicketsPagingState(
                        ticketTabUiModel,
                        PagingState.copyWith(ticketTabUiModel.ticketsPagingState, true, null, false, false, false, 0, 62)
                    )
                    StickyState.Success(updatedModel)
                } else {
                    null
                }
            }
            27 -> {
                (captured as SelectBaseCoinBottomSheetViewModel).onAction(SelectBaseCoinBottomSheetUiActions.CloseSheet)
                Unit
            }
            28 -> {
                (captured as SelectCoinBottomSheetViewModel).onAction(SelectCoinBottomSheetUiActions.CloseBottomSheet)
                Unit
            }
            else -> StickyState.Loading((captured as OrderDetailsScreenViewModel).uiStateHolder().currentValue())
        }
    }
}
