/*
 * Turns an integer action index into one effect or value for the add/edit reminder screen,
 * returning it as Any, so each caller must know what its index yields. Indices 0, 1, 9, 10 and any
 * unlisted value act on the view model; 2 to 8 build sticky states; 11 yields a Boolean. The lazy
 * states are created on each invoke call, so they reflect the view model's state at that moment.
 */
package com.cytario.reminder.presentation.add_edit_reminder

import com.cytario.core.domain.UiText
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import ir.myter.bit24.R
import java.math.BigDecimal

class AddEditReminderActionHandler(
    val viewModel: AddEditReminderScreenViewModel,
    val actionIndex: Int,
) : () -> Any {
    override operator fun invoke(): Any {

        // NONE mode suits these locals because they live within one invoke call. Only the branch
        // that uses them triggers the currentState() reads inside.
        val disabledViewState by lazy(LazyThreadSafetyMode.NONE) {
            ViewState.Disabled
        }

        val activatedSwitch by lazy(LazyThreadSafetyMode.NONE) {
            SwitchState.Activated
        }

        // Locks the form while work runs: the list shows Loading, and the switch and save controls
        // are disabled. With a null uiModel the copy is skipped and the Success carries null.
        val disabledSticky by lazy(LazyThreadSafetyMode.NONE) {
            StickyState.Success(
                uiModel =viewModel.currentState().uiModel?.copy(
                    listClickableState = ViewState.Loading,
                    switchableState = disabledViewState,
                    saveClickableState = disabledViewState
                )
            )
        }

        // Re-enables the list and save controls. The switchable control comes back only when the
        // switch is Activated and otherwise stays disabled.
        val enabledSticky by lazy(LazyThreadSafetyMode.NONE) {
                StickyState.Success(
                    uiModel = viewModel.currentState().uiModel?.copy(
                        listClickableState = ViewState.Content,
                        switchableState = if ((viewModel.currentState().uiModel?.switchState == activatedSwitch)) ViewState.Content else disabledViewState,
                        saveClickableState = ViewState.Content
                    )
                )
        }

     return when (actionIndex) {
            0 -> {
                viewModel.onAction(AddEditReminderScreenUiActions.OnBackClick)

            }

            1 -> {
                viewModel.onAction(AddEditReminderScreenUiActions.OnListClick)

            }

            2 -> {
                disabledSticky

            }

            3 -> {
                enabledSticky

            }

            4 -> {
                disabledSticky

            }

            5 -> {
                enabledSticky

            }

            // Indices 6, 7 and 8 all yield the same Loading state around the unchanged current UI
            // model.
            6 -> {
                StickyState.Loading(
                    uiModel =viewModel.currentState().uiModel
                )
            }

            7 -> {
                StickyState.Loading(
                    uiModel =viewModel.currentState().uiModel
                )
            }

            8 -> {
                StickyState.Loading(
                    uiModel =viewModel.currentState().uiModel
                )
            }

            9 -> {
                viewModel.sendLooseState(LooseState.Navigation(NavRoutes.Reminders.ActivateNotificationDialogRoute))

            }

            10 -> {
                viewModel.sendLooseState(LooseState.Navigation(NavRoutes.Reminders.AddEmailDialogRoute))

            }

            // Yields true when the target value, parsed with 7 and false, is greater than zero.
            // The plain let passes a null target through when uiModel is null.
            11 -> {
                (viewModel.currentState().uiModel?.targetValue.let {
                    ConversionUtil.parseBigDecimal(it, 7, false).isGreaterThan(BigDecimal.ZERO)
                })

            }

            else -> {
                // Any other index, negatives included, sets an error asking the user to choose a
                // notification type.
                viewModel.updateUiModel(
                    uiModel =viewModel.currentState().uiModel?.copy(
                        infoType = InfoType.Error(UiText.StringResource(R.string.choose_notification_type)),
                    )
                )

            }
        }

    }
}
