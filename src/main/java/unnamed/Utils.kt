/*
 * Top-level helpers: TextCodec with the app key on nullable strings, dp and sp conversion, a
 * fragment tag check and two bracketed-list string helpers.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import androidx.fragment.app.FragmentManager

/**
 * Null reads as empty; this gives the plain text back from the stored form, following TextCodec's
 * naming.
 */
fun String?.encodeText(): String {
    return TextCodec.encode(orEmpty(), CodecKeys.key())
}

fun String?.decodeText(): String {
    return TextCodec.decode(orEmpty(), CodecKeys.key())
}

/**
 * The JVM name keeps this from clashing with the extension, which compiles to the same static
 * signature.
 */
@JvmName("encodeTextOf")
fun encodeText(text: String?): String = text.encodeText()

@JvmName("decodeTextOf")
fun decodeText(text: String?): String = text.decodeText()

fun dpToPx(dp: Int): Int {
    // Result is truncated: 10dp at density 2.75 is 27.5, returned as 27.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * Unlike dpToPx, returns the unrounded Float and follows the system font scale.
 */
fun spToPx(sp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun FragmentManager.isFragmentAdded(tag: String): Boolean {
    // No fragment with that tag gives false.
    return findFragmentByTag(tag)?.isAdded ?: false
}

// 辅助函数：判断字符串是否包含实际内容
fun String.hasInnerContent(): Boolean {
    // Needs length of at least 2, or subSequence throws. "[]" gives false and "[a]" gives true.
    val inner = subSequence(1, length - 1)
    return inner.isNotEmpty()
}

// 辅助函数：去掉首尾字符后按逗号分割为列表
fun String.splitBracketed(): List<String> {
    // "[a,b]" becomes ["a", "b"]. "[]" yields one empty string, not an empty list.
    return subSequence(1, length - 1).split(",")
}
