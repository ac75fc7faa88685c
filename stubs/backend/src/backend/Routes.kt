// Part of the backend stand-in: every part's endpoints, registered at start (one line a part).
package backend

fun Backend.registerAll() {
    walletRoutes()
    walletHistoryRoutes()
    walletFundsRoutes()
    walletCashRoutes()
    // Before the trading routes: their market path would take the markets list's categories path.
    proMarketsRoutes()
    tradingRoutes()
    marginRoutes()
    accountRoutes()
    remindersRoutes()
    marketsRoutes()
    homeRoutes()
    newsRoutes()
    otcRoutes()
    appRoutes()
    botsRoutes()
    ticketsRoutes()
    referralRoutes()
    giftCardRoutes()
    clubRoutes()
    clubPrizeRoutes()
    dualInvestmentRoutes()
    pricesRoutes()
    ordersHistoryRoutes()
    bankCardsRoutes()
    kycRoutes()
    addressBookRoutes()
    antiPhishingRoutes()
    pagesRoutes()
}
