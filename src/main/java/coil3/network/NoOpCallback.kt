/*
 * Turns an integer index into an object: each NoOpCallback is a zero-argument function fixed to
 * one index, and invoke evaluates only the matching branch. Nothing is built until the callback is
 * called, and most branches construct a fresh object on every call. The branches yield
 * CacheStrategy.a, a Ktor-backed network client, service-loader lookups for fetcher and decoder
 * targets, kotlinx.serialization serializers for navigation route objects and an enum, Unit, and a
 * SnapshotStateKt.h result. Callers must keep their index in step with this table, because a wrong
 * index silently yields a different object.
 */
package coil3.network

import androidx.compose.runtime.SnapshotStateKt
import coil3.network.ktor3.internal.KtorNetworkClient
import coil3.util.Collections_jvmCommonKt
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import io.ktor.client.HttpClient
import java.util.ServiceLoader
import kotlin.sequences.SequencesKt
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EnumsKt
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * A class-based lambda whose [invoke] creates the value selected by [index].
 */
class NoOpCallback(val index: Int) : () -> Any {

    /**
     * Returns Any, so the caller must cast the result to the type its index produces; a mismatched
     * cast fails at the caller, not here.
     */
    override fun invoke(): Any {
        // Any index not listed, including negatives and values above 28, falls to the else branch
        // and yields the HistoryTab serializer.
        return when (index) {
            0 -> CacheStrategy.a
            // Each call creates a new HttpClient with default configuration and wraps it, so two
            // invocations never share a client.
            1 -> KtorNetworkClient(HttpClient())
            // Looks up providers registered for FetcherServiceLoaderTarget through that
            // interface's own class loader, and repeats the lookup on every invocation.
            2 -> Collections_jvmCommonKt.a(SequencesKt.q(SequencesKt.b(ServiceLoader.load(FetcherServiceLoaderTarget::class.java, FetcherServiceLoaderTarget::class.java.getClassLoader()).iterator())))
            // Same lookup as index 2, but for DecoderServiceLoaderTarget providers.
            3 -> Collections_jvmCommonKt.a(SequencesKt.q(SequencesKt.b(ServiceLoader.load(DecoderServiceLoaderTarget::class.java, DecoderServiceLoaderTarget::class.java.getClassLoader()).iterator())))
            // Serializer for a map from String to a list of Strings; it decodes into a
            // LinkedHashMap, which keeps keys in insertion order.
            4 -> LinkedHashMapSerializer(StringSerializer, ArrayListSerializer(StringSerializer))
            5 -> Unit
            6 -> SnapshotStateKt.h(true)
            // ObjectSerializer takes the serial name, the singleton instance and no annotations,
            // so decoding yields that same instance rather than a new one; indices 7 through 28
            // and the else branch follow this pattern except 16 and 21.
            7 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.AuthenticationNav.ConfirmMobileRoute", NavRoutes.AuthenticationNav.ConfirmMobileRoute, emptyArray())
            8 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.AuthenticationNav.DeactivateAccountRoute", NavRoutes.AuthenticationNav.DeactivateAccountRoute, emptyArray())
            9 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.AuthenticationNav.Mobile", NavRoutes.AuthenticationNav.Mobile, emptyArray())
            10 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.Authorization.AuthorizationTypeSelectorRoute", NavRoutes.Authorization.AuthorizationTypeSelectorRoute, emptyArray())
            11 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.Authorization.EditAuthorizationInfoRoute", NavRoutes.Authorization.EditAuthorizationInfoRoute, emptyArray())
            12 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.Authorization.SmartAuthorizationPreviewIdCardRoute", NavRoutes.Authorization.SmartAuthorizationPreviewIdCardRoute, emptyArray())
            13 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.Authorization.SmartAuthorizationScanIdRoute", NavRoutes.Authorization.SmartAuthorizationScanIdRoute, emptyArray())
            14 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.Authorization.SuccessfulAuthorizationScreen", NavRoutes.Authorization.SuccessfulAuthorizationScreen, emptyArray())
            15 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.Authorization.UpdateAuthorizationInfoRoute", NavRoutes.Authorization.UpdateAuthorizationInfoRoute, emptyArray())
            // Indices 16 and 21 run the same expression over BankAccountType.values(), so either
            // index produces the same kind of enum serializer.
            16 -> EnumsKt.b("com.cytario.services.sso.bankcard.domain.entity.BankAccountType", BankAccountType.values())
            17 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.BankCardsDestination.AddNewBankCardScreenRoute", NavRoutes.BankCardsDestination.AddNewBankCardScreenRoute, emptyArray())
            18 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.BankCardsDestination.AddNewBankIbanScreenRoute", NavRoutes.BankCardsDestination.AddNewBankIbanScreenRoute, emptyArray())
            19 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.BankCardsDestination.BankCardsRoute", NavRoutes.BankCardsDestination.BankCardsRoute, emptyArray())
            20 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.BankCardsDestination.CardSuccessfullyAddedDialog", NavRoutes.BankCardsDestination.CardSuccessfullyAddedDialog, emptyArray())
            21 -> EnumsKt.b("com.cytario.services.sso.bankcard.domain.entity.BankAccountType", BankAccountType.values())
            22 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.Bots.BotsHomeNav", NavRoutes.Bots.BotsHomeNav, emptyArray())
            23 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.Bots.BotsListNav", NavRoutes.Bots.BotsListNav, emptyArray())
            24 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.Bots.BotsRankingList", NavRoutes.Bots.BotsRankingList, emptyArray())
            25 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.CalculatorNavigationRoute", NavRoutes.CalculatorNavigationRoute, emptyArray())
            26 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.Club.LandingScreen", NavRoutes.Club.LandingScreen, emptyArray())
            27 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.Club.PrizeFilterScreenDestination", NavRoutes.Club.PrizeFilterScreenDestination, emptyArray())
            28 -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.DualInvestment.ConisListTab", NavRoutes.DualInvestment.ConisListTab, emptyArray())
            else -> ObjectSerializer("com.cytario.core.navigation.NavRoutes.DualInvestment.HistoryTab", NavRoutes.DualInvestment.HistoryTab, emptyArray())
        }
    }
}
