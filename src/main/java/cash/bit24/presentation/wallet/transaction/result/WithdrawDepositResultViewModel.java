/*
 * Exposes the result of a deposit or withdrawal as observable UI state, seeded once from the
 * shared DepositWithdraw object's result data and state, and lets the screen re-run that load
 * through a coroutine.
 */
package cash.bit24.presentation.wallet.transaction.result;

import utils.DepositWithdrawUtil;

import launcher.CoroutineLaunchKt;

import resultstate.RefreshCoroutine;
import resultstate.ResultUiState;

import flowhelpers.FlowHelpers;

import depositwithdraw.DepositWithdraw;

import stateflows.StateFlows;

import checks.NullChecks;

import base.BaseViewModel;

import flow.MutableValueFlow;

import depositwithdrawstate.DepositWithdrawState;

public final class WithdrawDepositResultViewModel extends BaseViewModel {
    public final DepositWithdraw depositWithdraw;

    public final MutableValueFlow uiState;

    public WithdrawDepositResultViewModel(DepositWithdrawUtil depositWithdrawUtil) {
        NullChecks.checkNotNullParameter(depositWithdrawUtil, "depositWithdrawUtil");
        this.depositWithdraw = depositWithdrawUtil.depositWithdraw;
        DepositWithdrawState state = this.depositWithdraw.state;
        this.uiState = StateFlows.mutableStateFlow(new ResultUiState(this.depositWithdraw.resultData, state));
    }

    public final void refresh() {
        // Runs RefreshCoroutine in viewModelScope, so it ends with the view model; each call
        // starts a new coroutine without cancelling earlier ones.
        CoroutineLaunchKt.launch(FlowHelpers.viewModelScope(this), null, 0, new RefreshCoroutine(this, null), 3);
    }
}
