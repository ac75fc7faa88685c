/*
 * Supplies composable content for two bottom sheets of the update-user-info screen, as a
 * two-argument Kotlin function taking a Composer and an int. Variant 0 renders
 * WhyThisInfoNeededSheet with a UserInfoStateUpdater of variant 4, which sends
 * CollapseWhyNeedThisSheet. Every other variant renders SuccessfulRegistrationBottomSheet with
 * updaters of variants 2 and 3, which send GoToApp and GoToAuthorization. Each callback is cached
 * through the composer and rebuilt only when composer.A flags the view model or composer.y returns
 * Composer.Companion.b.
 */
package com.cytario.auth.presentation.register.screen.update_user_info;

import androidx.compose.runtime.Composer;

import com.cytario.auth.presentation.component.bottomsheet.SuccessfulRegistrationBottomSheetKt;
import com.cytario.auth.presentation.component.bottomsheet.WhyThisInfoNeededSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserInfoBottomSheets implements Function2 {
    // Selects which bottom sheet this content shows.
    public final int variant;
    public final RegisterUpdateUserInfoScreenViewModel viewModel;

    public UserInfoBottomSheets(RegisterUpdateUserInfoScreenViewModel registerUpdateUserInfoScreenViewModel, int variant) {
        this.variant = variant;
        this.viewModel = registerUpdateUserInfoScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The second argument must be a Number, and its low bits feed composer.q below. For
        // example, 2 gives intValue & 1 = 0 and (intValue & 3) != 2 false, while 3 gives 1 and
        // true.
        int intValue = ((Number) obj2).intValue();
        RegisterUpdateUserInfoScreenViewModel registerUpdateUserInfoScreenViewModel = this.viewModel;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.A(registerUpdateUserInfoScreenViewModel);
                    Object rememberedValue = composer.y();
                    if (changed || rememberedValue == Composer.Companion.b) {
                        // Variant 4 of UserInfoStateUpdater sends CollapseWhyNeedThisSheet, the
                        // same action variant 1 sends. The new instance is handed to composer.r so
                        // later calls can reuse it.
                        rememberedValue = new UserInfoStateUpdater(registerUpdateUserInfoScreenViewModel, 4);
                        composer.r(rememberedValue);
                    }
                    WhyThisInfoNeededSheetKt.WhyThisInfoNeededSheet((Function0) rememberedValue, composer, 0);
                } else {
                    // When composer.q returns false, no callback or sheet is built and composer.F
                    // is called instead.
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed2 = composer2.A(registerUpdateUserInfoScreenViewModel);
                    Object rememberedValue2 = composer2.y();
                    if (changed2 || rememberedValue2 == Composer.Companion.b) {
                        // Variant 2 sends GoToApp and becomes the sheet's first callback.
                        rememberedValue2 = new UserInfoStateUpdater(registerUpdateUserInfoScreenViewModel, 2);
                        composer2.r(rememberedValue2);
                    }
                    Function0 function0 = (Function0) rememberedValue2;
                    boolean changed3 = composer2.A(registerUpdateUserInfoScreenViewModel);
                    Object rememberedValue3 = composer2.y();
                    if (changed3 || rememberedValue3 == Composer.Companion.b) {
                        // Variant 3 sends GoToAuthorization and becomes the sheet's second
                        // callback. It has its own changed check and remembered value, separate
                        // from the first.
                        rememberedValue3 = new UserInfoStateUpdater(registerUpdateUserInfoScreenViewModel, 3);
                        composer2.r(rememberedValue3);
                    }
                    SuccessfulRegistrationBottomSheetKt.SuccessfulRegistrationBottomSheet(function0, (Function0) rememberedValue3, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}
