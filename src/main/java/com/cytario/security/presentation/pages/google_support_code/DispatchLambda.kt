/*
 * Builds one two-argument function object whose behavior is fixed by the integer kind given at
 * construction. invoke switches on kind and casts target, and for some branches p1 and p2, to the
 * types that branch expects, so a mismatched pairing fails at the cast with ClassCastException.
 * Most branches render a Compose screen, sheet or component for target and ignore p1 and p2. The
 * other branches forward HTTP header entries to a callback or builder, check and count coroutine
 * context elements for a flow collector, or update a view model's progress.
 */
package com.cytario.security.presentation.pages.google_support_code

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavHostController
import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationScreenUiModel
import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationScreenViewModel
import com.cytario.bot.presentation.create.martingle.MartingaleNavigationAction
import com.cytario.club.presentation.component.LotteryProducts
import com.cytario.core.ui.component.Bit24ProAuthorizationTopBar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.internalTransfer.presentation.component.dialog.UserNotEligibleForTransferDialogWithNavigation
import com.cytario.pro.markets.domain.entity.MarketTradeItem
import com.cytario.reminder.presentation.component.bottom_sheet.ChooseChangeDirectionBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.ChoosePercentChangeByDateBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.ChooseRepeatTypeSheet
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeSettingsScreen
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeSettingsViewModel
import com.cytario.security.presentation.pages.update_email.UpdateEmailScreen
import com.cytario.security.presentation.pages.update_email.UpdateEmailViewModel
import com.cytario.services.club.domain.club.entities.ActiveLottery
import com.cytario.services.lite.internalTransfer.domain.entity.EligiblePopup
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.spot_trade.components.MarketTradesLog
import com.cytario.ticket.presentation.main.TicketsScreen
import com.cytario.ticket.presentation.main.TicketsViewModel
import com.cytario.util.common.ext.isNotEmptyList
import com.cytario.wallet.presentation.deposit.crypto.DepositCryptoScreen
import com.cytario.wallet.presentation.deposit.crypto.DepositCryptoViewModel
import com.dokar.sheets.SheetLayout
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.BotOrdersHistoryTab
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.BotOrdersHistoryTabViewModel
import io.ktor.client.engine.UtilsKt
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.cio.RequestResponseBuilder
import io.ktor.util.StringValuesBuilderImpl
import ir.myter.bit24.R
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * kind picks the branch in invoke and target must have the type that branch casts to; any kind
 * outside 0 to 18 falls to the final dialog branch.
 */
class DispatchLambda(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

  /**
   * Accepts an extra Int between target and kind and forwards only target and kind to the primary
   * constructor.
   */
  constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

  /**
   * Kind 12 returns a boxed Int, the header, builder, view model and lottery branches return Unit,
   * and the remaining branches return whatever their composable call returns.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when(kind) {
    0 -> {
      GoogleSupportCodeScreen(target as GoogleSupportCodeViewModel)
    }
    1 -> {
      PinCodeSettingsScreen(target as PinCodeSettingsViewModel)
    }
    2 -> {
      UpdateEmailScreen(target as UpdateEmailViewModel)
    }
    3 -> {
      MarketTradesLog(target as MarketTradeItem)
    }
    4 -> {
      TicketsScreen(target as TicketsViewModel)
    }
    5 -> {
      DepositCryptoScreen(target as DepositCryptoViewModel)
    }
    6 -> {
      (target as SheetLayout).Content()
    }
    7 -> {
      BotOrdersHistoryTab(target as BotOrdersHistoryTabViewModel)
    }
    8 -> {
      // target receives one header name and value per call, p1 is the header name and p2 holds all
      // of its values.
      val block: Function2<String, String, Unit> = target as Function2<String, String, Unit>
      val key: String = p1 as String
      val values: List<String> = p2 as List<String>
      // Length and type are skipped; listed headers are sent one value at a time, the rest are joined
      if (HttpHeaders.ContentLength != key && HttpHeaders.ContentType != key) {
        if (UtilsKt.a.contains(key)) {
          for (value in values) {
            block(key, value)
          }
        } else {
          // Values are joined with "; " for Cookie and "," otherwise, so ["a","b"] becomes "a; b"
          // for Cookie and "a,b" for Accept.
          block(key, values.joinToString(if (HttpHeaders.Cookie == key) "; " else ","))
        }
      }
      Unit
    }
    9 -> {
      val builder: RequestResponseBuilder = target as RequestResponseBuilder
      val key: String = p1 as String
      val value: String = p2 as String
      // Content-Length and Expect headers are dropped, and every other name and value pair becomes
      // one header line on the builder.
      if (key != HttpHeaders.ContentLength && key != HttpHeaders.Expect) {
        builder.headerLine(key, value)
      }
      Unit
    }
    // p1 is cast to a String and p2 to a List<String> before both are passed on together.
    10 -> {
      (target as URLBuilder).i.e(p1 as String, p2 as List<String>)
      Unit
    }
    11 -> {
      (target as StringValuesBuilderImpl).e(p1 as String, p2 as List<String>)
      Unit
    }
    12 -> {
      // Works as one step of a fold over a context: i is the running result so far and the updated
      // value is returned.
      var i: Int = p1 as Int
      val cntx: CoroutineContext.Element = p2 as CoroutineContext.Element
      val key: CoroutineContext.Key<*> = cntx.key
      // The collector's own element for the same key, or null when it has none.
      val shared: Any? = (target as SafeCollector<Any?>).b[key]
      if (key === Job.Key) {
        // Climb past scope coroutines until the collector's job or another job is reached
        var job: Job? = cntx as Job
        var rev: Job? = null
        while (job != null) {
          // The walk stops at the collector's job or at the first job that is not a
          // ScopeCoroutine; otherwise it moves to the parent held by the child handle, and a
          // missing handle ends it with rev left null.
          if (job === shared || job !is ScopeCoroutine<*>) {
            rev = job
            break
          }
          val handle: ChildHandle? = JobSupport.b.get(job) as ChildHandle?
          if (handle != null) {
            job = handle.parent
            continue
          }
          job = null
        }
        // A job reached from another coroutine, for example a launched child that is not a
        // ScopeCoroutine, differs from shared and throws.
        if (rev !== shared) {
          throw IllegalStateException(
            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + rev + ", expected child of " + shared + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
          )
        }
        var c: Int = i
        // A Job element is counted only when the collector has a job; when shared is null the
        // check above has already required rev to be null.
        if (shared != null) {
          c++
        }
        i = c
      } else if (cntx !== shared) {
        // A differing non-Job element forces the result to Integer.MIN_VALUE, so later steps that
        // add 1 still leave it negative, for example MIN_VALUE + 3.
        var c: Int = Integer.MIN_VALUE
        i = c
      } else {
        // A matching non-Job element adds 1 to the running count.
        var c: Int = i
        var r: Int = c + 1
        i = r
      }
      
      Integer.valueOf(i)
    }
    13 -> {
      target as ManualAuthorizationScreenViewModel
      p1 as Long
      p2 as Long
      // progress is the p1/p2 ratio scaled to 360, so p1 = 30 and p2 = 120 give 0.25 × 360 = 90; a
      // p2 of 0 gives Infinity, or NaN when p1 is also 0.
      target.updateState(
        target.getCurrentModel().copy(
          progress = p1.toFloat().div(p2.toFloat()).times(360)
        )
      )
      Unit
    }
    14 -> {
      // The product list is rendered only when isNotEmptyList holds for target.c, and a null value
      // is passed on as an empty list.
      if ((target as ActiveLottery).c.isNotEmptyList()) {
        LotteryProducts(null, target.c ?: emptyList(), true)
      }
      Unit
    }
    15 -> {
      val controller: NavHostController = target as NavHostController
      // The top bar draws the theme background and adds top padding equal to the status bar inset.
      Bit24ProAuthorizationTopBar(
        Modifier.background(Bit24Theme.currentColorSystem.bgBackground, RectangleShape)
          .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
        title = R.string.faceScan, onBackClick = remember(controller) {
          // The back action is remembered with controller as the key, so it is rebuilt only when
          // the controller changes.
          MartingaleNavigationAction(controller, 15)
        }
      )
    }
    16 -> {
      // Kinds 16 to 18 each render one reminder bottom sheet built from target.
      ChooseChangeDirectionBottomSheet(target as ReminderChangeDirection)
    }
    17 -> {
      ChoosePercentChangeByDateBottomSheet(target as ReminderChangesTimeFrame)
    }
    18 -> {
      ChooseRepeatTypeSheet(target as ReminderRepeatType)
    }
    else -> {
      // Reached for every kind that is not between 0 and 18.
      UserNotEligibleForTransferDialogWithNavigation(target as EligiblePopup)
    }
  }
}
