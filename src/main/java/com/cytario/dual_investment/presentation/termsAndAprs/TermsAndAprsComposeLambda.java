/*
 * Packs three Compose bodies into one Function2, with first, second and third holding the values
 * the chosen body casts and uses. Kind 0 renders TermsAndAprsScreen from two navigation
 * controllers and the view model. Kind 1 wraps an action function in three callbacks for the
 * support bottom sheet. Any other kind lays out a lazy list whose content captures a Contract, a
 * TermsModel and an action function. Kinds 1 and up keep each callback between calls and rebuild
 * it only when a check on its captured values is true or the value read back equals
 * Composer.Companion.b.
 */
package com.cytario.dual_investment.presentation.termsAndAprs;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.dual_investment.presentation.history.HistoryActionDispatcher;
import com.cytario.services.dual_investment.domain.entity.Contract;
import com.cytario.support.chat.core.SupportBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Compose content lambdas of the terms screen; kind selects which one runs.
public final class TermsAndAprsComposeLambda implements Function2 {
    /**
     * Any value other than 0 or 1, negatives included, selects the lazy list branch.
     */
    public final int kind;
    /**
     * These are untyped because their meaning depends on kind. For kind 1 they are the action
     * function, CoroutineScope and Context; for the list branch they are the Contract, TermsModel
     * and action function.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    // The kind argument is ignored: this constructor always builds the screen lambda.
    public TermsAndAprsComposeLambda(NavHostController navController, NavHostController secondaryNavController, TermsAndAprsViewModel viewModel, int ignoredKind) {
        this.kind = 0;
        this.first = navController;
        this.second = secondaryNavController;
        this.third = viewModel;
    }

    /**
     * obj is the Composer and obj2 a boxed int of flags; every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                NavHostController secondaryNavController = (NavHostController) this.second;
                TermsAndAprsViewModel viewModel = (TermsAndAprsViewModel) this.third;
                Composer screenComposer = (Composer) obj;
                // Kind 0 never reads obj2; it passes updateChangedFlags(1) in place of the
                // caller's flags.
                TermsAndAprsScreenKt.TermsAndAprsScreen(navController, secondaryNavController, viewModel, screenComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Function1 onActionSend = (Function1) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                Context context = (Context) this.third;
                Composer supportComposer = (Composer) obj;
                int supportFlags = ((Number) obj2).intValue();
                // The body runs only when q returns true. Its second argument is false exactly
                // when the low two bits of the flags are 2, so flags 2 or 6 give false and 3 gives
                // true.
                if (supportComposer.q(supportFlags & 1, (supportFlags & 3) != 2)) {
                    boolean primaryChanged = supportComposer.M(onActionSend);
                    Object primaryCached = supportComposer.y();
                    if (primaryChanged || primaryCached == Composer.Companion.b) {
                        primaryCached = new HistoryActionDispatcher(19, onActionSend);
                        supportComposer.r(primaryCached);
                    }
                    Function0 onPrimaryAction = (Function0) primaryCached;
                    // Using | instead of || evaluates all three checks on every pass. The close
                    // callback captures scope, onActionSend and context, so a change in any one of
                    // them must rebuild it.
                    boolean closeChanged = supportComposer.A(scope) | supportComposer.M(onActionSend) | supportComposer.A(context);
                    Object closeCached = supportComposer.y();
                    if (closeChanged || closeCached == Composer.Companion.b) {
                        closeCached = new TermsScreenLambda(context, onActionSend, scope);
                        supportComposer.r(closeCached);
                    }
                    Function1 onClose = (Function1) closeCached;
                    boolean secondaryChanged = supportComposer.M(onActionSend);
                    Object secondaryCached = supportComposer.y();
                    if (secondaryChanged || secondaryCached == Composer.Companion.b) {
                        // This second HistoryActionDispatcher uses the same onActionSend and
                        // differs from the primary one only by its int argument.
                        secondaryCached = new HistoryActionDispatcher(20, onActionSend);
                        supportComposer.r(secondaryCached);
                    }
                    SupportBottomSheetKt.supportBottomSheet(null, onPrimaryAction, onClose, (Function0) secondaryCached, null, supportComposer, 0);
                } else {
                    supportComposer.F();
                }
                return Unit.INSTANCE;
            default:
                Contract contract = (Contract) this.first;
                TermsModel uiModel = (TermsModel) this.second;
                Function1 onAction = (Function1) this.third;
                Composer listComposer = (Composer) obj;
                int listFlags = ((Number) obj2).intValue();
                if (listComposer.q(1 & listFlags, (listFlags & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion, 1.0f);
                    float spacing = Bit24ThemeKt.currentProDimensions(listComposer).itemSpacing;
                    Arrangement.SpacedAligned arrangement = Arrangement.h(spacing);
                    LazyListState listState = LazyListStateKt.a(0, 3, listComposer);
                    // The list content captures contract, uiModel and onAction, so it is rebuilt
                    // when any of the three checks is true.
                    boolean contentChanged = listComposer.M(contract) | listComposer.A(uiModel) | listComposer.M(onAction);
                    Object contentCached = listComposer.y();
                    if (contentChanged || contentCached == Composer.Companion.b) {
                        contentCached = new TermsScreenLambda(contract, uiModel, onAction);
                        listComposer.r(contentCached);
                    }
                    LazyDslKt.b(modifier, listState, null, false, arrangement, null, null, false, null, (Function1) contentCached, listComposer, 6, 492);
                } else {
                    listComposer.F();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor is used for every kind. first, second and third must match the types that
     * kind casts them to in invoke, or the casts throw ClassCastException.
     */
    public TermsAndAprsComposeLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
