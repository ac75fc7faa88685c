/*
 * Sheet state: the paged asset rows with their page key and flags, plus the search query shown in
 * the field.
 */
package com.cytario.multi_wallet.presentation.tabs.myAssetsSheet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

data class MyAssetsSheetUiModel(
    val pagingState: PagingState<Asset> = PagingState(),
    val searchQuery: String = ""
) : UiModel
