/*
 * Wraps one action as a no-argument Kotlin callback: the constructor stores a coroutine scope, a
 * CaptureController, an Android Context and the sheet's ui model, and each invoke builds a
 * SharePositionBottomSheetKt$SharePositionSheetContent$1$3$1$1$1 block from the last three and
 * hands it, with the scope, to BuildersKt.c.
 */
package com.cytario.margin.core.sharePosition;

import android.content.Context;

import com.cytario.core.ui.captureUtil.CaptureController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CaptureShareAction implements Function0 {
    public final CoroutineScope scope;
    public final CaptureController captureController;
    public final Context context;
    public final SharePositionSheetUiModel uiModel;

    public CaptureShareAction(CoroutineScope scope, CaptureController captureController, Context context, SharePositionSheetUiModel uiModel) {
        this.scope = scope;
        this.captureController = captureController;
        this.context = context;
        this.uiModel = uiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new block is built on every call, so repeated invokes never share one, and the result
        // is always Unit.
        BuildersKt.c(this.scope, null, null, new SharePositionBottomSheetKt$SharePositionSheetContent$1$3$1$1$1(this.captureController, this.context, this.uiModel, null), 3);
        return Unit.INSTANCE;
    }
}
