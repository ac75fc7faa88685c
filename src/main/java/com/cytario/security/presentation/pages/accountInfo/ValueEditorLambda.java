/*
 * Compose restart lambda for ValueEditorSheet. It captures all ten of its arguments and, when
 * recomposition calls invoke, passes them back in the same order together with the composer and a
 * fixed changed mask.
 */
package com.cytario.security.presentation.pages.accountInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.component.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueEditorLambda implements Function2 {
    public final Function0 firstAction;
    public final String text;
    public final ViewState viewState;
    public final int firstNumber;
    public final int secondNumber;
    public final int thirdNumber;
    public final int fourthNumber;
    public final InfoType infoType;
    public final Function1 callback;
    public final Function0 secondAction;

    /**
     * Each field is stored from its matching parameter, in the same order that invoke forwards
     * them to ValueEditorSheet.
     */
    public ValueEditorLambda(Function0 firstAction, String text, ViewState viewState, int firstNumber, int secondNumber, int thirdNumber, int fourthNumber, InfoType infoType, Function1 callback, Function0 secondAction, int marker) {
        this.firstAction = firstAction;
        this.text = text;
        this.viewState = viewState;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
        this.infoType = infoType;
        this.callback = callback;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // 1572865 is passed regardless of the caller, so changing which parameters are reported as
        // changed means editing this constant.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1572865);
        ValueEditorSheetKt.ValueEditorSheet(this.firstAction, this.text, this.viewState, this.firstNumber, this.secondNumber, this.thirdNumber, this.fourthNumber, this.infoType, this.callback, this.secondAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
