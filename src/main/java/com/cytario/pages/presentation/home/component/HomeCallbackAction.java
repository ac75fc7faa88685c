/*
 * Adapts a stored value and callback into a no-argument click handler, with the id deciding how
 * the value is passed on. Ids 0 and 2 hand the value directly to a one-argument callback. Id 1
 * turns the model's toolbar route into a NavigateTo action. Other ids run a no-argument callback
 * and then dismiss the balloon held in a MutableState.
 */
package com.cytario.pages.presentation.home.component;

import androidx.compose.runtime.MutableState;

import com.cytario.core.domain.model.HomeNews;
import com.cytario.pages.presentation.home.model.HomeUiAction;
import com.cytario.pages.presentation.home.model.HomeUiModel;
import com.cytario.pages.presentation.home.model.MiddleMenuModel;
import com.skydoves.balloon.compose.BalloonWindow;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeCallbackAction implements Function0 {

    public final int classId;
    public final Function callback;
    public final Object value;

    public HomeCallbackAction(int i, Object value, Function function) {
        this.classId = i;
        this.callback = function;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object invoke;
        int i = this.classId;
        Object value = this.value;
        Function function = this.callback;
        switch (i) {
            case 0:
                ((Function1) function).invoke((HomeNews) value);
                invoke = Unit.INSTANCE;
                return invoke;
            case 1:
                ((Function1) function).invoke(new HomeUiAction.NavigateTo(((ToolbarState.WithInfo) ((HomeUiModel) value).toolbarState).navigationRoute));
                invoke = Unit.INSTANCE;
                return invoke;
            case 2:
                ((Function1) function).invoke((MiddleMenuModel) value);
                invoke = Unit.INSTANCE;
                return invoke;
            default:
                ((Function0) function).invoke();
                BalloonWindow balloonWindow = (BalloonWindow) ((MutableState) value).getValue();
                // The state may not hold a balloon yet, so dismiss is called only when one is
                // present, and the callback has already run in either case.
                if (balloonWindow != null) {
                    balloonWindow.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
