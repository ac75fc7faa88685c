/*
 * A composable content lambda with two modes, fixed by which constructor is used. Mode 0 renders
 * the bots wallet tab for a navigation controller and view model. Mode 1 renders a trading-bots
 * MyAssetsSheet, handing it a BotsWalletSheetLauncher kept in the composer for the held scope and
 * sheet state. The owner and target fields are typed Object so both modes can share them, and
 * invoke casts them back according to mode.
 */
package com.cytario.multi_wallet.presentation.tabs.bots;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.core.domain.model.WalletType;
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.MyAssetsSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BotsWalletTabContentLambda implements Function2 {
    /**
     * Only the constructors set this: the NavHostController constructor stores 0 whatever its mode
     * argument is, and the sheet constructor stores 1.
     */
    public final int mode;
    public final Object owner;
    public final Object target;

    public BotsWalletTabContentLambda(NavHostController owner, BotsWalletTabViewModel target, int mode) {
        this.mode = 0;
        this.owner = owner;
        this.target = target;
    }

    public BotsWalletTabContentLambda(BottomSheetState target, CoroutineScope owner) {
        this.mode = 1;
        this.owner = owner;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                NavHostController navController = (NavHostController) this.owner;
                BotsWalletTabViewModel vm = (BotsWalletTabViewModel) this.target;

                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BotsWalletTab(navController, vm, composer);

                return Unit.INSTANCE;
            default:
                CoroutineScope scope = (CoroutineScope) this.owner;
                BottomSheetState sheetState = (BottomSheetState) this.target;
                Composer $composer = (Composer) obj;

                int it = (Integer) obj2;
                // The flags int is split into its low bit and a check that its two low bits differ
                // from 2. For example, 2 gives (0, false) and 3 gives (1, true). When the check
                // fails, the else branch calls F instead of building the sheet.
                if ($composer.q(it & 1, (it & 3) != 2)) {
                    WalletType walletType = WalletType.TradingBots;
                    // The non-short-circuit | makes both composer calls always run, in this order,
                    // even when the first one already returns true.
                    boolean changed = $composer.A(scope) | $composer.M(sheetState);
                    Object it2 = $composer.y();
                    // Reuse the remembered launcher unless its inputs changed or nothing is remembered yet
                    if (changed || it2 == Composer.Companion.b) {
                        // Branch 1 makes the launcher build the $5 coroutine body.
                        it2 = new BotsWalletSheetLauncher(scope, sheetState, 1);
                        $composer.r(it2);
                    }
                    // The trailing 6 is a fixed flags value, passed as is, not derived from the
                    // caller's flags.
                    MyAssetsSheetKt.MyAssetsSheet(walletType, null, (Function0) it2, $composer, 6);
                } else {
                    $composer.F();
                }

                return Unit.INSTANCE;
        }
    }

    private static void BotsWalletTab(NavHostController navController, BotsWalletTabViewModel vm, Composer composer) {
        // Flags are always built from 1 rather than from the caller's int, which invoke only
        // type-checks in mode 0.
        BotsWalletTabKt.BotsWalletTab(navController, vm, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
