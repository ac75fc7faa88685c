/*
 * Works as a Compose-style restart function: invoke receives the Composer and re-calls one of
 * seven composables selected by kind, passing the three stored objects cast to that composable's
 * parameter types. The objects are kept untyped, so the kind and the objects must agree when the
 * instance is built. A mismatch surfaces only at invoke time, as a ClassCastException. The second
 * argument of invoke is not read, and the result is always Unit.
 */
package components;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import cash.bit24.main.mainActivity.MainViewModelLambda;

import com.cytario.club.presentation.tab.game.component.BitGameCategoryKt;
import com.cytario.club.presentation.tab.game.component.BitGameGameItemKt;
import com.cytario.club.presentation.tab.lottery.component.WinnerUserItemKt;
import com.cytario.core.navigation.TopLevelDestination;
import com.cytario.core.presentation.navigation.Bit24ProBottomBarKt;
import com.cytario.core.ui.component.ViewState;
import com.cytario.invite_friends.presentation.component.InviteImageItemKt;
import com.cytario.services.club.domain.club.entities.CustomerClubGameCategory;
import com.cytario.services.club.domain.club.entities.CategoryGame;
import com.cytario.services.club.domain.club.entities.LotteryUserPrize;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;
import com.cytario.trade.presentation.lite.component.dialog.zero_balance.ZeroBalanceDialogKt;
import com.cytario.user.presentation.profile.component.LogOutBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    /**
     * Values 0 to 5 pick specific composables, and any other value falls through to the log-out
     * bottom sheet.
     */
    public final int kind;
    /**
     * Cast per kind: Modifier for kinds 0, 1, 2, 4 and 5, OTCOrderType for kind 3, and ViewState
     * for the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposableDispatcher(int flags, int kind, Object first, Object second, Object third) {
        this.kind = kind; this.first = first; this.second = second; this.third = third;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        switch (kind) {
            case 0:
                // updateChangedFlags(1) passes only the low changed bit, which Compose reads as
                // forcing the restarted call to recompose rather than skip.
                BitGameCategoryKt.BitGameCategory((Modifier) first, (CustomerClubGameCategory) second, (Function1) third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                BitGameGameItemKt.BitGameGameItem((Modifier) first, (CategoryGame) second, (Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                WinnerUserItemKt.WinnerUserItem((Modifier) first, (String) second, (LotteryUserPrize) third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                ZeroBalanceDialogKt.ZeroBalanceDialogWithNav((OTCOrderType) first, (String) second, (String) third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                InviteImageItemKt.InviteImageItem((Modifier) first, (Bitmap) second, (String) third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 5:
                // This branch passes 65 (64 plus 1) instead of 1, so the bottom bar gets one more
                // changed bit than the other composables.
                Bit24ProBottomBarKt.BottomBar((Modifier) first, (TopLevelDestination) second, (MainViewModelLambda) third, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                break;
            default:
                // In the default branch, first must be a ViewState, and second and third must both
                // be Function0 callbacks.
                LogOutBottomSheetKt.LogOutBottomSheet((ViewState) first, (Function0) second, (Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
