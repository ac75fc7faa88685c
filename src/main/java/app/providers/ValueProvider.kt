/*
 * Maps an integer selector to a value produced on demand. Invoking an instance runs the when on
 * `$classId`: variants 0 to 9 return kotlinx serializers, 10 probes for the input-method cleaner,
 * 11 and 15 return a fresh UUID string or a random Int, and 16 returns a new snapshot observer.
 * The remaining variants return fixed constants or null, or throw. The selector is fixed at
 * construction and read only in invoke, and nothing is cached, so every call repeats the work for
 * its variant.
 */
package app.providers

import android.view.inputmethod.InputMethodManager
import androidx.activity.ImmLeaksCleaner
import androidx.compose.foundation.text.handwriting.HandwritingDetectorNode
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.unit.IntOffset
import com.cytario.services.dual_investment.data.remote.networking.model.ContractJson
import com.cytario.services.dual_investment.data.remote.networking.model.ProfitJson
import com.cytario.services.dual_investment.data.remote.networking.model.TermJson
import com.cytario.services.pro.assets.data.remote.networking.model.referral.ReferralCommissionResultJson
import com.cytario.services.sso.users.data.remote.networking.model.CityJson
import com.cytario.services.sso.users.data.remote.networking.model.ProvinceJson
import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import text.ChangeExecutor

/**
 * Implementing the zero-argument function type lets an instance be passed wherever a () -> Any?
 * factory is expected.
 */
class ValueProvider(val `$classId`: Int) : () -> Any? {

    // Only ever built with variant 22.
    constructor(node: HandwritingDetectorNode) : this(22)

    override fun invoke(): Any? {
        // Valid selectors are 0 through 28, and any other value, negatives included, reaches the
        // else and throws IllegalStateException. Variants 0, 4 and 5 all yield a String-to-String
        // map serializer, and 3 and 6 both yield a ProfitJson list serializer; each is built anew
        // per call.
        when (`$classId`) {
            // ContractDetailsJson
            0 -> return MapSerializer(String.serializer(), String.serializer())
            // ContractDetailsJson
            1 -> return ListSerializer(ContractJson.serializer())
            // ContractJson
            2 -> return ListSerializer(TermJson.serializer())
            // DetailedInvestmentJson
            3 -> return ListSerializer(ProfitJson.serializer())
            // FiltersJson
            4 -> return MapSerializer(String.serializer(), String.serializer())
            // FiltersJson
            5 -> return MapSerializer(String.serializer(), String.serializer())
            // ProfitCalcJson
            6 -> return ListSerializer(ProfitJson.serializer())
            // ReferralCommissionJson
            7 -> return ListSerializer(ReferralCommissionResultJson.serializer())
            // CityResultJson
            8 -> return ListSerializer(CityJson.serializer())
            // ProvinceResultJson
            9 -> return ListSerializer(ProvinceJson.serializer())
            10 -> {
                // A missing field means the cleaner cannot work on this platform version.
                return try {
                    // These lookups decide the result. If all three fields exist, ValidCleaner is
                    // built; the first missing field jumps to the catch and skips the lookups
                    // after it.
                    val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
                    servedViewField.isAccessible = true
                    val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
                    nextServedViewField.isAccessible = true
                    val hField = InputMethodManager::class.java.getDeclaredField("mH")
                    hField.isAccessible = true
                    ImmLeaksCleaner.ValidCleaner()
                } catch (e: NoSuchFieldException) {
                    // Only NoSuchFieldException is caught, so any other exception from a lookup or
                    // from setting accessibility propagates out of invoke.
                    ImmLeaksCleaner.FailedInitialization
                }
            }
            // A new random UUID string is generated on every call.
            11 -> return UUID.randomUUID().toString()
            // Variants 12 to 14, 17, 18, 21, 26 and 27 all return null, so a null result does not
            // show which of them ran.
            12 -> return null
            13 -> return null
            14 -> return null
            // Value in the range 65536..Int.MAX_VALUE
            15 -> return Random.Default.i().nextInt(2147418112) + 65536
            16 -> {
                // A new observer backed by ChangeExecutor(6) is built per call, and callers get it
                // only after f() has run on it.
                val observer = SnapshotStateObserver(ChangeExecutor(6))
                observer.f()
                return observer
            }
            17 -> return null
            18 -> return null
            // Variants 19 and 20 both yield a zero offset.
            19 -> return IntOffset(0, 0)
            20 -> return IntOffset(0, 0)
            21 -> return null
            // Variants 22, 24, 25 and 28 never return a value; invoking any of them throws
            // NullPointerException.
            22 -> throw NullPointerException()
            23 -> return "DEFAULT_TEST_TAG"
            24 -> throw NullPointerException()
            25 -> throw NullPointerException()
            26 -> return null
            27 -> return null
            28 -> throw NullPointerException()
            else -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        }
    }
}
