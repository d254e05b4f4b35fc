/*
 * An ad contract that adds playing on an Android Context to loading by placement id.
 */
package unnamed

import android.content.Context

public interface PlayableAd : LoadableAd {
    override fun canPlayAd(): Boolean
    override fun load(placementId: String)
    fun play(context: Context)
}
