/*
 * Two-branch composable callback for the wallet history main screen, with the branch chosen by
 * kind. Kind 0 lays out a pager driven by a PagerState, clipped to a theme-based shape with a
 * theme background, and each page's content is a MainScreenSwitchContent built from the nav
 * controller and view model. Any other kind renders TransactionDetailSheet, taking its title from
 * the selected tab of a MainScreenUiModel and passing two MainScreenSheetAction callbacks that
 * launch work against a BottomSheetState on a coroutine scope. The three Object fields change type
 * with kind, so the constructor arguments must match the branch that will run.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavHostController;

import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailSheetKt;
import com.cytario.wallet_history.core.transactionDetailSheet.WalletHistoryTransactionType;
import com.cytario.wallet_history.presentation.component.HistoryTab;
import com.dokar.sheets.BottomSheetState;

import ir.myter.bit24.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainScreenLambda implements Function2 {
    public final int kind;
    /**
     * Cast to MainScreenViewModel in kind 0 and to BottomSheetState otherwise. The constructor
     * fills it from its third argument, not its first.
     */
    public final Object viewModelOrSheet;
    public final Object pagerOrUiModel;
    public final Object navOrScope;

    public MainScreenLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.pagerOrUiModel = obj;
        this.navOrScope = obj2;
        this.viewModelOrSheet = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Drawing depends on the two low bits of the int. For 3 the call is composer.q(1,
                // true), and for 2 it is composer.q(0, false). When q returns false, composer.F
                // runs instead and this call draws nothing itself.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // The clip shape gets the theme cornerRadius for its first two radii and 0 for
                    // the last two. The page content is a MainScreenSwitchContent of kind 1,
                    // wrapped by ComposableLambdaKt.c.
                    PagerKt.a((PagerState) this.pagerOrUiModel, BackgroundKt.b(ClipKt.a(Modifier.Companion, RoundedCornerShapeKt.c(Bit24ThemeKt.currentDimensions(composer).cornerRadius, Bit24ThemeKt.currentDimensions(composer).cornerRadius, 0.0f, 0.0f, 12)), Bit24Theme.currentColorSystem(composer).backgroundColor, RectangleShapeKt.a), null, null, 0.0f, null, null, false, false, null, null, null, ComposableLambdaKt.c(-635222629, composer, new MainScreenSwitchContent(1, (NavHostController) this.navOrScope, (MainScreenViewModel) this.viewModelOrSheet)), composer, 0, 16380);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    MainScreenUiModel mainScreenUiModel = (MainScreenUiModel) this.pagerOrUiModel;
                    CoroutineScope coroutineScope = (CoroutineScope) this.navOrScope;
                    BottomSheetState bottomSheetState = (BottomSheetState) this.viewModelOrSheet;
                    // A null ui model gives a null tab, which maps to -1 and so to the generic
                    // details title.
                    HistoryTab selectedTab = mainScreenUiModel != null ? mainScreenUiModel.selectedTab : null;
                    int titleRes;
                    // The tab ordinal is looked up in the WhenMappings table. Results 1 to 6 each
                    // pick a title, and any other result throws NoWhenBranchMatchedException.
                    switch (selectedTab == null ? -1 : WalletHistoryMainScreenKt.WhenMappings.$EnumSwitchMapping$0[selectedTab.ordinal()]) {
                        case -1:
                            titleRes = R.string.details;
                            break;
                        case 1:
                            titleRes = R.string.all;
                            break;
                        case 2:
                            titleRes = R.string.deposit_details;
                            break;
                        case 3:
                            titleRes = R.string.withdraw_details;
                            break;
                        case 4:
                            titleRes = R.string.otc_details;
                            break;
                        case 5:
                            titleRes = R.string.spot_detail;
                            break;
                        case 6:
                            titleRes = R.string.transfer_detail;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException(0);
                    }
                    String b = StringResources_androidKt.b(composer2, titleRes);
                    String str = mainScreenUiModel != null ? mainScreenUiModel.selectedTransactionId : null;
                    // A missing transaction id is passed on as an empty string, never as null.
                    String str2 = str == null ? "" : str;
                    // The single | calls both A and M on every pass. If either returns true, or
                    // composer.y returns the Composer.Companion.b marker, a new action is built
                    // and passed to composer.r. Otherwise the object that was returned is reused.
                    boolean changed = composer2.A(coroutineScope) | composer2.M(bottomSheetState);
                    Object y = composer2.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (changed || y == empty) {
                        y = new MainScreenSheetAction(coroutineScope, bottomSheetState, 0);
                        composer2.r(y);
                    }
                    Function0 firstSheetAction = (Function0) y;
                    // The same check guards the second action, which differs only in having kind
                    // 1.
                    boolean changed2 = composer2.A(coroutineScope) | composer2.M(bottomSheetState);
                    Object y2 = composer2.y();
                    if (changed2 || y2 == empty) {
                        y2 = new MainScreenSheetAction(coroutineScope, bottomSheetState, 1);
                        composer2.r(y2);
                    }
                    Function0 secondSheetAction = (Function0) y2;
                    // Both actions bind the same scope and sheet state, and the transaction type
                    // is always WalletHistoryTransactionType.Main in this branch.
                    TransactionDetailSheetKt.TransactionDetailSheet(b, str2, WalletHistoryTransactionType.Main.INSTANCE, firstSheetAction, secondSheetAction, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}
