package com.cytario.services.pro.user

import cash.bit24.app.AppModule
import com.cytario.services.pro.user.data.remote.networking.model.ProUserInfoResponseJson
import com.cytario.services.pro.user.domain.entity.MarginExamStatus
import com.cytario.services.pro.user.domain.entity.MarginOrderStatus
import com.cytario.services.pro.user.domain.entity.MarginRulesStatus
import com.cytario.services.pro.user.domain.entity.MarginVideoViewedStatus
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import com.cytario.services.pro.user.domain.entity.UserOrderStatus
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The pro user's statuses: only index "1" turns a margin feature on, and the settings store keeps them. */
class ProUserInfoMappingTest {
    private val json = AppModule().provideJson()

    private fun decode(body: String) =
        json.decodeFromString<ProUserInfoResponseJson>(body).toDomainModel() as ProUserInfoResponse

    @Test
    fun onlyIndexOneEnablesAStatus() {
        // Index "2" and a null status must fall to the off state just as "0" does.
        val user = decode(
            """{"message":"ok","user":{"channel_hash":"h","id":"7","level":null,
            "order_status":{"index":"1","name":"enable"},"margin_order_status":{"index":"0","name":"off"},
            "margin_exam_status":{"index":"1","name":"passed"},"margin_video_viewed":{"index":"2","name":"?"},
            "margin_rules_status":null,"trade_volume":"10"}}"""
        ).user!!
        assertEquals(UserOrderStatus.ENABLE, user.orderStatus)
        assertEquals(MarginOrderStatus.Inactive, user.marginOrderStatus)
        assertEquals(MarginExamStatus.Passed, user.marginExamStatus)
        assertEquals(MarginVideoViewedStatus.NotViewed, user.marginVideoViewedStatus)
        assertEquals(MarginRulesStatus.NotAccepted, user.marginRulesStatus)
    }

    @Test
    fun theStoreWritesAndReadsBackTheSettings() = runBlocking {
        val serializer = ProUserInfo.UserConfigDataSerializer(json)
        // Two fields differ from DEFAULT, so a read that fell back to the default value would fail
        // the equality check.
        val info = ProUserInfo.DEFAULT.copy(id = "7", marginExamStatus = MarginExamStatus.Passed)
        val out = ByteArrayOutputStream()
        serializer.writeTo(info, out)
        // Compared with equals, so every field of the copy must survive the write and the read.
        assertEquals(info, serializer.readFrom(ByteArrayInputStream(out.toByteArray())))
    }
}
