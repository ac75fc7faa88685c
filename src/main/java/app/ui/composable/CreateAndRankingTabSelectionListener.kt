/*
 * Turns one untyped value from a UI control into what the screen's handler expects, and the fixed
 * id given at construction picks the conversion. Each branch casts the value to one concrete type.
 * It then either wraps the value in a martingale, smart-rebalance or OTP action object or forwards
 * it unchanged, and passes the result to the callback. Only id 1 returns what the callback
 * returns, and every other branch drops it and returns Unit. A null or mismatched value makes the
 * cast throw before the callback runs, so each id must stay paired with the value type its caller
 * sends.
 */
package app.ui.composable

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenUiActions
import com.cytario.auth.presentation.register.screen.enter_otp.RegisterEnterOtpScreenUiActions
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.components.ReBalancingConditionType
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset

/**
 * Adapts a raw UI value into the matching UI action (selected by [id]) and hands it to [callback].
 */
class CreateAndRankingTabSelectionListener(
    val id: Int,
    val callback: (Any?) -> Any?
) : (Any?) -> Any? {

    /**
     * The id is fixed for each instance, so an instance takes the same branch on every call. Ids
     * outside 0 to 28, negatives included, fall through to the limit-type branch at the end.
     */
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                // A tab position must arrive as an Int. It is compared with each tab's index field
                // and is not used as a position in the allTabs list, so the order of allTabs does
                // not change which tab is chosen.
                val index = value as Int
                // Unknown tab positions fall back to the profitable bots tab.
                val type = CreateAndRankingTabType.allTabs.firstOrNull { it.index == index }
                    ?: CreateAndRankingTabType.PROFITABLE_BOTS
                // The tab type goes to the callback directly, with no action wrapper, and the
                // callback's result is dropped.
                callback(type)
                return Unit
            }
            1 -> {
                val coinId = value as Long
                // Unlike every other branch, this one returns the callback's result to the caller.
                // The value must be a boxed Long, so an Int coin id fails the cast.
                return callback(coinId)
            }
            2 -> {
                val text = value as String
                // The martingale text fields pass raw text into their actions, and no parsing or
                // validation of that text happens here.
                callback(CreateMartingaleUiAction.OnChangeRepeatCount(text))
                return Unit
            }
            3 -> {
                val text = value as String
                callback(CreateMartingaleUiAction.OnEnteredBuyRatio(text))
                return Unit
            }
            4 -> {
                // Slider input must be a Float; a Double would fail the cast.
                val sliderValue = value as Float
                callback(CreateMartingaleUiAction.OnSliderValueChanged(sliderValue))
                return Unit
            }
            5 -> {
                val amount = value as String
                callback(CreateMartingaleUiAction.OnChangeInvestmentAmount(amount))
                return Unit
            }
            6 -> {
                val levels = value as String
                callback(CreateMartingaleUiAction.OnEnteredBuyLevels(levels))
                return Unit
            }
            7 -> {
                val entryAmount = value as String
                callback(CreateMartingaleUiAction.OnEnteredEnterPrice(entryAmount))
                return Unit
            }
            8 -> {
                val lossAmount = value as String
                callback(CreateMartingaleUiAction.OnEnteredStopLoss(lossAmount))
                return Unit
            }
            9 -> {
                val limitType = value as BotLimitType
                callback(CreateMartingaleUiAction.ChangedLimitType(limitType))
                return Unit
            }
            10 -> {
                val profitPercent = value as String
                callback(CreateMartingaleUiAction.OnEnteredProfitPercent(profitPercent))
                return Unit
            }
            11 -> {
                val gapPercent = value as String
                callback(CreateMartingaleUiAction.OnEnteredPriceReductionAmount(gapPercent))
                return Unit
            }
            12 -> {
                // Ids 12 and 13 take the same OTP string but wrap it in different screens' action
                // types, so swapping the two ids would send the code to the other flow.
                val enteredOtp = value as String
                callback(ForgetPasswordConfirmOTPScreenUiActions.OnOtpChanged(enteredOtp))
                return Unit
            }
            13 -> {
                val enteredOtp = value as String
                callback(RegisterEnterOtpScreenUiActions.OnOtpChanged(enteredOtp))
                return Unit
            }
            14 -> {
                val text = value as String
                // Ids 14 to 18 forward the cast value as it is, with no action wrapper; the cast
                // only checks the type before the callback sees the value.
                callback(text)
                return Unit
            }
            15 -> {
                val market = value as MarketListItem
                callback(market)
                return Unit
            }
            16 -> {
                val text = value as String
                callback(text)
                return Unit
            }
            17 -> {
                val text = value as String
                callback(text)
                return Unit
            }
            18 -> {
                val asset = value as SmartRebalanceUserAsset
                callback(asset)
                return Unit
            }
            19 -> {
                val newPercentage = value as Float
                callback(CreateSmartReBalanceUiAction.ChangeInvestmentPercentage(newPercentage))
                return Unit
            }
            20 -> {
                val enteredAmount = value as String
                // Ids 20 and 25 both produce the same investment-amount action, so either id can
                // feed that field.
                callback(CreateSmartReBalanceUiAction.ChangeInvestmentAmount(enteredAmount))
                return Unit
            }
            21 -> {
                val type = value as ReBalancingConditionType
                callback(CreateSmartReBalanceUiAction.ChangeReBalancingConditionType(type))
                return Unit
            }
            22 -> {
                val percentageType = value as RebalancePercentChangeType
                callback(CreateSmartReBalanceUiAction.ChangePercentReBalanceValue(percentageType))
                return Unit
            }
            23 -> {
                val periodTimeType = value as RebalancePeriodTimeType
                callback(CreateSmartReBalanceUiAction.ChangeTimeReBalanceValue(periodTimeType))
                return Unit
            }
            24 -> {
                val asset = value as SmartRebalanceUserAsset
                callback(CreateSmartReBalanceUiAction.RemoveAsset(asset))
                return Unit
            }
            25 -> {
                val enteredAmount = value as String
                callback(CreateSmartReBalanceUiAction.ChangeInvestmentAmount(enteredAmount))
                return Unit
            }
            26 -> {
                val quoteCoinType = value as MarketType
                callback(CreateSmartReBalanceUiAction.ChangeQuoteCoinType(quoteCoinType))
                return Unit
            }
            27 -> {
                val profitAmountLimit = value as String
                callback(CreateSmartReBalanceUiAction.ChangeProfitLimitValue(profitAmountLimit))
                return Unit
            }
            28 -> {
                val lossAmount = value as String
                callback(CreateSmartReBalanceUiAction.ChangeLossLimitValue(lossAmount))
                return Unit
            }
            else -> {
                val limitType = value as BotLimitType
                // Any id without its own branch ends here, so such an id called with anything
                // other than a BotLimitType fails at this cast.
                callback(CreateSmartReBalanceUiAction.ChangeProfitAndLossLimitType(limitType))
                return Unit
            }
        }
    }
}
