/*
 * Maps a successful buy or sell result to a navigation to the order details screen. It keeps the
 * source from the confirm route and pops the back stack to HomeNav. An instance is used directly
 * as a function, and Kind chooses which result type the data is cast to.
 */
package app.trade.confirmorder

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.otc.domain.entity.BuyResult
import com.cytario.services.lite.otc.domain.entity.SellResult

class ConfirmOrderNavigationMapper(private val route: NavRoutes.Trade.ConfirmOrderScreenRoute, private val kind: Kind) : ((DataResult.Success<*>) -> LooseState.Navigation) {
    enum class Kind { Buy, Sell }

    /**
     * result.data must be null or match the Kind, because the cast throws on any other type. Null
     * data gives an empty id and an empty trackingCode.
     */
    override fun invoke(result: DataResult.Success<*>): LooseState.Navigation {
        return when (kind) {
            Kind.Buy -> (result.data as BuyResult?).run {
                LooseState.Navigation(
                    route = NavRoutes.Trade.OrderDetailsScreenRoute(
                        id = this?.id.orEmpty(),
                        trackingCode = this?.trackingCode.orEmpty(),
                        source = route.source
                    ),
                    popBackTo = NavRoutes.HomeNav
                )
            }

            // Same as the Buy branch except for the cast to SellResult.
            Kind.Sell -> (result.data as SellResult?).run {
                LooseState.Navigation(
                    route = NavRoutes.Trade.OrderDetailsScreenRoute(
                        id = this?.id.orEmpty(),
                        trackingCode = this?.trackingCode.orEmpty(),
                        source = route.source
                    ),
                    popBackTo = NavRoutes.HomeNav
                )
            }
        }
    }
}
