/*
 * Three one-argument callbacks over one MainViewModel, chosen by arity. Arity 0 sends
 * NavigateToTopLevelDestination with false, and arity 1 sends NavigateAndPop with a null second
 * field. Any other value updates tradeUtil from a paged coin result and returns a state that leads
 * to the Trade destination. The first two return Unit and act only through handleAction.
 */
package cash.bit24.main.mainActivity

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.LooseState

class MainViewModelLambda(
    val viewModel: MainViewModel,
    val arity: Int,
) : Function1<Any?, Any?> {

    override fun invoke(
        mainViewModel: Any?,
    ): Any? {
        when (arity) {
            0 -> {
                val topLevelDestination = mainViewModel as TopLevelDestination
                viewModel.handleAction(
                    MainActivityUiAction.NavigateToTopLevelDestination(
                        topLevelDestination,
                        false
                    )
                )
                return Unit
            }
            1 -> {
                val route = mainViewModel as NavRoutes
                viewModel.handleAction(
                    MainActivityUiAction.NavigateAndPop(
                        route,
                        null
                    )
                )
                return Unit
            }
            else -> {
                val result = mainViewModel as DataResult.Success<Pagination<BaseCoin>>
                // The last coin in the page's results is taken, so results [A, B, C] gives C. If
                // data or results is null, or the list is empty, baseCoin is null and is still
                // passed to updateArgs.
                val baseCoin: BaseCoin? = (result.data as Pagination<BaseCoin>?)?.results?.lastOrNull()

                viewModel.tradeUtil.updateArgs(true, baseCoin)
                // Only this branch returns something other than Unit: a LooseState for the caller
                // to act on.
                return LooseState.NavigateToTopLevel(
                    TopLevelDestination.Trade,
                )
            }
        }
    }
}
