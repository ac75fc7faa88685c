/*
 * Runs the add-address form. It keeps an AddAddressModel in the state flow and turns each
 * AddAddressAction into a new copy of that model. When the form is complete, it submits it through
 * AddWhitelistAddressUseCase. The network choices come from GetAddressBookNetworksUseCase, fetched
 * for the chosen coin, the entered address and the search text. Two collectors on the state flow
 * keep those choices current: one filters the loaded list by the address, and the other reloads
 * after the search text settles. Use-case results go to AddAddressResultHandler or
 * AddAddressSubmitHandler and are not applied here, and a shared flow tells the screen when to
 * expand the network sheet.
 */
package com.cytario.security.presentation.pages.add_address

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.util.WhitelistUtil
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookNetworksParams
import com.cytario.services.lite.addressBook.domain.usecase.AddWhitelistAddressUseCase
import com.cytario.services.lite.addressBook.domain.usecase.GetAddressBookNetworksUseCase
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ir.myter.bit24.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Starts from a sticky Success state holding a default AddAddressModel. Every later change goes
 * through updateModel on a copy of currentModel(), so each step reads the result of the one before
 * it.
 */
@HiltViewModel
class AddAddressViewModel @Inject constructor(
    val userUtil: UserUtil,
    private val whitelistUtil: WhitelistUtil,
    private val getAddressBookNetworksUseCase: GetAddressBookNetworksUseCase,
    private val addWhitelistAddressUseCase: AddWhitelistAddressUseCase,
) : BaseViewModel<AddAddressModel, UiState<out AddAddressModel>, AddAddressAction>(
    StickyState.Success(AddAddressModel())
) {
    /**
     * Has no replay or buffer. With the default settings, emit suspends until every active
     * collector takes the value, and a value emitted while nothing collects is dropped, so the
     * screen must be collecting to see an expand request.
     */
    private val sheetExpandEvents = MutableSharedFlow<BottomSheetValue>()
    val sheetExpandFlow = sheetExpandEvents.asSharedFlow()

    /**
     * Starts as a plain Job so that SelectTab can call cancel() before any submission exists.
     * After that it holds the job of the latest submission.
     */
    private var addAddressJob: Job = Job()
    /**
     * Read once, at construction. The init block uses it to decide whether to prefill the form,
     * and onCleared clears it in whitelistUtil.
     */
    val addressToAdd = whitelistUtil.addressToAdd
    /**
     * The full network list. The address collector filters it into networksToShow, and a blank
     * address shows it whole. NetworkDropDownClicked also checks it for emptiness to tell "nothing
     * loaded" apart from "nothing matches".
     */
    var networks = persistentListOf<AddressBookNetwork>()

    init {
        Job()
        // An address handed over through whitelistUtil replaces the starting model with what
        // selectStateUpdateToAdd derives from it. Networks are then fetched for that prefilled
        // state.
        if (addressToAdd != null) {
            updateModel(AddAddressResultHandler(this).selectStateUpdateToAdd(currentModel()))
            loadNetworks()
        }

        // Filtering runs again only when the address value itself changes, because
        // distinctUntilChanged drops repeats. A null model or address is skipped.
        stateFlow.map { it.uiModel?.address }.distinctUntilChanged().onEach { address ->
            if (address == null) return@onEach
            // Keep networks whose address pattern matches, or that have no pattern at all
            val filteredNetworks = networks.filter {
                // String.matches needs the whole address to fit the pattern. For example, with
                // address "abc", a network with pattern "a.c" is kept, one with "x.*" is dropped,
                // and one with a null or empty pattern is kept by the second condition.
                address.matches(it.addressRegex.orPlaceholder("-").toRegex()) || it.addressRegex.isNullOrEmpty()
            }.toPersistentList()
            // A blank address would match almost no pattern, so the unfiltered list is shown in
            // that case.
            if (address.isNotBlank()) {
                updateModel(currentModel().copy(networksToShow = filteredNetworks))
            } else updateModel(currentModel().copy(networksToShow = networks))
        }.launchIn(viewModelScope)

        // The one-second debounce means only the settled query triggers a fetch. If "e", "et" and
        // "eth" are typed within a second, only "eth" loads. Queries that arrive while the sheet
        // is collapsed are ignored, which includes the "" written on collapse.
        stateFlow.map { it.uiModel?.networkQuery }.distinctUntilChanged().debounce(1.seconds).onEach { query ->
            if (query != null && currentModel().networkSheetState != BottomSheetValue.Collapsed) {
                updateModel(currentModel().copy(networkListViewState = ViewState.Loading))
                loadNetworks()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Clears the handed-over address so the next form does not prefill with it.
     */
    override fun onCleared() {
        whitelistUtil.addressToAdd = null
    }

    override fun onAction(action: AddAddressAction) {
        when (action) {
            is AddAddressAction.AddAddressClicked -> {
                // Each check below reads currentModel() again, so the error messages add up. For
                // example, a blank title with no coin on the Standard tab sets both the title and
                // coin errors, and no request is sent.
                var formattedWithoutError = true

                if (currentModel().title.isBlank()) {
                    updateModel(
                        currentModel().copy(
                            titleInfoType = InfoType.Error(
                                UiText.StringResource(R.string.pleaseEnterAddressBookTitle)
                            )
                        )
                    )
                    formattedWithoutError = false
                }

                // A coin is required only on the Standard tab. On the Shared tab it is never
                // checked and is not sent.
                if (currentModel().coin == null && currentModel().selectedTab is WhitelistTab.Standard) {
                    updateModel(
                        currentModel().copy(
                            coinInfoType = InfoType.Error(
                                UiText.StringResource(R.string.pleaseSelectAddressBookCoin)
                            )
                        )
                    )
                    formattedWithoutError = false
                }

                if (currentModel().address.isEmpty()) {
                    updateModel(
                        currentModel().copy(
                            addressInfoType = InfoType.Error(
                                UiText.StringResource(R.string.pleaseEnterAddressBookAddress)
                            )
                        )
                    )
                    formattedWithoutError = false
                }

                // A missing network shows its own error and skips the request, even when every
                // other field is valid.
                if (currentModel().selectedNetwork == null) {
                    updateModel(
                        currentModel().copy(
                            networkInfoType = InfoType.Error(
                                UiText.StringResource(R.string.pleaseSelectAddressBookNetwork)
                            )
                        )
                    )
                } else if (formattedWithoutError) {
                    // The coin id goes in only on the Standard tab. The whitelist toggle is sent
                    // as "1" or "0", and the tab's own code is passed along.
                    val request = AddAddressRequest(
                        "1",
                        currentModel().title,
                        if (currentModel().selectedTab is WhitelistTab.Standard) currentModel().coin?.id else null,
                        currentModel().address,
                        currentModel().selectedNetwork?.network,
                        currentModel().memoOrTag,
                        if (currentModel().isWhitelist) "1" else "0",
                        currentModel().selectedTab.code,
                        null,
                        null
                    )
                    // The job is kept so that switching tabs can cancel an in-flight submission.
                    // Loading and completion only toggle the button state, and failures and
                    // successes go to the result and submit handlers.
                    addAddressJob = collectFlow(
                        addWhitelistAddressUseCase.execute(request),
                        showLoading = false,
                        onLoading = { updateModel(currentModel().copy(buttonViewState = ViewState.Loading)) },
                        onComplete = { updateModel(currentModel().copy(buttonViewState = ViewState.Content)) },
                        onError = { AddAddressResultHandler(this).messageMapToStateUpdate(it) },
                        onSuccess = { AddAddressSubmitHandler(this, request)(it) }
                    )
                }
            }

            is AddAddressAction.SelectCoin -> {
                // The address, network and whitelist flag depend on the coin, so they are cleared
                // with their errors. Networks are then fetched again for the new coin id.
                updateModel(
                    currentModel().copy(
                        coin = action.coin,
                        address = "",
                        selectedNetwork = null,
                        isWhitelist = false,
                        coinInfoType = null,
                        addressInfoType = null,
                        networkInfoType = null,
                    )
                )
                loadNetworks()
            }

            is AddAddressAction.ToggleAddAddressAsWhitelist -> {
                updateModel(currentModel().let { it.copy(isWhitelist = !it.isWhitelist) })
            }

            is AddAddressAction.SelectNetwork -> {
                selectNetwork(action.network)
            }

            is AddAddressAction.UpdateNetworkSheetState -> {
                updateModel(currentModel().copy(networkSheetState = action.state))
                // Collapsing also clears the search, so the next time the sheet opens it starts
                // from an unfiltered query.
                if (action.state == BottomSheetValue.Collapsed) {
                    updateModel(currentModel().copy(networkQuery = ""))
                }
            }

            is AddAddressAction.TryGettingNetworksAgain -> retryLoadingNetworks()

            is AddAddressAction.EnteredTitle -> {
                updateModel(currentModel().copy(title = action.title, titleInfoType = null))
            }

            is AddAddressAction.EnteredAddress -> {
                // Editing the address clears its error. If the address no longer fully matches the
                // selected network's non-empty pattern, that selection is dropped as well. For
                // example, a network with pattern "T.*" is unselected when the address becomes
                // "0x12".
                updateModel(currentModel().copy(address = action.address, addressInfoType = null))
                if (currentModel().selectedNetwork != null) {
                    val pattern = currentModel().selectedNetwork?.addressRegex
                    if (!pattern.isNullOrEmpty() && !action.address.matches(Regex(pattern))) {
                        selectNetwork(null)
                    }
                }
            }

            is AddAddressAction.EnteredMemoOrTag -> {
                updateModel(currentModel().copy(memoOrTag = action.memoOrTag, memoOrTagInfoType = null))
            }

            is AddAddressAction.EnteredNetworkQuery -> {
                updateModel(currentModel().copy(networkQuery = action.query))
            }

            is AddAddressAction.NetworkDropDownClicked -> {
                // An entered address with loaded networks but no match means the sheet would be
                // empty. In that case the address is marked as an error, and the network message
                // depends on the tab, because on the Standard tab the coin also narrows the list.
                when {
                    currentModel().address.isNotBlank() &&
                            networks.isNotEmpty() &&
                            currentModel().networksToShow.isEmpty() -> {
                        val resource = when (currentModel().selectedTab) {
                            WhitelistTab.Shared -> UiText.StringResource(R.string.noNetworkFoundForEnteredAddress)
                            WhitelistTab.Standard -> UiText.StringResource(R.string.noNetworkFoundForEnteredAddressAndSelectedCoin)
                        }
                        updateModel(currentModel().copy(
                            addressInfoType = InfoType.EmptyError(),
                            networkInfoType = InfoType.Error(resource)
                        ))
                    }
                    else -> {
                        // Otherwise the networks are reloaded and the sheet is asked to expand
                        // once retryLoadingNetworks returns. The emit suspends inside
                        // viewModelScope, so it must run in a coroutine.
                        viewModelScope.launch {
                            retryLoadingNetworks()
                            sheetExpandEvents.emit(BottomSheetValue.Expanded)
                        }
                    }
                }
            }

            is AddAddressAction.SelectTab -> {
                // Picking the tab that is already selected does nothing. Otherwise the in-flight
                // submission is cancelled and every field and error is reset.
                if (action.tab != currentModel().selectedTab) {
                    updateModel(currentModel().copy(selectedTab = action.tab))
                    addAddressJob.cancel()
                    updateModel(
                        currentModel().copy(
                            coin = null,
                            address = "",
                            memoOrTag = "",
                            selectedNetwork = null,
                            title = "",
                            isWhitelist = false,
                            titleInfoType = null,
                            coinInfoType = null,
                            addressInfoType = null,
                            memoOrTagInfoType = null,
                            networkInfoType = null,
                        )
                    )
                    // The Shared tab needs no coin, so its networks load at once. On the Standard
                    // tab, loading waits for a coin.
                    if (action.tab is WhitelistTab.Shared) loadNetworks()
                }
            }

            is AddAddressAction.NavigateBack -> {
                // Leaves the screen and does not ask the previous page to refresh.
                sendLooseState(LooseState.PopUp(needRefresh = false))
            }
        }
    }

    private fun loadNetworks() {
        // On the Standard tab a network list is only meaningful for a chosen coin, so nothing is
        // requested until one is set, and the network sheet shows an empty list, not a loading one.
        if (currentModel().coin == null && currentModel().selectedTab is WhitelistTab.Standard) {
            updateModel(currentModel().copy(networkListViewState = ViewState.Empty))
            return
        }
        // An empty address is sent as null, while the search text is sent as it is. Both the error
        // path and the success path go through resultListToStateUpdate.
        collectFlow(
            getAddressBookNetworksUseCase.execute(
                GetAddressBookNetworksParams(
                    cryptocurrencyId = currentModel().coin?.id,
                    address = currentModel().address.ifEmpty { null },
                    search = currentModel().networkQuery,
                )
            ),
            showLoading = false,
            onError = { AddAddressResultHandler(this).resultListToStateUpdate(it) },
            onSuccess = { AddAddressResultHandler(this).resultListToStateUpdate(it) }
        )
    }

    /**
     * Clears both the address error and the network error, whether a network is being chosen or,
     * with null, being dropped.
     */
    private fun selectNetwork(network: AddressBookNetwork?) {
        updateModel(
            currentModel().copy(
                selectedNetwork = network,
                addressInfoType = null,
                networkInfoType = null,
            )
        )
    }

    private fun retryLoadingNetworks() {
        // Shows the loading state before fetching. On the Standard tab with no coin, loadNetworks
        // at once replaces it with Empty.
        updateModel(currentModel().copy(networkListViewState = ViewState.Loading))
        loadNetworks()
    }
}
