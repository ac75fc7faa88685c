/*
 * Adapts one of six profile-screen composables to a two-argument Kotlin function. The variant
 * fixed at construction picks the target in invoke. Every target receives the uiModel and onAction
 * captured in the constructor. Variant 3 builds the logout bottom sheet inline from
 * uiModel.logoutViewState, with two cached ProfileScreenNavigationLambda callbacks. The other
 * variants forward to ProfileScreenKt and pass updateChangedFlags(1) as changed flags.
 */
package com.cytario.user.presentation.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.ui.component.ViewState;
import com.cytario.user.presentation.profile.component.LogOutBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenComposable implements Function2 {
    // Selects which composable this lambda renders
    public final int variant;
    public final Function1 onAction;
    public final ProfileScreenUiModel uiModel;

    /**
     * Always yields variant 3, the inline logout bottom sheet.
     */
    public ProfileScreenComposable(ProfileScreenUiModel profileScreenUiModel, Function1 function1) {
        this.variant = 3;
        this.onAction = function1;
        this.uiModel = profileScreenUiModel;
    }

    /**
     * Values 0 to 4 choose a named target; any other value falls through to GiftChooserSheet.
     */
    public ProfileScreenComposable(ProfileScreenUiModel profileScreenUiModel, Function1 function1, int flags, int variant) {
        this.variant = variant;
        this.onAction = function1;
        this.uiModel = profileScreenUiModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function1 function1 = this.onAction;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Variants other than 3 ignore the second argument of invoke.
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileScreenKt.AuthStateContent(this.uiModel, function1, composer, a);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileScreenKt.LogoutSheet(this.uiModel, function1, composer2, a2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int a3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileScreenKt.OrderTypeSheet(this.uiModel, function1, composer3, a3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Passes the int's lowest bit and whether its two lowest bits differ from 2. For
                // example, an int of 2 gives q(0, false) and an int of 3 gives q(1, true); only a
                // true result builds the sheet, otherwise F is called.
                if (composer4.q(intValue & 1, (intValue & 3) != 2)) {
                    ViewState logoutViewState = this.uiModel.logoutViewState;
                    boolean functionChanged = composer4.M(function1);
                    Object remembered = composer4.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    // A new ProfileScreenNavigationLambda with code 19 is built and passed to r
                    // only when M(onAction) is true or y() returns Composer.Companion.b; otherwise
                    // the object returned by y() is reused.
                    if (functionChanged || remembered == empty) {
                        remembered = new ProfileScreenNavigationLambda(19, function1);
                        composer4.r(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    // Same step with code 20. Lambda 19 and lambda 20 become LogOutBottomSheet's
                    // first and second Function0 callbacks, in that order.
                    int i3 = 20;
                    boolean functionChanged2 = composer4.M(function1);
                    Object remembered2 = composer4.y();
                    if (functionChanged2 || remembered2 == empty) {
                        remembered2 = new ProfileScreenNavigationLambda(i3, function1);
                        composer4.r(remembered2);
                    }
                    LogOutBottomSheetKt.LogOutBottomSheet(logoutViewState, function0, (Function0) remembered2, composer4, 0);
                } else {
                    composer4.F();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int a4 = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileScreenKt.ProfileActionsSection(this.uiModel, function1, composer5, a4);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                int a5 = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileScreenKt.GiftChooserSheet(this.uiModel, function1, composer6, a5);
                return Unit.INSTANCE;
        }
    }
}
