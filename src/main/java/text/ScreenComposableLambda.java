/*
 * Packs a choice among thirty composable calls into one Function2 whose invoke takes a Composer
 * and a boxed changed int, so a recomposition can replay the call with values captured at
 * construction. Kind picks the branch, and target and extra carry that branch's two inputs, cast
 * only when invoke runs. Flags carries an int that most branches OR with 1 and pass through
 * updateChangedFlags. Two constructors fix the kind for the chart axis and pager item cases, and
 * the third takes the kind explicitly for every other case.
 */
package text;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenKt;
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenUiModel;
import com.cytario.auth.presentation.deactivate_account.DeactivateAccountScreenKt;
import com.cytario.auth.presentation.deactivate_account.DeactivateAccountScreenUiModel;
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenKt;
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiModel;
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenKt;
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenUiModel;
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenKt;
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiModel;
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenKt;
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenUiModel;
import com.cytario.auth.presentation.mobile.MobileScreenKt;
import com.cytario.auth.presentation.mobile.MobileScreenUiModel;
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenKt;
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiModel;
import com.cytario.authorization.presentation.authorization_type_selector.AuthorizationTypeSelectorScreenKt;
import com.cytario.authorization.presentation.authorization_type_selector.AuthorizationTypeSelectorScreenUiModel;
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenKt;
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenUiModel;
import com.cytario.authorization.presentation.update_authorization_info.UpdateAuthorizationInfoScreenKt;
import com.cytario.authorization.presentation.update_authorization_info.UpdateAuthorizationInfoScreenUiModel;
import com.cytario.bankCard.presentation.add_bank_card.AddBankCardScreenKt;
import com.cytario.bankCard.presentation.add_bank_card.AddBankCardScreenUiModel;
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreenKt;
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreenUiModel;
import com.cytario.bankCard.presentation.bank_account.BankAccountScreenKt;
import com.cytario.bankCard.presentation.bank_account.BankAccountScreenUiModel;
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenKt;
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiModel;
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenKt;
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenUiModel;
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheetKt;
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheetUiModel;
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheetKt;
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheetUiModel;
import com.cytario.club.presentation.component.ClubTimerItemKt;
import com.cytario.club.presentation.core.TimeData;
import com.cytario.club.presentation.tab.award.filter.FilterScreenKt;
import com.cytario.club.presentation.tab.award.filter.FilterScreenUiModel;
import com.cytario.club.presentation.tab.game.GameTabKt;
import com.cytario.club.presentation.tab.game.GameTabUiModel;
import com.cytario.club.presentation.tab.mission.component.DoneMissionItemKt;
import com.cytario.core.ui.chart.ChartBottomAxisSectionKt;
import com.cytario.margin.presentation.component.MarginCommissionAmountKt;
import com.cytario.services.club.domain.club.entities.DoneMission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class ScreenComposableLambda implements Function2 {
    // selects which composable the invoke call renders
    public final int kind;
    /**
     * Holds the branch's first input, whose type depends on kind. It can be a Modifier, screen UI
     * model, Transition, pager item provider, ProvidedValue or array of them,
     * ComposableLambdaImpl, or String.
     */
    public final Object target;
    /**
     * Usually holds the caller's changed bits for updateChangedFlags. In kinds 0 and 3 it is
     * instead an ordinary argument: the trailing int of bottomAxisSection, or the page index given
     * to Item.
     */
    public final int flags;
    /**
     * Holds the branch's second input, such as a list, key, callback, content lambda, String,
     * TimeData or DoneMission.
     */
    public final Object extra;

    /**
     * This constructor builds kind 3, with target as the pager item provider, flags as the item
     * index and extra as its key. Because flags is used for the index, that branch's changed value
     * is always updateChangedFlags(1).
     */
    public ScreenComposableLambda(PagerLazyLayoutItemProvider provider, int index, Object key, int unused) {
        this.kind = 3;
        this.target = provider;
        this.flags = index;
        this.extra = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Object owner;
        Object lambda;
        int changedFlags;
        // Branches that read changedArg unbox it as a Number, so a null or non-numeric second
        // argument throws there. Kinds 0, 2, 7, 26 and the default never touch it.
        switch (this.kind) {
            case 0:
                // Unlike most branches, the changed slot here gets a fixed updateChangedFlags(1),
                // and flags goes in as the trailing argument.
                ChartBottomAxisSectionKt.bottomAxisSection((Modifier) this.target, (PersistentList) this.extra,
                        (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                break;
            case 1:
                // Kind 1 requires target to be a Transition, or the cast on the call below fails.
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This is the usual form: with flags = 0 it computes updateChangedFlags(1), and
                // with flags = 4 it computes updateChangedFlags(5).
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((Transition) owner).a(this.extra, composer, changedFlags);
                break;
            case 2:
                // Kind 2 draws through Canvas, with extra taken as the one-argument draw callback.
                CanvasKt.Canvas((Modifier) this.target, (Function1) this.extra,
                        (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ((PagerLazyLayoutItemProvider)owner).Item(this.flags, this.extra, composer, changedFlags);
                break;
            case 4:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Kinds 4 and 5 reach the two CompositionLocalProvider overloads. Kind 4 expects a
                // single ProvidedValue in target and kind 5 an array of them. In both, extra is
                // the content lambda run with those values provided.
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue) owner, (Function2) this.extra, composer, changedFlags);
                break;
            case 5:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue<?>[])owner, (Function2) this.extra, composer, changedFlags);
                break;
            case 6:
                lambda = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = this.flags;
                // Here updateChangedFlags runs on the raw flags and 1 is ORed afterwards, so the
                // lowest bit is set in the result whatever the transform returns. Every other
                // branch ORs 1 before the transform. With flags = 4 this gives
                // updateChangedFlags(4) | 1, while the usual form would give
                // updateChangedFlags(5).
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;
                Object receiver = this.extra;
                ((ComposableLambdaImpl)lambda).invoke(receiver, composer, changed);
                break;
            case 7:
                // Kind 7 needs both target and extra to be Strings, or the casts fail here.
                MarginCommissionAmountKt.showCommissionAmount((String)target, (String)this.extra,
                        (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 8:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kinds 8 through 25, 27 and 28 share one shape. Target is a screen or bottom
                // sheet UI model and extra a one-argument callback, and both go with the adjusted
                // changed bits to that screen's composable.
                ConfirmMobileScreenKt.ConfirmMobileScreenContent((ConfirmMobileScreenUiModel) owner, (Function1) this.extra,
                        composer,RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 9:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DeactivateAccountScreenKt.DeactivateAccountContent((DeactivateAccountScreenUiModel) owner, (Function1) this.extra, composer, changedFlags);
                break;
            case 10:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ForgetPasswordEnterMobileScreenKt.ForgetPasswordEnterMobileContent((ForgetPasswordEnterMobileScreenUiModel) owner, (Function1) this.extra, composer, changedFlags);
                break;
            case 11:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Unlike its neighbours, kind 11 calls the whole screen composable instead of a
                // content function, with the same argument shape.
                ForgetPasswordSetNewPasswordScreenKt.ForgetPasswordSetNewPasswordScreen((ForgetPasswordSetNewPasswordScreenUiModel) owner,
                        (Function1) this.extra, composer, changedFlags);
                break;
            case 12:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LoginConfirmPasswordScreenKt.Content((LoginConfirmPasswordScreenUiModel) owner, (Function1) this.extra, composer, changedFlags);
                break;
            case 13:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LoginEditBaseInfoScreenKt.LoginEditBaseInfoContent((LoginEditBaseInfoScreenUiModel) owner, (Function1) this.extra,
                        composer, changedFlags);
                break;
            case 14:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MobileScreenKt.Content((MobileScreenUiModel) owner, (Function1) this.extra, composer, changedFlags);
                break;
            case 15:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RegisterSetPasswordScreenKt.RegisterSetPasswordContent((RegisterSetPasswordScreenUiModel)owner,
                        (Function1) this.extra, composer, changedFlags);
                break;
            case 16:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AuthorizationTypeSelectorScreenKt.AuthorizationTypeSelectorContent((AuthorizationTypeSelectorScreenUiModel) owner,
                        (Function1) this.extra, composer, changedFlags);
                break;
            case 17:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EditAuthorizationInfoScreenKt.EditAuthorizationInfoContent((EditAuthorizationInfoScreenUiModel)owner,
                        (Function1) this.extra, composer, changedFlags);
                break;
            case 18:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                UpdateAuthorizationInfoScreenKt.UpdateAuthorizationInfoContent((UpdateAuthorizationInfoScreenUiModel) owner,
                        (Function1) this.extra, composer, changedFlags);
                break;
            case 19:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AddBankCardScreenKt.AddBankCardContent((AddBankCardScreenUiModel) owner, (Function1) this.extra, composer, changedFlags);
                break;
            case 20:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AddBankIbanScreenKt.AddBankIbanContent((AddBankIbanScreenUiModel) owner, (Function1) this.extra, composer, changedFlags);
                break;
            case 21:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BankAccountScreenKt.Content((BankAccountScreenUiModel) owner, (Function1) this.extra, composer, changedFlags);
                break;
            case 22:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BankCardListScreenKt.BankCardListContent((BankCardListScreenUiModel) owner, (Function1) this.extra, composer, changedFlags);
                break;
            case 23:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BankIbanListScreenKt.BankIbanListContent((BankIbanListScreenUiModel) owner, (Function1) this.extra, composer, changedFlags);
                break;
            case 24:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BankCardChooserBottomSheetKt.Content((BankCardChooserBottomSheetUiModel) owner, (Function1) this.extra, composer, changedFlags);
                break;
            case 25:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BankIbanChooserBottomSheetKt.Content((BankIbanChooserBottomSheetUiModel) owner, (Function1) this.extra, composer, changedFlags);
                break;
            case 26:
                // Kind 26 renders a time display from a Modifier and TimeData without reading the
                // changed argument.
                ClubTimerItemKt.TimeDisplay((Modifier) this.target, (TimeData) this.extra, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags
                        (this.flags | 1));
                break;
            case 27:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 27 likewise calls the full FilterScreen composable rather than a content
                // function.
                FilterScreenKt.FilterScreen((FilterScreenUiModel) owner, (Function1) this.extra,composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 28:
                owner = this.target;
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                GameTabKt.GameTabContent((GameTabUiModel)owner, (Function1) this.extra, composer, changedFlags);
                break;
            default:
                // Any kind outside 0 to 28, including negative values, lands here, so it is
                // handled as a done-mission item. Target must then be a Modifier and extra a
                // DoneMission.
                DoneMissionItemKt.DoneMissionItem((Modifier) this.target, (DoneMission) this.extra, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        }
        // Every branch, the default included, reaches this line, so invoke returns Unit whenever
        // no cast or callee throws.
        return Unit.INSTANCE;
    }

    /**
     * This constructor builds kind 0 from a modifier and a persistent list. The changed argument
     * is stored in flags and later passed as bottomAxisSection's last argument.
     */
    public ScreenComposableLambda(Modifier modifier, PersistentList persistentList, int unused, int changed) {
        this.kind = 0;
        this.target = modifier;
        this.extra = persistentList;
        this.flags = changed;
    }

    /**
     * This general constructor serves the remaining kinds, and its parameter order (target, flags,
     * kind, receiver) differs from the other two. Nothing checks that target and extra match what
     * the chosen branch casts to, so a mismatch shows up only as a ClassCastException inside
     * invoke. For example, kind 7 built with a Modifier target fails there.
     */
    public ScreenComposableLambda(Object target, int flags, int kind, Object receiver) {
        this.kind = kind;
        this.target = target;
        this.extra = receiver;
        this.flags = flags;
    }
}
