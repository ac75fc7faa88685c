// Part of the backend stand-in: every part's endpoints, registered at start (one line a part).
package backend

fun Backend.registerAll() {
    walletRoutes()
    walletFundsRoutes()
    walletCashRoutes()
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
    dualInvestmentRoutes()
    pricesRoutes()
    ordersHistoryRoutes()
    bankCardsRoutes()
    kycRoutes()
    addressBookRoutes()
    pagesRoutes()
}
