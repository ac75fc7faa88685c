/*
 * Adapts a composable call into a Function2 that takes a Composer and an Integer, so Compose can
 * run that composable again with the same captured arguments. Each classId maps to one UI
 * function: a repeat-type sheet, a deposit and withdraw history button row, a market list item, an
 * info row, or a night-mode switch item. invoke casts the stored fields back to that function's
 * parameter types and passes the Composer, and it only unboxes the Integer. Three constructors fix
 * classId at 0, 1 or 3; the six-argument constructor that takes a Function0 lets the caller set it
 * and is the only way to reach case 2 and the default branch.
 */
package app.main.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.domain.model.BaseCoin;
import com.cytario.core.ui.component.SwitchState;
import com.cytario.core.ui.component.ViewState;
import com.cytario.multi_wallet.presentation.tabs.main.component.DepositWithdrawHistoryButtonRowKt;
import com.cytario.orders.core.margin.InfoRowKt;
import com.cytario.reminder.presentation.component.bottom_sheet.ChooseRepeatTypeBottomSheetKt;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;
import com.cytario.services.reminder.domain.entity.ReminderRepeatType;
import com.cytario.trade.presentation.lite.component.list_item.MarketListItemKt;
import com.cytario.user.presentation.profile.component.ProfileMenuItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentAdapter implements Function2 {

    public final int classId;

    /**
     * The meaning of first, second and third differs per classId; the case in invoke decides what
     * each is cast to, so constructors must store the values in the slots that case reads.
     */
    public final Object first;

    public final Object second;

    /**
     * Typed as kotlin.Function so it can hold either a Function0 or, in case 3, a
     * ComposableLambdaImpl.
     */
    public final Function function;

    public final Object third;

    /**
     * Changed-flags value forwarded to the composable; case 3 passes it unchanged as a separate
     * final argument instead.
     */
    public final int flags;

    /**
     * i7 becomes classId. Both obj and obj2 are stored untyped and are checked only by the casts
     * in invoke, so they must match the case that i7 selects.
     */
    public ComposeContentAdapter(Modifier modifier, Object obj, Object obj2, Function0 function, int i6, int i7) {
        this.classId = i7;
        this.first = modifier;
        this.second = obj;
        this.third = obj2;
        this.function = function;
        this.flags = i6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                ReminderRepeatType reminderRepeatType = (ReminderRepeatType) this.second;
                Function0<Unit> function0 = (Function0) this.function;
                Function1 function1 = (Function1) this.third;
                ((Integer) obj2).intValue();
                // ORing with 1 sets the lowest bit before updateChangedFlags whatever flags were
                // captured; for example, flags 0 becomes 1 and flags 6 becomes 7.
                ChooseRepeatTypeBottomSheetKt.RepeatTypeSheetContent(modifier, reminderRepeatType, function0, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ViewState viewState = (ViewState) this.first;
                Function0 function02 = (Function0) this.function;
                // Order matters: function, not second, is the row's second argument, while second
                // and third become the third and fourth, matching how the classId 1 constructor
                // stores them.
                Function0<Unit> function03 = (Function0) this.second;
                Function0<Unit> function04 = (Function0) this.third;
                ((Integer) obj2).intValue();
                DepositWithdrawHistoryButtonRowKt.DepositWithdrawHistoryButtonRow(viewState, function02, function03, function04, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier modifier2 = (Modifier) this.first;
                BaseCoin baseCoin = (BaseCoin) this.second;
                OTCOrderType oTCOrderType = (OTCOrderType) this.third;
                Function0<Unit> function05 = (Function0) this.function;
                ((Integer) obj2).intValue();
                MarketListItemKt.MarketListItem(modifier2, baseCoin, oTCOrderType, function05, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Modifier modifier3 = (Modifier) this.first;
                String str = (String) this.second;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.function;
                String str2 = (String) this.third;
                ((Integer) obj2).intValue();
                // Here updateChangedFlags gets the constant 385, and flags is passed without being
                // ORed, as the last argument.
                InfoRowKt.InfoRow(modifier3, str, composableLambdaImpl, str2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(385), this.flags);
                return Unit.INSTANCE;
            default:
                Modifier modifier4 = (Modifier) this.first;
                TextStyle textStyle = (TextStyle) this.second;
                SwitchState switchState = (SwitchState) this.third;
                Function0<Unit> function06 = (Function0) this.function;
                ((Integer) obj2).intValue();
                ProfileMenuItemKt.NightModeSwitchItem(modifier4, textStyle, switchState, function06, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes classId at 3 and stores the lambda in function, which case 3 casts back to
     * ComposableLambdaImpl; i7 becomes flags.
     */
    public ComposeContentAdapter(Modifier modifier, String str, ComposableLambdaImpl composableLambdaImpl, String str2, int i6, int i7) {
        this.classId = 3;
        this.first = modifier;
        this.second = str;
        this.function = composableLambdaImpl;
        this.third = str2;
        this.flags = i7;
    }

    /**
     * Fixes classId at 1; the first callback goes into function and the other two into second and
     * third, the order case 1 reads them in.
     */
    public ComposeContentAdapter(ViewState viewState, Function0 function0, Function0 function02, Function0 function03, int i6) {
        this.classId = 1;
        this.first = viewState;
        this.function = function0;
        this.second = function02;
        this.third = function03;
        this.flags = i6;
    }

    /**
     * Fixes classId at 0; the Function1 is stored in third, which case 0 casts back to Function1.
     */
    public ComposeContentAdapter(Modifier modifier, ReminderRepeatType reminderRepeatType, Function0 function0, Function1 function1, int i6) {
        this.classId = 0;
        this.first = modifier;
        this.second = reminderRepeatType;
        this.function = function0;
        this.third = function1;
        this.flags = i6;
    }
}
