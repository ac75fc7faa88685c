/*
 * Serves as a Compose body taking a Composer and an int, with the branch fixed by whichever
 * constructor built it. One constructor stores a dismiss callback and hands it to
 * ValidateOtpSheetKt.ValidateOtpSheet. The other stores a ui model and emits a flow layout whose
 * content is a ValidateOtpSheetContentLambda. Both branches return Unit.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValidateOtpSheetComposable implements Function2<Composer, Integer, Unit> {
    // 0: recomposes the sheet with the dismiss callback, otherwise lays out the sheet content
    public final int variant;
    public final OtpValidationType $validationType;
    /**
     * Holds a Function1 when variant is 0 and a ValidateOtpSheetUiModel otherwise; invoke casts it
     * without checking, so each constructor must pair the variant with the matching type.
     */
    public final Object captured;

    public ValidateOtpSheetComposable(OtpValidationType otpValidationType, ValidateOtpSheetUiModel validateOtpSheetUiModel) {
        this.variant = 1;
        this.$validationType = otpValidationType;
        this.captured = validateOtpSheetUiModel;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.variant) {
            case 0: {
                Function1 onDismiss = (Function1) this.captured;
                // The flags passed on come from RecomposeScopeImplKt.a(1), not from num.
                int changedFlags = RecomposeScopeImplKt.a(1);
                ValidateOtpSheetKt.ValidateOtpSheet(this.$validationType, onDismiss, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ValidateOtpSheetUiModel uiModel = (ValidateOtpSheetUiModel) this.captured;
                int changed = num.intValue();
                // The check gets the lowest bit of changed and whether its two lowest bits differ
                // from 2: changed = 2 gives (0, false) and changed = 3 gives (1, true); a false
                // result runs composer.F instead of the layout.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // The content lambda captures this instance's validation type and ui model, so
                    // the sheet shows the values given at construction.
                    FlowLayoutKt.b(SizeKt.f(Modifier.Companion_2, 1.0f), Arrangement.d, null, null, 0, 0, ComposableLambdaKt.c(1858719290, composer, new ValidateOtpSheetContentLambda(this.$validationType, uiModel)), composer, 1572918, 60);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ValidateOtpSheetComposable(OtpValidationType otpValidationType, Function1 function1, int i) {
        this.variant = 0;
        this.$validationType = otpValidationType;
        this.captured = function1;
    }
}
