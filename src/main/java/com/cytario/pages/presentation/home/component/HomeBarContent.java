/*
 * Wraps a HomeUiModel and an action callback as composable content that renders the home info bar
 * for id 0 and the sticky bar content for any other id, passing both the same model and callback.
 */
package com.cytario.pages.presentation.home.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.pages.presentation.home.model.HomeUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeBarContent implements Function2 {
    public final int classId;
    public final HomeUiModel model;
    public final Function1 onAction;

    public HomeBarContent(HomeUiModel model, Function1 function1, int ignored, int i2) {
        this.classId = i2;
        this.model = model;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.classId;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (i) {
            case 0:
                int infoBarFlags = RecomposeScopeImplKt.a(1);
                HomeScreenInfoBarKt.HomeScreenInfoBar(this.model, this.onAction, composer, infoBarFlags);
                return Unit.INSTANCE;
            default:
                int stickyBarFlags = RecomposeScopeImplKt.a(1);
                HomeStickyBarContentKt.HomeStickyBarContent(this.model, this.onAction, composer, stickyBarFlags);
                return Unit.INSTANCE;
        }
    }
}
