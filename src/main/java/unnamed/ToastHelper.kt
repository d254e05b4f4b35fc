/*
 * Shows one custom toast at a time, inflating the given layout, filling its text and choosing an
 * icon from the type code.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.garvolio.idlefishfeeding.R

object ToastHelper {

  /**
   * Each show cancels the toast still held here before replacing it.
   */
  private var currentToast: Toast? = null


  /** Shows the text in another toast layout, one whose tv_toast_content may stand without an icon. */
  fun show(context: Context, @LayoutRes layoutRes: Int, content: String, type: Int? = 0) =
    show(context, content, type, Toast.LENGTH_SHORT, layoutRes)

  fun show(context: Context, content: String, type: Int? = 0, duration: Int = Toast.LENGTH_SHORT,
           @LayoutRes layoutRes: Int = R.layout.layout_toast_view) {
    val layout = LayoutInflater.from(context).inflate(layoutRes, null)
    currentToast?.cancel()
    currentToast = Toast(context)
    currentToast?.apply {
      setDuration(duration)
      // Offsets the toast up from the bottom by a quarter of the screen height.
      setGravity(Gravity.BOTTOM, 0, ScreenUtils.getScreenHeight() / 4)
      // The layout must contain tv_toast_content. The icon view may be absent, and it is then
      // skipped.
      layout.findViewById<TextView>(R.id.tv_toast_content).text = content
      val ivToastTips: ImageView? = layout.findViewById(R.id.iv_toast_tips)
      // Type 0 hides the icon, while null and unlisted types keep the layout's own image.
      when (type) {
        3 -> {
          ivToastTips?.setImageResource(2131231060)
        }
        4 -> {
          ivToastTips?.setImageResource(2131231062)
        }
        7, 12 -> {
          ivToastTips?.setImageResource(2131231041)
        }
        8, 13 -> {
          ivToastTips?.setImageResource(2131231025)
        }
        0 -> {
          ivToastTips?.visibility = View.GONE
        }
      }
      setView(layout)
      show()
    }
  }

}
