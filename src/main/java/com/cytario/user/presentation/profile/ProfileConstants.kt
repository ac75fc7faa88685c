/*
 * Lists the profile menu entries in a fixed order, with the four divider-marked entries first and
 * Suggestions second to last.
 */
package com.cytario.user.presentation.profile

object ProfileConstants {
    val menuItems = listOf(
        MenuModel.Bots,
        MenuModel.DualInvestment,
        MenuModel.Bit24Club,
        MenuModel.Academy,
        MenuModel.TradeGuide,
        MenuModel.Faq,
        MenuModel.Suggestions,
        MenuModel.Rules
    )
}
