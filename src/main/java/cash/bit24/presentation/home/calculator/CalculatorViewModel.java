/*
 * Holds the state of a calculator as an eight-field UI state and a loading flag, each exposed
 * through a read-only adapter. An init coroutine runs on IO at construction. Each accepted amount
 * change stores the text and relaunches a calculation coroutine after cancelling the previous one.
 */
package cash.bit24.presentation.home.calculator;

import events.EventHub;

import coroutine.CoroutineLaunchKt;

import flowext.FlowKt;

import text.StringsKt;

import state.StateFlowKt;

import lang.Intrinsics;

import coroutinecore.CoroutineJob;
import coroutinecore.CoroutineScope;
import coroutinecore.DispatchersIO;
import coroutinecore.Job;

import base.ViewModelBase;

import flow.MutableStateFlow;
import flow.StateFlowAdapter;

import calculatorui.CalculationAction;
import calculatorui.CalculatorInitAction;
import calculatorui.CalculatorUiState;

import calculatorrepo.CalculatorRepository;

public final class CalculatorViewModel extends ViewModelBase {
    /**
     * Holds the latest calculation coroutine. It is cancelled and replaced on each recalculation,
     * so an earlier calculation is cancelled once a newer input arrives.
     */
    public CoroutineJob calculationJob;
    public final CalculatorRepository repo;
    public final MutableStateFlow uiState;
    public final StateFlowAdapter uiStateFlow;
    public final MutableStateFlow loading;
    public final StateFlowAdapter loadingFlow;

    public CalculatorViewModel(CalculatorRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        this.uiState = StateFlowKt.mutableStateFlow(new CalculatorUiState(
                EventHub.emptyValue(),
                EventHub.emptyValue(),
                "",
                "",
                "",
                "",
                "",
                ""
        ));
        this.uiStateFlow = new StateFlowAdapter(this.uiState);
        this.loading = StateFlowKt.mutableStateFlow(Boolean.FALSE);
        this.loadingFlow = new StateFlowAdapter(this.loading);
        CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), DispatchersIO.IO, 0, new CalculatorInitAction(this, null), 2);
    }

    public final void onAmountChanged(String amount) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        int parsedAmount = FlowKt.parseAmount(amount);
        // A null maxAmount counts as 0, so before a maximum is known any amount that parses above
        // 0 is rejected. Example: with a maximum of 500, an input parsing to 600 returns here and
        // the state keeps its previous amount.
        Integer maxAmount = ((CalculatorUiState) this.uiStateFlow.getValue()).input.maxAmount;
        // Amounts above the allowed maximum are ignored.
        if (parsedAmount > (maxAmount != null ? maxAmount.intValue() : 0)) {
            return;
        }
        MutableStateFlow stateFlow;
        Object value;
        do {
            stateFlow = this.uiState;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, CalculatorUiState.copy((CalculatorUiState) value, null, null, amount, null, null, null, 239)));
        // A blank amount also clears a second text field of the state to an empty string.
        if (StringsKt.isBlank(amount)) {
            Object blankValue;
            do {
                blankValue = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(blankValue, CalculatorUiState.copy((CalculatorUiState) blankValue, null, null, null, "", null, null, 223)));
        }
        // Blank input and a lone decimal point get no calculation, although the state update above
        // still happens for them.
        if (!(StringsKt.isBlank(amount) || Intrinsics.areEqual(amount, "."))) {
            Job job = this.calculationJob;
            if (job != null) {
                job.cancel(null);
            }
            CoroutineScope scope = FlowKt.viewModelScope(this);
            CalculationAction action = new CalculationAction(this, null);
            this.calculationJob = CoroutineLaunchKt.launch(scope, this.dispatcher, 0, action, 2);
        }
    }
}
