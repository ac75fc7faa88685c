/*
 * Captures a modifier, a ReminderListBottomSheetUiModel and an action callback so that Compose can
 * rerun DeleteAllBar as a Composer-taking function. Each invoke passes all three fields unchanged,
 * together with the supplied composer.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReminderListSheetComposable implements Function2 {
    public final Modifier modifier;
    public final Function1 onAction;
    public final ReminderListBottomSheetUiModel uiModel;

    public ReminderListSheetComposable(Modifier modifier, ReminderListBottomSheetUiModel uiModel, Function1 onAction, int changed) {
        this.modifier = modifier;
        this.uiModel = uiModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The flags are recomputed from the constant 1 on each call, so the constructor's changed
        // value and changedObj have no effect.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReminderListBottomSheetKt.DeleteAllBar(this.modifier, this.uiModel, this.onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
