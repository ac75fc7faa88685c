/*
 * Handles the result of an image pick. A null Uri is ignored. A non-null Uri is turned into a File
 * through FileUtilKt.createFileFromUri and reported to the manual authorization view model. The
 * view model receives OnImageSelected, carrying both the Uri and the File, or OnImageNotSupported
 * when no File comes back.
 */
package com.cytario.authorization.presentation.manual_authorization;

import android.content.Context;
import android.net.Uri;

import com.cytario.auth.presentation.login.screen.two_fa_confirmation.MultiCaseFunction;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.util.common.FileUtilKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePickResultHandler implements Function1 {
    public final Context context;
    public final ManualAuthorizationScreenViewModel viewModel;

    public ImagePickResultHandler(Context context, ManualAuthorizationScreenViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // A null Uri sends no action at all, so the screen state stays exactly as it was.
        if (uri != null) {
            // A MultiCaseFunction built with case 4 goes to createFileFromUri together with the
            // context and the uri.
            MultiCaseFunction multiCaseFunction = new MultiCaseFunction(4);
            File file = FileUtilKt.createFileFromUri(this.context, uri, multiCaseFunction);
            BaseViewModel viewModel = this.viewModel;
            // No file means the picked content can't be used as an image
            if (file != null) {
                viewModel.onAction(new ManualAuthorizationScreenUiActions.OnImageSelected(uri, file));
            } else {
                viewModel.onAction(ManualAuthorizationScreenUiActions.OnImageNotSupported.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
