/*
 * Composable body that builds three callbacks from the coroutine scope, the view model and the
 * context, and hands them to SupportBottomSheetKt.supportBottomSheet. The changed bits feed
 * composer.q; when q returns false, F is called and nothing is built. The callbacks are a
 * ManualAuthorizationLaunchCallback with case 0, a SupportAttachmentHandler, and a second launch
 * callback with case 1. They go in as the second, third and fourth arguments.
 */
package com.cytario.authorization.presentation.manual_authorization;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.support.chat.core.SupportBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SupportSheetContent implements Function2 {
    public final CoroutineScope scope;
    public final ManualAuthorizationScreenViewModel viewModel;
    public final Context context;

    public SupportSheetContent(Context context, ManualAuthorizationScreenViewModel viewModel, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Example: changed 2 gives q(0, false), changed 3 gives q(1, true), and changed 0 gives
        // q(0, true).
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            CoroutineScope scope = this.scope;
            ManualAuthorizationScreenViewModel viewModel = this.viewModel;
            Context context = this.context;
            Composer$Companion$Empty$1 empty = Composer.Companion.b;

            // Each callback is remembered and recreated only when its captured values change
            boolean firstChanged = composer.A(scope) | composer.A(viewModel);
            Object firstCallback = composer.y();
            if (firstChanged || firstCallback == empty) {
                firstCallback = new ManualAuthorizationLaunchCallback(scope, viewModel, 0);
                composer.r(firstCallback);
            }

            // Only this block also passes context to A, so a changed context alone sets
            // attachmentChanged while the two launch-callback checks stay false.
            boolean attachmentChanged = composer.A(scope) | composer.A(viewModel) | composer.A(context);
            Object attachmentCallback = composer.y();
            if (attachmentChanged || attachmentCallback == empty) {
                attachmentCallback = new SupportAttachmentHandler(context, viewModel, scope);
                composer.r(attachmentCallback);
            }

            boolean secondChanged = composer.A(scope) | composer.A(viewModel);
            Object secondCallback = composer.y();
            if (secondChanged || secondCallback == empty) {
                secondCallback = new ManualAuthorizationLaunchCallback(scope, viewModel, 1);
                composer.r(secondCallback);
            }

            // The stored objects are cast to Function0, Function1 and Function0 here, so each
            // block must keep storing the type its position expects, or the cast throws
            // ClassCastException.
            SupportBottomSheetKt.supportBottomSheet(null, (Function0) firstCallback, (Function1) attachmentCallback, (Function0) secondCallback, null, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
