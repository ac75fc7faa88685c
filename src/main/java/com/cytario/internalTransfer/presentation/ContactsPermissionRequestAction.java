/*
 * Action run when the contacts-permission prompt is accepted. It first reports
 * OnAcceptContactPermission to the view model. If deniedPermanently holds true, it opens this
 * app's system application-details settings page; otherwise it asks the permission launcher for
 * READ_CONTACTS. ContactsPermissionSheetContent builds it with the launcher and state it is given.
 */
package com.cytario.internalTransfer.presentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactsPermissionRequestAction implements Function0 {
    public final InternalTransferViewModel viewModel;
    public final Context context;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final MutableState deniedPermanently;

    public ContactsPermissionRequestAction(InternalTransferViewModel internalTransferViewModel, Context context, ManagedActivityResultLauncher permissionLauncher, MutableState deniedPermanently) {
        this.viewModel = internalTransferViewModel;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.deniedPermanently = deniedPermanently;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        this.viewModel.handleAction(InternalTransferUiAction.OnAcceptContactPermission.INSTANCE);
        // The state value is cast to Boolean, so it must hold a non-null Boolean. The two branches
        // are exclusive: the settings branch never launches the runtime request.
        if (((Boolean) deniedPermanently.getValue()).booleanValue()) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI is built from the context's own package name, so the settings screen
            // opens for this app.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } else {
            permissionLauncher.launch("android.permission.READ_CONTACTS");
        }
        return Unit.INSTANCE;
    }
}
