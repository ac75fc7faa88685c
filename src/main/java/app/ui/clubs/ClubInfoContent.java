/*
 * Recomposition callback that redraws one of six row composables, chosen by id, using the
 * modifier, int value, text and default flags captured at construction. Ids 0 to 4 select the
 * description, stat, done-mission, bot-history and spot-history rows. Every other id, including
 * the 5 set by one constructor, selects the profile club info row. In every call the value,
 * composer, modifier and text sit in the same positions. The stored default flags and the fresh
 * changed flags trade places between the description and mission calls and the other four.
 */
package app.ui.clubs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.club.presentation.component.UserClubInfoBoxKt;
import com.cytario.club.presentation.tab.mission.component.DoneMissionItemKt;
import com.cytario.orders.core.BotHistoryContainerKt;
import com.cytario.orders.core.SpotHistoryContainerKt;
import com.cytario.user.presentation.profile.component.ProfileClubInfoSectionKt;
import com.cytario.wallet.presentation.deposit.cash.online_gateway.component.DescriptionItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClubInfoContent implements Function2 {
    public final int id;
    public final Modifier modifier;
    /**
     * Passed as the first argument to every target row.
     */
    public final int value;
    public final String text;
    /**
     * Forwarded unchanged; only the changed flags are rebuilt on each call.
     */
    public final int defaultFlags;

    /**
     * Here defaultFlags comes from the third int, but in the overload below from the second, so
     * callers must follow the order of the constructor they call.
     */
    public ClubInfoContent(int value, int changed, int defaultFlags, int id, Modifier modifier, String text) {
        this.id = id;
        this.modifier = modifier;
        this.value = value;
        this.text = text;
        this.defaultFlags = defaultFlags;
    }

    public ClubInfoContent(int value, int defaultFlags, int changed, int id, Modifier modifier, String text, boolean unused) {
        this.id = id;
        this.modifier = modifier;
        this.value = value;
        this.text = text;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes id at 5, which no case names, so instances built here always reach the default
     * ClubInfoRow branch.
     */
    public ClubInfoContent(Modifier modifier, int value, int defaultFlags, String text, int changed) {
        this.id = 5;
        this.modifier = modifier;
        this.value = value;
        this.defaultFlags = defaultFlags;
        this.text = text;
    }

    /**
     * Fixes id at 1, the StatRow branch; the text comes before the ints here, unlike the other
     * constructors.
     */
    public ClubInfoContent(Modifier modifier, String text, int value, int defaultFlags, int changed) {
        this.id = 1;
        this.modifier = modifier;
        this.text = text;
        this.value = value;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // id selects which composable is recomposed
        int i = this.id;
        Modifier modifier = this.modifier;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Changed flags are built from the constant 7, as in the default branch; the other
                // four rows use 1.
                DescriptionItemKt.DescriptionItem(this.value, RecomposeScopeImplKt.updateChangedFlags(7), this.defaultFlags, composer, modifier, this.text);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                UserClubInfoBoxKt.StatRow(this.value, this.defaultFlags, RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, this.text);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DoneMissionItemKt.DoneMissionField(this.value, RecomposeScopeImplKt.updateChangedFlags(1), this.defaultFlags, composer, modifier, this.text);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                BotHistoryContainerKt.InfoRow(this.value, this.defaultFlags, RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, this.text);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SpotHistoryContainerKt.InfoRow(this.value, this.defaultFlags, RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, this.text);
                return Unit.INSTANCE;
            }
            // Reached for id 5 and for any id outside 0 to 5.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileClubInfoSectionKt.ClubInfoRow(this.value, this.defaultFlags, RecomposeScopeImplKt.updateChangedFlags(7), composer, modifier, this.text);
                return Unit.INSTANCE;
            }
        }
    }
}
