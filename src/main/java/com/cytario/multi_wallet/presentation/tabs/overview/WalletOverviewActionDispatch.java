/*
 * Zero-argument action bound to the overview view model, whose variant picks one of 29 behaviours.
 * It can hand a new view-model object to BuildersKt.c, send WalletOverviewUiAction values through
 * onAction, or read and copy the current WalletOverviewTabUiModel. Variants 0 to 24 and 26 return
 * Unit.a after their work. Variants 25, 27 and every value of 28 or more return a
 * StickyState.Success built from a copy of the model, or holding null when no model exists. Only
 * variant 26 writes to the view model's state through setUiModel.
 */
package com.cytario.multi_wallet.presentation.tabs.overview;

import androidx.lifecycle.ViewModelKt;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class WalletOverviewActionDispatch implements Function0 {
    // Selects which action is dispatched or which state is produced on invoke
    public final int variant;
    public final WalletOverviewTabViewModel viewModel;

    /**
     * The variant is not validated; a value such as 40 simply takes the default branch.
     */
    public WalletOverviewActionDispatch(WalletOverviewTabViewModel walletOverviewTabViewModel, int i) {
        this.variant = i;
        this.viewModel = walletOverviewTabViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                WalletOverviewTabViewModel walletOverviewTabViewModel = this.viewModel;
                // Cases 0 to 3 pass ViewModelKt.a of the view model as the scope instead of a
                // stored one. They differ only in the object built: one reduceState class, then
                // three withdrawalAuthorizationChecker classes.
                BuildersKt.c(ViewModelKt.a(walletOverviewTabViewModel), null, null, new WalletOverviewTabViewModel$reduceState$16$2$1(walletOverviewTabViewModel, null), 3);
                break;
            }
            case 1: {
                WalletOverviewTabViewModel walletOverviewTabViewModel = this.viewModel;
                BuildersKt.c(ViewModelKt.a(walletOverviewTabViewModel), null, null, new WalletOverviewTabViewModel$withdrawalAuthorizationChecker$1$1(walletOverviewTabViewModel, null), 3);
                break;
            }
            case 2: {
                WalletOverviewTabViewModel walletOverviewTabViewModel = this.viewModel;
                BuildersKt.c(ViewModelKt.a(walletOverviewTabViewModel), null, null, new WalletOverviewTabViewModel$withdrawalAuthorizationChecker$2$1(walletOverviewTabViewModel, null), 3);
                break;
            }
            case 3: {
                WalletOverviewTabViewModel walletOverviewTabViewModel = this.viewModel;
                BuildersKt.c(ViewModelKt.a(walletOverviewTabViewModel), null, null, new WalletOverviewTabViewModel$withdrawalAuthorizationChecker$3$1(walletOverviewTabViewModel, null), 3);
                break;
            }
            case 4:
                // Cases 4 to 24 forward one action, or a pair, to onAction and then break to the
                // final return. Several share an action: 4, 15 and 21 send GetWalletOverview, and
                // 17 and 20 send GetUserPortfolio.
                this.viewModel.onAction(WalletOverviewUiAction.GetWalletOverview.INSTANCE);
                break;
            case 5:
                this.viewModel.onAction(WalletOverviewUiAction.GetAssetsList.INSTANCE);
                break;
            case 6:
                this.viewModel.onAction(WalletOverviewUiAction.OnBackInvoked.INSTANCE);
                break;
            case 7:
                // Variants 7, 9, 11 and 12 all send only DismissAuthWarningDialog.
                this.viewModel.onAction(WalletOverviewUiAction.DismissAuthWarningDialog.INSTANCE);
                break;
            case 8: {
                BaseViewModel baseViewModel = this.viewModel;
                // Here and in case 10 the dismissal is sent before the navigation action, so
                // onAction receives them in that order.
                baseViewModel.onAction(WalletOverviewUiAction.DismissAuthWarningDialog.INSTANCE);
                baseViewModel.onAction(WalletOverviewUiAction.OnNavigateToEditInfo.INSTANCE);
                break;
            }
            case 9:
                this.viewModel.onAction(WalletOverviewUiAction.DismissAuthWarningDialog.INSTANCE);
                break;
            case 10: {
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.onAction(WalletOverviewUiAction.DismissAuthWarningDialog.INSTANCE);
                baseViewModel.onAction(WalletOverviewUiAction.OnNavigateToAuthorization.INSTANCE);
                break;
            }
            case 11:
                this.viewModel.onAction(WalletOverviewUiAction.DismissAuthWarningDialog.INSTANCE);
                break;
            case 12:
                this.viewModel.onAction(WalletOverviewUiAction.DismissAuthWarningDialog.INSTANCE);
                break;
            case 13:
                this.viewModel.onAction(WalletOverviewUiAction.OnToggleShowAssets.INSTANCE);
                break;
            case 14:
                this.viewModel.onAction(WalletOverviewUiAction.OnWithdrawClicked.INSTANCE);
                break;
            case 15:
                this.viewModel.onAction(WalletOverviewUiAction.GetWalletOverview.INSTANCE);
                break;
            case 16:
                this.viewModel.onAction(WalletOverviewUiAction.OnRefresh.INSTANCE);
                break;
            case 17:
                this.viewModel.onAction(WalletOverviewUiAction.GetUserPortfolio.INSTANCE);
                break;
            case 18:
                this.viewModel.onAction(WalletOverviewUiAction.OnNavigateToPortfo.INSTANCE);
                break;
            case 19:
                this.viewModel.onAction(WalletOverviewUiAction.OnHistoryClicked.INSTANCE);
                break;
            case 20:
                this.viewModel.onAction(WalletOverviewUiAction.GetUserPortfolio.INSTANCE);
                break;
            case 21:
                this.viewModel.onAction(WalletOverviewUiAction.GetWalletOverview.INSTANCE);
                break;
            case 22:
                this.viewModel.onAction(WalletOverviewUiAction.NavigateToClubGifts.INSTANCE);
                break;
            case 23:
                this.viewModel.onAction(WalletOverviewUiAction.GetUserScoreAssets.INSTANCE);
                break;
            case 24:
                this.viewModel.onAction(WalletOverviewUiAction.OnToggleShowOnlyMyAssets.INSTANCE);
                break;
            case 25: {
                WalletOverviewTabUiModel walletOverviewTabUiModel = (WalletOverviewTabUiModel) this.viewModel.getUiState().getUiModel();
                // Returns rather than breaks, so the Unit.a after the switch is not reached from
                // here. With no current model the result is StickyState.Success holding null.
                // Loading goes to the same argument position and mask that ViewStateUpdater's
                // content branch uses.
                return new StickyState.Success<>(walletOverviewTabUiModel != null ? WalletOverviewTabUiModel.copy$default(walletOverviewTabUiModel, false, false, null, null, null, null, ViewState.Loading.INSTANCE, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 8388543) : null);
            }
            case 26: {
                BaseViewModel baseViewModel = this.viewModel;
                WalletOverviewTabUiModel walletOverviewTabUiModel = (WalletOverviewTabUiModel) baseViewModel.getUiState().getUiModel();
                if (walletOverviewTabUiModel != null) {
                    // Writes ViewState.Failed into the same position and mask that
                    // ViewStateUpdater's loading branch uses. When no model exists it skips the
                    // write and still returns Unit.a.
                    baseViewModel.setUiModel(WalletOverviewTabUiModel.copy$default(walletOverviewTabUiModel, false, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, ViewState.Failed.INSTANCE, null, 6291455));
                }
                return Unit.a;
            }
            case 27: {
                WalletOverviewTabUiModel walletOverviewTabUiModel = (WalletOverviewTabUiModel) this.viewModel.getUiState().getUiModel();
                // Case 27 and the default branch both use mask 8384511 and a third argument
                // position, setting Loading and Content respectively. That field differs from the
                // ones cases 25 and 26 touch.
                return new StickyState.Success<>(walletOverviewTabUiModel != null ? WalletOverviewTabUiModel.copy$default(walletOverviewTabUiModel, false, false, null, null, null, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, false, null, null, null, null, null, null, null, null, 8384511) : null);
            }
            default: {
                WalletOverviewTabUiModel walletOverviewTabUiModel = (WalletOverviewTabUiModel) this.viewModel.getUiState().getUiModel();
                return new StickyState.Success<>(walletOverviewTabUiModel != null ? WalletOverviewTabUiModel.copy$default(walletOverviewTabUiModel, false, false, null, null, null, null, null, null, null, null, null, null, ViewState.Content.INSTANCE, false, null, null, null, null, null, null, null, null, 8384511) : null);
            }
        }
        // Only cases 0 to 24 reach this line, through their break statements.
        return Unit.a;
    }
}
