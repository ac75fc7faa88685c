/*
 * Composable body that shows the QR code scanner component with content padding and three
 * callbacks wired to the captured view model. Each callback is stored through the composer and
 * reused on later calls, unless the checks below require a new one to be built.
 */
package com.cytario.gift_card.presentation.receive_gift_card;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.ui.Modifier;

import com.cytario.club.presentation.component.ClubUiCallback;
import com.cytario.core.ui.component.Bit24ProQrCodeScannerKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QrCodeScannerContent implements Function2 {
    public final GiftsViewModel viewModel;

    public QrCodeScannerContent(GiftsViewModel giftsViewModel) {
        this.viewModel = giftsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            Modifier modifier = PaddingKt.f(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).contentPadding);
            GiftsViewModel giftsViewModel = this.viewModel;
            boolean viewModelChanged = composer.A(giftsViewModel);
            Object codeCallback = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.Empty;
            // A new code callback, GiftsStateReducer kind 3, is built and passed to composer.r
            // when composer.A reports the view model as changed or the value read back is the
            // Empty sentinel; otherwise the earlier object is reused.
            if (viewModelChanged || codeCallback == empty) {
                codeCallback = new GiftsStateReducer(giftsViewModel, 3);
                composer.r(codeCallback);
            }
            Function1 function1 = (Function1) codeCallback;
            Object secondCallback = composer.y();
            // This callback captures no view model, so only the Empty check decides whether a new
            // ClubUiCallback kind 19 is built.
            if (secondCallback == empty) {
                secondCallback = new ClubUiCallback(19);
                composer.r(secondCallback);
            }
            Function1 function12 = (Function1) secondCallback;
            boolean viewModelChanged2 = composer.A(giftsViewModel);
            Object permissionDeniedCallback = composer.y();
            if (viewModelChanged2 || permissionDeniedCallback == empty) {
                // Kind 10 sends CameraPermissionNotGranted to the view model; the rebuild check
                // mirrors the one for the code callback.
                permissionDeniedCallback = new GiftsActionCallback(giftsViewModel, 10);
                composer.r(permissionDeniedCallback);
            }
            Bit24ProQrCodeScannerKt.Bit24ProQrCodeScanner(modifier, function1, function12, null, (Function0) permissionDeniedCallback, composer, 384, 8);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
