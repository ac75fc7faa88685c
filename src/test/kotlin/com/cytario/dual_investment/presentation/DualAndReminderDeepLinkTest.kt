package com.cytario.dual_investment.presentation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.Density
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.dual_investment.presentation.navigation.dualInvestmentGraph
import com.cytario.reminder.presentation.navigation.remindersGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The deep links /investment/dual-investment and /dashboard/reminder: the running MainActivity turns
 * each into the navigation to its screen, and the root graph's dual investment and reminders graphs
 * hold those destinations.
 */
@RunWith(RobolectricTestRunner::class)
class DualAndReminderDeepLinkTest {
    private lateinit var backend: Backend
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putBoolean("isLoggedIn", true)
    }

    @After
    fun tearDown() {
        scope.cancel()
        // The graph check writes Compose state (the navigators') after the last idle; its apply is
        // posted to the main looper, and a post left pending when the test ends is dropped, which
        // leaves Compose's shared UI dispatcher waiting on it and every later Compose test not idle.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun open(link: String): NavRoutes {
        val events = mutableListOf<LooseState<*>>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).create()
        scope.launch { controller.get().viewModel.looseStateFlow.collect { events += it } }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return events.filterIsInstance<LooseState.Navigation>().single().route
    }

    @Test
    fun linksOpenTheDualInvestmentHomeAndTheReminders() {
        val dual = open("https://exchange.example/investment/dual-investment/")
        val reminders = open("https://exchange.example/dashboard/reminder")
        assertEquals(NavRoutes.DualInvestment.DualInvestmentMain(false), dual)
        assertEquals(NavRoutes.Reminders.ReminderListScreenDestination, reminders)

        // Both routes are destinations of the graphs the root graph registers.
        val navController = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
            navigatorProvider.addNavigator(BottomSheetNavigator(ModalBottomSheetState(ModalBottomSheetValue.Hidden, Density(1f))))
        }
        navController.graph = navController.createGraph(startDestination = NavRoutes.Reminders.ReminderListScreenDestination) {
            remindersGraph()
            dualInvestmentGraph(navController)
        }
        listOf(dual, reminders).forEach { route ->
            assertTrue(navController.graph.nodes.let { nodes -> (0 until nodes.size()).any { nodes.valueAt(it).hasRoute(route::class) } })
        }
    }
}
