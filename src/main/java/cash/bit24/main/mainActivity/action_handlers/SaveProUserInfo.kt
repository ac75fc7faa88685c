/*
 * Builds a fresh ProUserInfo from the given one and passes it to the use case through invoke,
 * copying channelHash, id and tradeVolume unchanged. Level fields are read with safe calls, so a
 * null level still yields a ProUserLevel whose fields are all null. Each status is chosen from its
 * index string, and only "1" gives the positive value.
 */
package cash.bit24.main.mainActivity.action_handlers

import com.cytario.services.pro.user.domain.entity.MarginExamStatus
import com.cytario.services.pro.user.domain.entity.MarginOrderStatus
import com.cytario.services.pro.user.domain.entity.MarginRulesStatus
import com.cytario.services.pro.user.domain.entity.MarginVideoViewedStatus
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.pro.user.domain.entity.ProUserLevel
import com.cytario.services.pro.user.domain.entity.UserOrderStatus
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase

// Rebuilds the user info with each status value mapped to its known status, then saves it.
internal suspend fun SetUserConfigUseCase.saveProUserInfo(userInfo: com.cytario.services.pro.user.domain.entity.ProUserInfo) = invoke(ProUserInfo(userInfo.channelHash, userInfo.id,
    ProUserLevel(
        userInfo.level?.firstSideNumber,
        userInfo.level?.firstSideOperator,
        userInfo.level?.id,
        userInfo.level?.makerFee,
        userInfo.level?.takerFee,
        userInfo.level?.title,
        userInfo.level?.withdrawalLimit
    ),
    when (userInfo.orderStatus.index) {
        "1" -> {
            UserOrderStatus.ENABLE
        }
        "0" -> {
            UserOrderStatus.DISABLE
        }
        else -> {
            // Any index other than "1" or "0", for example "2", also disables orders, so unknown
            // values fall back to the restrictive state.
            UserOrderStatus.DISABLE
        }
    },
    when (userInfo.marginOrderStatus.index) {
        "1" -> {
            MarginOrderStatus.Active
        }
        "0" -> {
            MarginOrderStatus.Inactive
        }
        else -> {
            // As with orders, an unknown index leaves margin orders Inactive.
            MarginOrderStatus.Inactive
        }
    },
    when (userInfo.marginExamStatus.index) {
        "1" -> {
            MarginExamStatus.Passed
        }
        "0" -> {
            MarginExamStatus.NotPassed
        }
        else -> {
            MarginExamStatus.NotPassed
        }
    },
    when (userInfo.marginVideoViewedStatus.index) {
        "1" -> {
            MarginVideoViewedStatus.Viewed
        }
        else -> {
            // The video and rules statuses have no "0" branch, so every index other than "1" maps
            // to the negative value.
            MarginVideoViewedStatus.NotViewed
        }
    },
    when (userInfo.marginRulesStatus.index) {
        "1" -> {
            MarginRulesStatus.Accepted
        }
        else -> {
            MarginRulesStatus.NotAccepted
        }
    }, userInfo.tradeVolume
))
