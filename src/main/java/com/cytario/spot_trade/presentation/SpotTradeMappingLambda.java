/*
 * Turns spot trade state into integer values, or runs a wrapped callback, depending on actionId.
 * Ids 0 and 1 read a SpotTradeUiModel held in target and map its trade type through
 * SpotTradeScreenKt.WhenMappings.$EnumSwitchMapping$0. Any other id treats target as a Function0.
 */
package com.cytario.spot_trade.presentation;

import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType;
import com.cytario.spot_trade.core.SpotTradeDisplayType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotTradeMappingLambda implements Function0 {
    public final int actionId;
    public final Object target;

    public SpotTradeMappingLambda(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i;
        switch (this.actionId) {
            case 0: {
                // A Vertical display type returns 4 before the trade type is read. Otherwise,
                // table entries 1 or 2 give 5, 3 or 4 give 6, 5 gives 9, 6 gives 7, and anything
                // else gives 4.
                SpotTradeUiModel model = (SpotTradeUiModel) this.target;
                if (model.tradeDisplayType instanceof SpotTradeDisplayType.Vertical) {
                    return 4;
                }
                SpotTradeCategoryType type = model.selectedSpotTradeType;
                // ordinal() needs a non-null selectedSpotTradeType; a null one throws
                // NullPointerException.
                switch (SpotTradeScreenKt.WhenMappings.$EnumSwitchMapping$0[type.ordinal()]) {
                    case 1:
                    case 2:
                        return 5;
                    case 3:
                    case 4:
                        return 6;
                    case 5:
                        return 9;
                    case 6:
                        return 7;
                    default:
                        return 4;
                }
            }
            case 1:
                // Entries map 1 to 9, 2 and 3 to 11, 4 to 13, 5 to 18, 6 to 15, and others to 8.
                // For example, entry 4 sets i to 13 and returns Integer.valueOf(13).
                switch (SpotTradeScreenKt.WhenMappings.$EnumSwitchMapping$0[((SpotTradeUiModel) this.target).selectedSpotTradeType.ordinal()]) {
                    case 1:
                        return 9;
                    case 2:
                        return 11;
                    case 3:
                        return 11;
                    case 4:
                        i = 13;
                        break;
                    case 5:
                        i = 18;
                        break;
                    case 6:
                        i = 15;
                        break;
                    default:
                        i = 8;
                        break;
                }
                return Integer.valueOf(i);
            default:
                ((Function0) this.target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
