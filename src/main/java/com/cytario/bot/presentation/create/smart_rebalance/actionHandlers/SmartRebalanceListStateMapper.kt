/*
 * Maps a result onto the smart rebalance ui model captured at construction, with the integer type
 * choosing the branch, and is called as a one-argument function. Types 0 and 1 return that model
 * unchanged, 2 marks market paging as failed, 3 appends a market page to the loaded items, and any
 * other value marks the user assets view as Failed. Every branch wraps its model in
 * StickyState.Success.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.compose.runtime.toMutableStateList
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.ext.isNotEmptyList

//Maps list results on the given ui model, the type selects which result is handled
class SmartRebalanceListStateMapper(
    val uiModel: CreateSmartReBalanceUiModel,
    val type: Int,
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {

        return when(type) {

            0 -> {

                StickyState.Success(uiModel)
            }

            1 -> {

                StickyState.Success(uiModel)
            }

            2 -> {

                StickyState.Success(
                    uiModel.copy(
                        marketPagingState = uiModel.marketPagingState.copy(
                            isLoading = false,
                            isError = true
                        )
                    )
                )
            }

            3 -> {

                // Only this branch reads result, and anything but a DataResult.Success throws
                // ClassCastException here.
                val success = result as DataResult.Success<*>
                val marketDataList: ArrayList<MarketListItem> = arrayListOf()
                // Paging values come from the model snapshot given at construction, not from any
                // later state.
                val pagingState = uiModel.marketPagingState
                val responseNextPage = pagingState.nextKey
                // A null page makes finalPage false, because null never equals nextKey.toString().
                // With lastPage "4", a nextKey of 4 gives a final page and keeps nextKey at 4,
                // while a nextKey of 2 moves it to 3.
                val responseData = success.data as Pagination<MarketListItem>?
                val finalPage = responseData?.lastPage == responseNextPage.toString()

                // Existing items go first so the new page is appended after them.
                pagingState.items.forEach {
                    marketDataList.add(it)
                }

                if (isNotEmptyList(responseData?.results)) {
                    responseData?.results?.forEach {
                        marketDataList.add(it)
                    }
                }

                //Returns the result to the ui model
                StickyState.Success(
                    uiModel.copy(
                        marketPagingState = pagingState.copy(
                            isLoading = false,
                            items = marketDataList.toMutableStateList(),
                            isEmpty = marketDataList.isEmpty(),
                            isError = false,
                            isLastPage = finalPage,
                            nextKey = if (
                                finalPage
                            )
                                pagingState.nextKey
                            else
                                pagingState.nextKey + 1
                        )
                    )
                )
            }

            else -> {

                // Any type other than 0 to 3 lands here and never reads result.
                StickyState.Success(
                    uiModel.copy(
                        userAssets = uiModel.userAssets.copy(
                            assetsViewState = ViewState.Failed
                        )
                    )
                )

            }
        }
    }
}
