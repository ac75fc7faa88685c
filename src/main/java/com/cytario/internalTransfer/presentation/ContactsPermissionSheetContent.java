/*
 * Content lambda for the contacts-permission bottom sheet. When composer.q admits the call, it
 * prepares two callbacks and passes them to ContactsPermissionBottomSheet: a dismiss callback
 * (InternalTransferUiActionCallback kind 6) and a ContactsPermissionRequestAction. Each callback
 * is rebuilt and handed to composer.r only when composer.A reports a changed input or composer.y
 * returns the Composer.Companion.b sentinel; otherwise the object from y is reused. If q declines,
 * composer.F is called and nothing is built.
 */
package com.cytario.internalTransfer.presentation;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;

import com.cytario.internalTransfer.presentation.component.ContactsPermissionBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactsPermissionSheetContent implements Function2 {
    public final InternalTransferViewModel viewModel;
    public final Context context;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final MutableState deniedPermanently;

    public ContactsPermissionSheetContent(InternalTransferViewModel internalTransferViewModel, Context context, ManagedActivityResultLauncher permissionLauncher, MutableState deniedPermanently) {
        this.viewModel = internalTransferViewModel;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.deniedPermanently = deniedPermanently;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // q gets the low bit of changed and whether the low two bits differ from 2. For example,
        // changed 2 gives (0, false), and changed 3 gives (1, true).
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            InternalTransferViewModel internalTransferViewModel = this.viewModel;
            boolean invalid = composer.A(internalTransferViewModel);
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            Object remembered = composer.y();
            Object cached = remembered;
            if (invalid || remembered == empty) {
                // Kind 6 makes the callback send OnDismissContactsPermissionSheet to the view
                // model.
                cached = new InternalTransferUiActionCallback(internalTransferViewModel, 6);
                composer.r(cached);
            }
            Function0 onDismiss = (Function0) cached;
            Context context = this.context;
            // The request action captures the view model, the context and the launcher. The
            // non-short-circuit | runs composer.A on all three, so a change in any one of them
            // forces a new action.
            boolean z = composer.A(internalTransferViewModel) | composer.A(context);
            ManagedActivityResultLauncher permissionLauncher = this.permissionLauncher;
            boolean invalid2 = z | composer.A(permissionLauncher);
            Object remembered2 = composer.y();
            Object cached2 = remembered2;
            if (invalid2 || remembered2 == empty) {
                cached2 = new ContactsPermissionRequestAction(internalTransferViewModel, context, permissionLauncher, this.deniedPermanently);
                composer.r(cached2);
            }
            // The modifier is passed as null and the flags as 0; the first callback dismisses the
            // sheet and the second runs the permission request.
            ContactsPermissionBottomSheetKt.ContactsPermissionBottomSheet(null, onDismiss, (Function0) cached2, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
