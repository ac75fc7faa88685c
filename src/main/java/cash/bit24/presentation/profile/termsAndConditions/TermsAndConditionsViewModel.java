/*
 * Starts loading the terms as soon as the view model is built. state begins as a default
 * TermsState, and LoadTermsJob is launched with this view model, which gives it the repo and
 * state.
 */
package cash.bit24.presentation.profile.termsAndConditions;

import termsrepo.TermsRepo;

import termsjobs.LoadTermsJob;

import coroutines.CoroutineLaunchKt;

import scopes.FlowKt;

import intrinsics.Intrinsics;

import base.BaseViewModel;

import flows.MutableStateFlow;

import stateflows.StateFlowKt;

import termsstate.TermsState;

public final class TermsAndConditionsViewModel extends BaseViewModel {

    public final TermsRepo repo;

    public final MutableStateFlow state;

    public TermsAndConditionsViewModel(TermsRepo repo) {
        Intrinsics.c0(repo, "repo");
        this.repo = repo;
        this.state = StateFlowKt.G(new TermsState());
        // state is assigned before the launch so the job has a flow to read and update.
        CoroutineLaunchKt.launch(FlowKt.O0(this), null, 0, new LoadTermsJob(this, null), 3);
    }
}
