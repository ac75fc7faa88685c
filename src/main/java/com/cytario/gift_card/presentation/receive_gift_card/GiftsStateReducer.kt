/*
 * Holds reducer steps for GiftsViewModel, and kind picks which one invoke runs. Kinds 0 to 10 take
 * a request result or an input string as p1. The result kinds build the next state from the view
 * model's current state and return it as a StickyState or a LooseState. The input kinds and a few
 * result kinds forward the value as a GiftsUiAction or start a coroutine, and they return Unit.
 * Error lists become messages on the code and password fields. Page results for the given and
 * received history lists are appended, and each list's paging key moves forward. For any other
 * kind, owner is a GiftsUiState and the step returns the list item key for a row index.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import com.cytario.services.club.domain.giftcard.entity.GivenGiftHistoryResponse
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftHistoryResponse
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * The type of owner depends on kind: it is a GiftsViewModel for kinds 0 to 10 and a GiftsUiState
 * for every other kind.
 */
class GiftsStateReducer(
    val owner: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val u = owner as GiftsViewModel
                // A null list gives no keys and no loop passes, so the current state comes back
                // unchanged.
                val le = p1 as List<Bit24Error>?
                val errors = le?.mapNotNull { it.key }.orEmpty()

                // When any key is "password_needed", that handling is launched and the state
                // returns at once. Field errors in the same list are then not applied.
                if (errors.contains("password_needed")) {
                    u.viewModelScope.launch {
                        u.handlePasswordNeeded()
                    }
                    return StickyState.Success(u.currentState())
                }

                // Errors with a null key are skipped. For example, given [code: ["bad"], password:
                // []], codeFieldInfoType becomes Error("bad") and the password field is left as it
                // was. A later error with the same key overwrites an earlier one.
                le?.forEach { error ->
                    val key = error.key ?: return@forEach

                    when (key) {
                        "password_needed" -> {
                            u.viewModelScope.launch {
                                u.handlePasswordNeededFromError()
                            }
                        }

                        "code" -> {
                            val message = error.reasons.firstOrNull()
                            if (message != null) {
                                // Each update copies from currentState again, so a code error and
                                // a password error in one list both stay.
                                u.updateState(
                                    uiState =
                                        u.currentState().copy(
                                            codeFieldInfoType = InfoType.Error(UiText.DynamicString(message)),
                                        ),
                                )
                            }
                        }

                        "password" -> {
                            val message = error.reasons.firstOrNull()
                            if (message != null) {
                                u.updateState(
                                    uiState =
                                        u.currentState().copy(
                                            passwordFieldInfoType = InfoType.Error(UiText.DynamicString(message)),
                                        ),
                                )
                            }
                        }
                    }
                }
                return StickyState.Success(u.currentState())
            }

            // Kinds 1 to 4 and kind 9 do not return inside their branch. They reach the final
            // return Unit.
            1 -> {
                val u = owner as GiftsViewModel
                val receiveGiftCardResult = p1 as DataResult.Success<*>
                u.viewModelScope.launch {
                    u.handleReceivedGiftResult(receiveGiftCardResult)
                }
            }

            2 -> {
                val u = owner as GiftsViewModel
                // Typed and scanned codes both become actions and go back through dispatch instead
                // of changing state here.
                val code = p1 as String
                u.dispatch(GiftsUiAction.OnEnteredCode(code))
            }

            3 -> {
                val u = owner as GiftsViewModel
                val code = p1 as String
                u.dispatch(
                    GiftsUiAction.OnCodeScanned(code),
                )
            }

            4 -> {
                val u = owner as GiftsViewModel
                val password = p1 as String
                u.dispatch(GiftsUiAction.OnEnteredPassword(password))
            }

            // A failed given-history page stops the loader and sets endReached. Items already
            // loaded are kept.
            5 -> {
                val u = owner as GiftsViewModel
                p1 as DataResult.Error
                return StickyState.Success(
                    u.currentState().copy(
                        givenHistories =
                            u.currentState().givenHistories.copy(
                                isLoading = false,
                                endReached = true,
                            ),
                    ),
                )
            }

            6 -> {
                val u = owner as GiftsViewModel
                val given_history_response = p1 as DataResult.Success<GivenGiftHistoryResponse>
                // Missing data appends nothing, and it sets isEmpty to true.
                val items = given_history_response.data?.giftCards?.results?.toMutableStateList()
                // isEmpty describes only this page. An empty page after earlier non-empty ones
                // still sets isEmpty to true.
                val isEmpty = items.isNullOrEmpty()
                // The server's lastPage string is compared with the key that was just requested.
                // For example, with nextKey 3 and lastPage "3", isLastPage is true and nextKey
                // becomes 4.
                val isLastPage =
                    given_history_response.data?.giftCards?.lastPage == u.currentState().givenHistories.nextKey.toString()
                // Items are appended in place to the current state's list, which the copy below
                // shares. They are therefore visible before the returned state is applied.
                u.currentState().givenHistories.items.addAll(
                    items ?: SnapshotStateList(),
                )
                return StickyState.Success(
                    u.currentState().copy(
                        givenHistories =
                            u.currentState().givenHistories.copy(
                                isLoading = false,
                                isEmpty = isEmpty,
                                endReached = false,
                                isLastPage = isLastPage,
                                nextKey = u.currentState().givenHistories.nextKey + 1,
                            ),
                    ),
                )
            }

            // This is the same error handling as kind 5, applied to the received-history list.
            7 -> {
                val u = owner as GiftsViewModel
                p1 as DataResult.Error
                return StickyState.Success(
                    u.currentState().copy(
                        receivedHistories =
                            u.currentState().receivedHistories.copy(
                                isLoading = false,
                                endReached = true,
                            ),
                    ),
                )
            }

            // This mirrors kind 6 for received histories, reading giftHistories instead of
            // giftCards.
            8 -> {
                val u = owner as GiftsViewModel
                val received_history_response = p1 as DataResult.Success<ReceivedGiftHistoryResponse>
                val items = received_history_response.data?.giftHistories?.results?.toMutableStateList()
                val isEmpty = items.isNullOrEmpty()
                val isLastPage =
                    received_history_response.data?.giftHistories?.lastPage == u.currentState().receivedHistories.nextKey.toString()
                u.currentState().receivedHistories.items.addAll(
                    items ?: SnapshotStateList(),
                )
                return StickyState.Success(
                    u.currentState().copy(
                        receivedHistories =
                            u.currentState().receivedHistories.copy(
                                isLoading = false,
                                isEmpty = isEmpty,
                                endReached = false,
                                isLastPage = isLastPage,
                                nextKey = u.currentState().receivedHistories.nextKey + 1,
                            ),
                    ),
                )
            }

            // Any successful result for this kind dispatches OnRefresh.
            9 -> {
                val u = owner as GiftsViewModel
                p1 as DataResult.Success<*>
                u.dispatch(GiftsUiAction.OnRefresh)
            }

            10 -> {
                val u = owner as GiftsViewModel
                // The success toast type is used both for the toast and for the snackbar data.
                val cancel_gift_success = p1 as DataResult.Success<*>
                // Clears the selected history, which closes the cancel dialog. If the server sends
                // no message, the text is the resource id as text; LooseStateCollector shows it as
                // the localized string.
                return LooseState.ShowMessage<GiftsUiState>(
                    uiModel = u.currentState().copy(selectedGivenHistoryToCancel = null),
                    isError = false,
                    message =
                        cancel_gift_success.message
                            ?: R.string.gift_successfully_cancelled.toString(),
                    toastType = ToastType.Success(),
                    snackbarData =
                        SnackbarData(toastType = ToastType.Success()),
                )
            }

            else -> {
                // Item key for the history list of the selected tab
                val uiState = owner as GiftsUiState
                // The index must lie inside the selected tab's list. An index out of range, or an
                // entry of the other history subtype, throws.
                val index = p1 as Int
                return when (uiState.selectedTab) {
                    Tab.GIVEN -> (uiState.givenHistories.items[index] as GiftHistoryType.GivenGiftHistory).customId

                    Tab.RECEIVED -> (uiState.receivedHistories.items[index] as GiftHistoryType.ReceivedGiftHistory).customId
                }
            }
        }
        // This is the shared result for the branches that only dispatch an action or launch work.
        return Unit
    }
}
