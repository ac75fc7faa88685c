/*
 * Calls the ticket use cases directly over the app's repositories, data sources and HTTP client,
 * signed in as a user registered in the backend, and checks the HTTP status of each refusal. start
 * builds UserUtil with its own data store file and a preferences file holding the bearer token,
 * then creates the client that both the ticket and chat repositories share. Each use case returns
 * a Flow of DataResult. result blocks for the flow's last value, and data casts a Success's
 * payload or fails the test with the result's text. The single test creates a ticket, rates it
 * while it is open, closes it, rates it out of range, then replies to it.
 */
package com.cytario.ticket

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.sharedPref.SharedPrefImpl
import com.cytario.core.domain.util.UserPreferencesSerializer
import com.cytario.core.domain.util.UserUtil
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.ticket.data.chat.remote.networking.api.TicketChatApiServiceImpl
import com.cytario.services.lite.ticket.data.chat.remote.source.TicketChatRemoteDataSourceImpl
import com.cytario.services.lite.ticket.data.chat.repository.repository.TicketChatRepositoryImpl
import com.cytario.services.lite.ticket.data.main.remote.networking.api.TicketApiServiceImpl
import com.cytario.services.lite.ticket.data.main.remote.source.TicketRemoteDataSourceImpl
import com.cytario.services.lite.ticket.data.main.repository.repository.TicketRepositoryImpl
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.entities.TicketPriority
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest
import com.cytario.services.lite.ticket.domain.requests.TicketRequest
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.usecase.chat.SendTicketReplyUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.CloseTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetDepartmentsUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetTicketsUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.RateTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.StoreTicketUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The support tickets' refusals through the app's own use cases, data sources and HTTP client, against
 * the stand-in: an open ticket takes no rate, a rate is one to five, a closed ticket takes no reply.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketsServiceTest {
    /**
     * Recreated in start for each test, along with both repositories.
     */
    private lateinit var backend: Backend
    private lateinit var tickets: TicketRepositoryImpl
    private lateinit var chat: TicketChatRepositoryImpl
    /**
     * Read from the application each time it is used.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = Backend().start()
        // Robolectric's active network lacks the internet capability that NetworkConnectionUtil checks.
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefImpl(context.getSharedPreferences("tickets", Context.MODE_PRIVATE), json)
        val userUtil = UserUtil(
            prefs,
            DataStoreFactory.create(UserPreferencesSerializer(json)) { File.createTempFile("user", ".json", context.cacheDir) },
            CoroutineScope(Dispatchers.IO),
        )
        val user = backend.store.register("09120000002", "98")
        // The token goes into the same preferences UserUtil was built from, with a "Bearer "
        // prefix.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        val connection = NetworkConnectionUtil(context)
        tickets = TicketRepositoryImpl(TicketRemoteDataSourceImpl(connection, TicketApiServiceImpl(client)))
        chat = TicketChatRepositoryImpl(TicketChatRemoteDataSourceImpl(connection, TicketChatApiServiceImpl(client)))
    }

    @After
    fun stop() = backend.stop()

    /**
     * Blocks until the flow completes and keeps only its last emission, ignoring any earlier ones.
     */
    private fun <T : BaseDomainModel> Flow<DataResult<T>>.result(): DataResult<T> = runBlocking { last() }

    @Suppress("UNCHECKED_CAST")
    private fun <T> DataResult<*>.data(): T = (this as? DataResult.Success<*> ?: error(toString())).data as T

    /**
     * Passes null as the first argument along with the status filter; a null list counts as empty.
     */
    private fun list(status: TicketStatus): List<Ticket> =
        GetTicketsUseCase(tickets)(null, status).result().data<LiteResponseList<Ticket>>().list.orEmpty()

    private fun newTicket(title: String, image: File? = null): DataResult<*> {
        // Uses the first department the backend lists; the !! throws if the list comes back null.
        val department = GetDepartmentsUseCase(tickets)().result().data<LiteResponseList<Department>>().list!!.first()
        // The image type is "png" only when an image is given, and null otherwise.
        val request = TicketRequest(title, "My deposit has not arrived", department.id.toString(), "TR-77", TicketPriority.High, image, image?.let { "png" })
        return StoreTicketUseCase(tickets)(request) {}.result()
    }

    @Test
    fun openTicketsAreNotRatedAndClosedOnesTakeNoReply() {
        newTicket("Login")
        // single() requires exactly one ticket, the one just created.
        val id = list(TicketStatus.AllTickets).single().id!!
        // A rate of 4 on a still-open ticket is refused with 422.
        val early = RateTicketUseCase(tickets)(TicketRateRequest("4", null), id).result()
        assertEquals(422, (early as DataResult.Error).statusCode)
        // The result is ignored; the checks that follow need the ticket closed.
        CloseTicketUseCase(tickets)(id).result()
        // 9 is outside one to five, so it is refused with 422 even though the ticket is now
        // closed.
        val outOfRange = RateTicketUseCase(tickets)(TicketRateRequest("9", null), id).result()
        assertEquals(422, (outOfRange as DataResult.Error).statusCode)
        // A reply to the closed ticket is refused with 422.
        val reply = SendTicketReplyUseCase(chat)(id, "Still there?", null, null).result()
        assertEquals(422, (reply as DataResult.Error).statusCode)
    }
}
