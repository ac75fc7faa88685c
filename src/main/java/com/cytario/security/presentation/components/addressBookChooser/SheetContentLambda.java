/*
 * Compose restart lambda shared by three composables, each rebuilt from the same eight Object
 * slots plus a Function1 and a changed mask. Each constructor fixes kind and fills the slots in
 * its own order: kind 0 feeds AddressBookChooserSheetContent, kind 1 feeds ConfirmOrderSummary,
 * and kind 2 feeds MainReminderItem through the default branch. invoke casts the slots back to the
 * types its constructor stored. It then calls the composable with the captured mask adjusted
 * through updateChangedFlags.
 */
package com.cytario.security.presentation.components.addressBookChooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cytario.core.domain.model.BaseCoin;
import com.cytario.reminder.presentation.reminders.component.MainReminderItemKt;
import com.cytario.services.lite.otc.domain.entity.Coin;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;
import com.cytario.services.reminder.domain.entity.reminder.MainReminder;
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenKt;
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class SheetContentLambda implements Function2 {
    // Selects which composable this restart lambda calls
    public final int kind;
    /**
     * The slots are Object because their types differ per kind. A constructor and its case in
     * invoke must agree on what each slot holds, or the cast throws ClassCastException when the
     * lambda runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The only typed slot. It is a Function1 in every kind, but each composable takes it at a
     * different argument position.
     */
    public final Function1 callback;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * The captured changed mask. invoke ORs it with 1 before updateChangedFlags, so 4 becomes 5.
     */
    public final int changed;

    /**
     * Kind 2 fills the slots in field order, matching the default branch, which passes the
     * callback between the fourth and fifth slots.
     */
    public SheetContentLambda(Modifier first, MainReminder second, SnapshotStateList third, SnapshotStateList fourth, Function1 callback, Function0 fifth, Function0 sixth, Function1 seventh, Function1 eighth, int changed) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // Any kind other than 0 or 1 falls to the default branch, so a new kind needs its own case
        // or its slots will be cast as reminder arguments.
        switch (this.kind) {
            case 0: {
                NavHostController navController = (NavHostController) this.first;
                State state = (State) this.second;
                Flow operationAccess = (Flow) this.third;
                String masterPin = (String) this.fourth;
                // In kind 0 the eighth slot holds the second string and the seventh holds the
                // Function1, so slot number does not follow argument order.
                String value = (String) this.eighth;
                Function1 changeState = (Function1) this.seventh;
                Function0 coldKeyAction = (Function0) this.fifth;
                Function0 privacyPolicyUrl = (Function0) this.sixth;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AddressBookChooserSheetKt.AddressBookChooserSheetContent(navController, state, operationAccess, this.callback, masterPin, value, changeState, coldKeyAction, privacyPolicyUrl, composer, changedFlags);
                break;
            }
            case 1: {
                ConfirmOrderScreenUiModel confirmOrderScreenUiModel = (ConfirmOrderScreenUiModel) this.first;
                OTCOrderType orderType = (OTCOrderType) this.second;
                Coin coin = (Coin) this.third;
                // Kind 1 keeps the BaseCoin in the seventh slot and passes the four strings in
                // slot order fourth, eighth, fifth, sixth.
                BaseCoin baseCoin = (BaseCoin) this.seventh;
                String firstText = (String) this.fourth;
                String secondText = (String) this.eighth;
                String thirdText = (String) this.fifth;
                String fourthText = (String) this.sixth;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConfirmOrderScreenKt.ConfirmOrderSummary(confirmOrderScreenUiModel, orderType, coin, baseCoin, firstText, secondText, thirdText, fourthText, this.callback, composer, changedFlags);
                break;
            }
            default: {
                Modifier modifier = (Modifier) this.first;
                MainReminder reminderDetails = (MainReminder) this.second;
                SnapshotStateList lastUserSearch = (SnapshotStateList) this.third;
                SnapshotStateList lastCoinSearch = (SnapshotStateList) this.fourth;
                Function0 quickDialogAction = (Function0) this.fifth;
                Function0 quickDialogAddAction = (Function0) this.sixth;
                Function1 addUserAction = (Function1) this.seventh;
                Function1 addCoinAction = (Function1) this.eighth;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainReminderItemKt.MainReminderItem(modifier, reminderDetails, lastUserSearch, lastCoinSearch, this.callback, quickDialogAction, quickDialogAddAction, addUserAction, addCoinAction, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0 puts the two strings in the fourth and eighth slots and the two Function0 values in
     * the fifth and sixth, matching the casts in case 0.
     */
    public SheetContentLambda(NavHostController first, State second, Flow third, Function1 callback, String fourth, String eighth, Function1 seventh, Function0 fifth, Function0 sixth, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.fourth = fourth;
        this.eighth = eighth;
        this.seventh = seventh;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Kind 1 fills every slot except the callback with a model, order type, coin, base coin or
     * string, in the places case 1 expects.
     */
    public SheetContentLambda(ConfirmOrderScreenUiModel first, OTCOrderType second, Coin third, BaseCoin seventh, String fourth, String eighth, String fifth, String sixth, Function1 callback, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.seventh = seventh;
        this.fourth = fourth;
        this.eighth = eighth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.callback = callback;
        this.changed = changed;
    }
}
