/*
 * Content lambda for three internal-transfer bottom sheets, where kind picks the sheet: 0 is the
 * password sheet, 1 the transfer-details sheet, and any other value the invite-friend sheet. Each
 * branch reads its fields from a uiModel that may be null, using fallbacks. It creates the
 * view-model callbacks and hands them to the sheet composable. A callback is recreated only when
 * composer.A reports the view model changed or composer.y returns the Composer.Companion.b
 * sentinel; otherwise it is reused. When composer.q declines, composer.F is called instead.
 */
package com.cytario.internalTransfer.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.component.PasswordSetterSheetKt;
import com.cytario.core.ui.component.ViewState;
import com.cytario.internalTransfer.presentation.component.InternalTransferDetailsSheetKt;
import com.cytario.internalTransfer.presentation.component.InviteFriendSheetKt;
import com.cytario.util.common.ext.CustomExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InternalTransferSheetsContent implements Function2 {
    /**
     * Kind is not range-checked. Only 0 and 1 have their own branch, and every other value,
     * including negatives, shows the invite sheet.
     */
    public final int kind;
    public final InternalTransferUiModel uiModel;
    public final InternalTransferViewModel viewModel;

    /**
     * The arguments arrive as (uiModel, viewModel, kind) but are stored kind first. uiModel may be
     * null, and every branch guards each read against that.
     */
    public InternalTransferSheetsContent(InternalTransferUiModel internalTransferUiModel, InternalTransferViewModel internalTransferViewModel, int kind) {
        this.kind = kind;
        this.uiModel = internalTransferUiModel;
        this.viewModel = internalTransferViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String password;
        ViewState passwordConfirmButtonState;
        int i = this.kind;
        InternalTransferUiModel uiModel = this.uiModel;
        InternalTransferViewModel internalTransferViewModel = this.viewModel;
        switch (i) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // q gets (changed & 1, (changed & 3) != 2), the same test every sheet branch uses
                // before building anything.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // A null model and a null password both become the empty string, so
                    // PasswordSetterSheet never receives null text.
                    if (uiModel == null || (password = uiModel.password) == null) {
                        password = "";
                    }
                    // infoType is the one password input without a fallback; it stays null when
                    // uiModel is null and is passed on as is.
                    InfoType infoType = uiModel != null ? uiModel.passwordFieldInfoType : null;
                    // A missing model or button state falls back to ViewState.Content.
                    if (uiModel == null || (passwordConfirmButtonState = uiModel.passwordConfirmButtonState) == null) {
                        passwordConfirmButtonState = ViewState.Content.INSTANCE;
                    }
                    // Each of the three callbacks is checked and cached separately, so all three
                    // keep their instances across calls as long as the view model stays the same.
                    boolean invalid = composer.A(internalTransferViewModel);
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    Object remembered = composer.y();
                    Object cached = remembered;
                    if (invalid || remembered == empty) {
                        // Kind 4 sends OnDismissPasswordSheetClicked and is passed as the sheet's
                        // dismiss callback.
                        cached = new InternalTransferUiActionCallback(internalTransferViewModel, 4);
                        composer.r(cached);
                    }
                    Function0 onDismissAction = (Function0) cached;
                    boolean invalid2 = composer.A(internalTransferViewModel);
                    Object remembered2 = composer.y();
                    Object cached2 = remembered2;
                    if (invalid2 || remembered2 == empty) {
                        // AwardTabBodyLambda with kind 2 is cast to Function1 and passed in the
                        // password-change position of PasswordSetterSheet.
                        cached2 = new AwardTabBodyLambda(internalTransferViewModel, 2);
                        composer.r(cached2);
                    }
                    Function1 onPasswordChange = (Function1) cached2;
                    boolean invalid3 = composer.A(internalTransferViewModel);
                    Object remembered3 = composer.y();
                    Object cached3 = remembered3;
                    if (invalid3 || remembered3 == empty) {
                        // Kind 5 sends OnConfirmPasswordClicked and is the last callback passed to
                        // the sheet.
                        cached3 = new InternalTransferUiActionCallback(internalTransferViewModel, 5);
                        composer.r(cached3);
                    }
                    PasswordSetterSheetKt.PasswordSetterSheet(null, onDismissAction, password, ir.myter.bit24.R.string.confirmTransferWithPassword, ir.myter.bit24.R.string.acceptAndTransfer, passwordConfirmButtonState, onPasswordChange, infoType, (Function0) cached3, composer, 0, 1);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                int changed2 = (Integer) p2;
                if (composer2.q(changed2 & 1, (changed2 & 3) != 2)) {
                    // Each detail goes through CustomExtKt.orDefault with "-" as the default. With
                    // a null uiModel, every call receives null and "-".
                    String symbol = CustomExtKt.orDefault(uiModel != null ? uiModel.coinSymbol : null, "-");
                    String coinName = CustomExtKt.orDefault(uiModel != null ? uiModel.coinPersianName : null, "-");
                    String receiver = CustomExtKt.orDefault(uiModel != null ? uiModel.receiverMobile : null, "-");
                    // symbol2 is read from amount and convertedAmount from fee; the names do not
                    // match the fields they hold.
                    String symbol2 = CustomExtKt.orDefault(uiModel != null ? uiModel.amount : null, "-");
                    String convertedAmount = CustomExtKt.orDefault(uiModel != null ? uiModel.fee : null, "-");
                    boolean invalid4 = composer2.A(internalTransferViewModel);
                    Composer$Companion$Empty$1 empty2 = Composer.Companion.b;
                    Object remembered4 = composer2.y();
                    Object cached4 = remembered4;
                    if (invalid4 || remembered4 == empty2) {
                        // Kind 7 sends OnDismissWithdrawDetailsSheetClicked as the dismiss
                        // callback; kind 8, built next, sends OnConfirmDetailsClicked.
                        cached4 = new InternalTransferUiActionCallback(internalTransferViewModel, 7);
                        composer2.r(cached4);
                    }
                    Function0 onDismiss = (Function0) cached4;
                    boolean invalid5 = composer2.A(internalTransferViewModel);
                    Object remembered5 = composer2.y();
                    Object cached5 = remembered5;
                    if (invalid5 || remembered5 == empty2) {
                        cached5 = new InternalTransferUiActionCallback(internalTransferViewModel, 8);
                        composer2.r(cached5);
                    }
                    // The values are passed in the order coinName, symbol, amount, fee, receiver,
                    // which differs from the order they were read in.
                    InternalTransferDetailsSheetKt.InternalTransferDetailsSheet(null, coinName, symbol, symbol2, convertedAmount, receiver, onDismiss, (Function0) cached5, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                int changed3 = (Integer) p2;
                if (composer3.q(changed3 & 1, (changed3 & 3) != 2)) {
                    // The receiver, invite code and invite link use the same orDefault call with
                    // "-" as for the details sheet.
                    String receiver2 = CustomExtKt.orDefault(uiModel != null ? uiModel.receiverMobile : null, "-");
                    String code = CustomExtKt.orDefault(uiModel != null ? uiModel.inviteCode : null, "-");
                    String link = CustomExtKt.orDefault(uiModel != null ? uiModel.inviteLink : null, "-");
                    boolean invalid6 = composer3.A(internalTransferViewModel);
                    Composer$Companion$Empty$1 empty3 = Composer.Companion.b;
                    Object remembered6 = composer3.y();
                    Object cached6 = remembered6;
                    if (invalid6 || remembered6 == empty3) {
                        // AwardTabBodyLambda with kind 1 is cast to Function1 and passed as the
                        // invite sheet's action handler.
                        cached6 = new AwardTabBodyLambda(internalTransferViewModel, 1);
                        composer3.r(cached6);
                    }
                    Function1 onAction = (Function1) cached6;
                    boolean invalid7 = composer3.A(internalTransferViewModel);
                    Object remembered7 = composer3.y();
                    Object cached7 = remembered7;
                    if (invalid7 || remembered7 == empty3) {
                        // Kind 3 sends OnDismissInviteSheet and is passed as the sheet's final
                        // Function0.
                        cached7 = new InternalTransferUiActionCallback(internalTransferViewModel, 3);
                        composer3.r(cached7);
                    }
                    InviteFriendSheetKt.InviteFriendSheet(null, receiver2, code, link, onAction, (Function0) cached7, composer3, 0);
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
        }
    }
}
