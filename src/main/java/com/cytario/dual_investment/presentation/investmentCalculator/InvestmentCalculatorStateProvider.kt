/*
 * Supplies lambdas that produce loading and content states for the submit, asset-details and
 * calculation views, plus lambdas that call the basic-information and user-info use cases. Each
 * state lambda changes only its own view flags on a copy of the model.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

/**
 * Unlike the other builders, it takes the model as an argument instead of reading uiState. It
 * clears infoType so an earlier error line disappears when a submit starts.
 */
internal fun buildLoadingState(model: InvestmentCalculatorModel) =
    {
        StickyState.Success(
            model.copy(
                infoType = null,
                viewStateSubmit = ViewState.Loading,
                viewStateSubmitButton = ViewState.Loading,
            ),
        )
    }

/**
 * Returns a lambda, so the use case runs only when the lambda is invoked.
 */
internal fun InvestmentCalculatorViewModel.provideBasicInformationState() = { getBasicInformationUseCase.invoke() }

internal fun InvestmentCalculatorViewModel.provideUserInfoState() = { getUserInfoUseCase.invoke() }

/**
 * Does the same as buildLoadingState but reads the current uiState. A null model yields
 * StickyState.Success(null).
 */
internal fun InvestmentCalculatorViewModel.provideSubmitLoadingState() =
    {
        StickyState.Success(
            uiState.uiModel?.copy(
                infoType = null,
                viewStateSubmit = ViewState.Loading,
                viewStateSubmitButton = ViewState.Loading,
            ),
        )
    }

/**
 * Restores only the submit flags. infoType is left unchanged.
 */
internal fun InvestmentCalculatorViewModel.provideScreenSuccessState() =
    {
        StickyState.Success(
            uiState.uiModel?.copy(
                viewStateSubmit = ViewState.Content,
                viewStateSubmitButton = ViewState.Content,
            ),
        )
    }

/**
 * Touches only viewStateAssetDetails, so the submit and calculation flags stay as they were.
 */
internal fun InvestmentCalculatorViewModel.provideAssetDetailsLoadingState() =
    {
        StickyState.Success(
            uiState.uiModel?.copy(
                viewStateAssetDetails = ViewState.Loading,
            ),
        )
    }

internal fun InvestmentCalculatorViewModel.provideAssetDetailsSuccessState() =
    {
        StickyState.Success(
            uiState.uiModel?.copy(
                viewStateAssetDetails = ViewState.Content,
            ),
        )
    }

internal fun InvestmentCalculatorViewModel.provideCalculationLoadingState() =
    {
        uiState.uiModel?.let { model ->
            // A failed screen stays failed instead of switching to loading
            val isFail = model.viewStateScreen == ViewState.Failed

            // For example, a Failed screen gives screen Failed and calculation Loading, while a
            // Content screen gives both Loading.
            StickyState.Success(
                model.copy(
                    viewStateScreen = if (isFail) ViewState.Failed else ViewState.Loading,
                    viewStateCalculation = ViewState.Loading,
                ),
            )
        }
    }

/**
 * Sets both flags to Content. This also moves a Failed screen back to Content.
 */
internal fun InvestmentCalculatorViewModel.provideCalculationSuccessState() =
    {
        uiState.uiModel?.let { model ->
            StickyState.Success(
                model.copy(
                    viewStateScreen = ViewState.Content,
                    viewStateCalculation = ViewState.Content,
                ),
            )
        }
    }
