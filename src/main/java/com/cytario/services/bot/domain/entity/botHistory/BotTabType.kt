/*
 * Two bot tab cases, each mapped by toTabCode to a string code: OpenOrders gives 1 and
 * OrdersHistory gives 2.
 */
package com.cytario.services.bot.domain.entity.botHistory

sealed interface BotTabType {
    data object OpenOrders : BotTabType
    data object OrdersHistory : BotTabType

    companion object {
        /**
         * The when has no else branch, so adding a case to the sealed interface will not compile
         * until it is mapped here.
         */
        fun BotTabType.toTabCode(): String = when(this){
            OpenOrders -> "1"
            OrdersHistory -> "2"
        }
    }
}
