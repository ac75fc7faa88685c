/*
 * Packs one of seven composable calls, with up to seven captured arguments, into a single
 * two-argument function object. A constructor stores the arguments in arg1 to arg7, an int in
 * flags and a kind number. invoke later receives a Composer as its first argument and casts each
 * field back to the type its kind needs. It then calls the matching composable with that Composer
 * and a value derived from flags. The three constructors place their parameters into different
 * fields, and each case in invoke reads them back in the layout its constructor wrote.
 */
package cash.bit24.main.mainActivity;

import androidx.compose.material.navigation.BottomSheetNavigator;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cytario.club.presentation.core.TimeData;
import com.cytario.club.presentation.tab.customerclub.component.CustomerClubLoggedInSectionKt;
import com.cytario.club.presentation.tab.mission.component.SocialMediaMissionDialogKt;
import com.cytario.core.navigation.ResultRecipient;
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserUiModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.UiModel;
import com.cytario.multi_wallet.core.transfer_asset.TransferAssetSheetKt;
import com.cytario.multi_wallet.core.transfer_asset.TransferAssetViewModel;
import com.cytario.services.club.domain.club.entities.ClubHomePage;
import com.cytario.services.club.domain.club.entities.ClubInfo;
import com.cytario.services.club.domain.club.entities.ClubMission;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType;
import com.cytario.services.pro.assets.domain.entity.WalletType;
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin;
import com.cytario.wallet.presentation.deposit.DepositScreenKt;
import com.cytario.wallet.presentation.deposit.DepositScreenUiModel;
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenKt;
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenUiModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// kind selects which composable is invoked with the captured arguments
public final class ComposableScreenLambda implements Function2 {
    /**
     * The seven slots are typed Object and are only cast inside invoke, so a value of the wrong
     * type fails with a ClassCastException only when invoke runs, not at construction.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * arg5 is not always the fifth constructor argument: the first constructor fills it from its
     * seventh parameter, the last constructor from its fourth, and only the kind-1 constructor
     * from its fifth.
     */
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    /**
     * Holds the last int given to a constructor; six of the seven cases pass flags | 1 through
     * RecomposeScopeImplKt.a, while kind 1 passes it unchanged as a separate final argument.
     */
    public final int flags;
    /**
     * Chooses the case in invoke; 0 to 5 have their own case, and every other value, including
     * negatives, falls to the LoggedInSection default.
     */
    public final int kind;

    /**
     * Layout read back by cases 0, 4 and 5: parameters one to four go to arg1 to arg4, the fifth
     * and sixth to arg6 and arg7, and the seventh to arg5, so those cases hand the composable its
     * arguments in this constructor's parameter order.
     */
    public ComposableScreenLambda(UiModel uiModel, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int kind) {
        this.kind = kind;
        this.arg1 = uiModel;
        this.arg2 = obj;
        this.arg3 = obj2;
        this.arg4 = obj3;
        this.arg6 = obj4;
        this.arg7 = obj5;
        this.arg5 = obj6;
        this.flags = i;
    }

    /**
     * Fixes kind at 1 and stores its seven values straight into arg1 to arg7, which matches the
     * reads in case 1; flags takes the final int i, and the int named changed is not stored.
     */
    public ComposableScreenLambda(Modifier reanimated, ClubMission missionDetail, ViewState detailViewState, ViewState submitViewState, Function0 submitMission, Function0 onDismiss, Function0 onMissionDetailsClick, int changed, int i) {
        this.kind = 1;
        this.arg1 = reanimated;
        this.arg2 = missionDetail;
        this.arg3 = detailViewState;
        this.arg4 = submitViewState;
        this.arg5 = submitMission;
        this.arg6 = onDismiss;
        this.arg7 = onMissionDetailsClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MainActivityUiModel mainActivityUiModel = (MainActivityUiModel) this.arg1;
                MainViewModel mainViewModel = (MainViewModel) this.arg2;
                MainActivity mainActivity = (MainActivity) this.arg3;
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.arg4;
                NavHostController navHostController = (NavHostController) this.arg6;
                BottomSheetNavigator bottomSheetNavigator = (BottomSheetNavigator) this.arg7;
                Function0 function0 = (Function0) this.arg5;
                Composer composer = (Composer) obj;
                // flags | 1 sets the lowest bit before the value goes to RecomposeScopeImplKt.a;
                // for flags 6 the value handed over is 7, and an odd flags value passes through
                // unchanged.
                MainActivityKt.MainActivityMainContent(mainActivityUiModel, mainViewModel, mainActivity, snackbarHostState, navHostController, bottomSheetNavigator, function0, composer, RecomposeScopeImplKt.a(this.flags | 1));
                break;
            case 1:
                Modifier modifier = (Modifier) this.arg1;
                ClubMission clubMission = (ClubMission) this.arg2;
                ViewState viewState = (ViewState) this.arg3;
                ViewState viewState2 = (ViewState) this.arg4;
                Function0 function02 = (Function0) this.arg5;
                Function0 function03 = (Function0) this.arg6;
                Function0 function04 = (Function0) this.arg7;
                Composer composer2 = (Composer) obj;
                // Unlike the other cases, this call passes RecomposeScopeImplKt.a(1) and then the
                // raw flags as two trailing arguments, so here flags is not combined with 1.
                SocialMediaMissionDialogKt.SocialMediaMissionDialog(modifier, clubMission, viewState, viewState2, function02, function03, function04, composer2, RecomposeScopeImplKt.a(1), this.flags);
                break;
            case 2:
                Modifier modifier2 = (Modifier) this.arg1;
                CoinsPairChooserUiModel coinsPairChooserUiModel = (CoinsPairChooserUiModel) this.arg2;
                Function1 function1 = (Function1) this.arg3;
                Function0 function05 = (Function0) this.arg5;
                Function1 function12 = (Function1) this.arg4;
                Function0 function06 = (Function0) this.arg6;
                Function0 function07 = (Function0) this.arg7;
                Composer composer3 = (Composer) obj;
                // arg5 is read before arg4 because the last constructor stored its fourth
                // parameter in arg5 and its fifth in arg4; the composable therefore still receives
                // them in constructor order, and cases 3 and the default rely on the same swap.
                CoinsPairChooserBottomSheetKt.CoinsPairChooserContent(modifier2, coinsPairChooserUiModel, function1, function05, function12, function06, function07, composer3, RecomposeScopeImplKt.a(this.flags | 1));
                break;
            case 3:
                WalletType walletType = (WalletType) this.arg1;
                AssetCoin assetCoin = (AssetCoin) this.arg2;
                Function3 function3 = (Function3) this.arg3;
                Function0 function08 = (Function0) this.arg5;
                Function0 function09 = (Function0) this.arg4;
                Function0 function010 = (Function0) this.arg6;
                TransferAssetViewModel transferAssetViewModel = (TransferAssetViewModel) this.arg7;
                Composer composer4 = (Composer) obj;
                TransferAssetSheetKt.TransferAssetSheet(walletType, assetCoin, function3, function08, function09, function010, transferAssetViewModel, composer4, RecomposeScopeImplKt.a(this.flags | 1));
                break;
            case 4:
                DepositScreenUiModel depositScreenUiModel = (DepositScreenUiModel) this.arg1;
                CashDepositType cashDepositType = (CashDepositType) this.arg2;
                ResultRecipient resultRecipient = (ResultRecipient) this.arg3;
                ResultRecipient resultRecipient2 = (ResultRecipient) this.arg4;
                ResultRecipient resultRecipient3 = (ResultRecipient) this.arg6;
                ResultRecipient resultRecipient4 = (ResultRecipient) this.arg7;
                ResultRecipient resultRecipient5 = (ResultRecipient) this.arg5;
                Composer composer5 = (Composer) obj;
                DepositScreenKt.DepositScreenContent(depositScreenUiModel, cashDepositType, resultRecipient, resultRecipient2, resultRecipient3, resultRecipient4, resultRecipient5, composer5, RecomposeScopeImplKt.a(this.flags | 1));
                break;
            case 5:
                DepositCashScreenUiModel depositCashScreenUiModel = (DepositCashScreenUiModel) this.arg1;
                ResultRecipient resultRecipient6 = (ResultRecipient) this.arg2;
                ResultRecipient resultRecipient7 = (ResultRecipient) this.arg3;
                ResultRecipient resultRecipient8 = (ResultRecipient) this.arg4;
                ResultRecipient resultRecipient9 = (ResultRecipient) this.arg6;
                Function1 function13 = (Function1) this.arg7;
                Function0 function011 = (Function0) this.arg5;
                Composer composer6 = (Composer) obj;
                DepositCashScreenKt.DepositCashScreenContent(depositCashScreenUiModel, resultRecipient6, resultRecipient7, resultRecipient8, resultRecipient9, function13, function011, composer6, RecomposeScopeImplKt.a(this.flags | 1));
                break;
            // Reached for kind 6 and for any value outside 0 to 5; if the fields hold types other
            // than these casts expect, a ClassCastException is thrown here.
            default:
                ClubHomePage clubHomePage = (ClubHomePage) this.arg1;
                ClubInfo clubInfo = (ClubInfo) this.arg2;
                TimeData timeData = (TimeData) this.arg3;
                Function0 function012 = (Function0) this.arg5;
                Function0 function013 = (Function0) this.arg4;
                Function0 function014 = (Function0) this.arg6;
                Function1 function14 = (Function1) this.arg7;
                Composer composer7 = (Composer) obj;
                CustomerClubLoggedInSectionKt.LoggedInSection(clubHomePage, clubInfo, timeData, function012, function013, function014, function14, composer7, RecomposeScopeImplKt.a(this.flags | 1));
                break;
        }
        // Only the first invoke argument, the Composer, is used; the second is ignored, and every
        // kind returns Unit.
        return Unit.INSTANCE;
    }

    /**
     * Layout read back by cases 2, 3 and the default: the fourth parameter lands in arg5 and the
     * fifth, typed as a plain Function, in arg4, while kind comes from the caller instead of being
     * fixed.
     */
    public ComposableScreenLambda(Object obj, Object obj2, Object obj3, Function0 function0, Function function, Function0 function02, Object obj6, int i, int kind) {
        this.kind = kind;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg5 = function0;
        this.arg4 = function;
        this.arg6 = function02;
        this.arg7 = obj6;
        this.flags = i;
    }
}
