/*
 * Packs several Compose content lambdas into one Function2 that takes a Composer and an Integer.
 * classId picks the branch, and each branch casts primary and secondary to the types its target
 * composable expects and passes enabled along. Branches 0, 1, 4, 5 and the default forward
 * straight to another composable. Branch 2 builds a DeltaIconButton, and branch 3 picks one of
 * three ProNewButton variants from a HistoryModel. Callbacks built in branches 2 and 3 are handed
 * to composer.r, and otherwise taken from composer.y unless composer.M returns true. Every branch
 * returns Unit.INSTANCE.
 */
package com.cytario.authorization.presentation.manual_authorization;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavHostController;

import com.cytario.club.presentation.component.LotteryProductsKt;
import com.cytario.core.ui.component.Bit24ProNewButtonKt;
import com.cytario.core.ui.component.ButtonType;
import com.cytario.core.ui.component.PrefixedNumericEditTextKt;
import com.cytario.core.ui.component.UiActionCallback;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.dual_investment.presentation.history.HistoryActionDispatcher;
import com.cytario.dual_investment.presentation.history.HistoryModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.WithdrawFilterSheetKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawTransactionType;
import com.cytario.price.presentation.component.CoinCategoryListRowKt;
import com.cytario.services.lite.core.domain.entity.CoinCategory;
import com.cytario.spot_trade.presentation.component.StopLimitAfterSubmitOrderWarningKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ManualAuthorizationComposableLambda implements Function2 {
    // Selects which of the merged composable bodies runs.
    public final int classId;
    /**
     * Flag passed to every branch's target. In branch 3 it also gates the clear-filters button,
     * which can appear only when this is true.
     */
    public final boolean enabled;
    /**
     * First payload, cast per branch: NavHostController in 0, Modifier in 1 and the default,
     * ViewState in 2, HistoryModel in 3, WithdrawTransactionType in 4 and CoinCategory in 5. A
     * mismatched object fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object primary;
    /**
     * Second payload: ManualAuthorizationScreenViewModel in 0, List in 1, Function1 in 2, 3 and 4,
     * and Function0 in 5 and the default.
     */
    public final Object secondary;

    /**
     * Sets up the DeltaIconButton branch (classId 2) from the view state and the Function1 that
     * its click callback wraps.
     */
    public ManualAuthorizationComposableLambda(boolean enabled, ViewState viewState, Function1 function) {
        this.classId = 2;
        this.enabled = enabled;
        this.primary = viewState;
        this.secondary = function;
    }

    /**
     * Sets up the history-button branch (classId 3). Here enabled decides whether a logged-in user
     * with investments sees the clear-filters button.
     */
    public ManualAuthorizationComposableLambda(HistoryModel historyModel, Function1 function, boolean enabled) {
        this.classId = 3;
        this.primary = historyModel;
        this.secondary = function;
        this.enabled = enabled;
    }

    /**
     * General form in which the caller gives classId directly. No range check is made, so any
     * value other than 0 to 5, negatives included, selects the default branch.
     */
    public ManualAuthorizationComposableLambda(Object primary, Object secondary, boolean enabled, int flags, int classId) {
        this.classId = classId;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
    }

    /**
     * Sets up the LotteryProducts branch (classId 1).
     */
    public ManualAuthorizationComposableLambda(Modifier modifier, List list, boolean enabled, int flags) {
        this.classId = 1;
        this.primary = modifier;
        this.secondary = list;
        this.enabled = enabled;
    }

    /**
     * Both arguments are cast on entry: obj must be a Composer and obj2 an Integer. A null obj2
     * throws NullPointerException even in branches that otherwise ignore its value.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Branch 0 is reached only through the general constructor, since no dedicated
                // constructor sets classId 0.
                ManualAuthorizationScreenKt.manualAuthorizationScreen((NavHostController) this.primary, this.enabled, (ManualAuthorizationScreenViewModel) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LotteryProductsKt.LotteryProducts((Modifier) this.primary, (List) this.secondary, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Worked values for the incoming int: 2 gives composer.q the arguments 0 and
                // false, 3 gives 1 and true, and 0 gives 0 and true. When q returns false, only
                // composer.F runs and no button is emitted.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // The modifier comes from PaddingKt.h applied to Modifier.Companion with the
                    // theme's horizontalPadding, so the spacing follows currentProDimensions
                    // rather than a fixed value.
                    Modifier modifier = PaddingKt.h(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).horizontalPadding, 0.0f, 2);
                    boolean changed = composer.M((Function1) this.secondary);
                    Object onClick = composer.y();
                    // A new UiActionCallback wrapping secondary is built only when composer.M
                    // returns true for that function or composer.y returns Composer.Companion.b.
                    // Otherwise the object from composer.y is reused, so the click handler keeps
                    // its identity across calls with the same function.
                    if (changed || onClick == Composer.Companion.b) {
                        onClick = new UiActionCallback(0, (Function1) this.secondary);
                        composer.r(onClick);
                    }
                    PrefixedNumericEditTextKt.DeltaIconButton(modifier, false, this.enabled, (ViewState) this.primary, (Function0) onClick, composer, 48, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // Three exclusive outcomes. A user who is not logged in gets the
                    // login-or-register button. A logged-in user with enabled true and a
                    // totalInvestmentsCount that is null or non-zero gets the outline
                    // clear-filters button. Everything else gets the new-investment button with an
                    // add icon.
                    HistoryModel historyModel = (HistoryModel) this.primary;
                    Function1 onAction = (Function1) this.secondary;
                    if (!historyModel.isLoggedIn) {
                        // Each of the three paths opens with composer.N using its own constant and
                        // calls composer.H before leaving.
                        composer.N(-1323678018);
                        String text = StringResources_androidKt.b(composer, ir.myter.bit24.R.string.loginOrRegister);
                        long color = Bit24Theme.currentColorSystem(composer).primary;
                        TextStyle textStyle = Bit24ThemeKt.currentTypography(composer).buttonText;
                        boolean changed = composer.M(onAction);
                        Object onClick = composer.y();
                        if (changed || onClick == Composer.Companion.b) {
                            // HistoryActionDispatcher codes 4, 5 and 6 tell the three buttons
                            // apart on the same onAction function. Each dispatcher is cached by
                            // the same composer.M and composer.y rule as in branch 2.
                            onClick = new HistoryActionDispatcher(4, onAction);
                            composer.r(onClick);
                        }
                        Bit24ProNewButtonKt.ProNewButton(null, null, null, null, null, null, null, null, null, 0L, null, text, 0.0f, null, 0L, 0L, false, false, null, textStyle, color, null, (Function0) onClick, composer, 0, 0, 0, 5238783);
                        composer.H();
                    } else {
                        if (this.enabled) {
                            Integer count = historyModel.totalInvestmentsCount;
                            // A null count is treated like a non-zero one, so a logged-in, enabled
                            // user with an unknown total still sees clear filters. By contrast,
                            // enabled true with count 0 falls through to the new-investment
                            // button, as does enabled false with count 5.
                            if (count == null || count.intValue() != 0) {
                                composer.N(-1323194666);
                                String text = StringResources_androidKt.b(composer, ir.myter.bit24.R.string.clearFilters);
                                long borderColor = Bit24Theme.currentColorSystem(composer).outlineBorder;
                                long contentColor = Bit24Theme.currentColorSystem(composer).outlineContent;
                                ButtonType.Outline outline = new ButtonType.Outline(borderColor, contentColor);
                                long color = Bit24Theme.currentColorSystem(composer).primary;
                                boolean changed = composer.M(onAction);
                                Object onClick = composer.y();
                                if (changed || onClick == Composer.Companion.b) {
                                    onClick = new HistoryActionDispatcher(5, onAction);
                                    composer.r(onClick);
                                }
                                // Unlike the other two buttons, this one passes a
                                // ButtonType.Outline built from the outlineBorder and
                                // outlineContent colours and leaves the text style null.
                                Bit24ProNewButtonKt.ProNewButton(null, null, null, outline, null, null, null, null, null, 0L, null, text, 0.0f, null, 0L, 0L, false, false, null, null, color, null, (Function0) onClick, composer, 0, 0, 0, 6287351);
                                composer.H();
                                // Returning here skips the new-investment block below. composer.H
                                // has already run, so the N and H calls stay paired on this path.
                                return Unit.INSTANCE;
                            }
                        }
                        // Reached when enabled is false or the count is exactly 0.
                        composer.N(-1322727868);
                        String text = StringResources_androidKt.b(composer, ir.myter.bit24.R.string.new_investment);
                        long color = Bit24Theme.currentColorSystem(composer).primary;
                        TextStyle textStyle = Bit24ThemeKt.currentTypography(composer).buttonText;
                        // Only this button passes an icon, the add drawable, in the sixth
                        // argument.
                        Integer icon = ir.myter.bit24.R.drawable.ic_baseline_add_24;
                        boolean changed = composer.M(onAction);
                        Object onClick = composer.y();
                        if (changed || onClick == Composer.Companion.b) {
                            onClick = new HistoryActionDispatcher(6, onAction);
                            composer.r(onClick);
                        }
                        Bit24ProNewButtonKt.ProNewButton(null, null, null, null, null, icon, null, null, null, 0L, null, text, 0.0f, null, 0L, 0L, false, false, null, textStyle, color, null, (Function0) onClick, composer, 0, 0, 0, 5238751);
                        composer.H();
                    }
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            // Branches 4 and 5, like 0 and 1, ignore the Integer's value and pass primary, enabled
            // and secondary to the named composable.
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WithdrawFilterSheetKt.TransactionTypeContent((WithdrawTransactionType) this.primary, this.enabled, (Function1) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CoinCategoryListRowKt.CoinCategoryItem((CoinCategory) this.primary, this.enabled, (Function0) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The default branch passes its arguments in a different order: the flags first,
                // then the composer, then primary, secondary and enabled.
                StopLimitAfterSubmitOrderWarningKt.StopLimitAfterSubmitOrderWarning(RecomposeScopeImplKt.updateChangedFlags(1), composer, (Modifier) this.primary, (Function0) this.secondary, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
