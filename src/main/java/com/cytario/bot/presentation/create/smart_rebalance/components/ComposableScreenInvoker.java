/*
 * Restarts one of seven small composables with a stored argument when called with a Composer and
 * an Integer. The seven are a section title, a balloon animation, a portfolio button, terms
 * content, a reminder alert message, a gateway-unavailable view and an account activity row. The
 * constructor fixes the variant, the argument and a set of changed bits, and invoke reads all
 * three on each call. Every branch ends by returning Unit.INSTANCE.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.club.presentation.tab.award.component.BirthdayGiftWithBalloonKt;
import com.cytario.multi_wallet.presentation.tabs.component.PortfoButtonKt;
import com.cytario.pages.presentation.terms.TermsScreenKt;
import com.cytario.pages.presentation.terms.TermsScreenUiModel;
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenKt;
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiModel;
import com.cytario.security.presentation.pages.activeSessions.component.list_item.AccountActivityListItemKt;
import com.cytario.services.sso.users.domain.entity.AccountActivity;
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenKt;
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenInvoker implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 5 each pick a named composable, and any other
     * value, negative ones included, falls to the account activity row.
     */
    public final int variant;
    /**
     * Must match the type the chosen branch casts it to, for example a String for variant 0 or a
     * TermsScreenUiModel for variant 3, or invoke throws ClassCastException.
     */
    public final Object argument;
    /**
     * These are the changed bits handed back to the composable. Each branch sets the lowest bit
     * before passing them through updateChangedFlags, so a stored 6 becomes 7 and a stored 7 stays
     * 7.
     */
    public final int changed;

    public ComposableScreenInvoker(Object argument, int changed, int variant) {
        this.variant = variant;
        this.argument = argument;
        this.changed = changed;
    }

    /**
     * The first argument must be a Composer and the second an Integer. A null or wrongly typed
     * second argument makes its cast throw before any composable runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The variant selects which composable is restarted with the stored argument.
        switch (this.variant) {
            case 0:
                String str = (String) this.argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MarketRebalanceSectionKt.SectionTitle(str, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) this.argument;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BirthdayGiftWithBalloonKt.BalloonAnimation(boxWithConstraintsScope, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                Function0 function0 = (Function0) this.argument;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                PortfoButtonKt.PortfoButton(function0, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                TermsScreenUiModel termsScreenUiModel = (TermsScreenUiModel) this.argument;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                TermsScreenKt.TermsContent(termsScreenUiModel, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                AddEditReminderScreenUiModel addEditReminderScreenUiModel = (AddEditReminderScreenUiModel) this.argument;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                AddEditReminderScreenKt.AlertMessage(addEditReminderScreenUiModel, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 5:
                DepositOnlineGatewayScreenUiModel model = (DepositOnlineGatewayScreenUiModel) this.argument;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                DepositOnlineGatewayScreenKt.GatewayUnavailableContent(model, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                // The default branch expects an AccountActivity argument.
                AccountActivity it = (AccountActivity) this.argument;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccountActivityListItemKt.AccountActivityListItem(it, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
