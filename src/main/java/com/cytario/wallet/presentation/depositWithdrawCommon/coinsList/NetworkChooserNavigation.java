/*
 * Function1 callback that takes a network name and asks WithdrawDepositCryptoCoinsViewModel to
 * navigate to NetworkChooserBottomSheetRoute for the stored asset's coin. The id chooses the
 * transaction side: 0 uses the Withdraw value and any other id uses the Deposit value. Symbol,
 * faName, logo and network name fill the route the same way in both branches.
 */
package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList;

import com.cytario.core.domain.model.TransactionSide;
import com.cytario.core.navigation.NavRoutes;
import com.cytario.core.ui.viewmodel.LooseState;
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset;
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NetworkChooserNavigation implements Function1 {
    // Selects which body invoke() runs.
    public final int id;
    /**
     * Its assetCoin is dereferenced without a null check, so it must be set before invoke runs.
     */
    public final Asset asset;
    public final WithdrawDepositCryptoCoinsViewModel viewModel;

    public NetworkChooserNavigation(Asset asset, WithdrawDepositCryptoCoinsViewModel withdrawDepositCryptoCoinsViewModel, int i) {
        this.id = i;
        this.asset = asset;
        this.viewModel = withdrawDepositCryptoCoinsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so a non-String argument throws ClassCastException
        // whichever id is set.
        String networkName = (String) obj;
        switch (this.id) {
            case 0:
                AssetCoin assetCoin = this.asset.assetCoin;
                // Route arguments run in the order symbol, faName, logo, networkName, side value;
                // the Navigation wrapper then gets null, false and 126 as given.
                LooseState.Navigation navigation = new LooseState.Navigation(new NavRoutes.Wallet.NetworkChooserBottomSheetRoute(assetCoin.symbol, assetCoin.faName, assetCoin.logo, networkName, new TransactionSide.Withdraw().getValue()), null, false, 126);
                WithdrawDepositCryptoCoinsViewModel withdrawDepositCryptoCoinsViewModel = this.viewModel;
                withdrawDepositCryptoCoinsViewModel.navigate(navigation);
                return Unit.INSTANCE;
            default:
                AssetCoin assetCoin2 = this.asset.assetCoin;
                // Same as the id 0 branch except that the side comes from TransactionSide.Deposit.
                LooseState.Navigation navigation2 = new LooseState.Navigation(new NavRoutes.Wallet.NetworkChooserBottomSheetRoute(assetCoin2.symbol, assetCoin2.faName, assetCoin2.logo, networkName, new TransactionSide.Deposit().getValue()), null, false, 126);
                WithdrawDepositCryptoCoinsViewModel withdrawDepositCryptoCoinsViewModel2 = this.viewModel;
                withdrawDepositCryptoCoinsViewModel2.navigate(navigation2);
                return Unit.INSTANCE;
        }
    }
}
