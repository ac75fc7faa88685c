/*
 * Exposes the club feature's remote calls as suspend functions, each mapped to one method of
 * ClubApiServiceImpl. Every function passes getApiDataResult the injected NetworkConnectionUtil
 * and a lambda that makes a single service call, then returns whatever that helper builds. The
 * class keeps no state beyond its two injected collaborators, so the calls need no particular
 * order. The only local work is shaping arguments: several nullable tags and the page become empty
 * strings, category ids are parsed to integers, and score history always requests a fixed page
 * size.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.getApiDataResult
import com.cytario.services.club.data.core.club.remote.networking.api.ClubApiServiceImpl
import com.cytario.services.club.domain.club.entities.ClaimSocialMediaScoreRequest
import com.cytario.services.club.domain.club.entities.FollowSocialMediaRequest
import com.cytario.services.club.domain.club.entities.GetChanceRequest
import com.cytario.services.club.domain.club.entities.GetPrizeRequest
import com.cytario.util.common.network.NetworkConnectionUtil
import javax.inject.Inject

class ClubRemoteDataSourceImpl @Inject constructor(
    private val clubApiService: ClubApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
): ClubRemoteDataSource{

    /**
     * The call is wrapped in a lambda, so it runs only if and when getApiDataResult invokes it.
     * The return type is inferred from that helper.
     */
    suspend fun getClubHomePage() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getClubHomePage()
    }

    suspend fun getClubInformation() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getClubInformation()
    }

    suspend fun getDailyMissions() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getDailyMissions()
    }

    suspend fun getMissionCategories() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getMissionCategories()
    }

    /**
     * Unlike the tag-based methods below, this one forwards a null requestTag unchanged instead of
     * replacing it with an empty string.
     */
    suspend fun getCategories(requestTag: String?) = getApiDataResult(networkConnectionUtil) {
        clubApiService.getCategories(requestTag)
    }

    suspend fun getChance(requestModel : GetChanceRequest?) = getApiDataResult(networkConnectionUtil) {
        clubApiService.getChance(requestModel)
    }

    suspend fun getPrize(requestModel : GetPrizeRequest?) = getApiDataResult(networkConnectionUtil) {
        clubApiService.getPrize(requestModel)
    }

    suspend fun getClubPrizes(
        categoryId: ArrayList<String>?,
        type: String?,
        status: String?,
        ) = getApiDataResult(networkConnectionUtil) {
            // A null list becomes empty and ids that are not integers are dropped, so ["3", "x",
            // "12"] reaches the service as [3, 12], wrapped in a new ArrayList.
            clubApiService.getClubPrizes(ArrayList(categoryId.orEmpty().mapNotNull { it.toIntOrNull() }), type, status)
    }

    suspend fun getTimedMissions() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getTimedMissions()
    }

    suspend fun checkBonusIsActive() = getApiDataResult(networkConnectionUtil) {
        clubApiService.checkBonusIsActive()
    }

    suspend fun getLotteryDetail() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getLotteryDetail()
    }

    suspend fun getScoreHistories(type: String?, status: String?, page: String?) = getApiDataResult(networkConnectionUtil) {
        // The page size always comes from SCORE_HISTORY_PAGE_SIZE, and a null page is passed on as
        // an empty string.
        clubApiService.getScoreHistories(type, status, SCORE_HISTORY_PAGE_SIZE, page.orEmpty())
    }

    suspend fun getUserScoreAssets() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getUserScoreAssets()
    }

    suspend fun getClubDoneMissions(tag: String?) = getApiDataResult(networkConnectionUtil) {
        // A null tag reaches the service as an empty string, as in every other tag-taking method
        // here except getCategories.
        clubApiService.getClubDoneMissions(tag.orEmpty())
    }

    suspend fun getPrizeHistory(page: String, sortField: String, sortType: String) = getApiDataResult(networkConnectionUtil) {
        clubApiService.getPrizeHistory(page, sortField, sortType)
    }

    suspend fun getPrizeHistoryTypes() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getPrizeHistoryTypes()
    }

    suspend fun getWelcomePack() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getWelcomePack()
    }

    suspend fun getMissionScore(tag: String?) = getApiDataResult(networkConnectionUtil) {
        clubApiService.getMissionScore(tag.orEmpty())
    }

    suspend fun receiveMissionScore(tag: String?) = getApiDataResult(networkConnectionUtil) {
        clubApiService.receiveMissionScore(tag.orEmpty())
    }

    /**
     * The request model may be null and is forwarded as is, the same as in getChance, getPrize and
     * followSocialMedia.
     */
    suspend fun claimSocialMediaScore(requestModel : ClaimSocialMediaScoreRequest?) = getApiDataResult(networkConnectionUtil) {
        clubApiService.claimSocialMediaScore(requestModel)
    }

    suspend fun followSocialMedia(requestModel : FollowSocialMediaRequest?) = getApiDataResult(networkConnectionUtil) {
        clubApiService.followSocialMedia(requestModel)
    }
    suspend fun getCategoryMissions(tag: String?) = getApiDataResult(networkConnectionUtil) {
        clubApiService.getCategoryMissions(tag.orEmpty())
    }

    suspend fun obtainMagicBoxScore(tag: String?) = getApiDataResult(networkConnectionUtil) {
        clubApiService.obtainMagicBoxScore(tag.orEmpty())
    }

    suspend fun getMagicBoxesState() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getMagicBoxesState()
    }

    suspend fun getMissions() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getMissions()
    }

    suspend fun getClubGames() = getApiDataResult(networkConnectionUtil) {
        clubApiService.getClubGames()
    }
    /**
     * Takes no arguments and, like every other method here, returns the result that
     * getApiDataResult builds around the service call.
     */
    suspend fun birthdayModalSeen() = getApiDataResult(networkConnectionUtil) {
        clubApiService.birthdayModalSeen()
    }
}

/** The page size of the score history the club screens page through. */
private const val SCORE_HISTORY_PAGE_SIZE = "20"
