/*
 * Handles three kinds of callback result, chosen by the fixed mode, with the two constructor
 * objects cast to whatever that mode expects. Mode 0 takes a Boolean: on true it JSON-encodes true
 * and hands it, with false, to saved-state calls under two keys derived from the current
 * back-stack entry's route, then calls the controller's h(); on false it opens the app's system
 * settings page. Mode 1 moves the default flag in the loaded IBAN list to the selected IBAN and
 * returns a message state. Any other mode builds the route to the set-new-password screen.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenUiModel
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenUiModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.replaceItem
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.services.sso.bankcard.domain.entity.DefaultAccount
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.modules.SerializersModuleKt
import kotlin.text.StringsKt

class NavigationResultHandler(val mode: Int, val instance: Any?, val instance2: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(mode) {
            0 -> {
                val navController = instance as NavHostController?
                val context = instance2 as Context
                if (p1 as Boolean) {
                    navController?.let {
                        val value = true
                        // If b.h() yields null, nothing is stored and the controller's h() is not
                        // called.
                        navController.b.h()?.let { backStackEntry ->
                            val route = backStackEntry.b.b.e
                            // A null route becomes an empty string before the two g0 calls; both
                            // keys below share this base and differ only in their _result and
                            // _cancel suffixes.
                            val result = StringsKt.g0(StringsKt.g0(route.orEmpty(), "/"), "?")
                            // value::class.javaObjectType is java.lang.Boolean, so the serializer
                            // is looked up for the boxed type.
                            val serializer = SerializersKt.d(SerializersModuleKt.a, value::class.javaObjectType)
                            // The f output is passed through Uri.decode before it is stored.
                            val encodedValue = Uri.decode(JsonSerializableNavType(serializer).f(value))
                            val navKey = "${result}_result"
                            val closeKey = "${result}_cancel"

                            // Store the result and clear the cancel flag in the saved state
                            navController.e()?.let {
                                it.a()?.let {
                                    it.b(encodedValue, navKey)
                                    it.b(false, closeKey)
                                }
                            }

                            // Runs only after both keys have been written.
                            navController.h()
                        }
                    }
                } else {
                    // Open the app's details page in the system settings
                    context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context.packageName, null)
                        // NEW_TASK lets startActivity work even when the Context is not an
                        // Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                    // The controller may be null here, in which case only the settings page opens.
                    navController?.h()
                }
                return Unit
            }

            1 -> {
                val uiModel = instance as BankIbanListScreenUiModel
                val selectedIban = instance2 as BankIban
                val success = p1 as DataResult.Success<*>
                // Both replaceItem calls below act on this list from the UI model passed in at
                // construction.
                val ibans = uiModel.pagingState.items
                // Unmark the current default before marking the selected one
                val currentDefault = ibans.firstOrNull { it.isDefault == true }
                // When no item is marked default yet, only the selected IBAN changes.
                if (currentDefault != null) {
                    ibans.replaceItem(currentDefault, currentDefault.copy(isDefault = false))
                }
                ibans.replaceItem(selectedIban, selectedIban.copy(isDefault = true))
                // The message comes from the DefaultAccount in the success data, with "-" passed
                // to orPlaceholder.
                val defaultAccount = success.data as DefaultAccount?
                return LooseState.ShowMessage<Nothing?>(false, message = defaultAccount?.message.orPlaceholder("-"))
            }
        }
        // Reached for any mode other than 0 and 1, since the when above has no else branch; the
        // constructor objects must then be these two types or the casts throw.
        val route = instance as NavRoutes.AuthenticationNav.ForgetPasswordConfirmOtpRoute
        val uiModel = instance2 as ForgetPasswordConfirmOTPScreenUiModel
        p1 as DataResult.Success<*>
        // The identifier and token come from the incoming route, and the code comes from the UI
        // model's otpCode.
        return LooseState.Navigation(
            NavRoutes.AuthenticationNav.ForgetPasswordSetNewPasswordRoute(route.identifier, route.token, uiModel.otpCode)
        )
    }
}
