package com.cytario.ticket

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.answerTicket
import backend.tickets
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
import com.cytario.services.lite.ticket.domain.entities.ChatData
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.services.lite.ticket.domain.entities.ReplyResponse
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.entities.TicketPriority
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest
import com.cytario.services.lite.ticket.domain.requests.TicketRequest
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.types.UserType
import com.cytario.services.lite.ticket.domain.usecase.chat.GetTicketDataUseCase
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The support ticket jobs through the app's own use cases, data sources and HTTP client, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketsServiceTest {
    private lateinit var backend: Backend
    private lateinit var tickets: TicketRepositoryImpl
    private lateinit var chat: TicketChatRepositoryImpl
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
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        val connection = NetworkConnectionUtil(context)
        tickets = TicketRepositoryImpl(TicketRemoteDataSourceImpl(connection, TicketApiServiceImpl(client)))
        chat = TicketChatRepositoryImpl(TicketChatRemoteDataSourceImpl(connection, TicketChatApiServiceImpl(client)))
    }

    @After
    fun stop() = backend.stop()

    private fun <T : BaseDomainModel> Flow<DataResult<T>>.result(): DataResult<T> = runBlocking { last() }

    @Suppress("UNCHECKED_CAST")
    private fun <T> DataResult<*>.data(): T = (this as? DataResult.Success<*> ?: error(toString())).data as T

    private fun list(status: TicketStatus): List<Ticket> =
        GetTicketsUseCase(tickets)(null, status).result().data<LiteResponseList<Ticket>>().list.orEmpty()

    private fun newTicket(title: String, image: File? = null): DataResult<*> {
        val department = GetDepartmentsUseCase(tickets)().result().data<LiteResponseList<Department>>().list!!.first()
        val request = TicketRequest(title, "My deposit has not arrived", department.id.toString(), "TR-77", TicketPriority.High, image, image?.let { "png" })
        return StoreTicketUseCase(tickets)(request) {}.result()
    }

    @Test
    fun ticketGoesFromNewToAnsweredRepliedClosedAndRated() {
        val image = File.createTempFile("receipt", ".png", context.cacheDir).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertTrue(newTicket("Deposit", image) is DataResult.Success<*>)
        val ticket = list(TicketStatus.AllTickets).single()
        assertEquals(TicketStatus.TicketWaiting, ticket.ticketStatus)
        assertEquals("TR-77", ticket.trackingCode)

        val user = backend.store.user("09120000002")!!
        backend.store.answerTicket(user, ticket.id!!, "We are checking it")
        assertEquals(listOf(ticket.id), list(TicketStatus.TicketAnswered).map { it.id })
        assertTrue(list(TicketStatus.TicketWaiting).isEmpty())

        val reply = SendTicketReplyUseCase(chat)(ticket.id!!, "Thanks", null, null).result().data<ReplyResponse>()
        assertEquals("Thanks", reply.ticket?.message)
        val messages = GetTicketDataUseCase(chat)(ticket.id!!).result().data<ChatData>().messages
        assertEquals(listOf(UserType.User, UserType.Support, UserType.User), messages.map { it.userType })
        assertTrue(messages.first().image!!.startsWith("receipt"))
        assertEquals(listOf(ticket.id), list(TicketStatus.TicketWaiting).map { it.id })

        assertTrue(CloseTicketUseCase(tickets)(ticket.id!!).result() is DataResult.Success<*>)
        assertEquals(listOf(ticket.id), list(TicketStatus.TicketClosed).map { it.id })
        assertTrue(RateTicketUseCase(tickets)(TicketRateRequest("5", "Quick"), ticket.id!!).result() is DataResult.Success<*>)
        assertEquals(5, backend.store.tickets.of(user).single().rate)
    }

    @Test
    fun openTicketsAreNotRatedAndClosedOnesTakeNoReply() {
        newTicket("Login")
        val id = list(TicketStatus.AllTickets).single().id!!
        val early = RateTicketUseCase(tickets)(TicketRateRequest("4", null), id).result()
        assertEquals(422, (early as DataResult.Error).statusCode)
        CloseTicketUseCase(tickets)(id).result()
        val outOfRange = RateTicketUseCase(tickets)(TicketRateRequest("9", null), id).result()
        assertEquals(422, (outOfRange as DataResult.Error).statusCode)
        val reply = SendTicketReplyUseCase(chat)(id, "Still there?", null, null).result()
        assertEquals(422, (reply as DataResult.Error).statusCode)
    }
}
