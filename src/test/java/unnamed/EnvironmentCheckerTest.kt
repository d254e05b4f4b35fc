/*
 * Checks EnvironmentChecker.isEnvironmentValid with contexts that differ only in their files
 * directory, with LocalServerSocket replaced by a Robolectric shadow. Only the package in the last
 * two paths under user 0, whether as /data/user/0 or /data/data, is judged invalid. Another
 * package, or user 999, is valid.
 */
package unnamed

import android.app.Application
import android.content.ContextWrapper
import com.garvolio.idlefishfeeding.ShadowLocalServerSocket
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowLocalServerSocket::class])
class EnvironmentCheckerTest {
    /**
     * Wraps the test application and overrides only getFilesDir, so each check sees just the path
     * it is given.
     */
    private fun contextWithFilesDir(path: String) =
        object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getFilesDir() = File(path)
        }

    @Test
    fun verdictsFollowTheDataDirectory() {
        assertTrue(EnvironmentChecker.isEnvironmentValid(contextWithFilesDir("/data/user/0/com.other.app/files")))
        assertTrue(EnvironmentChecker.isEnvironmentValid(contextWithFilesDir("/data/user/999/com.garvolio.idlefishfeeding/files")))
        assertFalse(EnvironmentChecker.isEnvironmentValid(contextWithFilesDir("/data/user/0/com.garvolio.idlefishfeeding/files")))
        assertFalse(EnvironmentChecker.isEnvironmentValid(contextWithFilesDir("/data/data/com.garvolio.idlefishfeeding/files")))
    }
}
