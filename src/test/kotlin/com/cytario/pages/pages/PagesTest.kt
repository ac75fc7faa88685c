package com.cytario.pages.pages

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Guide
import backend.pages
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.navigation.NavRoutes
import com.cytario.pages.presentation.help.tab.trade.TradeHelpTabUiActions
import com.cytario.pages.presentation.help.tab.trade.TradeHelpTabViewModel
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

/**
 * The pages of the root graph, from the app's start against the stand-in: the FAQ, help and terms
 * links open their screens with what the stand-in publishes, and a rooted device is shown the
 * block screen instead of the home dashboard. The screens are read from the window's semantics
 * (the main looper is moved by hand, so no test rule waits on Compose to be idle).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PagesTest {
    private lateinit var backend: Backend
    private var controller: ActivityController<MainActivity>? = null
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private var canvas: Canvas? = null

    @Before
    fun setUp() {
        backend = Backend().start()
    }

    /** The activity is destroyed (its view models and their loads with it) before the stand-in stops. */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        ShadowBuild.reset()
    }

    /** Starts the app as its users do and lets it settle past the splash; returns the window's root view. */
    private fun start(): View {
        markOnline(app)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().postCreate(null).resume()
        this.controller = controller
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        controller.visible()
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val root = controller.get().window.decorView.rootView
        canvas = Canvas(Bitmap.createBitmap(maxOf(1, root.width), maxOf(1, root.height), Bitmap.Config.ARGB_8888))
        frame(root)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        return root
    }

    /**
     * Draws the window: drawing is what measures and lays Compose out here, and lazy lists compose
     * their rows only then.
     */
    private fun frame(root: View) {
        root.draw(canvas!!)
    }

    /** A link of the site, opened while the app runs (as the system hands it to the activity). */
    private fun open(link: String) {
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(root: View) = composeRoot(root)!!.semanticsOwner.unmergedRootSemanticsNode.all()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts on screen once [done] holds for them; frames go on for at most 60 seconds. */
    private fun awaitTexts(root: View, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            frame(root)
            // HTML bodies end in line breaks: texts are compared trimmed.
            val texts = nodes(root).flatMap { it.texts() }.map { it.trim() }
            if (done(texts)) return texts
            check(System.currentTimeMillis() < end) { "timed out; on screen: $texts" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            frame(root)
        }
    }

    /** Clicks the innermost clickable node that shows [text]. */
    private fun click(root: View, text: String) {
        val node = nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.all().any { n -> text in n.texts() } }
            .minBy { it.all().size }
        shadowOf(Looper.getMainLooper()).idle()
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theFaqLinkOpensTheQuestionsInTheirOrder() {
        backend.store.pages.faqs[2] = "How long does a withdrawal take?" to "<p>About an hour.</p>"
        backend.store.pages.faqs[1] = "How do I deposit toman?" to "<p>From the wallet tab.</p>"
        val root = start()
        open("https://exchange.example/dashboard/profile/faqs")

        val texts = awaitTexts(root) { "How long does a withdrawal take?" in it }
        assertTrue(texts.indexOf("How do I deposit toman?") in 0 until texts.indexOf("How long does a withdrawal take?"))
        // An answer shows only once its question is opened.
        assertFalse("About an hour." in texts)
        click(root, "How long does a withdrawal take?")
        awaitTexts(root) { "About an hour." in it }
    }

    @Test
    fun theTradingGuideLinkOpensTheHelpWithItsWalletAndTradeGuides() {
        backend.store.pages.guides += Guide(2, "Depositing crypto", "https://help.example/deposit")
        backend.store.pages.guides += Guide(1, "Buying with toman", "https://help.example/buy")
        val root = start()
        open("https://exchange.example/dashboard/profile/trading-guide")

        // The wallet guides are the first tab; the trade guides are asked for only on their tab.
        val texts = awaitTexts(root) { "Depositing crypto" in it }
        assertFalse("Buying with toman" in texts)
        click(root, app.getString(R.string.buy_and_sell_guide))
        awaitTexts(root) { "Buying with toman" in it }
    }

    @Test
    fun theRulesLinkOpensTheTermsTheStandInPublishes() {
        backend.store.pages.rulesTitle = "Rules of the exchange"
        backend.store.pages.rulesContent = "<p>Each account belongs to <b>one</b> person.</p>"
        val root = start()
        open("https://exchange.example/dashboard/profile/rules")

        // The rules arrive as HTML and are shown as their plain text.
        awaitTexts(root) { "Rules of the exchange" in it && "Each account belongs to one person." in it }
    }

    @Test
    fun aRootedDeviceIsShownTheBlockScreenInsteadOfTheHome() {
        // The root check counts a build signed with test keys as rooted.
        ShadowBuild.setTags("test-keys")
        val root = start()

        val texts = awaitTexts(root) { app.getString(R.string.noAccessToApp) in it }
        assertTrue(app.getString(R.string.exitApplication) in texts)
        assertEquals(NavRoutes.RootedDeviceScreenRoot, controller!!.get().viewModel.currentModel().startDestination)
    }

    @Test
    fun theTradeGuidesArePagedTenAtATimeUntilTheLastPage() {
        (1..12).forEach { backend.store.pages.guides += Guide(1, "Guide $it", null) }
        start()
        val viewModel = ViewModelProvider(controller!!.get())[TradeHelpTabViewModel::class.java]

        await { viewModel.currentState().uiModel?.pagingState?.items?.size == 10 }
        assertFalse(viewModel.currentModel().pagingState.endReached)
        viewModel.sendAction(TradeHelpTabUiActions.LoadTradeHelps)
        await { viewModel.currentState().uiModel?.pagingState?.items?.size == 12 }
        assertEquals((1..12).map { "Guide $it" }, viewModel.currentModel().pagingState.items.map { it.title })
        assertTrue(viewModel.currentModel().pagingState.endReached)

        // A refresh starts again from the first page.
        viewModel.sendAction(TradeHelpTabUiActions.OnRefresh)
        await { viewModel.currentState().uiModel?.pagingState?.let { it.items.size == 10 && it.nextKey == 2 } == true }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }
}
