/*
 * Zero-argument callback that holds a CoroutineScope and the manual authorization screen view
 * model. Each invoke hands the scope and a freshly built block bound to the view model to
 * BuildersKt.c, then returns Unit.INSTANCE. classId picks the block: 0 selects one, and any other
 * value selects the other.
 */
package com.cytario.authorization.presentation.manual_authorization;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ManualAuthorizationLaunchCallback implements Function0 {
    // Selects which of the merged callback bodies runs.
    public final int classId;
    public final CoroutineScope scope;
    public final ManualAuthorizationScreenViewModel viewModel;

    public ManualAuthorizationLaunchCallback(CoroutineScope coroutineScope, ManualAuthorizationScreenViewModel manualAuthorizationScreenViewModel, int i) {
        this.classId = i;
        this.scope = coroutineScope;
        this.viewModel = manualAuthorizationScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // A new block object is built on every invoke, each given the view model and null,
                // so repeated calls never share one.
                BuildersKt.c(this.scope, null, null, new ManualAuthorizationScreenKt$ManualAuthorizationScreen$5$1$3$1$1$1(this.viewModel, null), 3);
                break;
            default:
                BuildersKt.c(this.scope, null, null, new ManualAuthorizationScreenKt$ManualAuthorizationScreen$5$1$3$3$1$1(this.viewModel, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
