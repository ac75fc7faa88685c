/*
 * Renders the body of the margin trade list for the ViewState it is given: the selected tab's rows
 * with dividers, an empty message with an optional login button, a centered loader, or an error
 * view with retry. Every user gesture becomes a MarginTradeAction passed to
 * viewModel.submitAction, and the composable changes no state itself. The tab, login flag, lists
 * and isSymbolExists are all read from uiModel, so that one instance must describe the current
 * screen for the branches to agree.
 */
package com.cytario.margin.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.core.ui.view.Bit24ProErrorView
import com.cytario.margin.presentation.model.MarginTradeListTab
import com.cytario.orders.core.margin.MarginOpenOrderItem
import com.cytario.orders.core.margin.MarginPositionItem
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

/**
 * Holds what one render needs. scope and sheetState are not used here; they are forwarded inside
 * the edit-sheet action so that its receiver has what it needs to drive the bottom sheet.
 */
class MarginTradeContentAnimation(
    private val uiModel: MarginTradeUiModel,
    private val viewModel: MarginTradeViewModel,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState
) {
    /**
     * As an operator invoke, an instance is called like a composable function, with an animation
     * scope and the state to draw.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, state: ViewState) {
        // Content, Empty and Loading have their own branches, and any other ViewState value falls
        // to else and shows the error view.
        when (state) {
            ViewState.Content -> {
                // Rows go into a plain Column rather than a lazy list, so every row of the
                // selected list is composed at once. An empty list here draws nothing, because the
                // empty message belongs to ViewState.Empty.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    when (uiModel.selectedOrdersTab) {
                        // Positions -> UI
                        MarginTradeListTab.Orders -> {
                            // Each position row maps three gestures to actions on the same order.
                            // Close and Reverse go through MarginPositionItemClicked, while a tap
                            // on the row asks for the edit bottom sheet with scope and sheetState
                            // attached.
                            uiModel.marginOpenPositions.forEach { order ->
                                MarginPositionItem(
                                    order = order,
                                    onCloseClicked = {
                                        viewModel.submitAction(
                                            MarginTradeAction.MarginPositionItemClicked(
                                                order,
                                                MarginPositionItemActionType.Close
                                            )
                                        )
                                    },
                                    onReverseClicked = {
                                        viewModel.submitAction(
                                            MarginTradeAction.MarginPositionItemClicked(
                                                order,
                                                MarginPositionItemActionType.Reverse
                                            )
                                        )
                                    },
                                    onClickedItem = {
                                        viewModel.submitAction(
                                            MarginTradeAction.MarginTradeActionHandler(
                                                MarginTradeActionType.ShowMarginTradeOrderEditBottomSheet(
                                                    order,
                                                    scope,
                                                    sheetState
                                                )
                                            )
                                        )
                                    },
                                )
                                // A divider follows every row, including the last one.
                                HorizontalDivider(
                                    modifier = Modifier.fillMaxWidth(),
                                    thickness = currentDimensions().dividerThickness,
                                    color = Bit24Theme.currentColorSystem().divider,
                                )
                            }
                        }
                        // Orders List -> UI
                        MarginTradeListTab.OpenOrders -> {
                            // Open-order rows send Cancel or CancelTpSl for that row's order.
                            // hasTpSl comes from order.tpSlIsEditable, and no modifier or
                            // whole-row click handler is passed.
                            uiModel.marginOpenOrders.forEach { order ->
                                MarginOpenOrderItem(
                                    modifier = null,
                                    order = order,
                                    hasTpSl = order.tpSlIsEditable,
                                    onClickedCancelOrder = {
                                        viewModel.submitAction(
                                            MarginTradeAction.MarginOrderItemClicked(
                                                order,
                                                MarginOrderItemActionType.Cancel
                                            )
                                        )
                                    },
                                    onClick = null,
                                    onClickedCancelTpSl = {
                                        viewModel.submitAction(
                                            MarginTradeAction.MarginOrderItemClicked(
                                                order,
                                                MarginOrderItemActionType.CancelTpSl
                                            )
                                        )
                                    },
                                )
                                // Uses the same divider thickness and color as the positions list,
                                // so both tabs look the same.
                                HorizontalDivider(
                                    modifier = Modifier.fillMaxWidth(),
                                    thickness = currentDimensions().dividerThickness,
                                    color = Bit24Theme.currentColorSystem().divider,
                                )
                            }
                        }
                    }
                }
            }

            // This branch also serves a logged-out user, so the text and the button below both
            // depend on uiModel.isLoggedIn.
            ViewState.Empty -> {
                Bit24ProEmptyView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(currentDimensions().contentPadding),
                    descriptionText = when (uiModel.selectedOrdersTab) {
                        // The text depends on both the tab and the login state. For example, a
                        // logged-out user on OpenOrders sees login_to_see_open_orders, and a
                        // logged-in one sees empty_orders_list_text.
                        MarginTradeListTab.Orders -> if (uiModel.isLoggedIn) R.string.empty_positions_list_text else R.string.login_to_see_positions
                        MarginTradeListTab.OpenOrders -> if (uiModel.isLoggedIn) R.string.empty_orders_list_text else R.string.login_to_see_open_orders
                    },
                    content = {
                        if (!uiModel.isLoggedIn) {
                            // The button appears only when logged out, and it asks for the Login
                            // sheet instead of navigating by itself.
                            TextButton(
                                onClick = { viewModel.submitAction(MarginTradeAction.ShowSheetType(MarginTradeSheetType.Login)) }
                            ) {
                                Text(stringResource(R.string.login))
                            }
                        }
                    }
                )
            }

            // Loading uses loadingPadding instead of contentPadding to size the space around the
            // centered spinner.
            ViewState.Loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(currentDimensions().loadingPadding),
                    contentAlignment = Alignment.Center
                ) {
                    Bit24ProLoading()
                }
            }

            else -> {
                // Retry asks for a forced reload with positionFetchType LOAD and passes
                // isSymbolExists through unchanged from the current model.
                Bit24ProErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(currentDimensions().contentPadding),
                    onClickRetry = {
                        viewModel.submitAction(
                            MarginTradeAction.FetchData(
                                force = true,
                                isSymbolExists = uiModel.isSymbolExists,
                                positionFetchType = MarginPositionFetchType.LOAD
                            )
                        )
                    },
                )
            }
        }
    }
}
