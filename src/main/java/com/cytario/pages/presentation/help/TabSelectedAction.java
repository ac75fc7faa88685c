/*
 * Callback for a tab click on the help screen. When invoked, it wraps the stored HelpType in a new
 * OnTabSelected action, passes that action to the stored handler and returns Unit.
 */
package com.cytario.pages.presentation.help;

import com.cytario.services.lite.content.domain.entity.help.HelpType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectedAction implements Function0 {
    public final Function1 onAction;
    public final HelpType tab;

    public TabSelectedAction(Function1 function1, HelpType helpType) {
        this.onAction = function1;
        this.tab = helpType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onAction.invoke(new HelpScreenUiActions.OnTabSelected(this.tab));
        return Unit.INSTANCE;
    }
}
