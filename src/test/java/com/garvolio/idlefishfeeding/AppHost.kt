/*
 * Drives the app inside one Robolectric test the way a device would. launch first resets the
 * process-wide state an earlier test left, then starts the launcher activity. start pushes each
 * new screen onto a stack of activity controllers whose last entry is top. settle advances the
 * paused main looper in 15 ms frames, starts the activities the app asked for, destroys finishing
 * screens and hands their results back. Every read or tap goes through windows, which collects the
 * top activity's decor view and its showing dialog fragments. leaveAndReturn and recreateTop read
 * controllers.last() and throw on an empty stack, so launch must run first.
 */
package com.garvolio.idlefishfeeding

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.garvolio.idlefishfeeding.widget.CountdownController
import com.garvolio.idlefishfeeding.widget.countdowntime.LifeCountdownTimer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Robolectric as the app's host: starts activities the way the system does (the launcher intent, then
 * each activity an app screen starts), runs the main looper, finishes what the app finishes, and
 * reads and taps the screen.
 */
class AppHost {
    /**
     * The Application of the running test, whose shadow records every activity the app starts.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This host's back stack: the first screen launched comes first and the screen on top comes
     * last.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /**
     * Null once every screen has finished and settle has removed it.
     */
    val top: Activity? get() = controllers.lastOrNull()?.get()

    /** Intents the app sent out of itself (a browser's VIEW), in order. */
    val external = mutableListOf<Intent>()

    /** The launcher's intent: the app's MAIN/LAUNCHER activity, resolved through the manifest. */
    fun launch(data: android.net.Uri? = null, rounds: Int = 40) {
        // The old state is reset before the start, so the start runs the manifest's initializers
        // as a fresh process would.
        newProcess()
        // The !! throws if the manifest has no MAIN/LAUNCHER activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // A link turns the launch intent into a VIEW of that Uri, the way a browser opens the app
        // for a link, and it still targets the same component.
        data?.let { intent.action = Intent.ACTION_VIEW; intent.data = it }
        start(intent)
        // The default of 40 rounds is 40 × 150 ms = 6 s of looper time.
        settle(rounds)
    }

    /**
     * The process's start as the system does it: the manifest's InitializationProvider (androidx.startup)
     * starts ProcessLifecycleOwner. Robolectric runs every test in one process, so the process-wide
     * singletons an earlier test left (the lifecycle with its observers, the initializer, the countdown
     * timers, the dialog flag) are first set back to a new process's, keeping only this Application's own observers.
     */
    private fun newProcess() {
        // the screens an earlier test left (still observing the app's process-wide events) end with its process
        alive.forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        // alive is shared by every host in the JVM, so this clears screens an earlier test's host
        // left. controllers belongs to this host only.
        alive.clear()
        controllers.clear()
        // Frames come on the host's clock (settle), as a screen's do: a looping animation does not run time on by itself
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // Each new process points the executor at this test's Application, so NetworkLatency can
        // tell a current post from a stale one.
        ArchTaskExecutor.getInstance().setDelegate(NetworkLatency.also { it.forApp = app })
        // A true value left by an earlier test's screen would otherwise carry into this one.
        com.garvolio.idlefishfeeding.ui.main.activity.ActivityFlags.enabled = false
        fun field(c: Class<*>, name: String) = c.getDeclaredField(name).apply { isAccessible = true }
        val owner = ProcessLifecycleOwner.get()
        val old = owner.lifecycle as LifecycleRegistry
        // The registry's private map of observers in the order they were added; that order is what
        // takeLastWhile relies on.
        val observers = field(LifecycleRegistry::class.java, "observerMap").get(old)
        // this Application's own observers are the last ones added, by its onCreate
        val mine = (observers as Iterable<*>).map { (it as Map.Entry<*, *>).key as LifecycleObserver }
            .takeLastWhile { it.javaClass.name.startsWith(app.javaClass.name + "$") }
        val c = ProcessLifecycleOwner::class.java
        // A new registry starts in INITIALIZED with no observers, which drops every observer an
        // earlier test's screens added.
        field(c, "registry").set(owner, LifecycleRegistry(owner))
        // With both counters at zero and both flags set, the next activity start counts as the
        // first one and sends ON_START and ON_RESUME again.
        field(c, "startedCounter").setInt(owner, 0)
        field(c, "resumedCounter").setInt(owner, 0)
        field(c, "pauseSent").setBoolean(owner, true)
        field(c, "stopSent").setBoolean(owner, true)
        (field(c, "handler").get(owner) as android.os.Handler?)?.removeCallbacksAndMessages(null)
        // The new registry catches these observers up to its current state as they are added.
        mine.forEach { owner.lifecycle.addObserver(it) }
        (field(Class.forName("androidx.lifecycle.LifecycleDispatcher"), "initialized").get(null)
            as java.util.concurrent.atomic.AtomicBoolean).set(false)
        // With no instance, the next InitializationProvider builds a new AppInitializer, which
        // does not see its initializers as already run.
        field(AppInitializer::class.java, "sInstance").set(null, null)
        val timers = CountdownController.getInstance()
        // A new controller is built through its private no-arg constructor, and only its field
        // values are used.
        val fresh = CountdownController::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // The singleton object stays in place, so references held elsewhere still reach it. Each
        // instance field is reset to the new object's value, and any running LifeCountdownTimer is
        // cancelled first so its ticks stop.
        CountdownController::class.java.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }.forEach { f ->
            f.isAccessible = true
            (f.get(timers) as? LifeCountdownTimer)?.cancelAll()
            f.set(timers, f.get(fresh))
        }
        // The authority is the package name plus ".androidx-startup". Creating the provider runs
        // the manifest's initializers as the system would at process start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /**
     * What the network threads hand the screen (LiveData.postValue) arrives a round trip later on the
     * host's clock, so after the first frames of a screen that asked for it, as on a device.
     */
    private object NetworkLatency : TaskExecutor() {
        /**
         * The Application of the test that installed this executor.
         */
        var forApp: android.app.Application? = null
        private val io = java.util.concurrent.Executors.newCachedThreadPool()
        /**
         * Disk-IO work runs on real threads, which is why settle also sleeps in real time.
         */
        override fun executeOnDiskIO(runnable: Runnable) = io.execute(runnable)
        override fun postToMainThread(runnable: Runnable) {
            // A delay applies only to posts from a background thread while the installing test's
            // app is still current. A post from the main thread, or one left from an earlier test,
            // runs without delay. In one settle round (10 frames of 15 ms), a post delayed 100 ms
            // runs during the seventh frame.
            val later = !isMainThread && forApp === RuntimeEnvironment.getApplication()
            android.os.Handler(Looper.getMainLooper()).postDelayed(runnable, if (later) 100L else 0L)
        }
        override fun isMainThread() = Looper.getMainLooper().thread === Thread.currentThread()
    }

    /**
     * This object outlives each test, so newProcess can end the screens of an earlier test's host.
     */
    private companion object {
        /** The screens every test's host started and did not see finish. */
        val alive = mutableListOf<ActivityController<out Activity>>()
    }

    /** Activities started for a result, with the activity and request that wait for it. */
    private val forResult = mutableMapOf<Activity, Pair<Activity, Intent>>()

    private fun start(intent: Intent) {
        // The intent must name its component explicitly; the !! throws on an implicit intent,
        // which settle sends to external instead.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val caller = controllers.lastOrNull()?.get()
        // This takes the caller's recorded for-result start off its queue. It is null when the
        // screen was started without asking for a result.
        val request = caller?.let { shadowOf(it).nextStartedActivityForResult }
        // A screen that is finishing is left as it is, because settle destroys it.
        controllers.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        // setup() takes the new screen through create, start and resume and makes it visible.
        controllers += Robolectric.buildActivity(cls, intent).setup()
        alive += controllers.last()
        // The mapping is keyed by the new activity, so settle can find its caller when it
        // finishes.
        if (caller != null && request != null) forResult[controllers.last().get()] = caller to request.intent
    }

    /** The user leaves the app for the home screen and, a few seconds later, comes back to it. */
    fun leaveAndReturn() {
        controllers.last().pause().stop()
        // With the default of 40 rounds, the app stays in the background for 6 s of looper time.
        settle()
        controllers.last().restart().resume()
        settle()
    }

    /** A configuration change (night mode, language): the top screen is made anew from its saved state. */
    fun recreateTop() {
        // recreate swaps the activity inside this same controller, so top and later calls reach
        // the new instance.
        val screen = controllers.last()
        // Robolectric's recreate ends by focusing the new window, which must be laid out first: here frames
        // come on the host's clock, so the focus follows the next frames.
        try { screen.recreate() } catch (e: NullPointerException) {
            if (e.stackTrace.none { it.methodName == "windowFocusChanged" }) throw e
        }
        // Two rounds give 300 ms of frames, enough to lay out the new window before focus is set.
        settle(2)
        // Sets by hand the focus and top-resumed state that the caught exception skipped.
        screen.windowFocusChanged(true).topActivityResumed(true)
    }

    /** Runs the looper (and real time, for the network threads) until the screen is still. */
    fun settle(rounds: Int = 40) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(rounds) {
            // 40 real milliseconds for the network threads, since the looper's clock does not move
            // them.
            Thread.sleep(40)
            // 150 ms in frames of 15 ms: a message waiting behind a frame waits no longer than on a device
            repeat(10) { looper.idleFor(Duration.ofMillis(15)) }
            while (true) {
                // The application's shadow records every start. An intent with no component leaves
                // the app and goes to external; the others become screens.
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component == null) external += next else start(next)
            }
            // filter works on a copy, so removing entries inside the loop does not disturb the
            // iteration.
            controllers.filter { it.get().isFinishing }.forEach {
                val wasOnTop = it === controllers.last()
                controllers.remove(it)
                alive.remove(it)
                // The result goes to the caller only after the finished screen is destroyed, using
                // the result code and Intent that screen set.
                it.pause().stop().destroy()
                forResult.remove(it.get())?.let { (caller, request) ->
                    shadowOf(caller).receiveResult(request, shadowOf(it.get()).resultCode, shadowOf(it.get()).resultIntent)
                }
                // the screen below comes back only when the one on top of it leaves
                if (wasOnTop) controllers.lastOrNull()?.let { c -> if (!c.get().isFinishing) c.start().resume() }
            }
        }
    }

    /** The windows on screen, bottom first: the top activity, then its dialogs. */
    private fun windows(): List<Pair<String, View>> {
        // An empty list when no screen is left, so screen, tap and back do nothing in that case.
        val activity = top ?: return emptyList()
        val list = mutableListOf(activity.javaClass.simpleName to activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.let { addDialogs(it, list) }
        return list
    }

    private fun addDialogs(fm: FragmentManager, out: MutableList<Pair<String, View>>) {
        fm.fragments.forEach { f ->
            val dialog: Dialog? = (f as? DialogFragment)?.dialog
            // A dialog fragment whose dialog is dismissed or not yet shown is left out.
            if (dialog != null && dialog.isShowing) out += f.javaClass.simpleName to dialog.window!!.decorView
            // Only added fragments are searched, because an unattached fragment's
            // childFragmentManager throws; the walk is depth-first in fragment order.
            if (f.isAdded) addDialogs(f.childFragmentManager, out)
        }
    }

    /**
     * The views are listed in pre-order: a parent comes before its children, and children come in
     * index order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Also null for ids that have no resource entry, such as generated ids, whose lookup throws
     * and is caught.
     */
    private fun idName(v: View) =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    fun screen(): String = buildString {
        windows().forEach { (name, root) ->
            append(if (root === top?.window?.decorView) "activity: $name\n" else "dialog on top: $name\n")
            // Only shown text views with non-blank text are listed, each as "id: text" with "-"
            // for no id name and newlines flattened to spaces.
            views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.forEach {
                append("  ${idName(it) ?: "-"}: ${(it as TextView).text.toString().replace('\n', ' ')}\n")
            }
        }
        // This line is added after the loop, because windows is empty once top is null.
        if (top == null) append("(no activity: the app has closed)\n")
    }

    /** Taps the top-most shown view with this id name or visible text; false if there is none. */
    fun tap(target: String): Boolean {
        // Windows are searched top first, so a dialog's view wins over the same id or text on the
        // screen below it. The text must match the view's whole text exactly.
        val view = windows().reversed().asSequence().flatMap { views(it.second).asSequence() }.firstOrNull {
            it.isShown && (idName(it) == target || (it as? TextView)?.text?.toString() == target)
        } ?: return false
        touch(view)
        settle()
        return true
    }

    /** The back key, pressed and released on the top window: the top dialog's, else the screen's. */
    fun back() {
        // The last window is the top dialog when one is showing, otherwise the activity.
        val root = windows().lastOrNull()?.second ?: return
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        // Ten rounds give 1.5 s of looper time.
        settle(10)
    }

    /** A finger's tap at the view's centre on screen: down, then up 50 ms later, dispatched through its window. */
    fun touch(view: View, downTime: Long = SystemClock.uptimeMillis()) {
        // The position is within the view's window. A view at (100, 200) sized 80 × 40 is touched
        // at (140, 220).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Only the events' timestamps differ by 50 ms; the clock itself does not move. The events
        // go to the root view, so hit-testing leads them to the view.
        listOf(MotionEvent.ACTION_DOWN to downTime, MotionEvent.ACTION_UP to downTime + 50).forEach { (action, time) ->
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0))
        }
    }

    /** Draws the top activity and its dialogs into a PNG. */
    fun savePicture(file: File) {
        val base = top?.window?.decorView ?: return
        // At least 1 × 1, since createBitmap throws on a zero size before the first layout.
        val w = base.width.coerceAtLeast(1)
        val h = base.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { (_, root) ->
            canvas.save()
            // Each window is centred on the activity's size: a 600 × 400 dialog on a 1080 × 1920
            // screen is drawn at (240, 760).
            canvas.translate((w - root.width) / 2f, (h - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
