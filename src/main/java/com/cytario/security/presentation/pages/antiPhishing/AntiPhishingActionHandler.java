/*
 * A no-argument callback for the anti-phishing page whose kind, fixed at construction, picks which
 * UI actions it sends to the captured action callback. Kind 0 sends two actions in a set order;
 * kind 1 and every other value send the same single errors action, so only the zero/non-zero split
 * changes behaviour.
 */
package com.cytario.security.presentation.pages.antiPhishing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AntiPhishingActionHandler implements Function0<Unit> {
    // 0: start editing the phrase, otherwise: report phrase errors
    public final int kind;
    public final Function1<AntiPhishingUiAction, Unit> $onAction;

    public AntiPhishingActionHandler(int kind, Function1<AntiPhishingUiAction, Unit> onAction) {
        this.kind = kind;
        this.$onAction = onAction;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                // The status action is built with true and sent before ToggleEditMode, so the
                // receiver sees the edit field status change ahead of the mode toggle.
                AntiPhishingUiAction.ChangeEditPhraseTextFieldStatus status = new AntiPhishingUiAction.ChangeEditPhraseTextFieldStatus(true);
                Function1<AntiPhishingUiAction, Unit> onAction = this.$onAction;
                onAction.invoke(status);
                onAction.invoke(AntiPhishingUiAction.ToggleEditMode.INSTANCE);
                break;
            }
            case 1: {
                this.$onAction.invoke(AntiPhishingUiAction.HandleAntiPhishingPhraseErrors.INSTANCE);
                break;
            }
            default: {
                // Identical to case 1, so kind 2, -1 or any other value behaves exactly like kind
                // 1.
                this.$onAction.invoke(AntiPhishingUiAction.HandleAntiPhishingPhraseErrors.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
