package unnamed

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

class InterstitialAdListener : BaseAd(), MaxAdListener {
    private var interstitialAd: MaxInterstitialAd?=null

    override fun onAdClicked(p0: MaxAd) {
        log("onAdClicked $p0")
    }

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        log("onAdDisplayFailed $p0   $p1")
        // A new load follows a failed display so a later showAd has something to show.
        interstitialAd?.loadAd()
    }

    override fun onAdDisplayed(p0: MaxAd) {
        log("onAdDisplayed $p0")
        // Cleared on display; onAdLoaded sets it again after the reload started in onAdHidden.
        setAdReady(false)
    }

    override fun onAdHidden(p0: MaxAd) {
        log("onAdHidden $p0")
        interstitialAd?.loadAd()
        getAdCallback()?.invoke(getAdPosition())
    }

    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        log("onAdLoadFailed   $p0   $p1")
        reLoadAd(null)
    }

    override fun onAdLoaded(p0: MaxAd) {
        log("onAdLoaded $p0")
        setAdReady(true)
    }

    override fun initAdLoader(mAc: Activity?) {
        log("initAdLoader")
        // The ad is created only once; with a null Activity nothing is created and the calls below
        // do nothing.
        if (interstitialAd == null && mAc != null) {
            interstitialAd = MaxInterstitialAd("YOUR_AD_UNIT_ID", mAc)
        }
        interstitialAd?.setListener(this)
        interstitialAd?.loadAd()
    }

    override fun showAd(ac: Activity?) {
        log("showAd")
        interstitialAd?.apply {
            // Shown only when ready; otherwise the call is skipped.
            if (isReady) {
                interstitialAd?.showAd()
            }
        }
    }

    fun log(str: String){
        LogUtil.log("InterPageAds  Applovin  ---> $str")
    }

    /**
     * 重新加载广告
     */
    fun reLoadAd(ma: Activity?) {
        log("reLoadAd")
        // The retry is posted rather than run inside the failure callback.
        post {
            interstitialAd?.loadAd()
        }
    }
}
