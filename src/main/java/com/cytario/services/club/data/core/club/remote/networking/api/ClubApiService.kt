/*
 * Declares the suspend contract for the club's remote calls, covering missions and their scores,
 * prizes and prize history, score history, lottery, luck wheel, magic boxes, social-media rewards,
 * the welcome pack and the home page. Every method returns an ApiServiceJson that names a domain
 * entity first and its matching Json model second, so an implementation and its callers agree on
 * both the wire model and the domain result. Because each method is suspend, calls must come from
 * a coroutine or another suspend function. Ids, paging values and request bodies arrive only as
 * parameters, since an interface holds no state between calls.
 */
package com.cytario.services.club.data.core.club.remote.networking.api

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.CategoriesResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.CategoryMissionsJson
import com.cytario.services.club.data.core.club.remote.networking.model.CheckBonusJson
import com.cytario.services.club.data.core.club.remote.networking.model.ClubGamesJson
import com.cytario.services.club.data.core.club.remote.networking.model.ClubHomePageJson
import com.cytario.services.club.data.core.club.remote.networking.model.ClubInformationJson
import com.cytario.services.club.data.core.club.remote.networking.model.ClubPrizesJson
import com.cytario.services.club.data.core.club.remote.networking.model.DailyMissionsJson
import com.cytario.services.club.data.core.club.remote.networking.model.DoneMissionsResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.GetPrizeResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.LotteryDataJson
import com.cytario.services.club.data.core.club.remote.networking.model.LotteryResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.LuckWheelPrizeResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.LuckWheelResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.MagicBoxResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.MagicBoxScoreResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.MessageResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.MissionCategoriesJson
import com.cytario.services.club.data.core.club.remote.networking.model.MissionScoreListResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.MissionScoreResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.MissionsResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.PrizeHistoryResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.PrizeHistoryTypesJson
import com.cytario.services.club.data.core.club.remote.networking.model.ReceiveMissionScoreResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.ScoreHistoryResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.TimedMissionsResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.UserScoreAssetsJson
import com.cytario.services.club.data.core.club.remote.networking.model.WelcomePackJson
import com.cytario.services.club.domain.club.entities.CategoriesResponse
import com.cytario.services.club.domain.club.entities.CategoryMissions
import com.cytario.services.club.domain.club.entities.CheckBonus
import com.cytario.services.club.domain.club.entities.ClaimSocialMediaScoreRequest
import com.cytario.services.club.domain.club.entities.ClubGames
import com.cytario.services.club.domain.club.entities.ClubHomePage
import com.cytario.services.club.domain.club.entities.ClubInformation
import com.cytario.services.club.domain.club.entities.ClubPrizes
import com.cytario.services.club.domain.club.entities.DailyMissions
import com.cytario.services.club.domain.club.entities.DoneMissionsResponse
import com.cytario.services.club.domain.club.entities.FollowSocialMediaRequest
import com.cytario.services.club.domain.club.entities.GetChanceRequest
import com.cytario.services.club.domain.club.entities.GetPrizeRequest
import com.cytario.services.club.domain.club.entities.GetPrizeResponse
import com.cytario.services.club.domain.club.entities.LotteryData
import com.cytario.services.club.domain.club.entities.LotteryResponse
import com.cytario.services.club.domain.club.entities.LuckWheelPrizeResponse
import com.cytario.services.club.domain.club.entities.LuckWheelResponse
import com.cytario.services.club.domain.club.entities.MagicBoxResponse
import com.cytario.services.club.domain.club.entities.MagicBoxScoreResponse
import com.cytario.services.club.domain.club.entities.MessageResponse
import com.cytario.services.club.domain.club.entities.MissionCategories
import com.cytario.services.club.domain.club.entities.MissionScoreListResponse
import com.cytario.services.club.domain.club.entities.MissionScoreResponse
import com.cytario.services.club.domain.club.entities.MissionsResponse
import com.cytario.services.club.domain.club.entities.PrizeHistoryResponse
import com.cytario.services.club.domain.club.entities.PrizeHistoryTypes
import com.cytario.services.club.domain.club.entities.ReceiveMissionScoreResponse
import com.cytario.services.club.domain.club.entities.ScoreHistoryResponse
import com.cytario.services.club.domain.club.entities.TimedMissionsResponse
import com.cytario.services.club.domain.club.entities.UserScoreAssets
import com.cytario.services.club.domain.club.entities.WelcomePack
import io.ktor.client.request.request

/**
 * No method declares default parameter values, so every argument, including the nullable ones,
 * must be written out at each call site.
 */
interface ClubApiService {
    suspend fun getMissionScoresList(missionId: String): ApiServiceJson<MissionScoreListResponse, MissionScoreListResponseJson>

    /**
     * The result is a LuckWheelPrizeResponse, which is a separate type from the LuckWheelResponse
     * that getLuckyWheelInfo returns, so the two results cannot be handled interchangeably.
     */
    suspend fun doLuckWheel(luckWheelId: String): ApiServiceJson<LuckWheelPrizeResponse, LuckWheelPrizeResponseJson>

    suspend fun getMissionCategories(): ApiServiceJson<MissionCategories, MissionCategoriesJson>

    /**
     * The request is nullable, so the compiler lets a caller pass null without first building a
     * GetPrizeRequest.
     */
    suspend fun getPrize(request: GetPrizeRequest?): ApiServiceJson<GetPrizeResponse, GetPrizeResponseJson>

    suspend fun getMissions(): ApiServiceJson<MissionsResponse, MissionsResponseJson>

    suspend fun getCategoryMissions(categoryId: String): ApiServiceJson<CategoryMissions, CategoryMissionsJson>

    /**
     * Unlike getClubPrizes, the sort field and sort type here are non-null Strings, so callers
     * must always supply them. The page is a String, so a numeric page 2 is passed as "2".
     */
    suspend fun getPrizeHistory(
        page: String,
        sortField: String,
        sortType: String,
    ): ApiServiceJson<PrizeHistoryResponse, PrizeHistoryResponseJson>

    /**
     * Takes a magic box id as a String and yields a MagicBoxScoreResponse, a separate type from
     * the MagicBoxResponse returned by getMagicBoxesState.
     */
    suspend fun obtainMagicBoxScore(magicBoxId: String): ApiServiceJson<MagicBoxScoreResponse, MagicBoxScoreResponseJson>

    suspend fun getMagicBoxesState(): ApiServiceJson<MagicBoxResponse, MagicBoxResponseJson>

    suspend fun getLuckyWheelInfo(): ApiServiceJson<LuckWheelResponse, LuckWheelResponseJson>

    suspend fun getClubGames(): ApiServiceJson<ClubGames, ClubGamesJson>

    suspend fun getLotteryDetail(): ApiServiceJson<LotteryData, LotteryDataJson>

    suspend fun getActiveLottery(): ApiServiceJson<LotteryResponse, LotteryResponseJson>

    suspend fun getDailyMissions(): ApiServiceJson<DailyMissions, DailyMissionsJson>

    suspend fun getClubInformation(): ApiServiceJson<ClubInformation, ClubInformationJson>

    /**
     * search is nullable, so callers may pass null as well as a search string.
     */
    suspend fun getCategories(search: String?): ApiServiceJson<CategoriesResponse, CategoriesResponseJson>

    /**
     * categories must be a concrete ArrayList<Int>, so a caller holding a plain List has to copy
     * it first, for example ArrayList(listOf(3, 7)). The sort arguments are nullable here, unlike
     * in getPrizeHistory.
     */
    suspend fun getClubPrizes(
        categories: ArrayList<Int>,
        sortField: String?,
        sortType: String?,
    ): ApiServiceJson<ClubPrizes, ClubPrizesJson>

    /**
     * type and status are nullable while perPage and page are required Strings. For example, 20
     * entries per page on the third page is passed as perPage "20" and page "3".
     */
    suspend fun getScoreHistories(
        type: String?,
        status: String?,
        perPage: String,
        page: String,
    ): ApiServiceJson<ScoreHistoryResponse, ScoreHistoryResponseJson>

    suspend fun getUserScoreAssets(): ApiServiceJson<UserScoreAssets, UserScoreAssetsJson>

    suspend fun getPrizeHistoryTypes(): ApiServiceJson<PrizeHistoryTypes, PrizeHistoryTypesJson>

    /**
     * The social-media claim and follow calls and getChance all return MessageResponse, so one
     * result handler can serve all three.
     */
    suspend fun claimSocialMediaScore(request: ClaimSocialMediaScoreRequest?): ApiServiceJson<MessageResponse, MessageResponseJson>

    suspend fun followSocialMedia(request: FollowSocialMediaRequest?): ApiServiceJson<MessageResponse, MessageResponseJson>

    /**
     * Paging uses only a String page number, for example "1", with no page-size argument, unlike
     * getScoreHistories.
     */
    suspend fun getClubDoneMissions(page: String): ApiServiceJson<DoneMissionsResponse, DoneMissionsResponseJson>

    suspend fun getClubHomePage(): ApiServiceJson<ClubHomePage, ClubHomePageJson>

    suspend fun getChance(request: GetChanceRequest?): ApiServiceJson<MessageResponse, MessageResponseJson>

    suspend fun getTimedMissions(): ApiServiceJson<TimedMissionsResponse, TimedMissionsResponseJson>

    suspend fun getWelcomePack(): ApiServiceJson<WelcomePack, WelcomePackJson>

    /**
     * Keyed by a score id rather than a mission id, and it returns ReceiveMissionScoreResponse
     * rather than a mission score type.
     */
    suspend fun receiveMissionScore(scoreId: String): ApiServiceJson<ReceiveMissionScoreResponse, ReceiveMissionScoreResponseJson>

    /**
     * Takes the same kind of mission id as getMissionScoresList, but it is typed for a single
     * MissionScoreResponse instead of a list response.
     */
    suspend fun getMissionScore(missionId: String): ApiServiceJson<MissionScoreResponse, MissionScoreResponseJson>

    suspend fun checkBonusIsActive(): ApiServiceJson<CheckBonus, CheckBonusJson>

    /**
     * Nothing here is the explicitly imported com.cytario.core.domain.model.Nothing, which shadows
     * kotlin.Nothing in this file. The return type is therefore an ordinary value type, not the
     * bottom type, and a call can complete normally with a value.
     */
    suspend fun birthdayModalSeen(): ApiServiceJson<Nothing, NothingJson>
}
