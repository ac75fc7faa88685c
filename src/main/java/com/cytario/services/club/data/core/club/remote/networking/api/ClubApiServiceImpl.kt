/*
 * Implements ClubApiService on top of an injected Ktor HttpClient, with one suspend method per
 * club endpoint. Each method builds a single request, places its inputs in the path, the query
 * string or the body, and decodes the reply with body() into an ApiServiceJson that pairs a domain
 * entity with its JSON model. The class keeps no state besides the shared client, so calls do not
 * depend on one another and may run in any order or at the same time. Two methods use Ktor's get
 * and post shortcuts, and the others use the general request call and set the method inside the
 * block.
 */
package com.cytario.services.club.data.core.club.remote.networking.api

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.network.setQueryParams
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
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import javax.inject.Inject

/**
 * Holds nothing but the injected client, so timeouts, headers and the serializer that body()
 * depends on are configured wherever that client is provided, not here.
 */
class ClubApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient
) : ClubApiService {

    /**
     * The mission id is interpolated directly into the path. body() takes its target type from the
     * declared return type, so changing that type changes how the reply is decoded.
     */
    override suspend fun getMissionScoresList(missionId: String): ApiServiceJson<MissionScoreListResponse, MissionScoreListResponseJson> {
        return httpClient.get {
            url("https://club-app.example/api/missions/$missionId/scores")
        }.body()
    }

    /**
     * The body is only Unit, and the luck wheel id is the sole data sent. For example, luckWheelId
     * "42" builds the map {luck_wheel_id=42}, which is handed to setQueryParams.
     */
    override suspend fun doLuckWheel(luckWheelId: String): ApiServiceJson<LuckWheelPrizeResponse, LuckWheelPrizeResponseJson> {
        val params: Map<String, Any?>? = mapOf("luck_wheel_id" to luckWheelId)
        return httpClient.post {
            url("https://club-app.example/api/lucky-wheel")
            setBody(Unit)
            if (params != null) {
                // The luck wheel id travels as a query parameter rather than in the body.
                setQueryParams(params)
            }
        }.body()
    }

    /**
     * The method is set inside the block rather than through a shortcut. The explicit type
     * argument on body() matches the return type, so it decodes the same way inference would.
     */
    override suspend fun getMissionCategories(): ApiServiceJson<MissionCategories, MissionCategoriesJson> = httpClient.request(
        block = {
            url(urlString = "https://club.example/api/mission-categories")
            method = HttpMethod.Get
        }
    ).body<ApiServiceJson<MissionCategories, MissionCategoriesJson>>()

    /**
     * The nullable request object is passed to setBody unchanged, and the client's configuration
     * decides how it is encoded.
     */
    override suspend fun getPrize(request: GetPrizeRequest?): ApiServiceJson<GetPrizeResponse, GetPrizeResponseJson> = httpClient.request(
        block = {
            url(urlString = "https://club.example/api/prize")
            method = HttpMethod.Post
            setBody(request)
        }
    ).body<ApiServiceJson<GetPrizeResponse, GetPrizeResponseJson>>()

    /**
     * A plain GET with no parameters. The whole reply is decoded into MissionsResponse through its
     * JSON model.
     */
    override suspend fun getMissions(): ApiServiceJson<MissionsResponse, MissionsResponseJson> = httpClient.request(
        block = {
            url(urlString = "https://club.example/api/missions")
            method = HttpMethod.Get
        }
    ).body<ApiServiceJson<MissionsResponse, MissionsResponseJson>>()

    /**
     * The category id becomes a path segment, so each category is fetched with its own URL and not
     * through a query parameter.
     */
    override suspend fun getCategoryMissions(categoryId: String): ApiServiceJson<CategoryMissions, CategoryMissionsJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/mission-categories/$categoryId/missions")
                method = HttpMethod.Get
            }
        ).body<ApiServiceJson<CategoryMissions, CategoryMissionsJson>>()

    /**
     * All three arguments are sent as the query parameters page, sort_field and sort_type. They
     * are strings (page "2", for instance), so callers format numbers themselves. The request is
     * sent only after the block returns, so setting the method last has no effect on which method
     * is used.
     */
    override suspend fun getPrizeHistory(
        page: String,
        sortField: String,
        sortType: String,
    ): ApiServiceJson<PrizeHistoryResponse, PrizeHistoryResponseJson> =
        httpClient.request(
            block = {
                url(
                    urlString = "https://club.example/api/prize/histories",
                )
                setQueryParams(mapOf("page" to page, "sort_field" to sortField, "sort_type" to sortType))
                method = HttpMethod.Get
            }
        ).body<ApiServiceJson<PrizeHistoryResponse, PrizeHistoryResponseJson>>()

    /**
     * Shares its path with getMagicBoxesState, and only the method distinguishes the two: this one
     * is a POST with a Unit body, with the box id sent as the magic_box_id query parameter.
     */
    override suspend fun obtainMagicBoxScore(magicBoxId: String): ApiServiceJson<MagicBoxScoreResponse, MagicBoxScoreResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/magic-box")
                method = HttpMethod.Post
                setBody(Unit)
                setQueryParams(
                    options = mapOf(
                        "magic_box_id" to magicBoxId
                    )
                )
            }
        ).body()

    /**
     * GET on the same path that obtainMagicBoxScore POSTs to. It takes no input and returns the
     * state of the boxes.
     */
    override suspend fun getMagicBoxesState(): ApiServiceJson<MagicBoxResponse, MagicBoxResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/magic-box")
                method = HttpMethod.Get
            }
        ).body()

    /**
     * No parameters are sent. Its reply type differs from the prize type that doLuckWheel decodes,
     * so the two calls cannot share a parser.
     */
    override suspend fun getLuckyWheelInfo(): ApiServiceJson<LuckWheelResponse, LuckWheelResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/lucky-wheel")
                method = HttpMethod.Get
            }
        ).body()

    /**
     * Plain GET whose reply decodes into ClubGames through ClubGamesJson.
     */
    override suspend fun getClubGames(): ApiServiceJson<ClubGames, ClubGamesJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/games")
                method = HttpMethod.Get
            }
        ).body()

    /**
     * Reads the pending lottery, while getActiveLottery reads the active one. The two are separate
     * calls with different reply types.
     */
    override suspend fun getLotteryDetail(): ApiServiceJson<LotteryData, LotteryDataJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/lottery/pending")
                method = HttpMethod.Get
            }
        ).body()

    /**
     * GET with no input. Its result is LotteryResponse, not the LotteryData used by
     * getLotteryDetail.
     */
    override suspend fun getActiveLottery(): ApiServiceJson<LotteryResponse, LotteryResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/lottery/active")
                method = HttpMethod.Get
            }
        ).body()

    /**
     * Daily missions are fetched under the mission-categories path, beside done-missions and
     * welcome-pack, and not under missions.
     */
    override suspend fun getDailyMissions(): ApiServiceJson<DailyMissions, DailyMissionsJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/mission-categories/daily")
                method = HttpMethod.Get
            }
        ).body()

    /**
     * Plain GET for the club information entity.
     */
    override suspend fun getClubInformation(): ApiServiceJson<ClubInformation, ClubInformationJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/information")
                method = HttpMethod.Get
            }
        ).body()

    /**
     * The query map is built fresh for each call. When search is null, the map is empty and
     * setQueryParams receives no entries.
     */
    override suspend fun getCategories(search: String?): ApiServiceJson<CategoriesResponse, CategoriesResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/prize-categories")
                setQueryParams(
                    options = buildMap {
                        // A non-null search is passed on as given, so search "gift" yields
                        // {search=gift}. An empty string is still non-null and is sent as an empty
                        // value.
                        search?.let {
                            put(
                                key = "search",
                                value = it
                            )
                        }
                    }
                )
                method = HttpMethod.Get
            }
        ).body()

    /**
     * Builds one query map from the categories list and from the optional sort fields. buildMap
     * keeps insertion order, so categories come first, then sort_field, then sort_type.
     */
    override suspend fun getClubPrizes(
        categories: ArrayList<Int>,
        sortField: String?,
        sortType: String?,
    ): ApiServiceJson<ClubPrizes, ClubPrizesJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/score/prizes")
                setQueryParams(
                    options = buildMap {
                        // Each category gets its own indexed key. For categories [3, 7], the map
                        // receives categories[0]=3 and categories[1]=7. An empty list adds no
                        // category keys at all.
                        categories.forEachIndexed { index, item ->
                            put(
                                key = "categories[$index]",
                                value = item.toString()
                            )
                        }
                        // sort_field is included only when it is non-null. Otherwise the server
                        // receives no sort field from this call.
                        sortField?.let {
                            put(
                                key = "sort_field",
                                value = it
                            )
                        }
                        // sort_type follows the same rule as sort_field and is left out entirely
                        // when null.
                        sortType?.let {
                            put(
                                key = "sort_type",
                                value = it
                            )
                        }
                    }
                )
                method = HttpMethod.Get
            }
        ).body()

    /**
     * Sends per_page and page on every call, and adds status and type only when they are given.
     * Because buildMap keeps insertion order, the map is built as per_page, status, type, page.
     */
    override suspend fun getScoreHistories(
        type: String?,
        status: String?,
        perPage: String,
        page: String,
    ): ApiServiceJson<ScoreHistoryResponse, ScoreHistoryResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/score/histories")
                setQueryParams(
                    options = buildMap {
                        // per_page is non-nullable and is always put first, even if the caller
                        // passes an empty string.
                        put(
                            key = "per_page",
                            value = perPage
                        )
                        // The let block reads status directly and not through it, which works
                        // because a parameter is a val and is smart-cast to non-null here.
                        status?.let {
                            put(
                                key = "status",
                                value = status
                            )
                        }
                        // type is added only when non-null. With type null and status "done", for
                        // example, the map becomes {per_page, status, page}.
                        type?.let {
                            put(
                                key = "type",
                                value = type
                            )
                        }
                        // page is put last and is always present, like per_page.
                        put(
                            key = "page",
                            value = page
                        )
                    }
                )
                method = HttpMethod.Get
            }
        ).body()

    /**
     * Plain GET for the user's score assets.
     */
    override suspend fun getUserScoreAssets(): ApiServiceJson<UserScoreAssets, UserScoreAssetsJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/score/asset")
                method = HttpMethod.Get
            }
        ).body()

    /**
     * Fetches the available score history types, presumably the values used for the type argument
     * of getScoreHistories.
     */
    override suspend fun getPrizeHistoryTypes(): ApiServiceJson<PrizeHistoryTypes, PrizeHistoryTypesJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/score/histories/types")
                method = HttpMethod.Get
            }
        ).body()

    /**
     * POSTs the nullable claim request as the body and decodes a MessageResponse reply.
     */
    override suspend fun claimSocialMediaScore(request: ClaimSocialMediaScoreRequest?): ApiServiceJson<MessageResponse, MessageResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/social-media/claim-score")
                method = HttpMethod.Post
                setBody(request)
            }
        ).body<ApiServiceJson<MessageResponse, MessageResponseJson>>()

    /**
     * Same shape as claimSocialMediaScore on a separate path: a nullable request in the body and a
     * MessageResponse reply.
     */
    override suspend fun followSocialMedia(request: FollowSocialMediaRequest?): ApiServiceJson<MessageResponse, MessageResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/social-media/follow")
                method = HttpMethod.Post
                setBody(request)
            }
        ).body<ApiServiceJson<MessageResponse, MessageResponseJson>>()

    /**
     * The only input is page, sent as a query parameter. For example, page "1" gives {page=1}.
     */
    override suspend fun getClubDoneMissions(page: String): ApiServiceJson<DoneMissionsResponse, DoneMissionsResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/mission-categories/done-missions")
                setQueryParams(mapOf("page" to page))
                method = HttpMethod.Get
            }
        ).body<ApiServiceJson<DoneMissionsResponse, DoneMissionsResponseJson>>()

    /**
     * Both query values are fixed strings sent on every call. Callers cannot change them without
     * editing this method.
     */
    override suspend fun getClubHomePage(): ApiServiceJson<ClubHomePage, ClubHomePageJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/homepage")
                setQueryParams(mapOf("question_count" to "6", "device_type" to "1"))
                method = HttpMethod.Get
            }
        ).body<ApiServiceJson<ClubHomePage, ClubHomePageJson>>()

    /**
     * POSTs the nullable chance request as the body and returns a MessageResponse like the social
     * media calls.
     */
    override suspend fun getChance(request: GetChanceRequest?): ApiServiceJson<MessageResponse, MessageResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/chance/receive")
                method = HttpMethod.Post
                setBody(request)
            }
        ).body<ApiServiceJson<MessageResponse, MessageResponseJson>>()

    /**
     * Plain GET for timed missions, with the body type given explicitly.
     */
    override suspend fun getTimedMissions(): ApiServiceJson<TimedMissionsResponse, TimedMissionsResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/missions/timed")
                method = HttpMethod.Get
            }
        ).body<ApiServiceJson<TimedMissionsResponse, TimedMissionsResponseJson>>()

    /**
     * The welcome pack is read under the mission-categories path with no parameters.
     */
    override suspend fun getWelcomePack(): ApiServiceJson<WelcomePack, WelcomePackJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/mission-categories/welcome-pack")
                method = HttpMethod.Get
            }
        ).body<ApiServiceJson<WelcomePack, WelcomePackJson>>()

    /**
     * POST with a Unit body. The score id is sent as the score_id query parameter, so "15"
     * produces {score_id=15}.
     */
    override suspend fun receiveMissionScore(scoreId: String): ApiServiceJson<ReceiveMissionScoreResponse, ReceiveMissionScoreResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/score/receive")
                method = HttpMethod.Post
                setBody(Unit)
                setQueryParams(mapOf("score_id" to scoreId))
            }
        ).body()

    /**
     * Despite its name, this sends a POST with a Unit body, and the mission id is carried in the
     * path rather than the query.
     */
    override suspend fun getMissionScore(missionId: String): ApiServiceJson<MissionScoreResponse, MissionScoreResponseJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/missions/$missionId")
                method = HttpMethod.Post
                setBody(Unit)
            }
        ).body()

    /**
     * Plain GET whose reply decodes into CheckBonus, which the caller reads to decide whether a
     * bonus applies.
     */
    override suspend fun checkBonusIsActive(): ApiServiceJson<CheckBonus, CheckBonusJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/bonus")
                method = HttpMethod.Get
            }
        ).body()

    /**
     * The reply is typed with the app's own Nothing and NothingJson, imported from com.cytario, not
     * Kotlin's Nothing. The POST carries only Unit as its body.
     */
    override suspend fun birthdayModalSeen(): ApiServiceJson<Nothing, NothingJson> =
        httpClient.request(
            block = {
                url(urlString = "https://club.example/api/seen-birthday-modal")
                method = HttpMethod.Post
                setBody(Unit)
            }
        ).body()
}
