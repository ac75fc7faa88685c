/*
 * Routes one of eleven composables (filter sheets, dialogs, a profile menu item and profile auth
 * content) through a single Function2 that Compose calls with a Composer. The variant picks the
 * target. The fields first to fourth hold its captured arguments as plain Objects, which invoke
 * casts back to whatever that target needs, so a value stored in the wrong slot fails only when
 * the lambda is invoked. Every branch passes the Composer from the first argument and returns
 * Unit.
 */
package app.compose.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.bot.presentation.details.smart_rebalance.components.AssetsDetailsSheetContentKt;
import com.cytario.core.domain.model.auth.AuthType;
import com.cytario.core.ui.component.ViewState;
import com.cytario.dual_investment.core.InvestmentStatus;
import com.cytario.dual_investment.presentation.sheets.inVestmentHistoryFilterSheet.InvestmentHistoryFilterSheetKt;
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType;
import com.cytario.margin.core.CloseMarginPositionDialogKt;
import com.cytario.services.bot.domain.entity.bots.BotActiveState;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;
import com.cytario.ticket.presentation.add_new_ticket.components.DepartmentSheetContentKt;
import com.cytario.trade.presentation.lite.component.dialog.zero_balance.ZeroBalanceDialogKt;
import com.cytario.user.presentation.profile.MenuModel;
import com.cytario.user.presentation.profile.component.ProfileAuthContentKt;
import com.cytario.user.presentation.profile.component.ProfileMenuItemKt;
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType;
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.component.DepositHistoryFilterSheetKt;
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus;
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.component.SpotHistoryFilterSheetKt;
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType;
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType;
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.MarginBonusHistoryFilterSheetContentKt;
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.MarginTransfersHistoryFilterSheetContentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterSheetLambda implements Function2 {

    // Selects which composable this lambda renders
    public final int variant;
    /**
     * Cast to a Modifier in variants 3 and 5 to 9, and to a List, ViewState, ContractType or
     * OTCOrderType in the others.
     */
    public final Object first;
    public final Object second;
    /**
     * Cast to a Function1 for the department sheet and the history filter sheets, to a Function2
     * in variant 2, to a Function0 in variant 7, to a ViewState in variant 8, and to a String in
     * variants 0, 4 and the default.
     */
    public final Object third;
    /**
     * Cast to a Function0 in every variant except 0, where it is a BotActiveState, and 8, where it
     * is a TextStyle.
     */
    public final Object fourth;
    /**
     * Always passed as a callback, but its position shifts: it is the third argument in variants 2
     * and 7, the fifth in 0 and 8, and the fourth everywhere else.
     */
    public final Function0 action;

    /**
     * Parameter order mirrors variants 0 and 8, where action is the last argument of the target
     * call.
     */
    public FilterSheetLambda(Object first, Object second, Object third, Object fourth, Function0 action, int i, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.action = action;
    }

    /**
     * Parameter order mirrors variants 2 and 7, where action sits between second and third. Third
     * is typed as Function so it can later be cast to either Function2 or Function0.
     */
    public FilterSheetLambda(Object first, Object second, Function0 action, Function third, Function0 fourth, int i, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.action = action;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Parameter order mirrors the variants where action is the fourth argument, such as the
     * history filter sheets and both dialogs.
     */
    public FilterSheetLambda(Object first, Object second, Object third, Function0 action, Function0 fourth, int i, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.action = action;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A variant outside 0 to 9 is not rejected; it falls through to the close-margin-position
        // dialog.
        switch (this.variant) {
            case 0:
                String firstText = (String) this.second;
                String secondText = (String) this.third;
                BotActiveState botActiveState = (BotActiveState) this.fourth;
                ((Integer) obj2).getClass();
                AssetsDetailsSheetContentKt.AssetsDetailsSheetContent((List) this.first, firstText, secondText, botActiveState, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                DepartmentSheetContentKt.DepartmentSheetContent((ViewState) this.first, (List) this.second, (Function1) this.third, this.action, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                // Third is cast to Function2 here, so a one-argument callback stored for this
                // variant throws a ClassCastException when invoke runs.
                InvestmentHistoryFilterSheetKt.InvestmentHistoryFilterSheet((ContractType) this.first, (InvestmentStatus) this.second, this.action, (Function2) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                DepositHistoryFilterSheetKt.DepositHistoryFilterSheet((Modifier) this.first, (DepositTransactionType) this.second, (Function1) this.third, this.action, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                ZeroBalanceDialogKt.ZeroBalanceDialog((OTCOrderType) this.first, (String) this.second, (String) this.third, this.action, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 5:
                SpotHistoryFilterSheetKt.SpotHistoryFilterSheet((Modifier) this.first, (SpotStatus) this.second, (Function1) this.third, this.action, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 6:
                MarginBonusHistoryFilterSheetContentKt.MarginBonusHistoryFilterSheetContent((Modifier) this.first, (BonusHistoryFilterType) this.second, (Function1) this.third, this.action, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 7:
                ProfileAuthContentKt.ProfileAuthContent((Modifier) this.first, (AuthType) this.second, this.action, (Function0) this.third, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 8:
                // Fourth carries a TextStyle here and action comes last, so this target receives a
                // single callback.
                ProfileMenuItemKt.ProfileMenuItem((Modifier) this.first, (MenuModel) this.second, (ViewState) this.third, (TextStyle) this.fourth, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 9:
                MarginTransfersHistoryFilterSheetContentKt.MarginTransfersHistoryFilterSheetContent((Modifier) this.first, (TransfersHistoryFilterType) this.second, (Function1) this.third, this.action, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // Uses the same slot layout as variant 4: two Strings after first, then the two
                // callbacks.
                CloseMarginPositionDialogKt.showCloseMarginPositionDialog((ViewState) this.first, (String) this.second, (String) this.third, this.action, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
