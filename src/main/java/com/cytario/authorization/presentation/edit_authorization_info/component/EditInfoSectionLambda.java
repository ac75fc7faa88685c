/*
 * Two-argument composable callback that draws a titled row or box chosen by caseId. Each is handed
 * the stored modifier, the title and the composable content lambda. The arguments are cast to
 * Composer and Integer, and a null Integer makes getClass throw NullPointerException. Case 0 draws
 * this package's AuthorizationEditInfoBox, cases 1 to 3 draw rows from wallet and margin screens,
 * and any other id takes the default branch. Unit is returned after that single call.
 */
package com.cytario.authorization.presentation.edit_authorization_info.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.AssetDetailSectionKt;
import com.cytario.multi_wallet.presentation.tabs.main.component.MainWalletProfitOrLossSectionKt;
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetKt;
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.component.MarginOrderInfoRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditInfoSectionLambda implements Function2 {
    public final int caseId;
    public final Modifier modifier;
    public final String title;
    public final ComposableLambdaImpl content;

    /**
     * The parameter order differs from the field order: modifier, title and content come first and
     * caseId comes last, so call sites must pass the id as the fifth argument.
     */
    public EditInfoSectionLambda(Modifier modifier, String str, ComposableLambdaImpl composableLambdaImpl, int changed, int caseId) {
        this.caseId = caseId;
        this.modifier = modifier;
        this.title = str;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Every branch passes the same updateChangedFlags(385) value. Ids 4, 5 and -1 all reach
        // MainWalletProfitOrLossSectionKt.TitledRow through the default branch.
        switch (caseId) {
            case 0:
                AuthorizationEditInfoBoxKt.AuthorizationEditInfoBox(this.modifier, this.title, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 1:
                CryptoAssetDetailsSheetKt.TitledRow(this.modifier, this.title, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 2:
                MarginOrderInfoRowKt.MarginOrderInfoRow(this.modifier, this.title, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 3:
                AssetDetailSectionKt.AssetDetailLabelRow(this.modifier, this.title, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            default:
                MainWalletProfitOrLossSectionKt.TitledRow(this.modifier, this.title, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
        }
        return Unit.INSTANCE;
    }
}
