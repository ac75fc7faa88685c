/*
 * Turns untyped callback arguments into typed UI actions. One Function1 class serves many call
 * sites, and the selector passed at construction decides which branch of invoke runs for the life
 * of the object. Most branches cast the argument to an expected type and either wrap it in an
 * action for the smart rebalance, bot editing, martingale, club, award or coin sheet screens or
 * pass it through unwrapped. They then hand it to target and return Unit. Branches 23, 26 and 27
 * differ: they send a fixed action, unwrap a DataResult list, or return a value.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.constraintlayout.compose.ConstrainScope

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.details.edit.EditBotUiAction
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsUiAction
import com.cytario.club.presentation.ClubMainScreenUiActions
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.award.AwardTabUiActions
import com.cytario.club.presentation.tab.award.PrizeSort
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetContentOnDispose
import com.cytario.core.presentation.coins.LiteCoinsSheetAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsBottomSheetAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.services.dual_investment.domain.entity.Coin

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * selector and target never change after construction. Every branch except 26 and 27 calls target
 * through !!, so a null target throws NullPointerException on the first call. Branches 26 and 27
 * use a safe call and skip the call instead.
 */
class SmartRebalanceActionAdapter(
    val selector: Int,
    val target: Function1<Any?, Any?>?,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 with as, so an argument of another type, or null where a non-null type
     * is expected, throws before target runs. Example: selector 0 with "eth" sends
     * ChangeSearchAssetTextValue(newRecord = "eth") and returns Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (selector) {
            // Selectors 0 to 2 serve the user-asset chooser and 3 to 5 the market chooser,
            // matching the adapters that SmartRebalanceSectionContent creates.
            0 -> {
                target!!(
                    CreateSmartReBalanceUiAction.ChangeSearchAssetTextValue(
                        newRecord = p1 as kotlin.String,
                    ),
                )
                Unit
            }

            1 -> {
                target!!(CreateSmartReBalanceUiAction.SelectAsset(asset = p1 as SmartRebalanceUserAsset))
                Unit
            }

            2 -> {
                target!!(
                    CreateSmartReBalanceUiAction.RemoveAsset(
                        asset = p1 as SmartRebalanceUserAsset,
                    ),
                )
                Unit
            }

            3 -> {
                target!!(
                    CreateSmartReBalanceUiAction.ChangeSearchMarketTextValue(
                        newRecord = p1 as String,
                    ),
                )
                Unit
            }

            4 -> {
                target!!(CreateSmartReBalanceUiAction.SelectMarket(market = p1 as MarketListItem))
                Unit
            }

            5 -> {
                target!!(CreateSmartReBalanceUiAction.RemoveMarket(market = p1 as MarketListItem))
                Unit
            }

            6 -> {
                target!!(CreateSmartReBalanceUiAction.RemoveMarket(market = p1 as MarketListItem))
                Unit
            }

            // Selectors 7 and 25 forward the TextSwitcherSide itself, so their target must accept
            // the raw side rather than an action.
            7 -> {
                target!!(p1 as TextSwitcherSide)
                Unit
            }

            8 -> {
                target!!(MartingaleDetailsUiAction.OnListTypeClicked(type = p1 as BotTabType))
                Unit
            }

            // Selectors 9, 11 and 12 forward the typed text as a String, with no parsing or range
            // check done here.
            9 -> {
                target!!(EditBotUiAction.OnEnteredLossLimit(number = p1 as String))
                Unit
            }

            10 -> {
                target!!(EditBotUiAction.OnSelectedLimitType(type = p1 as BotLimitType))
                Unit
            }

            11 -> {
                target!!(EditBotUiAction.OnEnteredEnterPrice(number = p1 as String))
                Unit
            }

            12 -> {
                target!!(EditBotUiAction.OnEnteredProfitLimit(number = p1 as String))
                Unit
            }

            13 -> {
                target!!(p1 as ConstrainScope)
                Unit
            }

            14 -> {
                target!!(p1 as ConstrainScope)
                Unit
            }

            // Selectors 15 through 20 each wrap the given ClubTab in OnTabSelected.
            15 -> {
                target!!(ClubMainScreenUiActions.OnTabSelected(selectedTab = p1 as ClubTab))
                Unit
            }

            16 -> {
                target!!(ClubMainScreenUiActions.OnTabSelected(selectedTab = p1 as ClubTab))
                Unit
            }

            17 -> {
                target!!(ClubMainScreenUiActions.OnTabSelected(selectedTab = p1 as ClubTab))
                Unit
            }

            18 -> {
                target!!(ClubMainScreenUiActions.OnTabSelected(selectedTab = p1 as ClubTab))
                Unit
            }

            19 -> {
                target!!(ClubMainScreenUiActions.OnTabSelected(selectedTab = p1 as ClubTab))
                Unit
            }

            20 -> {
                target!!(ClubMainScreenUiActions.OnTabSelected(selectedTab = p1 as ClubTab))
                Unit
            }

            21 -> {
                target!!(p1 as LayoutCoordinates)
                Unit
            }

            22 -> {
                target!!(AwardTabUiActions.OnSortSelected(sort = p1 as PrizeSort))
                Unit
            }

            // Selector 23 takes a DisposableEffectScope, and the cast throws on anything else. It
            // sends GetSelectableCoins right away. Unlike the Unit branches, it then returns a
            // LiteCoinsBottomSheetContentOnDispose built around the same target as the result of
            // invoke.
            23 -> {
                val disposableEffectScope: DisposableEffectScope = p1 as DisposableEffectScope
                target!!(LiteCoinsSheetAction.GetSelectableCoins())
                this.target
                    .let {
                        LiteCoinsBottomSheetContentOnDispose(
                            it,
                        )
                    }
            }

            24 -> {
                target!!(LiteCoinsSheetAction.OnEnteredQuery(query = p1 as String))
                Unit
            }

            25 -> {
                target!!(p1 as TextSwitcherSide)
                Unit
            }

            // Expects a DataResult.Success; other results fail the cast. data is read as a
            // nullable List and null becomes an empty list, so Success(data = null) calls
            // target(emptyList()), while a list in data is passed through unchanged. Non-list data
            // fails its cast.
            26 -> {
                val result = p1 as DataResult.Success<*>
                target?.invoke(result.data as List<*>? ?: emptyList<Any?>())
                Unit
            }

            // Same unwrapping as 26, but whatever target returns is cast to UiState? and returned.
            // A null target gives null, and a non-UiState return value fails the cast.
            27 -> {
                val result = p1 as DataResult.Success<*>
                target?.invoke(result.data as List<*>? ?: emptyList<Any?>()) as UiState?
            }

            // The Coin cast is nullable, so a null argument still reaches target as
            // OnItemClicked(item = null).
            28 -> {
                target!!(
                    InvestmentCoinsBottomSheetAction.OnItemClicked(
                        item = p1 as Coin?,
                    ),
                )
                Unit
            }

            else -> {
                // Any selector outside 0 to 28, negatives included, lands here and builds the same
                // OnItemClicked action as 28.
                target!!(InvestmentCoinsBottomSheetAction.OnItemClicked(item = p1 as Coin?))
                Unit
            }
        }
}
