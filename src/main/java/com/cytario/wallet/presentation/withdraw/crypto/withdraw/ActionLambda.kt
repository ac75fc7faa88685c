/*
 * Bundles many unrelated one-argument callbacks into one function object, and the type code fixed
 * at construction picks which one runs. invoke casts p1 to the type the chosen branch expects and
 * returns that branch's result, so each code must be paired with the matching argument type or the
 * cast throws. Codes 1–7 each return a copy of a WithdrawCryptoModel with one field message set.
 * The other codes supply key selectors, bottom-sheet answers, navigation options, screen
 * transitions, a filtered activity list or a message state. The object keeps no state besides
 * type.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.d
import androidx.compose.animation.e
import androidx.compose.animation.g
import androidx.compose.animation.h
import androidx.datastore.core.CorruptionException
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetail
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import io.sentry.android.core.SentryLogcatAdapter
import ir.myter.bit24.R

class ActionLambda (
    val type: Int
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // type is the only input to branch choice, so one instance always runs the same branch no
        // matter how often it is called.
        return when (type) {
            
            // Codes 0, 13, 15, 17, 18 and 21–23 take a String, ignore it and return Unit; the cast
            // still throws if p1 is null or of another type.
            0 -> {
                p1 as String
                Unit
            }
            
            1 -> {
                p1 as WithdrawCryptoModel
                // copy changes only the named field, so messages on different fields can stack;
                // applying 1 and then 2 leaves only the low-balance message in amountError,
                // because both write that field.
                p1.copy(amountError=InfoType.Error(UiText.StringResource(R.string.withdrawAmountCantBeZero)))
            }
            
            2 -> {
                p1 as WithdrawCryptoModel
                p1.copy(amountError=InfoType.Error(UiText.StringResource(R.string.yourBalanceIsLow)))
            }
            
            3 -> {
                p1 as WithdrawCryptoModel
                p1.copy(addressError=InfoType.Error(UiText.StringResource(R.string.emptyWalletAdressWaring)))
            }
            
            4 -> {
                p1 as WithdrawCryptoModel
                p1.copy(addressError=InfoType.Error(UiText.StringResource(R.string.enteredFormatIsWrong)))
            }
            
            5 -> {
                p1 as WithdrawCryptoModel
                p1.copy(memoError=InfoType.Error(UiText.StringResource(R.string.enteredMemoFormatIsWrong)))
            }
            
            6 -> {
                p1 as WithdrawCryptoModel
                // Unlike 5, this puts a Description, not an Error, into memoError, so applying it
                // after 5 replaces the format error with the hint text.
                p1.copy(memoError=InfoType.Description(UiText.StringResource(R.string.withdrawMemoDescription)))
            }
            
            7 -> {
                p1 as WithdrawCryptoModel
                p1.copy(passwordError=InfoType.Error(UiText.StringResource(R.string.pleaseEnterPassword)))
            }
            
            8 -> {
                p1 as CommissionDetail
                // Returns the commission detail's customId; branch 14 does the same for a
                // SpotTradeItem.
                p1.customId
            }
            
            9 -> {
                p1 as BottomSheetValue
                // Answers true for every sheet value without checking which one arrived; branch 10
                // is identical.
                true
            }
            
            10 -> {
                p1 as BottomSheetValue
                true
            }
            
            11 -> {
                // as? yields null for a null argument and for an argument of any other type, so
                // both fall back to the no-argument BottomSheetState constructor instead of
                // throwing.
                val value: BottomSheetValue? = p1 as? BottomSheetValue
                if (value != null) BottomSheetState(value) else BottomSheetState()
            }
            
            12 -> {
                val exception: CorruptionException = p1 as CorruptionException
                // The corruption is logged with its exception and not rethrown;
                // SessionConfigsSerializer.b becomes the branch result in its place.
                SentryLogcatAdapter.f("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
                SessionConfigsSerializer.b
            }
            
            13 -> {
                p1 as String
                Unit
            }
            
            14 -> {
                p1 as SpotTradeItem
                p1.customId
            }
            
            15 -> {
                p1 as String
                Unit
            }
            
            16 -> {
                // Shows the error text with the default toast type, like branch 19.
                val error: DataResult.Error = p1 as DataResult.Error
                // Only message is passed, so every other ShowMessage parameter keeps its default.
                LooseState.ShowMessage(
                    message = error.message
                )
            }
            
            17 -> {
                p1 as String
                Unit
            }
            
            18 -> {
                p1 as String
                Unit
            }
            
            19 -> {
                // The hard cast throws for any argument that is not a DataResult.Error.
                val error: DataResult.Error = p1 as DataResult.Error
                LooseState.ShowMessage(
                    message = error.message
                )
            }
            
            20 -> {
                val context: Context = p1 as Context
                /**
                 * 查询可处理 PROCESS_TEXT（text/plain）的 Activity，并筛选：
                 *     * 属于当前应用的组件直接保留
                 *     * 其他组件需 `exported = true`，且不需要额外权限或调用方已被授予该权限
                 */
                context.packageManager.queryIntentActivities(
                    Intent()
                        .setAction(Intent.ACTION_PROCESS_TEXT)
                        .setType("text/plain"),
                    0
                ).filterTo(mutableListOf()) {
                    // queryIntentActivities returns a list even when nothing matches, so an empty
                    // query gives an empty result list, never null.
                    context.packageName == it.activityInfo.packageName
                            || (it.activityInfo.exported
                            && (it.activityInfo.permission == null
                            || context.checkSelfPermission(it.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))
                }
            }
            
            21 -> {
                p1 as String
                Unit
            }
            
            22 -> {
                p1 as String
                Unit
            }
            
            23 -> {
                p1 as String
                Unit
            }
            
            24 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Codes 24 and 28 build the same transform from g() and h(); code 27 uses d() and
                // e() instead.
                ContentTransform(
                    targetContentEnter = g(),
                    initialContentExit = h(),
                )
            }
            
            25 -> {
                val builder: NavOptionsBuilder = p1 as NavOptionsBuilder
                // The generic popUpTo targets ConvertAcceptedDialogRoute, and inclusive true pops
                // that route along with the entries above it.
                builder.popUpTo<NavRoutes.Wallet.ConvertAcceptedDialogRoute> {
                    inclusive = true
                }
                Unit
            }
            
            26 -> {
                val it: PopUpToBuilder = p1 as PopUpToBuilder
                // Only the inclusive flag is set here; the pop target comes from the code that
                // hands over this builder.
                it.inclusive = true
                Unit
            }
            
            27 -> {
                p1 as AnimatedContentTransitionScope<*>
                ContentTransform(
                    targetContentEnter = d(),
                    initialContentExit = e()
                )
            }
            
            28 -> {
                p1 as AnimatedContentTransitionScope<*>
                ContentTransform(
                    targetContentEnter = g(),
                    initialContentExit = h(),
                )
            }
            
            else -> {
                // Every code outside 0–28, negative ones included, lands here, so a wrong code
                // throws unless p1 happens to be an HttpClient.
                val client: HttpClient = p1 as HttpClient
                client.defaultTransformers()
                Unit
            }
            
        }
    }
}
