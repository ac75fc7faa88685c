// ArrayListSerializer, createSimpleEnumSerializer and PlatformVersion are library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization.lookup

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.pro.ProReasonType
import com.cytario.core.domain.model.pro.ProTradeCategory
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.bots_state.Tutorial
import com.cytario.services.lite.otc.data.remote.networking.model.CoinJson
import com.cytario.services.lite.otc.data.remote.networking.model.FavoriteCoinJson
import com.cytario.services.lite.otc.data.remote.networking.model.HelpQuestionJson
import com.cytario.services.lite.otc.data.remote.networking.model.HelpVideoJson
import com.cytario.services.lite.otc.data.remote.networking.model.SimpleCoinPricingJson
import com.cytario.services.lite.ticket.data.chat.remote.networking.model.MessageJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderType
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.services.pro.margin.domain.entity.positions.MarginRateRisk
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.detail.SpotTradeJson
import io.ktor.network.tls.platform.PlatformVersion
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Maps a fixed integer index to an object, mostly a kotlinx.serialization serializer, and exposes
 * it as a no-argument function so a caller can hold a lookup entry and build the object only when
 * it is invoked. The index is set once at construction, so every call on one instance yields the
 * same kind of object.
 */
@OptIn(InternalSerializationApi::class)
class ClassFactory(private val index: Int) : () -> Any {

    /**
     * Nothing is cached, so the branch is evaluated again on each call and constructors such as
     * ArrayListSerializer and PlatformVersion run every time. The return type is Any, so callers
     * must cast to whatever their index implies.
     */
    override fun invoke(): Any {
        // Any index outside 0 to 28, including negative ones, falls to the else branch. For
        // example, 29 and -1 both return the BotLimitType serializer, the same result as 17 and
        // 25.
        return when (index) {
            // Indices 0, 15 and 27 all return the generated BotType serializer.
            0 -> BotType.serializer()
            1 -> ArrayListSerializer(Tutorial.serializer())
            2 -> ArrayListSerializer(FavoriteCoinJson.serializer())
            3 -> ArrayListSerializer(HelpVideoJson.serializer())
            4 -> ArrayListSerializer(HelpQuestionJson.serializer())
            5 -> ArrayListSerializer(SimpleCoinPricingJson.serializer())
            // This gives the same list serializer as index 5, so both keys handle a list of
            // SimpleCoinPricingJson.
            6 -> ArrayListSerializer(SimpleCoinPricingJson.serializer())
            7 -> ArrayListSerializer(CoinJson.serializer())
            // Builds an enum serializer directly from the given serial name and the enum's values
            // array instead of calling a generated serializer().
            8 -> createSimpleEnumSerializer(
                serialName = "com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide",
                values = MarginOrderSide.values(),
            )

            // Index 9 uses the generated MarginPositionStatus serializer. Index 12 builds one by
            // hand with a serial name under the positions package, so the two keys return
            // different serializer objects for the same enum.
            9 -> MarginPositionStatus.serializer()
            10 -> createSimpleEnumSerializer(
                serialName = "com.cytario.services.pro.margin.domain.entity.orders.MarginOrderType",
                values = MarginOrderType.values(),
            )

            11 -> createSimpleEnumSerializer(
                serialName = "com.cytario.services.pro.margin.domain.entity.positions.MarginRateRisk",
                values = MarginRateRisk.values(),
            )

            12 -> createSimpleEnumSerializer(
                serialName = "com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus",
                values = MarginPositionStatus.values(),
            )

            13 -> ArrayListSerializer(Network.serializer())
            // This sealed serializer for TransactionSide registers no subclasses and no subclass
            // serializers of its own.
            14 -> SealedClassSerializer(
                serialName = "com.cytario.core.domain.model.TransactionSide",
                baseClass = TransactionSide::class,
                subclasses = emptyArray(),
                subclassSerializers = emptyArray(),
            )

            15 -> BotType.serializer()
            16 -> BotActiveState.serializer()
            17 -> BotLimitType.serializer()
            18 -> EntryPriceFilled.serializer()
            19 -> BotEntryPriceReached.serializer()
            20 -> ArrayListSerializer(MessageJson.serializer())
            21 -> ArrayListSerializer(SpotTradeJson.serializer())
            // Unlike the other branches, this returns a PlatformVersion built from the running
            // JVM's java.version system property, not a serializer.
            22 -> PlatformVersion(System.getProperty("java.version"))

            // ProReasonType uses the same empty-subclass sealed pattern as index 14, and index 24
            // repeats it for ProTradeCategory.
            23 -> SealedClassSerializer(
                serialName = "com.cytario.core.domain.model.pro.ProReasonType",
                baseClass = ProReasonType::class,
                subclasses = emptyArray(),
                subclassSerializers = emptyArray(),
            )

            24 -> SealedClassSerializer(
                serialName = "com.cytario.core.domain.model.pro.ProTradeCategory",
                baseClass = ProTradeCategory::class,
                subclasses = emptyArray(),
                subclassSerializers = emptyArray(),
            )

            // Indices 25 through 28 repeat the serializers already returned for 17, 18, 15 and 16.
            25 -> BotLimitType.serializer()
            26 -> EntryPriceFilled.serializer()
            27 -> BotType.serializer()
            28 -> BotActiveState.serializer()
            else -> BotLimitType.serializer()
        }
    }
}
