/*
 * Drives MainRepository end to end against a GameServer. start() initialises MMKV and gives
 * ApiClient the server's base URL before any call, and stop() cancels the request scope before
 * stopping the server. Calls run on the IO scope and answer through LiveData objects that await()
 * polls. The one test depends on its step order: the auth token, money and box come first, then
 * the box is opened, and the failures come last.
 */
package gameserver

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvolio.idlefishfeeding.base.bean.box.AcquireBox
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxReward
import com.garvolio.idlefishfeeding.base.bean.box.UserBoxBean
import com.garvolio.idlefishfeeding.base.bean.prop.PropBean
import com.garvolio.idlefishfeeding.base.bean.user.MoneyBen
import com.garvolio.idlefishfeeding.base.bean.user.UserBean
import com.tencent.mmkv.MMKV
import java.math.BigInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClient
import unnamed.ApiError
import unnamed.AppPreferences
import unnamed.MainRepository
import unnamed.encodeText

/** MainRepository's calls through the whole pipeline to the game server stand-in and back. */
@RunWith(RobolectricTestRunner::class)
class GameServerRepositoryTest {
    private val server = GameServer()
    /**
     * SupervisorJob keeps one failed request coroutine from cancelling the others. Dispatchers.IO
     * runs the network work off the test thread that polls in await.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val errors = MutableLiveData<ApiError>()
    private val repository = MainRepository(scope, errors)

    @Before
    fun start() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        ApiClient.setBaseUrl(server.start().baseUrl)
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    /**
     * Polls every 20 ms for up to 10 seconds and returns the first non-null value. A LiveData that
     * already holds a value returns at once, so each step passes a fresh one.
     */
    private fun <T> await(data: LiveData<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Under Robolectric's paused looper, main-looper tasks run only when idled, so a value
            // handed to the main thread reaches data only after this call.
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    @Test
    fun encryptedRequestsAndRepliesCarryTheGameBetweenAppAndServer() {
        val user = MutableLiveData<UserBean>()
        repository.authDevice(user, MutableLiveData())
        val token = await(user).user.iceToken!!
        assertEquals(server.token, token)
        // Stored so that the later calls send it as iceToken, as buildRequestParams does in
        // RequestPipelineTest.
        AppPreferences.userToken = token

        // Encrypted bodies: the server holds what the app sent.
        val money = MutableLiveData<MoneyBen>()
        // The server's money ends at 1234, the second argument, which shows that the server read
        // the encrypted body.
        repository.submitProgress("40", "1234", false, money)
        await(money)
        assertEquals(BigInteger.valueOf(1234), server.money)
        val box = MutableLiveData<AcquireBox>()
        repository.acquireUserBox(box, MutableLiveData())
        assertEquals(2, await(box).currentTreasureGrade)
        assertEquals(2, server.treasureLevel)
        val boxes = MutableLiveData<UserBoxBean>()
        repository.getUserBox(boxes)
        assertEquals("[1001]", await(boxes).treasureIds.encodeText())

        // An encrypted reply is decrypted before the app reads it.
        val reward = MutableLiveData<OpenBoxReward>()
        repository.openUserBox("1001", reward, MutableLiveData())
        // The expected gold is written as 20 * 2 = 40, with treasure grade 2 reached above.
        // Reading the field at all needs the reply decrypted.
        assertEquals(20 * 2, await(reward).addGold)
        // Opening box 1001 removes it from the server, which is why the next open of the same id
        // fails with 1001.
        assertTrue(server.boxIds.isEmpty())

        // Server codes and HTTP failures reach the error LiveData; a retry succeeds once it answers.
        val openError = MutableLiveData<ApiError>()
        repository.openUserBox("1001", MutableLiveData(), openError)
        assertEquals(1001, await(openError).code)
        server.failing = true
        val propError = MutableLiveData<ApiError>()
        repository.propListInfo(MutableLiveData(), propError)
        // An HTTP failure carries its status only in the message, in the form toApiError gives an
        // HttpException.
        assertEquals("http code 500", await(propError).message)
        assertEquals("http code 500", errors.value?.message)
        server.failing = false
        val props = MutableLiveData<PropBean>()
        repository.propListInfo(props, MutableLiveData())
        assertEquals(listOf(3, 4), await(props).antsPropLogs?.map { it.propId })

        AppPreferences.userToken = "stale"
        val denied = MutableLiveData<ApiError>()
        repository.propListInfo(MutableLiveData(), denied)
        assertEquals(403, await(denied).code)
    }
}
