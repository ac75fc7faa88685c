/*
 * Runs the add/edit reminder form. It keeps one UI model in state, rebuilds it with copy for each
 * action, and turns a submit into a create or update request. At creation SetParams fills the form
 * from the route arguments and then dispatches GetProfileInfo, whose success dispatches
 * GetCoinInformation, whose success hands the result to ReminderListLoadedHandler. ObserveUpdates
 * is dispatched alongside SetParams. Whether the form creates or updates is decided by whether the
 * route carried a reminder item. Every request goes through the private request helper, which adds
 * an error message to any caller's failure handling.
 */
package com.cytario.reminder.presentation.add_edit_reminder

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.utils.RemindersUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.reminder.presentation.add_edit_reminder.action_handlers.ReminderListLoadedHandler
import com.cytario.reminder.presentation.add_edit_reminder.action_handlers.ReminderCreatedNavigation
import com.cytario.reminder.presentation.add_edit_reminder.action_handlers.handleObserveUpdates
import com.cytario.reminder.presentation.add_edit_reminder.action_handlers.validateReminder
import com.cytario.services.lite.otc.domain.usecase.GetCoinInformationUseCase
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.NotificationType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.services.reminder.domain.usecase.CreateReminderUseCase
import com.cytario.services.reminder.domain.usecase.GetRemindersListUseCase
import com.cytario.services.reminder.domain.usecase.UpdateReminderUseCase
import com.cytario.services.sso.users.domain.usecase.profile.GetProfileInfoUseCase
import com.cytario.socket.centriprice.CentriPriceSocketManager
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.reminder.domain.entity.reminder.Reminder
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import kotlinx.coroutines.flow.Flow
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

/**
 * Starts from a fixed new-reminder form: BTC against IRT, a one-time price reminder with only push
 * turned on, an Unknown change direction and both limits at zero. SetParams and the loaded profile
 * and coin data then overwrite these values.
 */
@HiltViewModel
class AddEditReminderScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext val context: Context,
    val getCoinInformationUseCase: GetCoinInformationUseCase,
    val getRemindersListUseCase: GetRemindersListUseCase,
    val createReminderUseCase: CreateReminderUseCase,
    val updateReminderUseCase: UpdateReminderUseCase,
    val getProfileInfoUseCase: GetProfileInfoUseCase,
    val remindersUtil: RemindersUtil,
    val centriPriceSocketManager: CentriPriceSocketManager,
) : BaseViewModel<
        AddEditReminderScreenUiModel,
        UiState<AddEditReminderScreenUiModel>,
        AddEditReminderScreenUiActions,
        >(
    initialState = StickyState.Success(
        uiModel = AddEditReminderScreenUiModel(
            editMode = false,
            coinDetails = null,
            marketDetailViewState = ViewState.Content,
            buttonViewState = ViewState.Content,
            repeatType = ReminderRepeatType.Once,
            hasPushNotification = true,
            hasEmailNotification = false,
            hasSMSNotification = false,
            reminderType = ReminderType.PriceBase,
            reminderChangeDirection = ReminderChangeDirection.Unknown,
            targetValue = "",
            targetValueFieldDescription = null,
            switchState = SwitchState.Activated,
            reminderChangesTimeFrame = ReminderChangesTimeFrame.FiveMinutesAgo,
            changeTimeFrameViewState = ViewState.Content,
            baseSymbol = "BTC",
            quoteSymbol = "IRT",
            notificationsInfoType = null,
            reminderList = null,
            hasActiveEmail = false,
            mainViewState = ViewState.Content,
            remainingLimit = 0,
            remindersLimitOnEachCoin = 0,
        )
    )
) {

    // Route arguments restored from the saved state of the navigation entry. Only the reminder
    // item needs a JSON nav type; the flag and the symbols keep navigation's own types.
    val route: NavRoutes.Reminders.AddEditReminderScreenRoute = savedStateHandle.toRoute(
        typeMap = createNavTypeMap(typeOf<ReminderItem?>())
    )

    init {
        // SetParams is listed first, so the route's symbols and reminder are in the model before
        // the profile and coin requests it chains to read them.
        dispatchActions(
            AddEditReminderScreenUiActions.SetParams,
            AddEditReminderScreenUiActions.ObserveUpdates
        )
    }

    // Handles each action by reading the current model through state and writing a copy back. Each
    // update therefore builds on whatever earlier actions left, including values written by
    // request callbacks that finish later.
    override fun reduceState(
        action: AddEditReminderScreenUiActions
    ) {
        when (action) {
            AddEditReminderScreenUiActions.OnListClick -> {
                // The route passed along is rebuilt from the arguments this screen was opened
                // with, not from the form. A market picked later in the form is not carried to the
                // list screen.
                emitLooseState(
                    LooseState.Navigation(
                        NavRoutes.Reminders.ReminderListScreenDestination,
                        NavRoutes.Reminders.AddEditReminderScreenRoute(
                            editMode = route.editMode,
                            baseSymbol = route.baseSymbol,
                            quoteSymbol = route.quoteSymbol,
                            reminderItem = route.reminderItem
                        ),
                        true
                    )
                )
            }

            is AddEditReminderScreenUiActions.OnEnteredChangePrice -> updateUiModel(
                state.uiModel?.copy(targetValue = action.value, targetValueFieldDescription = null))

            is AddEditReminderScreenUiActions.OnEnteredChangePercent -> {
                // Percent text is stored only when its parsed value is at least zero. Otherwise
                // the field keeps its previous text; for example "12.5" is stored as typed. Unlike
                // the price branch, the text is not otherwise checked.
                if (ConversionUtil.parseDoubleSafe(action.percent) >= 0.0) {
                    updateUiModel(state.uiModel?.copy(targetValue = action.percent, targetValueFieldDescription = null))
                }
            }

            is AddEditReminderScreenUiActions.ChangePercentByDate -> updateUiModel(
                state.uiModel?.copy(reminderChangesTimeFrame = action.reminderChangesTimeFrame)
            )

            is AddEditReminderScreenUiActions.ChangeReminderChangeDirection -> updateUiModel(
                state.uiModel?.copy(reminderChangeDirection = action.reminderChangeDirection)
            )

            // This only opens the type picker. The chosen type arrives through ChangeReminderType.
            AddEditReminderScreenUiActions.OnChangeReminderType -> emitLooseState(
                LooseState.Navigation(NavRoutes.Reminders.ChooseReminderTypeBottomSheetRoute)
            )

            is AddEditReminderScreenUiActions.ChangeReminderType -> {
                // Picking the type that is already selected changes nothing, so the entered target
                // survives. A real change clears the target and its description, sets the
                // direction to UP, turns the time-frame switch off with its row disabled, and
                // clears the notifications info.
                if (state.uiModel?.reminderType != action.reminderType) {
                    updateUiModel(
                        state.uiModel?.copy(
                            reminderType = action.reminderType,
                            reminderChangeDirection = ReminderChangeDirection.UP,
                            targetValue = "",
                            targetValueFieldDescription = null,
                            switchState = SwitchState.Deactivated,
                            reminderChangesTimeFrame = ReminderChangesTimeFrame.FiveMinutesAgo,
                            changeTimeFrameViewState = ViewState.Disabled,
                            notificationsInfoType = null,
                        )
                    )
                }
            }

            // The request is built inside the block handed to validateReminder. Whether and when
            // that block runs is decided by validateReminder.
            AddEditReminderScreenUiActions.CreateReminder ->
                validateReminder(context) {
                    state.uiModel?.let { uiModel ->
                        request(
                            request = uiModel.run {
                                // The repeat argument is true only for EveryTime, and Once sends
                                // false. The arguments from notifyVia, timeFrameMinutes, basePrice
                                // and changeDirection are computed from this same model snapshot.
                                createReminderUseCase.createReminder(
                                    reminderType, notifyVia(), quoteSymbol, baseSymbol, targetValue, timeFrameMinutes(),
                                    repeatType == ReminderRepeatType.EveryTime, basePrice(), changeDirection()
                                )
                            },
                            action = action,
                            success = { emitLooseState(ReminderCreatedNavigation(this, remindersUtil)(it)) },
                            error = {}
                        )
                    }
                }

            // Flips the flag: true becomes false and false becomes true. The notifications info is
            // cleared so it does not describe the old choice.
            AddEditReminderScreenUiActions.OnHasEmailNotificationChanged -> updateUiModel(
                state.uiModel?.copy(
                    hasEmailNotification = state.uiModel?.hasEmailNotification == false,
                    notificationsInfoType = null
                )
            )

            // Same flip as for email, for push; the info type is cleared again.
            AddEditReminderScreenUiActions.OnHasPushNotificationChanged -> updateUiModel(
                state.uiModel?.copy(
                    hasPushNotification = state.uiModel?.hasPushNotification == false,
                    notificationsInfoType = null
                )
            )

            // Same flip for SMS; the info type is cleared again.
            AddEditReminderScreenUiActions.OnHasSMSNotificationChanged -> updateUiModel(
                state.uiModel?.copy(
                    hasSMSNotification = state.uiModel?.hasSMSNotification == false,
                    notificationsInfoType = null
                )
            )

            // Both fields are derived from the switch state held before the toggle, so they stay
            // in step. Activated becomes Deactivated with the time-frame row Disabled, and
            // Deactivated becomes Activated with the row Content.
            AddEditReminderScreenUiActions.OnSwitchStateChanged -> state.uiModel?.let { uiModel ->
                updateUiModel(
                    state.uiModel?.copy(
                        switchState = if (uiModel.switchState == SwitchState.Activated) {
                            SwitchState.Deactivated
                        } else {
                            SwitchState.Activated
                        },
                        changeTimeFrameViewState = if (uiModel.switchState == SwitchState.Activated) {
                            ViewState.Disabled
                        } else {
                            ViewState.Content
                        }
                    )
                )
            }

            is AddEditReminderScreenUiActions.ChangeRepeatType -> updateUiModel(
                state.uiModel?.copy(
                    repeatType = action.repeatType
                )
            )

            // Opens the repeat picker with the current repeat type in its route. The new value is
            // written by ChangeRepeatType.
            AddEditReminderScreenUiActions.OnChangeRepeatType -> state.uiModel?.let {
                emitLooseState(
                    LooseState.Navigation(
                        NavRoutes.Reminders.ChooseReminderRepeatTypeBottomSheetRoute(it.repeatType)
                    )
                )
            }

            // Opens the time-frame picker carrying the current frame. ChangePercentByDate writes
            // the chosen one.
            AddEditReminderScreenUiActions.OnChangePercentByDate -> state.uiModel?.let {
                emitLooseState(
                    LooseState.Navigation(
                        NavRoutes.Reminders.ChooseReminderChangesTimeFrameBottomSheetRoute(it.reminderChangesTimeFrame)
                    )
                )
            }

            // Opens the direction picker carrying the current direction.
            // ChangeReminderChangeDirection writes the chosen one.
            AddEditReminderScreenUiActions.OnChangeReminderChangeDirection -> state.uiModel?.let {
                emitLooseState(
                    LooseState.Navigation(
                        NavRoutes.Reminders.ChooseReminderChangeDirectionBottomSheetRoute(it.reminderChangeDirection)
                    )
                )
            }

            AddEditReminderScreenUiActions.OnBackClick -> emitLooseState(LooseState.PopUp(false))
            is AddEditReminderScreenUiActions.GetCoinInformation -> {
                // The snapshot taken here supplies the base symbol for the request. It is also the
                // snapshot given to ReminderListLoadedHandler on success, so that handler sees the
                // model as it was before the coin details were stored.
                state.uiModel?.let {
                    // The loading callback sets mainViewState to Loading, and that blocks
                    // OnChangeMarket until the request ends. Success sets coinDetails, which
                    // becomes null if the data is not CoinDetails, and restores Content. Failure
                    // sets Failed, and the helper also shows the message.
                    request(
                        request = getCoinInformationUseCase(it.baseSymbol),
                        loading = {
                            updateUiModel(
                                state.uiModel?.copy(
                                    mainViewState = ViewState.Loading
                                )
                            )
                        },
                        action = action,
                        showLoading = true,
                        success = { result ->
                            updateUiModel(state.uiModel?.copy(coinDetails = result.data as? CoinDetails, mainViewState = ViewState.Content))
                            ReminderListLoadedHandler(
                                viewModel = this@AddEditReminderScreenViewModel,
                                socketManager = centriPriceSocketManager,
                                uiModel = it,
                            )(result)
                        },
                        error = {
                            updateUiModel(
                                state.uiModel?.copy(
                                    mainViewState = ViewState.Failed
                                )
                            )
                        }
                    )
                }
            }

            AddEditReminderScreenUiActions.OnChangeMarket -> {
                state.uiModel?.let { uiModel ->
                    if (uiModel.mainViewState is ViewState.Content) {
                        emitLooseState(
                            LooseState.Navigation(
                                NavRoutes.Reminders.ChooseMarketBottomSheetRoute(
                                    baseCoinSymbol = uiModel.baseSymbol,
                                    quoteCoinSymbol = uiModel.quoteSymbol
                                )
                            )
                        )
                    }
                }
            }

            is AddEditReminderScreenUiActions.ChangeMarket -> {
                // Symbols are uppercased, so "eth" becomes "ETH". The form is reset to one-time,
                // push-only, direction UP, an empty target and the time frame switched off. The
                // reminder type is kept.
                updateUiModel(
                    state.uiModel?.copy(
                        baseSymbol = action.market.baseCoinSymbol.uppercase(),
                        quoteSymbol = action.market.quoteCoinSymbol.uppercase(),
                        repeatType = ReminderRepeatType.Once,
                        hasPushNotification = true,
                        hasEmailNotification = false,
                        hasSMSNotification = false,
                        reminderChangeDirection = ReminderChangeDirection.UP,
                        targetValue = "",
                        switchState = SwitchState.Deactivated,
                        reminderChangesTimeFrame = ReminderChangesTimeFrame.FiveMinutesAgo,
                        changeTimeFrameViewState = ViewState.Disabled,
                    )
                )
                // This comes after the model update, so the coin request reads the new base symbol
                // from state.
                dispatch(AddEditReminderScreenUiActions.GetCoinInformation)
            }

            // Only page "1" of the reminders filtered by the current base symbol is requested. The
            // empty loading callback leaves mainViewState untouched.
            AddEditReminderScreenUiActions.GetReminderList -> {
                state.uiModel?.let {
                    request(
                        request = getRemindersListUseCase.getRemindersList(
                            filter = it.baseSymbol,
                            page = "1",
                        ),
                        loading = {},
                        action = action,
                        showLoading = true,
                        success = { result -> updateUiModel(state.uiModel?.withReminderList(result.data as? RemindersList)) },
                        error = {}
                    )
                }
            }

            // For a new reminder the result replaces all three notification flags. Push is always
            // turned on. Email and SMS are turned on only when the profile has a non-empty email or
            // mobile. When a reminder is being edited, the flags restored from it are kept.
            AddEditReminderScreenUiActions.GetProfileInfo -> {
                // hasActiveEmail is set from the profile in both modes. For example, a new
                // reminder whose profile has an email but an empty mobile ends with push and email
                // on and SMS off. A failed profile load skips the chained coin request.
                request(
                    request = getProfileInfoUseCase.invoke(),
                    loading = {},
                    action = action,
                    showLoading = true,
                    success = { result ->
                        val user = (result.data as? Profile)?.users
                        val editing = route.reminderItem != null
                        updateUiModel(state.uiModel?.let { current -> current.copy(
                            hasPushNotification = if (editing) current.hasPushNotification else true,
                            hasEmailNotification = if (editing) current.hasEmailNotification else !user?.email.isNullOrEmpty(),
                            hasSMSNotification = if (editing) current.hasSMSNotification else !user?.mobile.isNullOrEmpty(),
                            hasActiveEmail = !user?.email.isNullOrEmpty()
                        ) })
                        // Gap filled: the coin's information (price, then its reminders and limit)
                        // was loaded only on a market change, so a form opened for a coin sent a
                        // base price of 0 and never met the limit; the compiled callbacks load it
                        // after the profile (ViewModelActionLambda's case 7 after case 8).
                        dispatch(AddEditReminderScreenUiActions.GetCoinInformation)
                    },
                    error = {}
                )
            }

            // Only OnButtonClicked dispatches this action, and only when the route carried a
            // reminder item. orEmpty keeps the id argument non-null if the item or its id is
            // missing.
            AddEditReminderScreenUiActions.UpdateReminder -> {
                validateReminder(context) {
                    state.uiModel?.let { uiModel ->
                        request(
                            request = uiModel.run {
                                // The argument order matches the create call, with the reminder id
                                // first.
                                updateReminderUseCase.updateReminder(
                                    route.reminderItem?.id.orEmpty(), reminderType, notifyVia(), quoteSymbol, baseSymbol, targetValue,
                                    timeFrameMinutes(), repeatType == ReminderRepeatType.EveryTime, basePrice(), changeDirection()
                                )
                            },
                            action = action,
                            success = {
                                emitLooseState(LooseState.NavigateResultBack<AddEditReminderResult>(AddEditReminderResult((it.data as? Reminder)?.message.orEmpty()), typeOf<AddEditReminderResult>()))
                            },
                            error = {}
                        )
                    }
                }
            }

            // Route values override the initial form values. Each symbol is written in its own
            // update, so a missing symbol keeps the default BTC or IRT.
            AddEditReminderScreenUiActions.SetParams -> {
                route.baseSymbol?.let {
                    updateUiModel(state.uiModel?.copy(baseSymbol = it.uppercase()))
                }

                route.quoteSymbol?.let {
                    updateUiModel(state.uiModel?.copy(quoteSymbol = it.uppercase()))
                }

                // Editing an existing reminder: its stored values replace the form's, and editMode
                // is set to true.
                route.reminderItem?.let { reminderItem ->
                    val notifyVia = reminderItem.notifyVia
                    // A null notifyVia list yields false for all three channels. Any channel
                    // present in the list turns its flag on.
                    val hasPush = notifyVia?.contains(NotificationType.PUSH) == true
                    val hasSms = notifyVia?.contains(NotificationType.SMS) == true
                    val hasEmail = notifyVia?.contains(NotificationType.EMAIL) == true

                    val direction = reminderItem.changeDirection
                    val timeFrame = reminderItem.changesTimeFrame

                    // The time-frame row follows the stored frame. A reminder with a frame opens
                    // with the switch Activated and the row Content. One without a frame opens
                    // Deactivated and Disabled, with FiveMinutesAgo as a placeholder.
                    val isTimeFrameActive = timeFrame != null
                    val switchState = if (isTimeFrameActive) SwitchState.Activated else SwitchState.Deactivated
                    val changeTimeFrameViewState = if (isTimeFrameActive) ViewState.Content else ViewState.Disabled

                    val targetValue = reminderItem.targetPrice

                    updateUiModel(state.uiModel?.copy(
                        editMode = true,
                        repeatType = if (reminderItem.repeat) ReminderRepeatType.EveryTime else ReminderRepeatType.Once,
                        hasPushNotification = hasPush,
                        hasSMSNotification = hasSms,
                        hasEmailNotification = hasEmail,
                        reminderType = reminderItem.type ?: ReminderType.PriceBase,
                        reminderChangeDirection = direction,
                        targetValue = targetValue,
                        switchState = switchState,
                        reminderChangesTimeFrame = timeFrame ?: ReminderChangesTimeFrame.FiveMinutesAgo,
                        changeTimeFrameViewState = changeTimeFrameViewState
                    ))
                }

                // This is dispatched after the reminder's flags are written. The profile success
                // handler then sees an edit and keeps them instead of replacing them with
                // profile-based defaults.
                dispatch(AddEditReminderScreenUiActions.GetProfileInfo)
            }


            is AddEditReminderScreenUiActions.ChangeActiveEmail -> updateUiModel(
                state.uiModel?.copy(
                    hasActiveEmail = action.isActive
                )
            ).also {
                // After the flag is stored, the submit runs again. This sends a create or update
                // depending on the route, the same as pressing the button.
                dispatch(AddEditReminderScreenUiActions.OnButtonClicked)
            }

            AddEditReminderScreenUiActions.OnButtonClicked -> {
                // The choice rests on the route's reminder item, not on the model's editMode flag.
                // Both are set together only by SetParams.
                if (route.reminderItem == null) {
                    dispatch(AddEditReminderScreenUiActions.CreateReminder)
                } else {
                    dispatch(AddEditReminderScreenUiActions.UpdateReminder)
                }
            }

            AddEditReminderScreenUiActions.ObserveUpdates -> {
                handleObserveUpdates(centriPriceSocketManager)
            }

            // StartSocket starts the shared socket manager. StopSocket does not stop it and only
            // unsubscribes every market.
            AddEditReminderScreenUiActions.StartSocket -> centriPriceSocketManager.start()
            AddEditReminderScreenUiActions.StopSocket -> {
                // The unsubscribe runs in viewModelScope, so it is cancelled if the ViewModel is
                // cleared before it finishes.
                viewModelScope.launch {
                    centriPriceSocketManager.unsubscribeAllMarkets()
                }
            }
        }
    }

    // Thin wrappers so the reducer reads in terms of this screen's state and requests.
    private val state: UiState<AddEditReminderScreenUiModel> @JvmName("currentFormState") get() = uiState.value

    // Passes the flow to collectFlow with this screen's callbacks. On failure the caller's error
    // callback runs first, for example setting mainViewState to Failed. An error message is then
    // shown with the server's text, even for callers that pass an empty error callback.
    private fun <T : BaseDomainModel> request(
        request: Flow<DataResult<T>>,
        action: AddEditReminderScreenUiActions,
        loading: (() -> Unit)? = null,
        showLoading: Boolean = false,
        success: (DataResult.Success<T>) -> Unit = {},
        error: (DataResult.Error) -> Unit = {},
    ) = collectFlow(request, action, showLoading, loading, onError = {
        // A failed request leaves the form as it is and shows the server's message.
        error(it)
        emitLooseState(LooseState.ShowMessage(isError = true, message = it.message.orEmpty()))
    }, onSuccess = success)

}
