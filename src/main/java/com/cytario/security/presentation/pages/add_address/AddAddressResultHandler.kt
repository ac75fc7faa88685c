/*
 * Turns data-layer results into updates of the add-address screen's model, and builds a prefilled
 * model from the view model's addressToAdd. Every update goes through copyState. It reads the view
 * model's current model and writes back a copy, where a null argument means "keep the old value".
 * A network-list result sets both the list's view state and the network list. Field errors from
 * the server are attached to the matching form field. The prefill method only returns its copy and
 * leaves writing it to the caller.
 */
package com.cytario.security.presentation.pages.add_address

import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetworks
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

class AddAddressResultHandler(
    private val viewModel: AddAddressViewModel,
) {
    /** Writes the given fields into the view model's current model, leaving the others as they are. */
    private fun copyState(
        networkListViewState: ViewState? = null,
        networksToShow: PersistentList<AddressBookNetwork>? = null,
        coinInfoType: InfoType? = null,
        titleInfoType: InfoType? = null,
        addressInfoType: InfoType? = null,
        networkInfoType: InfoType? = null,
        memoOrTagInfoType: InfoType? = null,
    ) {
        // The model is read again on each call, so several copyState calls in one method build on
        // each other. Because null means "unchanged", this helper can never clear a field to null.
        val m = viewModel.currentModel()
        viewModel.updateModel(
            m.copy(
                networkListViewState = networkListViewState ?: m.networkListViewState,
                networksToShow = networksToShow ?: m.networksToShow,
                coinInfoType = coinInfoType ?: m.coinInfoType,
                titleInfoType = titleInfoType ?: m.titleInfoType,
                addressInfoType = addressInfoType ?: m.addressInfoType,
                networkInfoType = networkInfoType ?: m.networkInfoType,
                memoOrTagInfoType = memoOrTagInfoType ?: m.memoOrTagInfoType,
            )
        )
    }

    fun resultListToStateUpdate(result: DataResult<AddressBookNetworks>) {
        when (result) {
            is DataResult.Success -> {
                // Content is set first and then replaced by Empty if nothing is left after
                // filtering. For example, networks = [null, null] filters to an empty list, so the
                // state ends as Empty.
                copyState(
                    networkListViewState = ViewState.Content,
                )
                // If the data is null or its networks list is null, the result is an empty list
                // rather than a failure.
                val networksToShow =
                    (result.data as AddressBookNetworks?)?.networks?.filterNotNull()?.toPersistentList() ?: persistentListOf()
                if (networksToShow.isEmpty()) {
                    copyState(
                        networkListViewState = ViewState.Empty,
                    )
                }
                // The list is kept on the view model as well as in the model copy written just
                // below.
                viewModel.networks = networksToShow
                copyState(
                    networksToShow = networksToShow
                )
            }

            is DataResult.Error -> {
                // A cancelled request puts the list back to Loading instead of showing Failed.
                // Every other error type shows Failed. Result types other than Success and Error
                // leave the model unchanged.
                if (result.type == DataResultErrorType.CANCELLATION_ERROR) {
                    copyState(networkListViewState = ViewState.Loading)
                } else {
                    copyState(networkListViewState = ViewState.Failed)
                }
            }

            else -> Unit
        }
    }

    /**
     * Each of the five keys is checked on its own, and every match writes the model separately. If
     * a key has no reason, that field keeps whatever info type it already had, so earlier errors
     * are not cleared here.
     */
    fun messageMapToStateUpdate(
        error: DataResult.Error
    ) {
        val messageList = error.errors
        firstReasonByKey("cryptocurrency_id", messageList)?.let { firstReason ->
            copyState(coinInfoType = InfoType.Error(UiText.DynamicString(firstReason)))
        }

        firstReasonByKey("title", messageList)?.let { firstReason ->
            copyState(titleInfoType = InfoType.Error(UiText.DynamicString(firstReason)))
        }

        firstReasonByKey("address", messageList)?.let { firstReason ->
            copyState(addressInfoType = InfoType.Error(UiText.DynamicString(firstReason)))
        }

        firstReasonByKey("network", messageList)?.let { firstReason ->
            copyState(networkInfoType = InfoType.Error(UiText.DynamicString(firstReason)))
        }

        firstReasonByKey("memo", messageList)?.let { firstReason ->
            copyState(memoOrTagInfoType = InfoType.Error(UiText.DynamicString(firstReason)))
        }
    }

    /**
     * If addressToAdd is null, coin and selectedNetwork are set to null in the returned copy.
     * needMemo is turned into a string with toString, and the shared tab compares that string form
     * when deciding whether to show the memo field.
     */
    fun selectStateUpdateToAdd(model: AddAddressModel): AddAddressModel {
        val network = viewModel.addressToAdd?.network
        val selectedAddressModel = model.copy(
            coin = viewModel.addressToAdd?.coin,
            selectedNetwork = network?.let { AddressBookNetwork(
                addressRegex = network.addressRegex,
                network = network.networkLayer,
                needMemo = network.needMemo?.toString(),
                name = network.networkName
            ) }
        )
        return selectedAddressModel
    }
}
