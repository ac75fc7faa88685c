/*
 * Bundles many small callbacks into one function class. Each instance of e captures three
 * arbitrary values and an integer selector, and invoke casts b, c and d to the types the selected
 * branch expects before running it. A value of the wrong type makes the cast throw
 * ClassCastException when invoke runs, not when the instance is built. Most branches forward a UI
 * event to a callback or a view model dispatch; branch 0 settles pending bring-into-view requests,
 * and branch 28 assembles a Compose stack trace. Branches 9 and 10 return true, branch 1 returns a
 * value or null, branch 28 returns a list, and every other branch falls through to Unit.
 */
package androidx.compose.foundation.gestures

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenUiActions
import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.presentation.AuthDialogType
import com.cytario.core.presentation.SecurityActionsState
import com.cytario.core.ui.AppName
import com.cytario.core.ui.component.ViewState
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsSheetUiActions
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsSheetViewModel
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.sharePosition.SharePositionSheetUiAction
import com.cytario.margin.core.sharePosition.SharePositionSheetUiModel
import com.cytario.margin.presentation.MarginTradeUiAction
import com.cytario.margin.presentation.MarginTradeUiModel
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetUiAction
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetViewModel
import com.cytario.pages.presentation.home.model.MenuType
import com.cytario.pages.presentation.home.model.MiddleMenuModel
import com.cytario.pages.presentation.notification.NotificationScreenUiActions
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabUiActions
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailBottomSheetUiActions
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailBottomSheetUiModel
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailBottomSheetViewModel
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailResultReducer
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailStateProvider
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetUiActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetViewModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetUiActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetViewModel
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractStatus
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.sso.users.domain.entity.City
import com.cytario.services.sso.users.domain.entity.Province
import com.cytario.services.sso.users.domain.entity.RequestEmailOtp
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem
import com.cytario.user.presentation.profile.ProfileScreenUiActions
import com.cytario.user.presentation.profile.ProfileScreenUiModel
import com.cytario.util.common.ext.copyToClipboard
import com.cytario.util.common.ext.formatString
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet.core.networkChooser.NetworkChooserSheetUiAction
import com.cytario.wallet.core.viewModelExtension.getWithdrawStatus
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.online_gateway.OnlineGatewayDispatchLambda
import com.cytario.wallet.presentation.deposit.cash.online_gateway.ScreenStateUpdater
import com.cytario.wallet.presentation.deposit.crypto.DepositCryptoModel
import com.cytario.wallet.presentation.deposit.crypto.DepositCryptoUiAction
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.NetworkChooserNavigation
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsModelUpdater
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsUiModel
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsViewModel
import im.crisp.client.external.ChatActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobSupport

// Shared action holder: `a` selects which action runs on the captured values b, c and d.
class e(
    val b: Any?, val c: Any?,
    val d: Any?, val a: Int
) : (() -> Any?) {
    /**
     * Each call reruns the same branch on the same captured values, because a, b, c and d are vals
     * set at construction; any state change happens in the objects those values refer to.
     */
    override fun invoke(): Any? {
        // Selectors outside 0 to 28, including negative ones, reach the final else branch.
        when (a) {

            0 -> {
                val contentInViewNode = b as ContentInViewNode
                val updatableAnimationState = c as UpdatableAnimationState
                val bringIntoViewSpec = d as BringIntoViewSpec
                val requests = contentInViewNode.s
                // Resume and drop the newest requests while their bounds are gone or already fully visible.
                while (true) {
                    val pending = requests.a
                    val size = pending.c
                    if (size == 0) break
                    val bounds = (pending.a[size - 1] as ContentInViewNode.Request).a.invoke()
                    // The loop stops when the queue is empty or at the first request, counted from
                    // the end, whose bounds are non-null and fail the B2 check against w; requests
                    // below that one stay queued even if they would pass.
                    if (bounds != null && !contentInViewNode.B2(bounds, contentInViewNode.w)) break
                    // The queue is read again, and the element at index c - 1, the same one just
                    // checked, is passed to m; its continuation is then resumed with Unit.
                    val queue = requests.a
                    (queue.m(queue.c - 1) as ContentInViewNode.Request).b.resume(Unit)
                }

                // Flag u is cleared only when A2 returns a non-null child that passes the same B2
                // check against w; a null child or a failed check leaves it set.
                if (contentInViewNode.u) {
                    val focusedChild = contentInViewNode.A2()
                    if (focusedChild != null && contentInViewNode.B2(
                            focusedChild, contentInViewNode.w
                        )
                    ) {
                        contentInViewNode.u = false
                    }
                }
                // The animation state's e is recomputed on every run, after the loop, so z2 is
                // called with the request queue already pruned.
                updatableAnimationState.e = ContentInViewNode.z2(
                    contentInViewNode, bringIntoViewSpec
                )
            }

            1 -> {
                val bringIntoViewRequesterNode = b as BringIntoViewResponderNode
                // The bounds come from z2 applied to the node, the coordinator in c and the rect
                // provider in d; a null result returns null without calling o.y1.
                val boundsTransform = BringIntoViewResponderNode.z2(
                    bringIntoViewRequesterNode,
                    c as NodeCoordinator,
                    d as () -> Rect?
                )
                return if (boundsTransform != null) {
                    bringIntoViewRequesterNode.o.y1(boundsTransform)
                } else {
                    null
                }
            }


            2 -> {
                val directDebitContract = b as DirectDebitContract
                val onActive = c as () -> Unit
                val onFailed = d as () -> Unit
                // Statuses other than Active and Fail run neither callback.
                when (directDebitContract.status) {
                    is DirectDebitContractStatus.Active -> {
                        onActive()
                    }
                    is DirectDebitContractStatus.Fail -> {
                        onFailed()
                    }
                    else -> {}
                }
            }


            3 -> {
                val uiModel = b as MarginTradeUiModel
                val onAction = c as (List<MarginTradeUiAction>) -> Boolean
                val buyPrice = d as MutableState<String>
                // One click acts as a toggle: with the limit order unchecked it opens the limits
                // sheet for a Trade carrying buyPrice's current text, otherwise it sends
                // ClearLimits and then OnProfitAndLossCheckClicked in one list, in that order. The
                // Boolean returned by onAction is discarded.
                if (!uiModel.limitOrderUiModel.isChecked) onAction(
                    listOf(
                        MarginTradeUiAction.ShowLimitsSheet(EditTpSlType.Trade(buyPrice.value))
                    )
                )
                else onAction(
                    listOf(MarginTradeUiAction.ClearLimits, MarginTradeUiAction.OnProfitAndLossCheckClicked)
                )
            }


            4 -> {
                val onAction = b as (RegisterUpdateUserInfoScreenUiActions) -> Boolean
                val keyboardController = c as SoftwareKeyboardController?
                val focusManager = d as FocusManager
                // The date picker action is sent before the keyboard and focus calls; a null
                // keyboardController skips only its own call.
                onAction(RegisterUpdateUserInfoScreenUiActions.ExpandDatePickerSheet)
                keyboardController?.b()
                focusManager.t(false)
            }



            5 -> {
                val focusManager = b as FocusManager
                val onAction = c as (RegisterUpdateUserInfoScreenUiActions) -> Boolean
                val scope = d as CoroutineScope
                focusManager.t(false)
                // The focus call runs before the submit action is sent, and the action carries the
                // scope's coroutine context rather than the scope itself.
                onAction(
                    RegisterUpdateUserInfoScreenUiActions.OnSubmitClicked(
                        scope.coroutineContext
                    )
                )
            }


            6 -> {
                val onAction = b as (BotLimitType) -> Boolean
                val it = c as BotLimitType
                val showLimitInfoSheet = d as MutableState<Boolean>
                // The chosen limit type is forwarded first, and the info sheet flag is then set to
                // false whatever onAction returns.
                onAction(it)
                showLimitInfoSheet.value = false
            }

            7 -> {
                val onAction = b as (BotType, String) -> Boolean
                val it = c as BotType
                val title = d as String
                // The bot type and the title are passed through unchanged, and the Boolean result
                // is ignored.
                onAction(it, title)
            }

            8 -> {
                val viewState = b as ViewState
                val onFailed = c as () -> Unit
                val onContent = d as () -> Unit
                // Any state other than Failed and Content runs neither callback.
                when (viewState) {
                    ViewState.Failed -> onFailed()
                    ViewState.Content -> onContent()
                    else -> {}
                }
            }

            9 -> {
                val it = b as List<AnnotatedString.Range<String>>
                val onShowSnackbar = c as ((String) -> Unit)?
                val context = d as Context
                // it[0] throws IndexOutOfBoundsException on an empty list, so at least one range
                // is required; only the first range's item is used.
                val address = it[0].item
                // Because invoke returns Unit, which is non-null, the elvis fallback copies to the
                // clipboard only when onShowSnackbar is null, so exactly one of the two paths
                // runs.
                onShowSnackbar?.invoke(address) ?: context.copyToClipboard(address)
                // True is returned on both paths.
                return true
            }

            10 -> {
                val it = b as AnnotatedString.Range<String>
                val onShowSnackbar = c as ((String) -> Unit)?
                val context = d as Context
                // Same snackbar-or-clipboard choice as branch 9, for a single range instead of a
                // list, so no index check is involved.
                val address = it.item
                onShowSnackbar?.invoke(address) ?: context.copyToClipboard(address)
                return true
            }

            11 -> {
                val dialogType = b as AuthDialogType
                val onWithdrawPending = c as () -> Unit
                val onRoute = d as (Any?) -> Unit
                // WithdrawPending dialogs get their own callback; every other dialog type is
                // passed on by its route value.
                when (dialogType) {
                    is AuthDialogType.WithdrawPending -> onWithdrawPending()
                    else -> onRoute(dialogType.route)
                }
            }

            12 -> {
                val setSelectedDate = b as (String) -> Unit
                val dismissDatePicker = c as () -> Unit
                val expiryDate = d as MutableState<PersianCalendar>
                // Each field is zero-padded and d is shifted by one; for example c = 1, d = 0, e =
                // 5 formats as "0001/01/05".
                setSelectedDate(
                    String.formatString(
                        "%04d/%02d/%02d",
                        expiryDate.value.c,
                        expiryDate.value.d + 1,
                        expiryDate.value.e
                    )
                )
                // The picker is dismissed only after the formatted string has been handed to
                // setSelectedDate.
                dismissDatePicker()
            }


            13 -> {
                val referralItem = b as ReferralItem?
                val viewModel = c as InviteFriendsSheetViewModel
                val appName = d as AppName
                // Nothing is dispatched when referralItem or its link is null.
                referralItem?.link?.let { referralLink ->
                    viewModel.dispatch(
                        InviteFriendsSheetUiActions.ShareReferralLink(
                            appName = appName,
                            referralLink = referralLink
                        )
                    )
                }
            }


            14 -> {
                val onAction = b as (SharePositionSheetUiAction) -> Boolean
                val appName = c as AppName
                val uiModel = d as SharePositionSheetUiModel
                // The link is read through a null-safe chain of mainReferral and defaultReferral
                // and passed through orPlaceholder with "-" before the action is built.
                onAction(
                    SharePositionSheetUiAction.OnShareReferralClicked(
                        appName = appName,
                        referralLink = uiModel.mainReferral?.defaultReferral?.link.orPlaceholder("-")
                    )
                )
            }

            15 -> {
                val vm = b as CryptoAssetDetailsSheetViewModel
                val asset = c as AssetCoin?
                val proceedToDeposit = d as (AssetCoin) -> Unit
                // OnDepositClicked is dispatched even when asset is null; proceedToDeposit runs
                // only for a non-null asset, and only after the dispatch.
                vm.dispatch(CryptoAssetDetailsSheetUiAction.OnDepositClicked)
                asset?.let(proceedToDeposit)
            }

            16 -> {
                val middleMenuModel = b as MiddleMenuModel
                val onSupportClicked = c as () -> Unit
                val onMenuClicked = d as (MiddleMenuModel) -> Unit
                // Support items call onSupportClicked with no argument; every other menu type
                // hands the whole model to onMenuClicked.
                when (middleMenuModel.menuType) {
                    is MenuType.Support -> onSupportClicked()
                    else -> onMenuClicked(middleMenuModel)
                }
            }

            17 -> {
                val onAction = b as (NotificationScreenUiActions) -> Unit
                val notification = c as Notification
                val viewModel = d as NotificationsTabViewModel
                // The seen action reaches the screen before the tab view model is asked to show
                // the description, so both receive the same notification.
                onAction(NotificationScreenUiActions.OnNotificationSeen(notification))
                viewModel.dispatch(NotificationsTabUiActions.OnShowDescriptionClicked(notification))
            }

            18 -> {
                val viewModel = b as AddEmailBottomSheetViewModel
                val uiModel = c as AddEmailBottomSheetUiModel
                val uiActions = d as AddEmailBottomSheetUiActions
                // The OTP request is built from uiModel.email at the moment of the click. The
                // callbacks differ only by their trailing index: result reducer 1 fills onSuccess
                // and 0 fills onError, while state providers 0, 1 and 2 fill onStart, onLoading
                // and onFinish. showLoading is false and uiActions serves as the retry action.
                viewModel.collectResource(
                    viewModel.requestEmailOtpUseCase.requestOtp(RequestEmailOtp(email = uiModel.email)),
                    onSuccess = AddEmailResultReducer(viewModel, uiModel, 1),
                    retryAction = uiActions,
                    showLoading = false,
                    onError = AddEmailResultReducer(viewModel, uiModel, 0),
                    onStart = AddEmailStateProvider(viewModel, 0),
                    onLoading = AddEmailStateProvider(viewModel, 1),
                    onFinish = AddEmailStateProvider(viewModel, 2)
                )
            }

            19 -> {
                val onSettingClick = b as (onEnableState: SecuritySettingMenuType, status: Boolean) -> Unit
                val menuType = c as SecuritySettingMenuType
                val securityState = d as SecurityActionsState
                // status is the negation of the current state for the chosen type, so emailState =
                // true yields status = false; the when has one branch per menu type.
                val status = when (menuType) {
                    SecuritySettingMenuType.Email -> !securityState.emailState
                    SecuritySettingMenuType.Google -> !securityState.googleState
                    SecuritySettingMenuType.Sms -> !securityState.smsState
                }
                onSettingClick(menuType, status)
            }

            20 -> {
                val viewModel = b as CitySelectionSheetViewModel
                val actions = c as CitySelectionSheetActions
                val city = d as City
                // The search query is reset to an empty string before the selected city is
                // forwarded.
                viewModel.dispatch(CitySelectionSheetUiActions.OnEnterQuery(""))
                actions.onCityClicked(city)
            }

            21 -> {
                val viewModel = b as ProvinceSelectionSheetViewModel
                val actions = c as ProvinceSelectionSheetActions
                val province = d as Province
                // Same order as branch 20: the query is cleared first, then the province is
                // forwarded.
                viewModel.dispatch(ProvinceSelectionSheetUiActions.OnEnterQuery(""))
                actions.onProvinceClicked(province)
            }

            22 -> {
                val uiModel = b as ProfileScreenUiModel
                val onAction = c as (ProfileScreenUiActions) -> Unit
                // The in-app chat action is sent only when chatSettings is non-null and
                // isInAppChatEnabled is true; otherwise ChatActivity is started from the activity,
                // and nothing happens if activity is null.
                val activity = d as Activity?
                if (uiModel.chatSettings?.isInAppChatEnabled == true) onAction(ProfileScreenUiActions.ChatClicked)
                else activity?.startActivity(Intent(activity, ChatActivity::class.java))
            }


            23 -> {
                val onAction = b as (NetworkChooserSheetUiAction) -> Unit
                val networks = c as Networks
                val network = d as Network
                // The full Networks value and the chosen Network are sent together in a single
                // action.
                onAction(NetworkChooserSheetUiAction.OnNetworkSelected(networks = networks, network = network))
            }


            24 -> {
                val viewModel = b as DepositOnlineGatewayScreenViewModel
                val uiModel = c as DepositOnlineGatewayScreenUiModel
                val uiActions = d as DepositOnlineGatewayScreenUiActions
                // The analytics event with requestedPrice is recorded before the deposit status
                // request starts, so it is sent whatever that request's outcome.
                viewModel.analyticsRepository.trackEvent(WEEvent.CashDepositClicked(uiModel.requestedPrice))
                // Unlike branch 18, no onStart or onFinish callbacks are passed;
                // OnlineGatewayDispatchLambda with 0 fills onSuccess, with 1 fills onError, and
                // ScreenStateUpdater with 0 fills onLoading.
                viewModel.collectResource(
                    viewModel.irtDepositStatusUseCase.getDepositStatus(),
                    onSuccess = OnlineGatewayDispatchLambda(viewModel, 0),
                    retryAction = uiActions,
                    showLoading = false,
                    onError = OnlineGatewayDispatchLambda(viewModel, 1),
                    onLoading = ScreenStateUpdater(0, viewModel, uiModel)
                )
            }

            25 -> {
                val onAction = b as (DepositCryptoUiAction) -> Unit
                val context = c as Context
                val uiModel = d as DepositCryptoModel
                // The address comes from uiModel.networkAddress; branch 26 sends the same action
                // with an address captured directly.
                onAction(
                    DepositCryptoUiAction.OnCopyClicked(
                        context, uiModel.networkAddress
                    )
                )
            }

            26 -> {
                val onAction = b as (DepositCryptoUiAction) -> Unit
                val context = c as Context
                val address = d as String
                onAction(DepositCryptoUiAction.OnCopyClicked(context, address))
            }

            27 -> {
                val viewModel = b as WithdrawDepositCryptoCoinsViewModel
                val asset = c as Asset
                val uiModel = d as WithdrawDepositCryptoCoinsUiModel
                // The previous assetsJob is passed to m(null) before a new job is assigned, so
                // assetsJob ends up holding the job for the latest click.
                viewModel.assetsJob.m(null)
                // Withdraw status is requested for asset.assetCoin.symbol, and the returned job is
                // cast to JobSupport, which throws ClassCastException for any other Job type.
                viewModel.assetsJob = viewModel.getWithdrawStatus(
                    viewModel.withdrawStatusUseCase,
                    asset.assetCoin.symbol,
                    WithdrawDepositCryptoCoinsModelUpdater(1, uiModel, viewModel),
                    ScreenStateUpdater(2, viewModel, uiModel),
                    NetworkChooserNavigation(asset, viewModel, 0)
                ) as JobSupport
            }


            28 -> {
                val anchor = b as Anchor?
                val slots = c as SlotWriter
                val errorContext = d as OperationErrorContext

                // With a null anchor the writer is read as it stands; otherwise slots.a runs
                // before the slot tree is built from slots.t.
                if (anchor != null) {
                    slots.a(slots.c(anchor) - slots.t)
                }
                val slotTree = androidx.compose.runtime.tooling.a(slots, null, slots.t, null)
                // containingGroupOffset is null when the slot tree is empty, and in that case
                // deepScope is not rewritten.
                val containingGroupOffset = slotTree.firstOrNull()?.b
                // errorContext.d receives the offset even when it is null.
                var deepScope = errorContext.d(containingGroupOffset)
                // Replace the first scope frame with one pointing at the containing group.
                if (containingGroupOffset != null && deepScope.isNotEmpty()) {
                    // The isNotEmpty check guards first(), which throws on an empty list; drop(1)
                    // keeps the remaining frames in their original order.
                    val scopeFrame = deepScope.first()
                    // The first scope frame is replaced in place, now carrying the containing
                    // group's offset.
                    deepScope = listOf(ComposeStackTraceFrame(scopeFrame.a, containingGroupOffset)) +
                            deepScope.drop(1)
                }
                // Scope frames come first in the returned list, followed by every slot tree frame.
                return deepScope + slotTree
            }

            else -> {
                // The label is computed with the template's own botType, and the id and label are
                // passed to onSettingClick together.
                val onSettingClick = b as (String, String?) -> Unit
                val botTemplate = c as SmartRebalanceBot
                val resources = d as Resources?
                onSettingClick(botTemplate.id, botTemplate.getLabel(resources!!, botTemplate.botType))
            }
        }
        // Branches that do not return early end here with Unit.
        return Unit
    }

}
