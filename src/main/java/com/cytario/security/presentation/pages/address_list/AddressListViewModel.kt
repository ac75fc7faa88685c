/*
 * Drives the address book list screen. It keeps an AddressListModel updated from the whitelist
 * filters in whitelistUtil, the user's profile whitelist status and user actions, and loads
 * address pages through getAddressBookDataUseCase. Every load ends in handleAction with
 * GetAddressList, which reads the current query and a snapshot of the filters, picks a page and
 * hands the request flow to collectFlow with paging handlers. Refresh signals, whitelist events,
 * retries, searches and cleared filters all lead to that same load. Actions that change whitelist
 * state check two-factor first; they set a verification target on userUtil and navigate, or show
 * the GoogleWarning dialog instead.
 */
package com.cytario.security.presentation.pages.address_list

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.domain.model.VerificationForGoogleAndSms
import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.components.WhitelistDialogType
import com.cytario.security.presentation.util.AddressType
import com.cytario.security.presentation.util.WhitelistUtil
import com.cytario.security.presentation.util.WithdrawType
import com.cytario.services.lite.addressBook.domain.entity.AddressStatus
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookListParams
import com.cytario.services.lite.addressBook.domain.usecase.GetAddressBookDataUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Starts from a Success state holding a default AddressListModel. Every change below copies
 * currentModel() and replaces only the fields it changes.
 */
@HiltViewModel
class AddressListViewModel @Inject constructor(
    private val userUtil: UserUtil,
    private val getAddressBookDataUseCase: GetAddressBookDataUseCase,
    private val whitelistUtil: WhitelistUtil,
) : BaseViewModel<AddressListModel, UiState<AddressListModel>, AddressListAction>(
        StickyState.Success(AddressListModel())
    ) {
    /**
     * Each subscription is launched in viewModelScope. The first list load is dispatched between
     * the profile subscription and the refresh subscription.
     */
    init {
        // Any chosen coin, or an address or withdraw type other than All, counts as an active
        // filter. For example, choosing only a coin gives true.
        whitelistUtil.filters
            .map { filters ->
                filters.coin != null ||
                        filters.addressType !is AddressType.All ||
                        filters.withdrawType !is WithdrawType.All
            }.onEach { hasActiveFilter ->
                updateModel(currentModel().copy(hasActiveFilters = hasActiveFilter))
            }.launchIn(viewModelScope)

        // Profiles with no whitelist status are skipped, and repeats of the same status are
        // dropped. The model changes only when the status itself changes.
        userUtil.userInfoStateFlow
            .mapNotNull { it.profile?.whitelistStatus }
            .distinctUntilChanged()
            .onEach { whitelist ->
                updateModel(currentModel().copy(mainWhitelistStatus = whitelist))
            }.launchIn(viewModelScope)

        // With isRefresh false, this first load uses pagingState.nextKey from the default model
        // rather than a fixed page 1.
        dispatch(AddressListAction.GetAddressList(false))

        // Each refresh signal goes through OnRefresh, which shows loading and reloads from page 1.
        whitelistUtil.refreshes
            .onEach { dispatch(AddressListAction.OnRefresh) }
            .launchIn(viewModelScope)

        // The event's content is not read. Any event shows loading and reloads from page 1.
        whitelistUtil.events
            .onEach { event ->
                setLoading()
                dispatch(
                    AddressListAction.GetAddressList(
                        isRefresh = true,
                    )
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Holds the id of the address a dialog or verification refers to. The delete and safe-withdraw
     * toggle actions set it, and dialog confirmation reads it. It is declared after init, so its
     * initializer runs after the init block.
     */
    private var selectedAddressId: String? = null
    /**
     * Holds the pending debounced search. Each query change replaces it.
     */
    private var searchJob: Job? = null

    /**
     * Sets both the dialog type and the visible flag.
     */
    private fun showDialog(type: WhitelistDialogType) {
        updateModel(
            currentModel().copy(
                warningDialog = type,
                shouldShowDialog = true,
            )
        )
    }

    /**
     * Clears only the visibility flag. warningDialog keeps its value, and
     * OnDialogActionButtonClicked relies on that to know which dialog was confirmed.
     */
    private fun dismissDialog() {
        updateModel(
            currentModel().copy(
                shouldShowDialog = false,
            )
        )
    }

    /**
     * Replaces the whole paging state with a new PagingState, so every field other than isLoading
     * returns to its default.
     */
    private fun setLoading() {
        updateModel(
            currentModel().copy(
                pagingState = PagingState(
                    isLoading = true,
                )
            )
        )
    }

    /**
     * Resets the filters held by whitelistUtil when this view model is cleared.
     */
    override fun onCleared() {
        whitelistUtil.resetFilter()
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun handleAction(action: AddressListAction) {
        when (action) {
            is AddressListAction.NavigateBack -> {
                // Pops this screen with needRefresh set to false.
                sendLooseState(
                    LooseState.PopUp(
                        needRefresh = false,
                    )
                )
            }

            is AddressListAction.OnRefresh -> {
                // Calls handleAction directly, so the load starts within this same call instead of
                // going through dispatch.
                setLoading()
                handleAction(
                    AddressListAction.GetAddressList(
                        isRefresh = true,
                    )
                )
            }

            is AddressListAction.OnRetry -> {
                // This action is the retry action passed to collectFlow below. It reloads from
                // page 1.
                setLoading()
                dispatch(
                    AddressListAction.GetAddressList(
                        isRefresh = true,
                    )
                )
            }

            is AddressListAction.AddNewAddressClicked -> {
                // Adding an address requires two-factor to be enabled. Without it, the
                // GoogleWarning dialog is shown.
                when (userUtil.isTwoFaEnabled()) {
                    true -> sendLooseState(LooseState.Navigation(NavRoutes.SecuritySettings.AddAddressScreenDestination))
                    else -> showDialog(WhitelistDialogType.GoogleWarning)
                }
            }

            is AddressListAction.OnClearFilters -> {
                // Clears the query before the reload, so GetAddressList reads an empty query and
                // sends null.
                updateModel(currentModel().copy(query = ""))
                whitelistUtil.resetFilter()
                setLoading()
                handleAction(
                    AddressListAction.GetAddressList(
                        isRefresh = true,
                    )
                )
            }

            is AddressListAction.OnFilterClicked -> sendLooseState(LooseState.Navigation(NavRoutes.SecuritySettings.FilterAddressScreenDestination))

            is AddressListAction.OnToggleMainWhitelistStatus -> {
                // Shows the dialog for the opposite of the current status. Nothing changes until
                // the user confirms that dialog.
                when (currentModel().mainWhitelistStatus) {
                    WhitelistStatus.Activated -> showDialog(WhitelistDialogType.DisableWhitelist)

                    WhitelistStatus.DeActivated -> showDialog(WhitelistDialogType.EnableWhitelist)
                }
            }

            is AddressListAction.OnDialogActionButtonClicked -> {
                // Dismisses the dialog first. The when below still sees the confirmed type,
                // because dismissDialog leaves warningDialog set.
                dismissDialog()
                when (currentModel().warningDialog) {
                    // Disabling the whitelist uses the Google-and-SMS verification route. Enabling
                    // it, below, uses TwoFaRoute.
                    WhitelistDialogType.DisableWhitelist -> {
                        when (userUtil.isTwoFaEnabled()) {
                            true -> {
                                userUtil.verificationForGoogleAndSms = VerificationForGoogleAndSms.DisableWhitelist
                                sendLooseState(state = LooseState.Navigation(NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute))
                            }

                            else -> showDialog(WhitelistDialogType.GoogleWarning)
                        }
                    }

                    WhitelistDialogType.EnableWhitelist -> {
                        when (userUtil.isTwoFaEnabled()) {
                            true -> {
                                userUtil.verificationFor = VerificationFor.EnableWhitelist
                                sendLooseState(state = LooseState.Navigation(NavRoutes.TwoFa.TwoFaRoute))
                            }

                            else -> showDialog(WhitelistDialogType.GoogleWarning)
                        }
                    }

                    is WhitelistDialogType.AddressToRegular -> {
                        when (userUtil.isTwoFaEnabled()) {
                            true -> {
                                // Inside the coroutine, the dialog is dismissed again and the code
                                // waits 100 ms. Only then does it set the target and navigate, so
                                // navigation comes after the dialog closes rather than in the same
                                // call.
                                viewModelScope.launch {
                                    dismissDialog()
                                    delay(100)
                                    // A null selected id becomes "-" here. The DeleteWhitelist
                                    // branch below passes the id unchanged.
                                    userUtil.verificationFor = VerificationFor.WhitelistToRegularAddress(selectedAddressId.orPlaceholder("-"))
                                    sendLooseState(state = LooseState.Navigation(NavRoutes.TwoFa.TwoFaRoute))
                                }
                            }

                            else -> showDialog(WhitelistDialogType.GoogleWarning)
                        }
                    }

                    is WhitelistDialogType.DeleteWhitelist -> {
                        when (userUtil.isTwoFaEnabled()) {
                            true -> {
                                viewModelScope.launch {
                                    dismissDialog()
                                    delay(100)
                                    userUtil.verificationFor = VerificationFor.DeleteWhitelist(selectedAddressId)
                                    sendLooseState(state = LooseState.Navigation(NavRoutes.TwoFa.TwoFaRoute))
                                }
                            }

                            else -> showDialog(WhitelistDialogType.GoogleWarning)
                        }
                    }

                    // Confirming the warning navigates to the Google activation route, after the
                    // same dismiss-and-wait step.
                    WhitelistDialogType.GoogleWarning -> {
                        viewModelScope.launch {
                            dismissDialog()
                            delay(100)
                            sendLooseState(state = LooseState.Navigation(NavRoutes.SecuritySettings.ActivateGoogleRoute))
                        }
                    }

                    // When no dialog type is recorded, there is nothing to do.
                    null -> {}
                }
            }

            is AddressListAction.DismissDialog -> dismissDialog()

            is AddressListAction.OnEnteredQuery -> {
                updateModel(
                    currentModel().copy(
                        query = action.query
                    )
                )
                // Debounce: each new query cancels the pending search. Typing "a" and then "ab"
                // within one second sends a single request, one second after "ab".
                searchJob?.cancel()
                searchJob = viewModelScope.launch {
                    delay(1.seconds)
                    setLoading()
                    handleAction(
                        AddressListAction.GetAddressList(
                            isRefresh = true,
                        )
                    )
                }
            }

            is AddressListAction.OnDeleteAddressClicked -> {
                // Stores the id for the DeleteWhitelist branch of OnDialogActionButtonClicked,
                // which reads it when the dialog is confirmed.
                selectedAddressId = action.address.id
                showDialog(
                    WhitelistDialogType.DeleteWhitelist(
                        addressName = action.address.title.orPlaceholder("-")
                    )
                )
            }

            is AddressListAction.OnToggleAddressSafeWithdraw -> {
                selectedAddressId = action.address.id
                // A Regular address goes straight to verification to become whitelisted. A
                // whitelisted address first needs a confirmation dialog.
                when (action.address.addressStatus) {
                    AddressStatus.Regular -> {
                        when (userUtil.isTwoFaEnabled()) {
                            true -> {
                                // If the id is null, return exits handleAction without setting a
                                // target or navigating.
                                userUtil.verificationForGoogleAndSms = VerificationForGoogleAndSms.RegularAddressToWhitelist(selectedAddressId ?: return)
                                sendLooseState(state = LooseState.Navigation(NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute))
                            }

                            else -> showDialog(WhitelistDialogType.GoogleWarning)
                        }
                    }

                    AddressStatus.Whitelist -> {
                        showDialog(WhitelistDialogType.AddressToRegular(action.address.title.orPlaceholder("-")))
                    }
                }
            }

            is AddressListAction.GetAddressList -> {
                // A refresh always starts at page 1. Otherwise the next key from the current
                // paging state is used; right after setLoading, that is the default PagingState's
                // key.
                val page = if (action.isRefresh) 1 else currentModel().pagingState.nextKey
                // A blank query, for example "  ", is sent as null.
                val query = currentModel().query
                    .let { if (it.isNotBlank()) it else null }
                // Reads the filters once, as a snapshot at request time, so later filter changes
                // do not alter this request.
                val filters = whitelistUtil.filters.value
                val filtersWithdrawType = filters.withdrawType.code
                val filtersAddressType = filters.addressType.key
                val filtersCoin = filters.coin?.id
                // Hands the request flow to collectFlow with OnRetry as the retry action.
                // PagingLoader handles loading and completion, and PageLoadHandler receives each
                // page along with reset set to isRefresh.
                getAddressBookDataUseCase.execute(
                    params = GetAddressBookListParams(
                        page = page,
                        cryptocurrencyId = filtersCoin,
                        // Mended: the address type (standard or multi-network) is the book's type and
                        // the withdraw type (safe or normal) its whitelist flag; the two were swapped.
                        type = filtersAddressType,
                        isWhitelist = filtersWithdrawType,
                        search = query,
                    )
                ).let { request ->
                    collectFlow(
                        request,
                        action = AddressListAction.OnRetry,
                        showLoading = false,
                        onLoading = PagingLoader(
                            viewModel = this,
                            type = 0,
                        ),
                        onComplete = PagingLoader(
                            viewModel = this,
                            type = 1,
                        ),
                        onSuccess = PageLoadHandler(
                            reset = action.isRefresh,
                            viewModel = this,
                            page = page,
                        )
                    )
                }
            }
        }
    }
}
