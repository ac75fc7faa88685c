/*
 * Holds FAQ state for its screen, starting from an empty list, and launches FaqLoader in the
 * view-model scope as soon as the object is built.
 */
package cash.bit24.presentation.profile.faq;

import d1.CoroutineLaunchKt;

import eu.FlowKt;

import j2.StateFlowKt;

import kc.FaqLoader;
import kc.FaqState;

import lc.FaqRepo;

import lt.EmptyList;

import o6.ScreenViewModel;

import qu.MutableStateFlow;

public final class FaqViewModel extends ScreenViewModel {
    public final FaqRepo repo;

    /** Faq state */
    public final MutableStateFlow faqState;

    public FaqViewModel(FaqRepo repo) {
        super();
        this.repo = repo;
        faqState = StateFlowKt.MutableStateFlow(new FaqState(EmptyList.INSTANCE));
        // Runs last, so faqState and repo are already assigned when the coroutine, which is handed
        // this view model, starts.
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new FaqLoader(this, null), 3);
    }
}
