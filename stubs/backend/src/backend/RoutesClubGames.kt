// Part of the backend stand-in: the club's web games
// (app: com.cytario.services.club calls on club.example): the games the club offers, kept in memory
// per backend in the order they were added, answered grouped by their category (a category in the
// order its first game came). The exchange's own games (games.example) take a temporary token
// (RoutesMarkets issues it); another site's do not.
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A web game of the club: its id, category, title, page and how it opens (the text shown for it). */
class ClubGame(val id: String, val category: String, val title: String, val url: String, val popTypeText: String)

private val clubGameLists = ConcurrentHashMap<Store, MutableList<ClubGame>>()

/** The club's games, in the order they were added. */
val Store.clubGames: MutableList<ClubGame>
    get() = clubGameLists.getOrPut(this) {
        CopyOnWriteArrayList(listOf(
            ClubGame("quiz", "Puzzles", "Crypto quiz", "https://games.example/quiz", "Opens in the browser"),
            ClubGame("runner", "Arcade", "Coin runner", "https://games.example/runner?level=1", "Opens in the browser"),
            ClubGame("chess", "Puzzles", "Partner chess", "https://partner.example/chess", "A partner's game"),
        ))
    }

fun Backend.clubGameRoutes() {
    on("GET", "/api/games", CLUB_HOST) {
        service(buildJsonObject {
            put("message", "")
            put("page_content", "")
            put("games", JsonArray(store.clubGames.groupBy { it.category }.map { (category, games) ->
                buildJsonObject {
                    put("name", category)
                    put("games", JsonArray(games.map { game ->
                        buildJsonObject {
                            put("identifier", game.id); put("image_url", "")
                            put("fix_number", "1"); put("pop_type", "browser"); put("pop_type_text", game.popTypeText)
                            put("title", game.title); put("url", game.url)
                        }
                    }))
                }
            }))
        })
    }
}
