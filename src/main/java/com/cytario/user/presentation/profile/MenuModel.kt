/*
 * Defines the fixed set of profile menu entries as singleton subclasses, each pairing a title
 * string resource and an icon drawable with a destination. In-app entries carry a NavRoutes value,
 * while Suggestions has a null route plus a URL and isExternal, so code opening an entry must
 * handle both shapes.
 */
package com.cytario.user.presentation.profile

import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R

/**
 * route is nullable because an external entry goes to its url instead; the defaults describe an
 * in-app entry drawn without a divider.
 */
sealed class MenuModel(
    val titleRes: Int,
    val iconRes: Int,
    val route: NavRoutes?,
    val url: String? = null,
    val isExternal: Boolean = false,
    val showDivider: Boolean = false
) {
    data object TradeGuide : MenuModel(
        titleRes = R.string.tradeGuide,
        iconRes = R.drawable.ic_profile_learn_trade,
        route = NavRoutes.HelpDestination
    )

    data object Faq : MenuModel(
        titleRes = R.string.faq,
        iconRes = R.drawable.ic_profile_faq,
        route = NavRoutes.FaqDestination
    )

    data object Rules : MenuModel(
        titleRes = R.string.termsAndConditions,
        iconRes = R.drawable.ic_profile_terms_and_conditions,
        route = NavRoutes.TermsDestination
    )

    /**
     * The only entry without an in-app route: it is marked external and opens its URL.
     */
    data object Suggestions : MenuModel(
        titleRes = R.string.suggestions,
        iconRes = R.drawable.suggestions,
        route = null,
        url = "https://exchange.example/criticism-suggestion/",
        isExternal = true
    )

    /**
     * Along with the next three entries this sets showDivider; its route is built with a fixed
     * argument.
     */
    data object Bit24Club : MenuModel(
        titleRes = R.string.bit24Club,
        iconRes = R.drawable.bit24_club,
        route = NavRoutes.Club.ClubDestination(0),
        showDivider = true
    )

    data object DualInvestment : MenuModel(
        titleRes = R.string.dual_investment,
        iconRes = R.drawable.dual_investment,
        route = NavRoutes.DualInvestment.DualInvestmentMain(false),
        showDivider = true
    )

    data object Bots : MenuModel(
        titleRes = R.string.bots_home,
        iconRes = R.drawable.ic_bot,
        route = NavRoutes.Bots.BotsMainNav(null),
        showDivider = true
    )

    data object Academy : MenuModel(
        titleRes = R.string.bit24Academy,
        iconRes = R.drawable.academy,
        route = NavRoutes.Profile.AcademyNavigationRoute,
        showDivider = true
    )
}
