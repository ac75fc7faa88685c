/*
 * Serves as one composable body for two different screens, chosen by the kind fixed in the
 * constructor: kind 0 forwards to SharePositionBottomSheetKt.SharePositionSheetContent and kind 1
 * to MainWalletAssetDataSectionKt.MainWalletAssetDataSection. Both constructors fill the same
 * untyped slots, first through ninth plus flag and onAction. invoke casts those slots back to the
 * types its branch expects, so the slot each constructor fills must line up with the argument
 * position that branch reads.
 */
package com.cytario.margin.core.sharePosition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;
import com.cytario.multi_wallet.presentation.tabs.main.component.MainWalletAssetDataSectionKt;
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase;
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SharePositionSheetLambda implements Function2 {
    // 0 renders the share sheet content, 1 renders the wallet asset data section
    public final int kind;
    public final Modifier modifier;
    /**
     * The slots are declared as Object because each kind stores different types in them, and only
     * the constructor that set kind fixes what each slot holds.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Function1 onAction;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * For kind 0 the side goes to first and the texts fill second, third and then fourth through
     * eighth in order, so firstText lands in second and thirdText in fourth; this keeps the texts
     * in the same order as SharePositionSheetContent's parameters.
     */
    public SharePositionSheetLambda(Modifier modifier, MarginOrderSide side, String firstText, String secondText, boolean flag, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, SharePositionSheetUiModel uiModel, Function1 onAction, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = side;
        this.second = firstText;
        this.third = secondText;
        this.flag = flag;
        this.fourth = thirdText;
        this.fifth = fourthText;
        this.sixth = fifthText;
        this.seventh = sixthText;
        this.eighth = seventhText;
        this.ninth = uiModel;
        this.onAction = onAction;
    }

    /**
     * For kind 1, walletDataHolder goes to first, assetBase to second and viewState to third, the
     * first two callbacks to fourth and fifth, and the last four to sixth through ninth, matching
     * MainWalletAssetDataSection's parameter order.
     */
    public SharePositionSheetLambda(Modifier modifier, WalletDataHolder walletDataHolder, AssetBase assetBase, boolean flag, ViewState viewState, Function0 firstCallback, Function0 secondCallback, Function1 onAction, Function0 thirdCallback, Function0 fourthCallback, Function0 fifthCallback, Function0 sixthCallback, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = walletDataHolder;
        this.second = assetBase;
        this.flag = flag;
        this.third = viewState;
        this.fourth = firstCallback;
        this.fifth = secondCallback;
        this.onAction = onAction;
        this.sixth = thirdCallback;
        this.seventh = fourthCallback;
        this.eighth = fifthCallback;
        this.ninth = sixthCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument is the Composer, passed through to whichever composable the kind
        // selects.
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                SharePositionBottomSheetKt.SharePositionSheetContent(this.modifier, (MarginOrderSide) this.first, (String) this.second, (String) this.third, this.flag, (String) this.fourth, (String) this.fifth, (String) this.sixth, (String) this.seventh, (String) this.eighth, (SharePositionSheetUiModel) this.ninth, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Only the two constructors set kind, to 0 or 1, so default handles kind 1.
            default:
                MainWalletAssetDataSectionKt.MainWalletAssetDataSection(this.modifier, (WalletDataHolder) this.first, (AssetBase) this.second, this.flag, (ViewState) this.third, (Function0) this.fourth, (Function0) this.fifth, this.onAction, (Function0) this.sixth, (Function0) this.seventh, (Function0) this.eighth, (Function0) this.ninth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
