// Part of the backend stand-in: the orders history of the "Pro trading and orders" part (app:
// com.garlania.bit24 over com.cytario.services.lite.otc): one lite order's detail, read from the
// orders that RoutesOtc keeps (Store.otc). The app asks with the list's order_id under tracking_code,
// so either names the order.
package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun Backend.ordersHistoryRoutes() {
    val host = "otc-api.exchange.example"

    on("GET", "/api/v1/orders/otc/detail", host) {
        val user = user
        val code = require("tracking_code")
        val order = store.otc.orders.firstOrNull { it.userId == user.id && (it.trackingCode == code || it.id.toString() == code) }
            ?: fail(404, "No order with this tracking code.", "tracking_code")
        service(buildJsonObject {
            put("message", "")
            put("pl_order_id", order.id.toString())
            put("base_coin_symbol", order.base)
            put("base_coin_name", order.base)
            put("base_coin_fa_name", order.base)
            put("base_coin_icon", "https://cdn.example/coins/${order.base}.png")
            put("quote_coin_id", order.quote)
            put("quote_coin_symbol", order.quote)
            put("quote_coin_fa_name", order.quote)
            put("type", order.type)
            put("type_text", if (order.buy) "Buy" else "Sell")
            put("status", order.status)
            put("status_text", "Successful")
            put("amount", order.baseAmount.toPlainString())
            put("each_price", order.price.toPlainString())
            put("final_checkout", order.quoteAmount.toPlainString())
            put("tracking_code", order.trackingCode)
            put("commission", "0")
            put("wallet_method", "wallet")
            put("created_at", order.createdAt)
            put("updated_at", order.createdAt)
        })
    }
}
