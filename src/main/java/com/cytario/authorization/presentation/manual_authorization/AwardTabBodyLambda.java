/*
 * Two-argument composable callback that draws one of fifteen components that take only a modifier,
 * chosen by caseId. It passes just the stored modifier and the composer, cast from the first
 * argument. The second argument is cast to Integer, and a null value makes getClass throw
 * NullPointerException. Ids 0 and 1 draw unacceptableSample and acceptableSample from this
 * package's ManualAuthorizationScreenKt. Ids 2 to 13 draw components from bot, club, wallet,
 * portfolio, spot trade, margin and other feature screens. Every branch passes
 * updateChangedFlags(1), and the method returns Unit in every case.
 */
package com.cytario.authorization.presentation.manual_authorization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bot.presentation.details.component.BotOrderItemSkeletonKt;
import com.cytario.bot.presentation.home.view.BotsListItemKt;
import com.cytario.bot.presentation.ranking.components.BotRankingItemKt;
import com.cytario.club.presentation.tab.game.component.BitGameContentHeaderKt;
import com.cytario.club.presentation.tab.history.component.ScoresHistoryEmptyContentKt;
import com.cytario.margin.presentation.leverageChooserSheet.component.HighLeverageWarningKt;
import com.cytario.multi_wallet.presentation.tabs.main.component.MainWalletIntroductionKt;
import com.cytario.multi_wallet.presentation.tabs.overview.component.OverallViewIntroductionKt;
import com.cytario.pages.presentation.calculator.component.CalculatorGuideSectionKt;
import com.cytario.portfolio.prsentation.ui.components.PortfolioInfoSectionKt;
import com.cytario.spot_trade.presentation.component.OcoTotalDescriptionKt;
import com.cytario.wallet.presentation.smallBalance.component.ConvertAssetsWarningSectionKt;
import com.garlania.bit24.presentation.otcHistoryDetail.component.UnsuccessfulTransactionReasonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AwardTabBodyLambda implements Function2 {
    public final int caseId;
    public final Modifier modifier;

    /**
     * caseId is the only selector and is fixed at construction, so one instance always draws the
     * same component with the same modifier.
     */
    public AwardTabBodyLambda(Modifier modifier, int changed, int caseId) {
        this.caseId = caseId;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Ids 0 through 13 each map to one composable. There is no bounds check, so 14, 99 and -3
        // all fall through to the default branch.
        switch (caseId) {
            case 0:
                // Ids 0 and 1 are the only ones that draw composables from this package; all later
                // cases call into other features.
                ManualAuthorizationScreenKt.unacceptableSample(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                ManualAuthorizationScreenKt.acceptableSample(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                BotOrderItemSkeletonKt.BotOrderItemSkeleton(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                BotsListItemKt.BotsListItemPlaceholder(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                BotRankingItemKt.BotRankingItemPreview(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 5:
                ScoresHistoryEmptyContentKt.ScoresHistoryEmptyContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 6:
                OverallViewIntroductionKt.OverallViewIntroduction(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 7:
                PortfolioInfoSectionKt.PortfolioInfoSection(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 8:
                OcoTotalDescriptionKt.OcoTotalDescription(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 9:
                HighLeverageWarningKt.HighLeverageWarning(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 10:
                ConvertAssetsWarningSectionKt.ConvertWarningSection(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 11:
                UnsuccessfulTransactionReasonKt.ReasonBanner(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 12:
                BitGameContentHeaderKt.BitGameContentHeader(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 13:
                MainWalletIntroductionKt.MainWalletIntroduction(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Example: caseId 14 matches no case, so CalculatorGuideSection is drawn with the
            // stored modifier and the same flag value as every other branch.
            default:
                CalculatorGuideSectionKt.CalculatorGuideSection(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        // Each case only breaks, so this single return gives Unit for every branch.
        return Unit.INSTANCE;
    }
}
