package ir.myter.bit24

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmokeTest {
    @Test
    fun readsString() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Enter email", app.getString(R.string.enterEmail))
    }
}
