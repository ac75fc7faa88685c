/*
 * Provides two composable lambdas that take a Composer and a flags integer. The detail variant
 * reads the ui model held in payload and, when a transaction is selected, shows its sheet with a
 * localized title chosen from the bonus type, the transaction id and a remembered dismiss
 * callback. That callback sends the dismiss action to the view model. The tab variant takes the
 * navigation controller from payload and hands it, with the view model, straight to the tab
 * content composable.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavHostController;

import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction;
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet.BonusDetailsSheetContentKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Variant 0 renders the bonus detail sheet, variant 1 recomposes the tab content.
public final class MarginBonusHistoryDetailContent implements Function2 {
    public final int variant;
    /**
     * Its type depends on the constructor: a NavHostController for the tab variant and a
     * MarginBonusHistoryUiModel for the detail variant, and invoke casts it by variant.
     */
    public final Object payload;
    public final MarginBonusHistoryViewModel viewModel;

    // The variant argument is ignored; this constructor always selects the tab content.
    public MarginBonusHistoryDetailContent(NavHostController payload, MarginBonusHistoryViewModel viewModel, int variant) {
        this.variant = 1;
        this.payload = payload;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                {
                    MarginBonusHistoryUiModel uiModel = (MarginBonusHistoryUiModel) this.payload;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Worked flags: 2 leaves the low two bits equal to 2, so q gets (0, false),
                    // while 3 gives (1, true). When q returns false, F runs and no sheet is drawn.
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        BonusTransaction selectedBonusToShowDetail = uiModel.selectedBonusToShowDetail;
                        if (selectedBonusToShowDetail == null) {
                            // A null selection draws no sheet. The two branches pass different
                            // constants to N, and both end at H.
                            composer.N(-627412347);
                        } else {
                            composer.N(-627412346);
                            // Ordinal 0 maps to charge_bonus, 1 to settlement_bonus and 2 to
                            // de_charge_bonus. Any other ordinal throws
                            // NoWhenBranchMatchedException, so a new bonus type needs a title here
                            // first.
                            int ordinal = selectedBonusToShowDetail.bonusType.ordinal();
                            int titleRes;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    titleRes = ir.myter.bit24.R.string.de_charge_bonus;
                                } else {
                                    titleRes = ir.myter.bit24.R.string.settlement_bonus;
                                }
                            } else {
                                titleRes = ir.myter.bit24.R.string.charge_bonus;
                            }
                            String title = StringResources_androidKt.b(composer, titleRes);
                            String id = selectedBonusToShowDetail.id;
                            // A transaction without an id is shown as "0" rather than failing.
                            if (id == null) {
                                id = "0";
                            }
                            MarginBonusHistoryViewModel marginBonusHistoryViewModel = this.viewModel;
                            // A new dismiss handler is built and handed to r only when A returns
                            // true for the view model or y returns b. Otherwise the stored object
                            // is reused.
                            boolean changed = composer.A(marginBonusHistoryViewModel);
                            Object onDismiss = composer.y();
                            if (changed || onDismiss == Composer.Companion.b) {
                                onDismiss = new MarginBonusHistoryActionHandler(marginBonusHistoryViewModel, 3);
                                composer.r(onDismiss);
                            }
                            BonusDetailsSheetContentKt.BonusDetailsSheetContent(title, id, (Function0) onDismiss, composer, 0);
                        }
                        composer.H();
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    NavHostController navController = (NavHostController) this.payload;
                    Composer composer = (Composer) o;
                    // The incoming flags are not read in this branch, and the tab content gets the
                    // value of RecomposeScopeImplKt.a(1) instead.
                    int flags = RecomposeScopeImplKt.a(1);
                    MarginBonusHistoryTabContentKt.MarginBonusHistoryTabContent(navController, this.viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The detail variant keeps a ui model snapshot, and its view model only feeds the dismiss
     * handler.
     */
    public MarginBonusHistoryDetailContent(MarginBonusHistoryUiModel payload, MarginBonusHistoryViewModel viewModel) {
        this.variant = 0;
        this.payload = payload;
        this.viewModel = viewModel;
    }
}
