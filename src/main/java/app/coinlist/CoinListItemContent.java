/*
 * Renders a coin list row through a Function2 that takes a Composer and an Integer. The kind
 * chooses between two CoinListItem composables with the same parameters, one in the reminder
 * list_item package and one in the lite trade list_item package. The modifier, coin, enabled
 * state, click callback and flags are fixed at construction and forwarded unchanged, except for
 * the flags.
 */
package app.coinlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.reminder.presentation.component.list_item.CoinListItemKt;
import com.cytario.services.lite.otc.domain.entity.Coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoinListItemContent implements Function2 {
    /**
     * 0 picks the reminder CoinListItem; any other value picks the trade one.
     */
    public final int kind;

    public final Modifier modifier;

    public final Coin coin;

    public final boolean enabled;

    public final Function0 onClick;

    public final int changed;

    public CoinListItemContent(Modifier modifier, Coin coin, boolean enabled, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.coin = coin;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object changedArg) {
        int i = this.kind;
        int changedFlags = this.changed;

        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changedArg).getClass();
                // Bit 1 is ORed into the stored flags before RecomposeScopeImplKt.a, so a stored 0
                // goes in as 1 and a stored 6 as 7.
                int updatedFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                CoinListItemKt.CoinListItem(this.modifier, this.coin, this.enabled, this.onClick, composer, updatedFlags);
                break;
            default:
                Composer tradeComposer = (Composer) obj;
                ((Integer) changedArg).getClass();
                int tradeUpdatedFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                com.cytario.trade.presentation.lite.component.list_item.CoinListItemKt.CoinListItem(this.modifier, this.coin, this.enabled, this.onClick, tradeComposer, tradeUpdatedFlags);
                break;
        }

        return Unit.INSTANCE;
    }
}
