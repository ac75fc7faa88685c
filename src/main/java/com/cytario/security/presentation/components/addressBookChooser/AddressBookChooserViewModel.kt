/*
 * Loads the trade address book for one coin and network and publishes the result as UI state. It
 * starts in a sticky loading state with empty lists and reads the whitelist switch once at
 * creation. Every action then ends in fetchAddressBook, which builds its query from the current
 * model and hands each resulting state to setUiState.
 */
package com.cytario.security.presentation.components.addressBookChooser

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.util.WhitelistUtil
import com.cytario.services.lite.addressBook.domain.entity.GetTradeAddressBookListParams
import com.cytario.services.lite.addressBook.domain.usecase.GetTradeAddressBookDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@HiltViewModel
class AddressBookChooserViewModel @Inject constructor(
    private val getTradeAddressBookDataUseCase: GetTradeAddressBookDataUseCase,
    whitelistUtil: WhitelistUtil,
) : BaseViewModel<AddressBookChooserModel, UiState<AddressBookChooserModel>, AddressBookChooserUiAction>(
    StickyState.Loading(
        AddressBookChooserModel(
            selectedCoinSymbol = null,
            selectedNetworkName = null,
            isWhitelistEnabled = false,
            whitelistAddresses = persistentListOf(),
            regularAddresses = persistentListOf(),
            addressBookIsNotEmpty = false
        )
    )
) {
    /**
     * UpdateData stores the coin and network before fetching because fetchAddressBook reads them
     * from the current model; in the other order the query would use the previous pair.
     */
    override fun handleUiAction(action: AddressBookChooserUiAction) = when (action) {
        AddressBookChooserUiAction.OnRefresh -> fetchAddressBook()
        AddressBookChooserUiAction.OnRetry -> fetchAddressBook()
        is AddressBookChooserUiAction.UpdateData -> {
            updateUiModel {
                copy(
                    selectedCoinSymbol = action.selectedCoinSymbol,
                    selectedNetworkName = action.selectedNetworkName
                )
            }
            fetchAddressBook()
        }
    }

    /**
     * Runs after the base constructor has set the loading state, so updateUiModel edits that
     * initial model.
     */
    init {
        updateUiModel {
            copy(isWhitelistEnabled = whitelistUtil.isWhitelistActivated())
        }
    }

    fun fetchAddressBook() {
        // With no current model nothing is fetched. The snapshot is reused in the success copy, so
        // the result keeps the coin and network this request was made with.
        val currentUiModel = getUiModel() ?: return
        // In the success mapping, totalItem 3 gives addressBookIsNotEmpty true and 0 gives false;
        // a null data also gives true, since null != 0. The empty check looks only at the two
        // lists, and OnRefresh is the action used to reload.
        getTradeAddressBookDataUseCase.execute(
            params = GetTradeAddressBookListParams(
                coinSymbol = currentUiModel.selectedCoinSymbol,
                networkName = currentUiModel.selectedNetworkName
            )
        ).toLoadingFlow(
            success = { result ->
                currentUiModel.copy(
                    whitelistAddresses = result.whitelist.toPersistentList(),
                    regularAddresses = result.regularList.toPersistentList(),
                    addressBookIsNotEmpty = result.data?.totalItem != 0
                )
            },
            reloadUiAction = AddressBookChooserUiAction.OnRefresh,
            isEmpty = { result -> result.whitelist.isEmpty() && result.regularList.isEmpty() },
            onUiState = ::setUiState
        )
    }
}
