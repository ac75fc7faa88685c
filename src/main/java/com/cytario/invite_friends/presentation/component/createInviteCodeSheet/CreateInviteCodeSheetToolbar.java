/*
 * Draws the toolbar of the create-invite-code sheet as a three-argument composable lambda that
 * takes the UI model, the composer and a change-flag int. It uses the theme's sheet toolbar colour
 * and title typography, and it routes the close action to the callback given at construction. The
 * UI model argument is cast but not read.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.Bit24ProSheetToolbarKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CreateInviteCodeSheetToolbar implements Function3 {
    public final Function0<Unit> $onClose;

    public CreateInviteCodeSheetToolbar(Function0<Unit> function0) {
        this.$onClose = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CreateNewInviteCodeUiModel model = (CreateNewInviteCodeUiModel) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // The second argument is false only when bit 0x10 is set and bit 0x1 is clear. For
        // example, i = 16 gives false and takes the else branch, while i = 17 or i = 0 gives true.
        if (composer.q(i & 1, (i & 0x11) != 16)) {
            TextStyle title = Bit24ThemeKt.currentTypography(composer).title;
            // In default mask 829 (binary 1101111101), bits 1, 6 and 7 are clear. So only the
            // string resource, the colour and the title style are passed explicitly, and onClose
            // at position 10 lies outside the mask.
            Bit24ProSheetToolbarKt.SheetToolbar(null, ir.myter.bit24.R.string.createNewInviteCode, null, 0L, null, false,
                    Bit24Theme.currentColorSystem(composer).sheetToolbarColor, title, 0L, null, this.$onClose, composer, 0, 0, 829);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
