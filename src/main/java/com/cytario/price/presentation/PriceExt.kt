package com.cytario.price.presentation

import com.cytario.design_system.tabbar.Bit24TabSwitcherBaseType
import ir.myter.bit24.R

/**
 * The market the lite price lists are shown in; [value] is the market query parameter and the
 * quote part of a socket market key (btc + irt). As a switcher tab its label is [tabPosition].
 */
enum class MarketSwitchType(val value: String, override val tabPosition: Int) : Bit24TabSwitcherBaseType {
    IRT("IRT", R.string.toman),
    USDT("USDT", R.string.tether),
}
