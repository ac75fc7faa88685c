package com.cytario.core.domain.model.market_sort

/** The field a markets list is ordered by. */
enum class MarketSortType {
    Volume,
    EachPrice,
    ChangePercent,
    BaseCoinSymbol,
    CreatedAt,
}

enum class SortDirection {
    Ascending,
    Descending,
}

/** The order_by key the markets service takes. */
fun MarketSortType.sortTypeToKey(): String = when (this) {
    MarketSortType.Volume -> "volume"
    MarketSortType.EachPrice -> "each_price"
    MarketSortType.ChangePercent -> "change_percent"
    MarketSortType.BaseCoinSymbol -> "base_coin_symbol"
    MarketSortType.CreatedAt -> "created_at"
}

/** The order_by_direction key the markets service takes. */
fun SortDirection.sortDirectionToKey(): String = when (this) {
    SortDirection.Ascending -> "asc"
    SortDirection.Descending -> "desc"
}

fun sortKey(type: MarketSortType?): String? = type?.sortTypeToKey()

fun sortDirection(direction: SortDirection?): String? = direction?.sortDirectionToKey()
