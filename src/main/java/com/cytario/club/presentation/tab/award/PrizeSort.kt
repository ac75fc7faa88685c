/*
 * Defines three prize sort choices, each pairing a string resource label with a sort field and
 * direction. LowestScore is the choice used in initialState.
 */
package com.cytario.club.presentation.tab.award

import ir.myter.bit24.R

sealed class PrizeSort(val labelRes: Int, val sortField: String, val sortOrder: String) {
    data object HighestScore : PrizeSort(R.string.highestScore, sortField = "need_score", sortOrder = "desc")
    data object LowestScore : PrizeSort(R.string.lowestScore, sortField = "need_score", sortOrder = "asc")
    data object Newest : PrizeSort(R.string.newestScore, sortField = "created_at", sortOrder = "desc")
}
