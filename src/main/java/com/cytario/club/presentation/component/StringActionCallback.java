/*
 * Adapts a one-argument callback into a no-argument function that supplies a captured string when
 * invoked. Most kinds pass the raw string. Kind 2 wraps it in FAQUiAction.FAQClicked, and kind 4
 * wraps it in PhoneCallScreenUiActions.SelectedDate. The callback must therefore accept the type
 * that its kind sends.
 */
package com.cytario.club.presentation.component;

import com.cytario.dual_investment.presentation.sheets.faq.FAQUiAction;
import com.cytario.user.presentation.phoneCall.PhoneCallScreenUiActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringActionCallback implements Function0 {
    public final int kind;
    /**
     * Receives either the bare String or one of the two wrapper actions, depending on kind.
     */
    public final Function1 callback;
    public final String value;

    public StringActionCallback(int kind, String value, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1, 3 and 5 to 10, plus any unlisted value through default, behave the same and
        // forward the string unchanged.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 2:
                // Example: kind 2 with value "q1" sends FAQClicked("q1") rather than the string
                // itself.
                FAQUiAction.FAQClicked faqClicked = new FAQUiAction.FAQClicked(this.value);
                this.callback.invoke(faqClicked);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 sends the string as a selected date action, for example
                // SelectedDate("x").
                PhoneCallScreenUiActions.SelectedDate selectedDate = new PhoneCallScreenUiActions.SelectedDate(this.value);
                this.callback.invoke(selectedDate);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
