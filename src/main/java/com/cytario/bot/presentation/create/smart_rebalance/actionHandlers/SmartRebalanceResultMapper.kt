/*
 * Handles results for the smart rebalance screen either by returning a new ui state or by
 * triggering work on the given view model, with the integer type choosing the branch. Branches
 * that return Unit launch coroutines in viewModelScope for the login check or coin info, or send
 * actions such as ShowBotCreatedDialog and GetMinAmount through onAction. Most of the rest read
 * the view model's current uiState.uiModel at call time and return a copy wrapped in
 * StickyState.Success, or in Loading for type 6. Type 13 appends a user assets page to the loaded
 * items, and the last branch applies balance data.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.util.common.ext.isNotEmptyList
import com.cytario.util.common.ext.truncateDecimals
import kotlinx.coroutines.launch

//Smart Rebalance Result Mapper, the type selects which result is handled
class SmartRebalanceResultMapper(
    val createBotViewModel: CreateSmartReBalanceViewModel,
    val type: Int,
) : (Any?) -> Any? {

    /**
     * Casts on result are not checked ahead of time. A branch expecting DataResult.Success throws
     * ClassCastException on anything else, and the List<String> casts in types 2 and 4 only check
     * for a List, so wrong elements fail later when they are read. Branches using uiModel?.let
     * return null when no model is loaded.
     */
    override fun invoke(result: Any?): Any? {

        return when(type) {

            0 -> {

                val success = result as DataResult.Success<*>

                // launch returns at once, so this branch yields Unit before
                // handleCheckUserLoggedIn has run.
                createBotViewModel.viewModelScope.launch {

                    //Check and load user login info
                    handleCheckUserLoggedIn(
                        createBotViewModel = createBotViewModel,
                        result = success
                    )
                }

                Unit
            }

            1 -> {

                createBotViewModel.viewModelScope.launch {

                    //Fetch coin information
                    handleLoadCoinInfo(createBotViewModel)
                }

                Unit
            }

            // The error list is handed to applyErrorsToUiModel, and the model it returns becomes
            // the new state.
            2 -> {

                //Returns the result of formatting the errors to the ui model
                StickyState.Success(
                    applyErrorsToUiModel(
                        createBotViewModel = createBotViewModel,
                        errors = result as List<String>
                    )
                )
            }

            // No state is returned here; the dialog is requested as an action on the view model.
            3 -> {

                //show bot created dialog
                createBotViewModel.onAction(CreateSmartReBalanceUiAction.ShowBotCreatedDialog)

                Unit
            }

            // Same handling as type 2.
            4 -> {

                //Returns the result of formatting the errors to the ui model
                StickyState.Success(
                    applyErrorsToUiModel(
                        createBotViewModel = createBotViewModel,
                        errors = result as List<String>
                    )
                )
            }

            // Same handling as type 3.
            5 -> {

                createBotViewModel.onAction(CreateSmartReBalanceUiAction.ShowBotCreatedDialog)

                Unit
            }

            6 -> {

                val success = result as DataResult.Success<*>

                createBotViewModel.uiState.uiModel?.let { uiModel ->

                    //check whether an active strategy has bot type 4
                    val strategies = (success.data as RatingActiveStrategyList?)?.strategies
                    // A null or empty strategy list gives false, and one strategy with botType 4
                    // is enough to set showCreateButtonLoading to true.
                    val hasActiveStrategy = strategies?.any { it.botType == 4 } == true

                    // Unlike the other branches, this state is wrapped in StickyState.Loading.
                    StickyState.Loading(
                        uiModel.copy(
                            generalStates = uiModel.generalStates.copy(
                                showCreateButtonLoading = hasActiveStrategy
                            )
                        )
                    )
                }
            }

            // Clears the minimum amount to an empty string and turns its loading flag off, without
            // reading result.
            7 -> {

                createBotViewModel.uiState.uiModel?.let { uiModel ->

                    StickyState.Success(
                        uiModel.copy(
                            investmentAndAmountLimits = uiModel.investmentAndAmountLimits.copy(
                                investmentMinAmount = "",
                                investmentMinAmountLoading = false
                            )
                        )
                    )
                }
            }

            8 -> {

                val success = result as DataResult.Success<*>
                // A null payload returns null, leaving investmentMinAmountLoading as it was.
                val responseData = success.data as MinInvestmentAmount?

                responseData?.let {

                    // toPlainString writes the amount without exponent notation before
                    // truncateDecimals(0) is applied.
                    createBotViewModel.uiState.uiModel?.let { uiModel ->

                        //Returns the result to the ui model
                        StickyState.Success(
                            uiModel.copy(
                                investmentAndAmountLimits = uiModel.investmentAndAmountLimits.copy(
                                    investmentMinAmount = responseData.amount.toPlainString().truncateDecimals(0),
                                    investmentMinAmountLoading = false
                                )
                            )
                        )
                    }
                }
            }

            // The nested botDetail cast passes null through, giving GetMinAmount a null item, but
            // a non-null botDetail of another type throws ClassCastException.
            9 -> {

                val success = result as DataResult.Success<*>

                //get min invest value
                createBotViewModel.onAction(
                    CreateSmartReBalanceUiAction.GetMinAmount(
                        smartRebalanceProfitableListItem = (success.data as ProfitableBotDetails?)?.botDetail as SmartRebalanceProfitableDetails?
                    )
                )

                Unit
            }

            // Stores the payload as profitableBotDetails, so a null payload clears any earlier
            // details.
            10 -> {

                val success = result as DataResult.Success<*>

                createBotViewModel.uiState.uiModel?.let { uiModel ->

                    StickyState.Success(
                        uiModel.copy(
                            profitableBotDetails = (success.data as ProfitableBotDetails?)
                        )
                    )
                }
            }

            // Types 11 and 12 both stop loading and set the error flag on user assets paging,
            // keeping the items already loaded.
            11 -> {

                createBotViewModel.uiState.uiModel?.let { uiModel ->

                    StickyState.Success(
                        uiModel.copy(
                            userAssetsPagingState = uiModel.userAssetsPagingState.copy(
                                isLoading = false,
                                isError = true,
                            )
                        )
                    )
                }
            }

            12 -> {

                createBotViewModel.uiState.uiModel?.let { uiModel ->

                    StickyState.Success(
                        uiModel.copy(
                            userAssetsPagingState = uiModel.userAssetsPagingState.copy(
                                isLoading = false,
                                isError = true,
                            )
                        )
                    )
                }
            }

            13 -> {

                val success = result as DataResult.Success<*>
                val myAssetsDataList: ArrayList<SmartRebalanceUserAsset> = arrayListOf()
                // nextKey is read from the current model. If there is none it becomes null, and
                // the branch returns null at the end.
                val responseNextPage = createBotViewModel.uiState.uiModel?.userAssetsPagingState?.nextKey
                // A null page makes finalPage false. With lastPage "3", a nextKey of 3 keeps
                // nextKey at 3 and sets isLastPage, while a nextKey of 1 moves it to 2.
                val responseData = success.data as Pagination<SmartRebalanceUserAsset>?
                val finalPage = responseData?.lastPage == responseNextPage.toString()

                // Loaded items are copied first so the new page follows them.
                createBotViewModel.uiState.uiModel?.userAssetsPagingState?.items?.forEach {
                    myAssetsDataList.add(it)
                }

                if (isNotEmptyList(responseData?.results)) {
                    responseData?.results?.forEach {
                        myAssetsDataList.add(it)
                    }
                }

                // The model is read again here, and its paging state supplies the next key copied
                // into the result.
                createBotViewModel.uiState.uiModel?.let { uiModel ->

                    val pagingState = uiModel.userAssetsPagingState

                    //Returns the result to the ui model
                    StickyState.Success(
                        uiModel.copy(
                            userAssetsPagingState = pagingState.copy(
                                isLoading = false,
                                items = myAssetsDataList.toMutableStateList(),
                                isEmpty = myAssetsDataList.isEmpty(),
                                isError = false,
                                isLastPage = finalPage,
                                nextKey = if (
                                    finalPage
                                )
                                    pagingState.nextKey
                                else
                                    pagingState.nextKey + 1
                            ),
                        )
                    )
                }
            }

            else -> {

                // This branch is reached by any type above 13 or below 0, and result must be a
                // DataResult.Success. With no model, the current uiState is returned instead of
                // null. A null asset leaves balance null while the view state still becomes
                // Content.
                val success = result as DataResult.Success<*>

                //Balance socket
                val assetDetails = success.data as AssetDetails?

                //Return current uiModel when ui model is null
                val uiModel = createBotViewModel.uiState.uiModel ?: return createBotViewModel.uiState

                //Returns the result to the ui model
                StickyState.Success(
                    uiModel.copy(
                        userAssets = uiModel.userAssets.copy(
                            balance = assetDetails?.asset?.availableValue,
                            assetsViewState = ViewState.Content
                        )
                    )
                )
            }
        }
    }
}
