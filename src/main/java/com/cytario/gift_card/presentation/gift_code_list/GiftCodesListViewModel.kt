/*
 * Starts in a sticky loading state with an empty model and requests the first page as soon as it
 * is built. Back emits a one-off pop-up event. Copy puts the value on the system clipboard and
 * emits a "copied" message with the current model. Page loads pass nextKey to the use case through
 * collectFlow and write the merged result back with setState. listState re-reads the current state
 * on every access, so each step sees whatever setState stored last.
 */
package com.cytario.gift_card.presentation.gift_code_list

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.giftcard.entity.GiftCodesListResponse
import com.cytario.services.club.domain.giftcard.usecase.GetGiftCodesListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject

@HiltViewModel
class GiftCodesListViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val getGiftCodesListUseCase: GetGiftCodesListUseCase
) : BaseViewModel<GiftCodesListUiState, UiState<GiftCodesListUiState>, GiftCodesListUiAction>(StickyState.Loading(GiftCodesListUiState())) {
    /**
     * Falls back to a fresh empty model when the state carries none; that fallback is not stored
     * until it goes through setState.
     */
    val listState
        get() = currentState.uiModel ?: GiftCodesListUiState()

    /**
     * The first fetch starts when the view model is built, not when the screen asks for it.
     */
    init {
       sendAction(GiftCodesListUiAction.GetGiftCodesList)
    }

    override fun handleAction(action: GiftCodesListUiAction) {
        when (action) {
            is GiftCodesListUiAction.OnBackClicked -> {
                setLooseState(LooseState.PopUp(false))
            }

            is GiftCodesListUiAction.OnCopyClicked -> {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip's label and its text are both the copied value.
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        action.value,
                        action.value
                    )
                )
                setLooseState(LooseState.ShowMessage(message = context.getString(R.string.copied), toastType = ToastType.Normal, uiModel = listState))
            }

            // Each run fetches the page nextKey names. On success nextKey advances by one, and
            // endReached is set when the response's lastPage string equals the nextKey used for
            // this request.
            GiftCodesListUiAction.GetGiftCodesList -> {
                // Once the last page is reached, further load requests return without changing
                // state.
                if (listState.list.endReached) return
                collectFlow(
                    flow = getGiftCodesListUseCase(listState.list.nextKey),
                    // The first page shows a full-screen loading, later pages only flag the list as loading
                    showLoading = listState.list.isFirstPage,
                    onLoading = {
                        if (!listState.list.isFirstPage)
                            setState(StickyState.Success(listState.copy(list = listState.list.copy(isLoading = true))))
                    },
                    action = action,
                    onSuccess = { result ->
                        val data = (result.data as GiftCodesListResponse?)?.giftCodesList?.results
                        val isLastPage = (result.data as GiftCodesListResponse?)?.giftCodesList?.lastPage == listState.list.nextKey.toString()
                        val isEmpty = data.isNullOrEmpty() && listState.list.isFirstPage
                        if (isEmpty)
                            setState(StickyState.Empty(listState))
                        else {
                            // Items are appended in place. A data-class copy is shallow, so the
                            // new state below shares this same list, and a null result adds
                            // nothing.
                            listState.list.items.addAll(data.orEmpty())
                            // For example, with nextKey 3 and lastPage "3", endReached becomes
                            // true and nextKey becomes 4. An empty later page also ends paging. An
                            // empty first page instead gives Empty and leaves nextKey unchanged.
                            val newState =
                                listState.copy(
                                    list = listState.list.copy(
                                        isLoading = false,
                                        endReached = isLastPage || data.isNullOrEmpty(),
                                        nextKey = listState.list.nextKey + 1
                                    )
                                )
                            setState(StickyState.Success(newState))
                        }
                    }
                )
            }
        }
    }
}
