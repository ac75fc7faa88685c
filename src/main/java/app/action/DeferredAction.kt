/*
 * Packs up to three captured values and a branch number into one no-argument function object, so
 * unrelated callbacks can share a single class. Calling it casts the captured values to the types
 * the chosen branch expects and runs that branch. Some branches only cause side effects and return
 * Unit; others return a message string, a Boolean or a certificate list.
 */
package app.action

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.ui.component.ViewState
import com.cytario.services.bot.domain.entity.bots.Bot
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.services.reminder.domain.entity.reminder.MainReminder
import kotlinx.datetime.internal.format.parser.AssignableField
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * Shared no-argument callback; [branch] selects which action is run on the captured values.
 */
class DeferredAction (
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val branch: Int,
) : () -> Any? {
    /**
     * A value of the wrong type in first, second or third is not caught when the object is built;
     * it throws ClassCastException here, on the first call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (branch) {
        0 -> {
            val onBotSelected = first as (Any?, Any?) -> Any?
            val bot = second as Bot
            // Resources may be captured as null, but the next line asserts non-null, so branch 0
            // throws if none was captured.
            val resources = third as Resources?
            onBotSelected(bot.id, bot.getLabel(resources!!, bot.type))
            Unit
        }
        1 -> {
            val onDismissRequest = first as () -> Any?
            val onDepartmentSelected = second as (Department) -> Any?
            val department = third as Department
            // The dismiss callback runs before the department is handed on.
            onDismissRequest()
            onDepartmentSelected(department)
            Unit
        }
        2 -> {
            // Only the field's name is read; first and second go in through their string form, so
            // a null shows as "null".
            val field = third as AssignableField<*, *>
            "Attempting to assign conflicting values '$first' and '$second' to field '${field.name}'"
        }
        3 -> {
            val query = second as String
            // Returns true when first holds any value, the query has non-whitespace text, or the
            // state is loading; a null first, a query of " " and a non-loading state give false.
            first != null || query.isNotBlank() || third is ViewState.Loading
        }
        4 -> {
            val pinner = first as CertificatePinner
            val certificatesToParse = second as List<Certificate>
            val hostname = third as String
            val cleanedVal = pinner.certificateChainCleaner?.a(hostname, certificatesToParse)
            // Falls back to the certificates as given when there is no cleaner or it returns null;
            // each element is then cast to X509Certificate, which throws on any other type.
            val certificatesToParse2 = if (cleanedVal != null) cleanedVal else certificatesToParse
            certificatesToParse2.map { it as X509Certificate }
        }
        5 -> {
            val pinner = first as CertificatePinner
            val handshake = second as Handshake
            val address = third as Address
            // Unlike branch 4, this branch requires a cleaner and throws if the pinner has none.
            val cleaner = pinner.certificateChainCleaner!!
            val certificates = handshake.a()
            cleaner.a(address.h.d, certificates)
        }
        6 -> {
            val context = first as Context
            val navController = second as NavHostController?
            val launcher = third as ManagedActivityResultLauncher<String, *>
            // On API 33 and up, a granted permission (0) leads to the result step, and a missing
            // one starts the launcher instead. Below 33 the result step runs with no permission
            // check.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    if (navController != null) {
                        val result = true
                        if (navController.impl.h() != null) {
                            val d = navController.impl.h()!!
                            val str = d.b.b.e ?: ""
                            // The route is cut at the first slash, then at the first question
                            // mark; a route "alerts/{id}?x=1" gives keys "alerts_result" and
                            // "alerts_cancel". A null route gives an empty prefix.
                            val substring = str.substringBefore("/").substringBefore("?")
                            val serializer = EmptySerializersModule().serializer(result.javaClass)
                            // The value true is serialised as a navigation argument and
                            // URL-decoded before it is stored.
                            val encodedResult = Uri.decode(JsonSerializableNavType(serializer).serializeAsValue(result))
                            val resultKey = substring + "_result"
                            val cancelKey = substring + "_cancel"
                            val handle = navController.e()?.savedStateHandle
                            // With no saved state handle nothing is stored, but navController.h()
                            // is still called.
                            if (handle != null) {
                                handle.b(encodedResult, resultKey)
                                handle.b(false, cancelKey)
                            }
                            navController.h()
                        }
                    }
                } else {
                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                }
            } else if (navController != null) {
                val result = true
                if (navController.impl.h() != null) {
                    val d2 = navController.impl.h()!!
                    val str = d2.b.b.e ?: ""
                    val substring = str.substringBefore("/").substringBefore("?")
                    val serializer = EmptySerializersModule().serializer(result.javaClass)
                    val encodedResult = Uri.decode(JsonSerializableNavType(serializer).serializeAsValue(result))
                    val resultKey = substring + "_result"
                    val cancelKey = substring + "_cancel"
                    val handle = navController.e()?.savedStateHandle
                    if (handle != null) {
                        handle.b(encodedResult, resultKey)
                        handle.b(false, cancelKey)
                    }
                    navController.h()
                }
            }
            Unit
        }
        7 -> {
            val initialReminderList = first as SnapshotStateList<Any?>
            val reminder = second as MainReminder
            val selectedReminderList = third as SnapshotStateList<Any?>
            // The match is on the reminder's customId, and the result is true if either list holds
            // it.
            initialReminderList.contains(reminder.customId) || selectedReminderList.contains(reminder.customId)
        }
        else -> {
            // Any branch number outside 0 to 7 lands here. While busy the call does nothing;
            // otherwise visibility is set to false before the action runs.
            val action = first as () -> Any?
            val busyState = second as State<Boolean>
            val visibleState = third as MutableState<Boolean>
            if (!busyState.value) {
                visibleState.value = false
                action()
            }
            Unit
        }
    }
}
