/*
 * Tests decoding margin-wallet settlement and transfer rows from JSON with the app's Json
 * configuration and mapping them to domain models. It runs without Robolectric, because only
 * decoding and mapping are exercised. The assertions check that side, type and transfer direction
 * are chosen from the index field of each object. They also check that a transfer type yields the
 * same index when sent back.
 */
package com.cytario.services.pro.assets.margin

import cash.bit24.app.AppModule
import com.cytario.services.pro.assets.data.remote.networking.model.margin.SettlementTransactionJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.TransferTransactionJson
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransactionSide
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransactionType
import com.cytario.services.pro.assets.domain.entity.margin.TransferType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The margin wallet's rows read from the wire: sides, types and directions by their index. */
class MarginWalletJsonTest {
    /**
     * The app's own Json configuration, so decoding matches the app.
     */
    private val json = AppModule().provideJson()
    /**
     * A coin object embedded in both rows; only its symbol is checked.
     */
    private val coin = """{"symbol":"USDT","name":"Tether","fa_name":"USDT","coin_type":"0","logo":""}"""

    @Test
    fun aSettlementReadsItsSideAndTypeAndKeepsItsCoin() {
        // Side index "0" is expected to map to SELL and type index "1" to Incremental. Each object
        // also carries a name, and both indexes are given as strings.
        val row = json.decodeFromString<SettlementTransactionJson>(
            """{"coin":$coin,"created_at":1700000000,"leverage":"5","market":"BTC/USDT","settlement_amount":"12.5","side":{"index":"0","name":"Sell"},"type":{"index":"1","name":"In"}}"""
        ).toDomainModel()
        assertEquals(SettlementTransactionSide.SELL, row.side)
        assertEquals(SettlementTransactionType.Incremental, row.type)
        assertEquals("USDT", row.coin?.symbol)
        assertEquals("BTC/USDT", row.market)
    }

    @Test
    fun aTransferReadsItsDirectionAndSendsItBack() {
        val row = json.decodeFromString<TransferTransactionJson>(
            """{"coin":$coin,"created_at":1700000000,"id":"7","transfer_type":{"index":"2","name":"From main"},"value":"300"}"""
        ).toDomainModel()
        assertEquals(TransferType.FromMain, row.transferType)
        assertEquals("7", row.id)
        assertEquals("300", row.value)
        // The filter sends the same index the row was read from.
        assertEquals("2", row.transferType.apiValue)
    }
}
