/*
 * Compose content lambda that works out whether a block is visible and which enter and exit
 * transitions go with it. It then passes all three to AnimatedVisibilityKt.c, together with a
 * ComposeSwitchLambda built from the captured models, view model and expanded state. Visibility
 * depends on the shared $visibleState and on WindowInsets_androidKt.a(composer). $expandedState is
 * never read here and is only forwarded to the inner lambda.
 */
package com.cytario.dual_investment.presentation;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.customerclub.ui.ComposeSwitchLambda;

import com.cytario.club.presentation.component.ClubUiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The constructor fills all five fields once; invoke reads $visibleState on each pass and forwards
 * the other four unchanged.
 */
public final class MainVisibilityContent implements Function2 {
    public final MutableState $visibleState;
    public final DualInvestmentMainModel $model;
    public final DualInvestmentMainModel $contentModel;
    public final DualInvestmentMainVM $viewModel;
    public final MutableState $expandedState;

    public MainVisibilityContent(MutableState mutableState, DualInvestmentMainModel dualInvestmentMainModel, DualInvestmentMainModel dualInvestmentMainModel2, DualInvestmentMainVM dualInvestmentMainVM, MutableState mutableState2) {
        this.$visibleState = mutableState;
        this.$model = dualInvestmentMainModel;
        this.$contentModel = dualInvestmentMainModel2;
        this.$viewModel = dualInvestmentMainVM;
        this.$expandedState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The incoming int feeds q() as its low bit and as whether its low two bits differ from 2:
        // flags 2 give q(0, false), and flags 3 give q(1, true).
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            // Content is shown only while the state is set and the insets check reports false
            boolean visible;
            if (((Boolean) this.$visibleState.getValue()).booleanValue()) {
                composer.N(-980399961);
                visible = !WindowInsets_androidKt.a(composer);
                composer.H();
            } else {
                composer.N(-327626482);
                composer.H();
                visible = false;
            }
            // a(composer) is called again instead of reusing the earlier result; when it returns
            // false, entering uses the spec built from 100, otherwise the ClubUiCallback(16) path.
            boolean keyboardVisible = WindowInsets_androidKt.a(composer);
            EnterTransition enterTransition;
            if (!keyboardVisible) {
                composer.N(-980396897);
                composer.H();
                enterTransition = EnterExitTransitionKt.d(AnimationSpecKt.e(100, 0, null, 6), 2);
            } else {
                composer.N(-980396069);
                // When y() returns the Composer.Companion.b marker, a new ClubUiCallback is
                // created and handed to r(); on any other pass the object y() returned is used, so
                // the callback is not rebuilt.
                Object remembered = composer.y();
                if (remembered == Composer.Companion.b) {
                    remembered = new ClubUiCallback(16);
                    composer.r(remembered);
                }
                enterTransition = EnterExitTransitionKt.l(1, (Function1) remembered);
                composer.H();
            }
            ExitTransition exitTransition;
            // The test is the reverse of the enter choice: a true result picks the spec built from
            // 100, and false picks the ClubUiCallback(17) path.
            if (WindowInsets_androidKt.a(composer)) {
                composer.N(-980391456);
                composer.H();
                exitTransition = EnterExitTransitionKt.e(AnimationSpecKt.e(100, 0, null, 6), 2);
            } else {
                composer.N(-980390597);
                Object remembered = composer.y();
                if (remembered == Composer.Companion.b) {
                    remembered = new ClubUiCallback(17);
                    composer.r(remembered);
                }
                exitTransition = EnterExitTransitionKt.o(1, (Function1) remembered);
                composer.H();
            }
            // The content is ComposeSwitchLambda variant 8, wrapped by ComposableLambdaKt.c under
            // key 1156950533; this is the only place the two models, the view model and
            // $expandedState are used.
            AnimatedVisibilityKt.c(visible, null, enterTransition, exitTransition, null, ComposableLambdaKt.c(1156950533, composer, new ComposeSwitchLambda(8, this.$model, this.$contentModel, this.$viewModel, this.$expandedState)), composer, 196608, 18);
        } else {
            // When q() returns false, none of the state reads or transition choices above run;
            // only F() is called.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
