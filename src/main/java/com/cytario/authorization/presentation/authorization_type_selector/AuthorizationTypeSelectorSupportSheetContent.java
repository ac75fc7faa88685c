/*
 * Builds the selector screen's support bottom sheet. invoke assembles three callbacks in a fixed
 * order and hands them to supportBottomSheet. A launcher runs a screen block on the captured
 * coroutine scope, and a ChatTypeSelectHandler receives the selected value together with the
 * context and scope. A variant-1 action callback collapses the sheet. Each callback is checked
 * against the value typed as the composer's Empty object before it is reused.
 */
package com.cytario.authorization.presentation.authorization_type_selector;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.support.chat.core.SupportBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AuthorizationTypeSelectorSupportSheetContent implements Function2 {
    public final Context $context;
    public final CoroutineScope $scope;
    public final AuthorizationTypeSelectorScreenViewModel $viewModel;

    public AuthorizationTypeSelectorSupportSheetContent(Context context, AuthorizationTypeSelectorScreenViewModel viewModel, CoroutineScope scope) {
        this.$scope = scope;
        this.$viewModel = viewModel;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The body runs only when composer.q returns true. Its second argument is false only when
        // the low two bits of changed equal 2: changed 2 or 6 gives false, while 0, 1 or 3 gives
        // true. Otherwise composer.F is called and no callback is built.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            CoroutineScope coroutineScope = this.$scope;
            boolean scopeChanged = composer.A(coroutineScope);
            AuthorizationTypeSelectorScreenViewModel authorizationTypeSelectorScreenViewModel = this.$viewModel;
            // The launcher captures only the scope and the view model, so only those two A results
            // are combined. The non-short-circuit | makes both checks run every time.
            boolean launcherInvalid = scopeChanged | composer.A(authorizationTypeSelectorScreenViewModel);
            Object rememberedLauncher = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            // Each callback is recreated only when its captured values changed or nothing was remembered yet
            Object launcherValue = rememberedLauncher;
            if (launcherInvalid || rememberedLauncher == empty) {
                Object authorizationTypeSelectorSupportSheetLauncher = new AuthorizationTypeSelectorSupportSheetLauncher(coroutineScope, authorizationTypeSelectorScreenViewModel);
                composer.r(authorizationTypeSelectorSupportSheetLauncher);
                launcherValue = authorizationTypeSelectorSupportSheetLauncher;
            }
            Function0 launcher = (Function0) launcherValue;
            // The handler adds the context as a third dependency. Again, | keeps all three A calls
            // running even when an earlier one is already true.
            boolean handlerInvalid = composer.A(coroutineScope) | composer.A(authorizationTypeSelectorScreenViewModel) | composer.A(this.$context);
            Context context = this.$context;
            Object rememberedHandler = composer.y();
            Object handlerValue = rememberedHandler;
            if (handlerInvalid || rememberedHandler == empty) {
                Object chatTypeSelectHandler = new ChatTypeSelectHandler(context, authorizationTypeSelectorScreenViewModel, coroutineScope);
                composer.r(chatTypeSelectHandler);
                handlerValue = chatTypeSelectHandler;
            }
            Function1 selectHandler = (Function1) handlerValue;
            // The collapse callback captures only the view model, so this single check decides
            // whether a new variant-1 callback is built.
            boolean callbackInvalid = composer.A(authorizationTypeSelectorScreenViewModel);
            Object rememberedCallback = composer.y();
            Object callbackValue = rememberedCallback;
            if (callbackInvalid || rememberedCallback == empty) {
                Object authorizationTypeSelectorActionCallback = new AuthorizationTypeSelectorActionCallback(authorizationTypeSelectorScreenViewModel, 1);
                composer.r(authorizationTypeSelectorActionCallback);
                callbackValue = authorizationTypeSelectorActionCallback;
            }
            // Arguments by position are null, the launcher, the select handler, the collapse
            // callback, null, the composer and 0.
            SupportBottomSheetKt.supportBottomSheet(null, launcher, selectHandler, (Function0) callbackValue, null, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
