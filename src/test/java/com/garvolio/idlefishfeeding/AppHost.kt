package com.garvolio.idlefishfeeding

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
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
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    val top: Activity? get() = controllers.lastOrNull()?.get()

    /** Intents the app sent out of itself (a browser's VIEW), in order. */
    val external = mutableListOf<Intent>()

    /** The launcher's intent: the app's MAIN/LAUNCHER activity, resolved through the manifest. */
    fun launch(data: android.net.Uri? = null) {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        data?.let { intent.action = Intent.ACTION_VIEW; intent.data = it }
        start(intent)
        settle()
    }

    /** Activities started for a result, with the activity and request that wait for it. */
    private val forResult = mutableMapOf<Activity, Pair<Activity, Intent>>()

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val caller = controllers.lastOrNull()?.get()
        val request = caller?.let { shadowOf(it).nextStartedActivityForResult }
        controllers.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        controllers += Robolectric.buildActivity(cls, intent).setup()
        if (caller != null && request != null) forResult[controllers.last().get()] = caller to request.intent
    }

    /** Runs the looper (and real time, for the network threads) until the screen is still. */
    fun settle(rounds: Int = 40) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(rounds) {
            Thread.sleep(40)
            looper.idleFor(Duration.ofMillis(150))
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component == null) external += next else start(next)
            }
            controllers.filter { it.get().isFinishing }.forEach {
                controllers.remove(it)
                it.pause().stop().destroy()
                forResult.remove(it.get())?.let { (caller, request) ->
                    shadowOf(caller).receiveResult(request, shadowOf(it.get()).resultCode, shadowOf(it.get()).resultIntent)
                }
                controllers.lastOrNull()?.let { c -> if (!c.get().isFinishing) c.start().resume() }
            }
        }
    }

    /** The windows on screen, bottom first: the top activity, then its dialogs. */
    private fun windows(): List<Pair<String, View>> {
        val activity = top ?: return emptyList()
        val list = mutableListOf(activity.javaClass.simpleName to activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.let { addDialogs(it, list) }
        return list
    }

    private fun addDialogs(fm: FragmentManager, out: MutableList<Pair<String, View>>) {
        fm.fragments.forEach { f ->
            val dialog: Dialog? = (f as? DialogFragment)?.dialog
            if (dialog != null && dialog.isShowing) out += f.javaClass.simpleName to dialog.window!!.decorView
            if (f.isAdded) addDialogs(f.childFragmentManager, out)
        }
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun idName(v: View) =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    fun screen(): String = buildString {
        windows().forEach { (name, root) ->
            append(if (root === top?.window?.decorView) "activity: $name\n" else "dialog on top: $name\n")
            views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.forEach {
                append("  ${idName(it) ?: "-"}: ${(it as TextView).text.toString().replace('\n', ' ')}\n")
            }
        }
        if (top == null) append("(no activity: the app has closed)\n")
    }

    /** Taps the top-most shown view with this id name or visible text; false if there is none. */
    fun tap(target: String): Boolean {
        val view = windows().reversed().asSequence().flatMap { views(it.second).asSequence() }.firstOrNull {
            it.isShown && (idName(it) == target || (it as? TextView)?.text?.toString() == target)
        } ?: return false
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        settle()
        return true
    }

    /** Draws the top activity and its dialogs into a PNG. */
    fun savePicture(file: File) {
        val base = top?.window?.decorView ?: return
        val w = base.width.coerceAtLeast(1)
        val h = base.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { (_, root) ->
            canvas.save()
            canvas.translate((w - root.width) / 2f, (h - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
