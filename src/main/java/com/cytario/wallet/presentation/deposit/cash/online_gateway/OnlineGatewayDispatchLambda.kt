/*
 * Bundles thirty unrelated callbacks into one function object: the constructor fixes caseIndex and
 * the two captures receiver and extra, and each invoke casts those and its one argument to the
 * types its branch needs, then runs that branch. The branches handle results of view-model
 * requests (cash deposit, small balances, order details, trading, bank cards, manual
 * authorization, support chat). Others build lazy lists and navigation graphs, clean up
 * connections and channels, and convert an instant to date fields. Branches share no state beyond
 * the captures. An index outside 0 to 28 runs the bank-card branch, and a capture of the wrong
 * type fails with ClassCastException.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationScreenUiActions
import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationScreenViewModel
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenViewModel
import com.cytario.bankCard.presentation.navigation.`ComposableSingletons$BankCardsGraphKt`
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.buyAndSell.BuyAndSellArg
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.arguments.InvestmentCalculatorNavParams
import com.cytario.core.navigation.arguments.InvestmentResultNavParams
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.replaceItem
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.dual_investment.presentation.conslist.ConsListLambda
import com.cytario.invite_friends.presentation.navigation.`ComposableSingletons$InviteFriendsGraphKt`
import com.cytario.security.presentation.navigation.`ComposableSingletons$SecurityDestinationKt`
import com.cytario.security.presentation.navigation.`ComposableSingletons$SecuritySettingsGraphKt`
import com.cytario.services.club.domain.club.entities.ClubSlider
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.kyc.manual.domain.entity.NormalVerificationResult
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.otc.domain.entity.CheckVpn
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.OrderDetails
import com.cytario.services.lite.otc.domain.entity.QuotesMarketDetails
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.services.sso.bankcard.domain.entity.DefaultAccount
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.socket.pro.CaptureFunction
import com.cytario.ticket.presentation.navigation.`ComposableSingletons$TicketGraphKt`
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.user.presentation.academy.navigation.`ComposableSingletons$AcademyGraphKt`
import com.cytario.user.presentation.phoneCall.`ComposableSingletons$PhoneGraphKt`
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.openLink
import com.cytario.util.common.ext.orDefault
import com.cytario.util.common.ext.sanitizeNumber
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsUiActions
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsUiModel
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsViewModel
import com.cytario.wallet.presentation.smallBalance.`ComposableSingletons$SmallBalanceScreenKt`
import com.cytario.wallet.presentation.smallBalance.SmallBalanceActionCallback
import com.cytario.wallet.presentation.smallBalance.SmallBalanceScreenUiActions
import com.cytario.wallet.presentation.smallBalance.SmallBalanceScreenUiModel
import com.cytario.wallet.presentation.smallBalance.SmallBalanceScreenViewModel
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryClickAction
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryContentLambda
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryUiModel
import com.dokar.sheets.BottomSheetValue
import com.garlania.bit24.presentation.otcHistoryDetail.OTCHistoryDetailUiAction
import com.garlania.bit24.presentation.otcHistoryDetail.OTCHistoryDetailUiModel
import com.garlania.bit24.presentation.otcHistoryDetail.OTCHistoryDetailViewModel
import com.skydoves.balloon.compose.BalloonComposeView
import com.skydoves.balloon.compose.BalloonKt
import composables.LazyItemContentLambda
import com.cytario.dual_investment.presentation.navigation.DualInvestmentDestinationContent
import im.crisp.client.external.ChatActivity
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.Endpoint
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.ClientEventsKt
import io.ktor.http.HeadersBuilder
import io.ktor.http.HeadersImpl
import io.ktor.http.content.OutgoingContent
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.sockets.SocketAddress
import io.ktor.network.tls.TLSConfigBuilder
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ByteWriteChannelOperationsKt
import ir.myter.bit24.R
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.time.DateTimeException
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlin.time.Instant
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeComponents
import navhost.NavHostContentLambda
import profiledestinations.ProfileDestinationContent
import profilegraph.NestedGraphsBuilder

// Function object that runs one of several captured callbacks, chosen by caseIndex.
class OnlineGatewayDispatchLambda(@JvmField val caseIndex: Int, @JvmField val receiver: Any?, @JvmField val extra: Any?) : (Any?) -> Any? {
    /**
     * receiver and extra are fixed for each instance, so p1 is the only input that changes between
     * calls. Branches that act through side effects return Unit. The view-model result handlers
     * return a StickyState or LooseState, or whatever BalloonKt.i returns, for the caller to
     * apply.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex) {
            // Handles a successful cash deposit status check. An error flag is checked first, then
            // a VPN flag of false, and otherwise the user moves on. A null status fails both
            // comparisons, because null == true and null == false are both false, so it reaches
            // the detail sheet route.
            0 -> {
                val model = receiver as DepositOnlineGatewayScreenViewModel
                val uiModel = extra as DepositOnlineGatewayScreenUiModel
                val success = p1 as DataResult.Success<*>
                val status = success.data as CashDepositStatus?
                if (status?.hasError == true) {
                    // A missing error text is still sent, as an empty message, rather than
                    // skipping the message.
                    model.sendLooseState(LooseState.ShowMessage(isError = true, message = status.errorMessage ?: ""))
                } else if (status?.isVpnOff == false) {
                    // Only isVpnOff == false routes to the dialog; true or null fall through to
                    // the next step.
                    model.sendLooseState(LooseState.Navigation(route = NavRoutes.Wallet.VpnIsOnDialogRoute))
                } else {
                    // The route arguments come from the captured ui model, not from the status
                    // just received: the amount, the stored status type or an empty string, and
                    // the bank card id or an empty string.
                    model.sendLooseState(LooseState.Navigation(route = NavRoutes.Wallet.CalculateOnlineGatewayDetailBottomSheetRoute(uiModel.amount, uiModel.cashDepositStatus?.type ?: "", uiModel.bankCard?.id ?: "")))
                }
                Unit
            }
            // Forwards an asset chosen from the crypto coin list. The keyboard controller may be
            // null, and then only the selection action is sent.
            1 -> {
                val controller = receiver as SoftwareKeyboardController?
                val model = extra as WithdrawDepositCryptoCoinsViewModel
                val asset = p1 as Asset
                controller?.b()
                model.handleAction(WithdrawDepositCryptoCoinsUiActions.AssetSelected(asset))
                Unit
            }
            // Stores the text p1 as the network identifier. The copy is built from the ui model
            // captured with this object, not from the view model's current state.
            2 -> {
                val model = receiver as WithdrawDepositCryptoCoinsViewModel
                val uiModel = extra as WithdrawDepositCryptoCoinsUiModel
                val message = p1 as String
                model.reduceState(uiModel.copy(networkIdentifier = message))
                Unit
            }
            3 -> {
                // Forwards a convert click for the captured small balance to the screen's action
                // function; p1 is not used.
                val action = receiver as (SmallBalanceScreenUiActions) -> Unit
                val balance = extra as SmallBalance
                action(SmallBalanceScreenUiActions.OnConvertClicked(balance))
                Unit
            }
            // Builds the small balance list. The same action function feeds both the load-more
            // callback and each item's content, so paging requests and item clicks reach one
            // handler.
            4 -> {
                val model = receiver as SmallBalanceScreenUiModel
                val function = extra as (SmallBalanceScreenUiActions) -> Unit
                val scope = p1 as LazyListScope
                LazyListScope.e(scope, null, `ComposableSingletons$SmallBalanceScreenKt`.b, 3)
                scope.addPagingItems(
                    pagingState = model.pagingState,
                    onLoadMore = SmallBalanceActionCallback(function, 0),
                    itemContent = ComposableLambdaImpl(LazyItemContentLambda(function, model, 26), true, 1970650546),
                    emptyContent = `ComposableSingletons$SmallBalanceScreenKt`.c,
                )
                LazyListScope.e(scope, null, `ComposableSingletons$SmallBalanceScreenKt`.d, 3)
                Unit
            }
            // Turns a successful page of small balances into the next sticky state. With no
            // current ui model the result is Success(null).
            5 -> {
                val model = receiver as SmallBalanceScreenViewModel
                val actions = extra as SmallBalanceScreenUiActions
                val success = p1 as DataResult.Success<*>
                val pagination = success.data as Pagination<SmallBalance>?
                val results: List<SmallBalance> = pagination?.results ?: emptyList()
                val currentUiModel = model.uiModelState.value as SmallBalanceScreenUiModel?
                val newUiModel = if (currentUiModel != null) {
                    val currentPagingState = (model.uiModelState.value as SmallBalanceScreenUiModel?)?.pagingState
                    // Without an existing paging state a fresh PagingState is used, and this
                    // page's results are not added to it.
                    val state = if (currentPagingState != null) {
                        val previousItems = (model.uiModelState.value as SmallBalanceScreenUiModel?)?.pagingState?.items
                        // New results go after the items already shown.
                        val items = ((previousItems ?: emptyList()) + results).toMutableStateList()
                        // The page's to value is parsed only when present; a null to leaves
                        // lastPage null.
                        val lastPage = pagination?.to?.let { ConversionUtil.parseIntSafe(it) }
                        val nextKey = (model.uiModelState.value as SmallBalanceScreenUiModel?)?.pagingState?.nextKey
                        // The end check compares lastPage with the nextKey stored before this
                        // update. For example, a stored nextKey of 3 and to "3" mark the end, and
                        // nextKey then becomes currentPage + 1, which is 4 when currentPage is
                        // "3".
                        currentPagingState.copy(isError = false, items = items, isRefreshing = false, isEndReached = lastPage == nextKey, nextKey = ConversionUtil.parseIntSafe(pagination?.currentPage) + 1)
                    } else {
                        PagingState()
                    }
                    // isEmptyResult needs both an empty page and a main request. Because &&
                    // short-circuits, actions is cast to GetAllSmallBalances only when the page is
                    // empty, so another action type throws only in that case.
                    currentUiModel.copy(pagingState = state, isEmptyResult = results.isEmpty() && (actions as SmallBalanceScreenUiActions.GetAllSmallBalances).isMainRequest)
                } else {
                    null
                }
                StickyState.Success(newUiModel)
            }
            // Builds the investment wallet history list. The captured click function is shared by
            // the load-more callback and by every content lambda, so all list actions reach one
            // handler.
            6 -> {
                val model = receiver as InvestmentWalletHistoryUiModel
                val function = extra as (Any?) -> Unit
                val scope = p1 as LazyListScope
                scope.b(ComposableLambdaImpl(LazyItemContentLambda(27, model, function), true, 271620033))
                scope.addPagingItems(
                    pagingState = model.pagingState,
                    onLoadMore = InvestmentWalletHistoryClickAction(1, function),
                    itemContent = ComposableLambdaImpl(ConsListLambda(19, function), true, 825841109),
                    itemKey = CaptureFunction(model, 17),
                    emptyContent = ComposableLambdaImpl(InvestmentWalletHistoryContentLambda(model, function, 2), true, 918746066),
                    reverseLayout = false,
                )
                Unit
            }
            // Handles an order detail result. Missing data yields Error, which keeps the current
            // ui model and retries with the same action. Present data replaces the ui model with a
            // fresh one in the content view state.
            7 -> {
                val model = receiver as OTCHistoryDetailViewModel
                val action = extra as OTCHistoryDetailUiAction
                val success = p1 as DataResult.Success<*>
                val data = success.data
                if (data == null) {
                    val message = R.string.orderNotFound.toString()
                    val uiModel = model.uiModelState.value as OTCHistoryDetailUiModel?
                    StickyState.Error(uiModel, "", retryAction = action, message = message)
                } else {
                    StickyState.Success(OTCHistoryDetailUiModel(data as OrderDetails, false, ViewState.Content))
                }
            }
            // Hands the two captured views and the effect scope to BalloonKt.i and returns
            // whatever it returns.
            8 -> BalloonKt.i(receiver as BalloonComposeView, extra as ComposeView, p1 as DisposableEffectScope)
            9 -> {
                // Stores the captured ui model in the view model before returning the support chat
                // route. The state is therefore already saved when the caller acts on the
                // navigation.
                val model = receiver as BaseViewModel<UiModel>
                val uiModel = extra as UiModel
                model.reduceState(uiModel)
                LooseState.Navigation(route = NavRoutes.SupportChat)
            }
            10 -> {
                // Picks the support chat by the chat system in the result. The Crisp system starts
                // its ChatActivity from the captured context. Any other value, including null
                // data, sends the in-app support chat route.
                val context = receiver as Context
                val model = extra as BaseViewModel<UiModel>
                val success = p1 as DataResult.Success<*>
                if (success.data is ChatManager.ChatSystem.CrispChat) {
                    context.startActivity(Intent(context, ChatActivity::class.java))
                } else {
                    model.sendLooseState(LooseState.Navigation(route = NavRoutes.SupportChat))
                }
                Unit
            }
            11 -> {
                // p1 is a throwable or null. Only a non-null throwable passes the response to
                // client.j.a together with ClientEventsKt.e; a null p1 does nothing.
                val client = receiver as HttpClient
                val response = extra as HttpResponse
                if (p1 as Throwable? != null) {
                    client.j.a(ClientEventsKt.e, response)
                }
                Unit
            }
            12 -> {
                // Both header sets go into the builder through g: the fixed headers first, then
                // those returned by the content's c().
                val impl = receiver as HeadersImpl
                val content = extra as OutgoingContent
                val builder = p1 as HeadersBuilder
                builder.g(impl)
                builder.g(content.c())
                Unit
            }
            13 -> {
                // Releases permits in a fixed order: first the semaphore mapped to this address,
                // if any, then the factory's SemaphoreAndMutexImpl, then an atomic decrementAndGet
                // on a field of the endpoint. An address with no mapped semaphore skips only the
                // first release.
                val endpoint = receiver as Endpoint
                val address = extra as SocketAddress
                val connectionFactory = endpoint.f
                val semaphore = connectionFactory.c.a.get(address) as Semaphore?
                semaphore?.release()
                (connectionFactory.b as SemaphoreAndMutexImpl).release()
                Endpoint.m.decrementAndGet(endpoint)
                Unit
            }
            14 -> {
                // Fills the TLS builder from the endpoint's stored TLS config. The builder's a is
                // appended to rather than replaced, while c, d and the value passed to b are
                // copied.
                val endpoint = receiver as Endpoint
                val inetSocketAddress = extra as InetSocketAddress
                val builder = p1 as TLSConfigBuilder
                val other = endpoint.e.b
                builder.a.addAll(other.a)
                builder.c = other.c
                builder.d = other.d
                builder.b(other.b)
                var serverName = builder.d
                // d falls back to the target's host name only when the stored config left it null,
                // so an explicitly set value wins.
                if (serverName == null) {
                    serverName = inetSocketAddress.a.hostName
                }
                builder.d = serverName
                Unit
            }
            15 -> {
                // Puts the count from one read into the shared IntRef so the caller can see it
                // after the lambda returns. Following ReadableByteChannel, -1 means end of stream
                // and 0 means nothing was read this time.
                val intRef = receiver as Ref.IntRef
                val byteChannel = extra as ReadableByteChannel
                val buffer = p1 as ByteBuffer
                intRef.element = byteChannel.read(buffer)
                Unit
            }
            16 -> {
                // On a non-null cause, the target channel and the log channel both receive the
                // same cause through ByteWriteChannelOperationsKt.b; a null cause does nothing.
                val channel = receiver as ByteWriteChannel
                val log = this.extra as ByteChannel
                val cause = p1 as Throwable?
                if (cause != null) {
                    ByteWriteChannelOperationsKt.b(channel, cause)
                    ByteWriteChannelOperationsKt.b(log, cause)
                }
                Unit
            }
            17 -> {
                // Applies the same rule as the previous branch, for two ByteChannel instances
                // through d.
                val channel = receiver as ByteChannel
                val log = this.extra as ByteChannel
                val cause = p1 as Throwable?
                if (cause != null) {
                    channel.d(cause)
                    log.d(cause)
                }
                Unit
            }
            18 -> {
                // Removes any still-queued posts of this callback from the handler held in b.
                // Following Handler.removeCallbacks, a callback that has already run is not
                // affected.
                val context = receiver as HandlerContext
                val callback = extra as kotlinx.coroutines.android.a_2
                context.b.removeCallbacks(callback)
                Unit
            }
            19 -> {
                // Fills DateTimeComponents from an instant and a fixed offset. The reduced
                // instant's a and b are used as epoch seconds and nanosecond adjustment in the
                // java.time call below.
                val instant = receiver as Instant
                val offset = extra as UtcOffset
                val components = p1 as DateTimeComponents
                val contents = components.a
                // 315569520000 seconds span 10000 years; the instant is reduced into that range and the year shifted back below.
                val reducedSeconds = instant.a % 315569520000L
                val nanos = instant.b
                val reduced = Instant.Companion.a(nanos, reducedSeconds)
                // java.time's DateTimeException is rethrown as the kotlinx.datetime
                // DateTimeArithmeticException, so callers deal with only the kotlinx type.
                val time = try {
                    val javaInstant = java.time.Instant.ofEpochSecond(reduced.a, reduced.b.toLong())
                    LocalDateTime.ofInstant(javaInstant, offset.a).also { kotlinx.datetime.LocalDateTime(it) }
                } catch (e: DateTimeException) {
                    throw DateTimeArithmeticException(e)
                }
                // Date, time and offset are stored before the year correction, because the
                // correction reads the year back from the stored date.
                contents.a.b(LocalDate(time.toLocalDate()))
                contents.b.c(LocalTime(time.toLocalTime()))
                contents.c.a(offset)
                val year = components.a.a.a.a!!
                // Division truncates toward zero. For example, with offset zero, 2 × 315569520000
                // + 100 seconds reduces to 100, stores 1970 and becomes 21970. An input of -100
                // seconds keeps its stored 1969, because the quotient is 0.
                contents.a.a.a = year + (instant.a / 315569520000L * 10000).toInt()
                Unit
            }
            20 -> {
                // After a successful photo upload the handler logs two analytics events and shows
                // the returned message or an empty one. It then dispatches GetUserConfig and
                // returns Success with the current ui model.
                val repository = receiver as AnalyticsRepository
                val model = extra as ManualAuthorizationScreenViewModel
                val success = p1 as DataResult.Success<*>
                repository.logEvent(FirebaseEvents.UserPhotoUpload)
                repository.logEvent(MetrixEvents.Authentication())
                val data = success.data as NormalVerificationResult?
                model.sendLooseState(LooseState.ShowMessage(message = data?.message ?: ""))
                model.handleAction(ManualAuthorizationScreenUiActions.GetUserConfig)
                StickyState.Success(model.uiModel)
            }
            21 -> {
                // Registers the six dual investment destinations. The three routes that carry
                // typed arguments get a nav type map built from that argument type, and the rest
                // use an empty map. The two controllers are passed to the content in different
                // orders on different routes.
                val navController = receiver as NavHostController
                val otherNavController = extra as NavHostController
                val builder = p1 as NavGraphBuilder
                builder.composable(route = NavRoutes.DualInvestment.ConisListTab::class, typeMap = emptyMap(), content = ComposableLambdaImpl(DualInvestmentDestinationContent(navController, otherNavController, 1), true, 101697033))
                builder.composable(route = NavRoutes.DualInvestment.TermsAndAprs::class, typeMap = createNavTypeMap(typeOf<Coin>()), content = ComposableLambdaImpl(DualInvestmentDestinationContent(otherNavController, navController, 2), true, -1732653646))
                builder.composable(route = NavRoutes.DualInvestment.InvestmentCalculator::class, typeMap = createNavTypeMap(typeOf<InvestmentCalculatorNavParams>()), content = ComposableLambdaImpl(DualInvestmentDestinationContent(navController, otherNavController, 3), true, 1182528337))
                builder.composable(route = NavRoutes.DualInvestment.InvestmentResult::class, typeMap = createNavTypeMap(typeOf<InvestmentResultNavParams>()), content = ComposableLambdaImpl(DualInvestmentDestinationContent(otherNavController, navController, 4), true, -197256976))
                builder.composable(route = NavRoutes.DualInvestment.HistoryTab::class, typeMap = emptyMap(), content = ComposableLambdaImpl(DualInvestmentDestinationContent(otherNavController, navController, 0), true, -1577042289))
                builder.composable(route = NavRoutes.DualInvestment.InvestmentHistoryDetails::class, typeMap = emptyMap(), content = ComposableLambdaImpl(NavHostContentLambda(otherNavController, 5), true, 1338139694))
                Unit
            }
            22 -> {
                (receiver as Context).openLink((this.extra as List<ClubSlider>)[p1 as Int].link.orDefault("-"))
                Unit
            }
            23 -> {
                // Handles the VPN check before an OTC order. An active VPN only sets isVPNActive.
                // Null data or a false flag logs the click event and, when both coins are chosen,
                // expands the order sheet.
                val model = receiver as BuyAndSellScreenViewModel
                val repository = extra as AnalyticsRepository
                val success = p1 as DataResult.Success<*>
                val data = success.data as CheckVpn?
                if (data?.vpn == true) {
                    val currentUiModel = model.uiModelState.value as BuyAndSellScreenUiModel?
                    model.reduceState(currentUiModel?.copy(isVPNActive = true))
                } else {
                    val buyAndSellScreenUiModel = model.uiModelState.value as BuyAndSellScreenUiModel?
                    if (buyAndSellScreenUiModel != null) {
                        val baseCoin = buyAndSellScreenUiModel.baseCoin
                        val quoteCoin = buyAndSellScreenUiModel.quoteCoin
                        val orderType = if (buyAndSellScreenUiModel.isBuy()) OTCOrderType.Buy else OTCOrderType.Sell
                        val type = OTCOrderType.toTypeString(orderType)
                        val quoteSymbol = quoteCoin?.symbol.orDefault("-")
                        val baseSymbol = baseCoin?.symbol.orDefault("-")
                        val balance = buyAndSellScreenUiModel.assetDetails?.asset?.balance.sanitizeNumber().orDefault("-")
                        val sliderValue = String.formatDecimal("%.2f", buyAndSellScreenUiModel.sliderValue)
                        // total is baseAmount × price; for example "2" and "150" give 300. It is
                        // sent through toPlainString so the event never carries exponent notation.
                        val total = ConversionUtil.parseBigDecimal(buyAndSellScreenUiModel.baseAmount, 7, false)
                            .multiply(ConversionUtil.parseBigDecimal(buyAndSellScreenUiModel.price, 7, false))
                        repository.logEvent(WEEvent.OTCClicked(type, quoteSymbol, baseSymbol, buyAndSellScreenUiModel.baseAmount, buyAndSellScreenUiModel.quoteAmount, balance, sliderValue, buyAndSellScreenUiModel.price, total.toPlainString()))
                        if (quoteCoin != null && baseCoin != null) {
                            // The ui model is read again just before the sheet update, so the copy
                            // starts from the latest state and not from the snapshot used for the
                            // event.
                            val latestUiModel = model.uiModelState.value as BuyAndSellScreenUiModel?
                            model.reduceState(latestUiModel?.copy(bottomSheetValue = BottomSheetValue.Expanded))
                        }
                    }
                }
                Unit
            }
            24 -> {
                // Applies market details to the trade screen. Validation first chooses Disabled or
                // Content, and then a pending buy or sell runs if the action asked for one.
                val model = receiver as BuyAndSellScreenViewModel
                val out = extra as BuyAndSellScreenUiActions.GetMarketDetails
                val currentUiModel = model.uiModelState.value as BuyAndSellScreenUiModel?
                if (currentUiModel != null) {
                    val latestUiModel = model.uiModelState.value as BuyAndSellScreenUiModel?
                    model.reduceState(latestUiModel?.copy(viewState = if (currentUiModel.shouldValidate && (currentUiModel.isBelowMinimum() || currentUiModel.isAboveBalance())) ViewState.Disabled else ViewState.Content))
                    // The buy-or-sell choice uses the snapshot read before reduceState, not the
                    // model just written.
                    if (out.performAction) {
                        if (currentUiModel.isBuy()) {
                            model.handleAction(BuyAndSellScreenUiActions.OnBuyClicked)
                        } else {
                            model.handleAction(BuyAndSellScreenUiActions.OnSellClicked)
                        }
                    }
                }
                Unit
            }
            25 -> {
                // Applies quote market details. Both paths return Loading with the updated ui
                // model, or Loading(null) when there is no ui model yet.
                val tradeUtil = receiver as TradeUtil
                val model = extra as BuyAndSellScreenViewModel
                val success = p1 as DataResult.Success<*>
                val argsState = tradeUtil.argsState
                if ((argsState.value as BuyAndSellArg).selectedCoin != null) {
                    val isBuy = (argsState.value as BuyAndSellArg).isBuy
                    val currentUiModel = model.uiModelState.value as BuyAndSellScreenUiModel?
                    val newUiModel = if (currentUiModel != null) {
                        // With a preselected coin in the trade args, the switcher side follows the
                        // args' buy flag: Right for buy, Left for sell.
                        val side = if (isBuy) TextSwitcherSide.Right else TextSwitcherSide.Left
                        // Prefer the IRT quote coin, otherwise fall back to the first one.
                        val coin = (success.data as QuotesMarketDetails?)?.coins?.firstOrNull { it.symbol == "IRT" }
                            ?: (success.data as QuotesMarketDetails?)?.coins?.firstOrNull()
                        // A null result or null coins give an empty list and a null quote coin.
                        val coinList = (success.data as QuotesMarketDetails?)?.coins?.toPersistentList() ?: persistentListOf()
                        currentUiModel.copy(switcherSide = side, quoteCoin = coin, coinList = coinList)
                    } else {
                        null
                    }
                    StickyState.Loading(newUiModel)
                } else {
                    val currentUiModel = model.uiModelState.value as BuyAndSellScreenUiModel?
                    val newUiModel = if (currentUiModel != null) {
                        // Without a preselected coin the switcher side is left as it was, and the
                        // first coin becomes the quote coin.
                        val coin = (success.data as QuotesMarketDetails?)?.coins?.firstOrNull()
                        val coinList = (success.data as QuotesMarketDetails?)?.coins?.toPersistentList() ?: persistentListOf()
                        currentUiModel.copy(quoteCoin = coin, coinList = coinList)
                    } else {
                        null
                    }
                    StickyState.Loading(newUiModel)
                }
            }
            26 -> {
                // Base coin details have loaded. The slider is updated first, then any requested
                // follow-up runs as a sell.
                val model = receiver as BuyAndSellScreenViewModel
                val out = extra as BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails
                model.handleAction(BuyAndSellScreenUiActions.UpdateSliderValue)
                if (out.performAction) {
                    model.handleAction(BuyAndSellScreenUiActions.OnSellClicked)
                }
                Unit
            }
            27 -> {
                // Quote coin details have loaded. The steps match the base coin branch, with the
                // follow-up run as a buy.
                val model = receiver as BuyAndSellScreenViewModel
                val out = extra as BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails
                model.handleAction(BuyAndSellScreenUiActions.UpdateSliderValue)
                if (out.performAction) {
                    model.handleAction(BuyAndSellScreenUiActions.OnBuyClicked)
                }
                Unit
            }
            28 -> {
                // Registers the profile area's destinations on the graph; composable, dialog and
                // bottomSheet decide how each route is shown. Dialog routes that carry a bank
                // card, a bank IBAN or a NavRoutes value get a matching nav type map.
                val actions = receiver as Actions
                val controller = extra as NavHostController
                val builder = p1 as NavGraphBuilder
                builder.composable(route = NavRoutes.Profile.AcademyNavigationRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$AcademyGraphKt`.a)
                builder.composable(route = NavRoutes.SecuritySettings.PinCodeSettingsRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$SecurityDestinationKt`.a)
                builder.composable(route = NavRoutes.SecuritySettings.ChangePasswordScreenRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$SecurityDestinationKt`.b)
                builder.composable(route = NavRoutes.Profile.PhoneCallDestination::class, typeMap = emptyMap(), content = `ComposableSingletons$PhoneGraphKt`.a)
                builder.composable(route = NavRoutes.InviteFriends.InviteFriendsDestination::class, typeMap = emptyMap(), content = `ComposableSingletons$InviteFriendsGraphKt`.a)
                builder.composable(route = NavRoutes.InviteFriends.InviteDetailsRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$InviteFriendsGraphKt`.b)
                builder.composable(route = NavRoutes.BankCardsDestination.BankCardsRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$BankCardsGraphKt`.a)
                builder.dialog(route = NavRoutes.BankCardsDestination.RemoveBankCardDialogRoute::class, typeMap = createNavTypeMap(typeOf<BankCard>()), dialogProperties = DialogProperties(), content = `ComposableSingletons$BankCardsGraphKt`.b)
                builder.dialog(route = NavRoutes.BankCardsDestination.RemoveBankIbanDialogRoute::class, typeMap = createNavTypeMap(typeOf<BankIban>()), dialogProperties = DialogProperties(), content = `ComposableSingletons$BankCardsGraphKt`.c)
                builder.dialog(route = NavRoutes.BankCardsDestination.ActiveBankAccountNeededDialogRoute::class, typeMap = emptyMap(), dialogProperties = DialogProperties(), content = `ComposableSingletons$BankCardsGraphKt`.d)
                builder.composable(route = NavRoutes.BankCardsDestination.AddNewBankCardScreenRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$BankCardsGraphKt`.e)
                builder.composable(route = NavRoutes.BankCardsDestination.AddNewBankIbanScreenRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$BankCardsGraphKt`.f)
                builder.dialog(route = NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute::class, typeMap = createNavTypeMap(typeOf<NavRoutes>()), dialogProperties = DialogProperties(), content = `ComposableSingletons$BankCardsGraphKt`.g)
                builder.bottomSheet(route = NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$BankCardsGraphKt`.h)
                builder.bottomSheet(route = NavRoutes.BankCardsDestination.BankCardChooserBottomSheetRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$BankCardsGraphKt`.i)
                val nestedGraphs = NestedGraphsBuilder(actions, 0)
                builder.composable(route = NavRoutes.SecuritySettings.SecuritySettingsDestination::class, typeMap = emptyMap(), content = `ComposableSingletons$SecuritySettingsGraphKt`.a)
                // The nested graphs are added to this same builder, after the security settings
                // route.
                nestedGraphs.invoke(builder)
                // These routes get content built around the captured controller, with a different
                // integer argument for each route.
                builder.composable(route = NavRoutes.HelpDestination::class, typeMap = emptyMap(), content = ComposableLambdaImpl(ProfileDestinationContent(controller, 0), true, -1552444622))
                builder.composable(route = NavRoutes.FaqDestination::class, typeMap = emptyMap(), content = ComposableLambdaImpl(ProfileDestinationContent(controller, 1), true, 1354242678))
                builder.composable(route = NavRoutes.TermsDestination::class, typeMap = emptyMap(), content = ComposableLambdaImpl(ProfileDestinationContent(controller, 21), true, -456892941))
                builder.composable(route = NavRoutes.NotificationDestination::class, typeMap = emptyMap(), content = ComposableLambdaImpl(ProfileDestinationContent(controller, 16), true, -69075617))
                builder.composable(route = NavRoutes.Profile.AccountInfoRoute::class, typeMap = emptyMap(), content = ComposableLambdaImpl(ProfileDestinationContent(controller, 2), true, 957876685))
                builder.composable(route = NavRoutes.Profile.TicketNavigationRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$TicketGraphKt`.a)
                builder.composable(route = NavRoutes.Profile.AddTicketNavigationRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$TicketGraphKt`.b)
                builder.composable(route = NavRoutes.Profile.ChatScreenNavigationRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$TicketGraphKt`.c)
                builder.bottomSheet(route = NavRoutes.Profile.TicketOrdersBottomSheetRoute::class, typeMap = emptyMap(), content = `ComposableSingletons$TicketGraphKt`.d)
                Unit
            }
            else -> {
                // Any other caseIndex lands here, setting a card as the default bank card. The
                // first card flagged as default, if there is one, is replaced by an unflagged
                // copy. The chosen card is then replaced by a flagged copy, and the server message
                // is returned for display.
                val model = receiver as BankCardListScreenViewModel
                val card = extra as BankCard
                val success = p1 as DataResult.Success<*>
                val defaultCard = model.uiModel.pagingState.items.find { bankCard -> bankCard.isDefault == true }
                if (defaultCard != null) {
                    model.uiModel.pagingState.items.replaceItem(defaultCard, defaultCard.copy(isDefault = false))
                }
                model.uiModel.pagingState.items.replaceItem(card, card.copy(isDefault = true))
                val account = success.data as DefaultAccount?
                LooseState.ShowMessage(isError = false, message = account?.message.orDefault("-"))
            }
        }
    }
}
