/*
 * The main game screen. In initData it first runs three environment checks, and any one that fails
 * shows an error dialog and stops setup. Otherwise it builds the pager, listeners, banner and
 * startup work. Taps and countdown ticks launch FishView flights from the tab bar up to the food.
 * Each finished flight adds money and progress. Full progress leads, through MainViewModel, to
 * acquiring and opening a box in AcquireBoxDialog. Server results reach the screen through the
 * LiveData observers registered in observeVirtualError, and other screens post events through the
 * shared view model. The flights share fishAnimators, fishViews and touchRatio.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.ad.bannerAd.ui.BannerView
import com.garvolio.idlefishfeeding.base.activity.BaseActivity
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxReward
import com.garvolio.idlefishfeeding.base.bean.luckydraw.DrawDotInfo
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import com.garvolio.idlefishfeeding.ui.dialog.AcquireBoxDialog
import com.garvolio.idlefishfeeding.ui.dialog.GlAdDialog
import com.garvolio.idlefishfeeding.ui.dialog.HintDialog
import com.garvolio.idlefishfeeding.ui.dialog.NetworkErrorDialog
import com.garvolio.idlefishfeeding.ui.dialog.VirtualErrorDialog
import com.garvolio.idlefishfeeding.ui.game.fragment.GameGiftDialog
import com.garvolio.idlefishfeeding.ui.login.dialog.LoginDialog
import com.garvolio.idlefishfeeding.ui.luckydraw.fragment.LuckyDrawDialog
import com.garvolio.idlefishfeeding.ui.main.adapter.MainViewPagerAdapter
import com.garvolio.idlefishfeeding.ui.main.viewmodel.MainViewModel
import com.garvolio.idlefishfeeding.utils.XposedDetector
import com.garvolio.idlefishfeeding.widget.CountdownController
import com.garvolio.idlefishfeeding.widget.FishView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import unnamed.ActivityViewBinding
import unnamed.AppPreferences
import unnamed.BackgroundMusic
import unnamed.ConsentManager
import unnamed.EmulatorDetector
import unnamed.EnvironmentChecker
import unnamed.LogUtils
import unnamed.NetworkUtils
import unnamed.NumberHelper
import unnamed.NumberUtils
import unnamed.ShareViewModelHolder
import unnamed.SoundUtils
import unnamed.StartupHelper
import unnamed.ToastHelper
import unnamed.UserState
import unnamed.WalletHelper
import unnamed.decodeText
import unnamed.dpToPx
import unnamed.encodeText
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.fixDurationScale
import unnamed.hasInnerContent
import unnamed.loadImage
import unnamed.loadScaleAnimation
import unnamed.showRewardVideo
import unnamed.singleClick
import unnamed.splitBracketed
import kotlin.math.abs
import kotlin.properties.Delegates

class MainActivity : BaseActivity() {
    /**
     * Assigned in initViews. The observers and initData both use it, so they depend on initViews
     * having run first.
     */
    internal lateinit var mViewModel: MainViewModel

    /** True until the first user load; that load cancels the activation hint (UserLoadHandler). */
    var isFirstStartup = true
    /**
     * Fish views whose first, upward flight is still tracked. Auto flights are never added. An
     * entry leaves this list in finishFishFlight, or all entries are dropped by clearFishViews.
     */
    internal val fishViews: MutableList<FishView> = mutableListOf()

    /**
     * Read from preferences in refreshUserData and on usePropEvent, then passed to
     * CountdownController as its interval in milliseconds.
     */
    private var antsSpeed = 0L
    /**
     * The value every countdown-driven fish carries as its propValue, refreshed from preferences
     * on user refresh and on skillUpgradeEvent.
     */
    private var antsLevel: String = "1"

    /**
     * Upward-flight animators of tracked fish. Its size is the cap: a new fish is refused once it
     * holds more than 9, so at most 10 tracked flights run at a time.
     */
    internal val fishAnimators = mutableListOf<ObjectAnimator>()

    /**
     * Latest progress value from mProgressView. showFish uses it both to narrow the horizontal
     * spread and to set how high a fish flies.
     */
    private var touchRatio = 0f
    /**
     * Set by a launch intent or when moneyData reports an acquire. The next dismissal of
     * AcquireBoxDialog shows the new-food toast and clears it.
     */
    private var hasNewFood = false

    // 两次返回间隔较短时退出
    private var mClickBackTimer: Long by Delegates.observable(0L) { _, oldValue, newValue ->
        if (newValue - oldValue < 2000L) {
            finish()
        }
    }

    /**
     * View binding for the whole screen. Every handler object below receives this same instance.
     */
    private val binding by ActivityViewBinding(ActivityMainBinding::class.java, this)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .autoDarkModeEnable(false)
            .init()

        // Registered here so the status bar placeholder is sized on every insets pass once the
        // bars are hidden.
        setupWindowInsets()
    }

    // 根据状态栏高度设置占位视图
    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // A width of 0 in ConstraintLayout means match constraints. Only the height follows
            // the status bar inset, so mStatusBarSpace reserves exactly that space on each inset
            // pass.
            binding.mStatusBarSpace.setLayoutParams(ConstraintLayout.LayoutParams(0, statusHeight))
            return@setOnApplyWindowInsetsListener insets
        }
    }

    /**
     * Registers all data observers. super runs first, then every MainViewModel stream is wired to
     * a handler or dialog, and the shared view model events come last.
     */
    override fun observeVirtualError() {
        super.observeVirtualError()
        with(mViewModel) {
            adData.observe(this@MainActivity) { ad ->
                ad?.ad?.let {
                    // Only an ad with a nested ad object opens the dialog. AdRewardCallback
                    // receives that same ad for the reward result.
                    val dialog = GlAdDialog.newInstance(it.adUrl, it.jumpUrl)
                    dialog.setOnResultListener(AdRewardCallback(this@MainActivity, it))
                    GlAdDialog.show(dialog, supportFragmentManager)
                }
            }
            userBeanData.observe(this@MainActivity) {
                // UserLoadHandler applies the loaded user first, so refreshUserData then reads the
                // values it stored.
                UserLoadHandler(binding, this@MainActivity).invoke(it)
                refreshUserData()
            }
            // The prop's own effect is shown, and the prop count goes down (PropRequestHandler).
            requestPropData.observe(this@MainActivity, PropRequestHandler(binding, this@MainActivity))
            storeInfoData.observe(this@MainActivity) {
                StoreUpdateHandler(binding).invoke(it)
                // Any pending token in preferences is verified once the store info has been
                // applied.
                checkPendingToken()
            }
            acquireBoxResult.observe(this@MainActivity, AcquireBoxErrorHandler(binding, this@MainActivity))
            storeResult.observe(this@MainActivity, RetryErrorHandler(binding, this@MainActivity))
            acquireBoxData.observe(this@MainActivity) {
                // On a new box, the user's box list is requested again and the food type changes.
                // The next progress update loads the new food's assets. Counting restarts from
                // reset, and the dialog opens.
                mViewModel.requestUserBox()
                SoundUtils.playSound(SoundUtils.SOUND_BOX_ACQUIRE)
                WalletHelper.saveAcquireBox(it)
                pickNewPropValue()
                binding.mProgressView.refreshProgress()
                updateTreasureLevel()
                binding.mCountClickView.reset()
                showAcquireBox()
            }

            moneyData.observe(this@MainActivity) {
                if (it.isAcquire) {
                    // Remembered until the box dialog is dismissed, where the new-food toast is
                    // shown and the flag is cleared.
                    hasNewFood = true
                    ToastHelper.show(this@MainActivity, 2131558493, getString(R.string.the_food_eaten_tip))
                    lifecycleScope.launch {
                        DelayedModelRefresh(this@MainActivity).run()
                    }
                }
            }

            userBoxData.observe(this@MainActivity) {
                UserBoxHandler(binding).invoke(it)
                binding.mProgressView.refreshProgress()
            }
            openBoxRewardData.observe(this@MainActivity) {
                // Gold and diamonds are added locally before currencyUpdateEvent is posted. The
                // observer can then animate from the old text to the new values.
                AppPreferences.setUserGold(AppPreferences.getUserGold() + it.addGold)
                AppPreferences.setUserDiamond(AppPreferences.getUserDiamond() + it.addDiamondNum)
                mViewModel.requestUserBox()
                mViewModel.requestPropLoad()
                ShareViewModelHolder.get().currencyUpdateEvent.postValue(Unit)
                SoundUtils.playSound(SoundUtils.SOUND_BOX_OPEN)
                showOpenBoxReward(it)
            }
            openBoxResult.observe(this@MainActivity) {
                // A failed box open stops the dialog's loading state. The error dialog's right
                // button runs handleAcquireBox again as a retry.
                val dialog = AcquireBoxDialog.findDialog(supportFragmentManager)
                dialog?.setLoading(false)
                val errorDialog = NetworkErrorDialog.newInstance(
                    it.code, it.message,
                    getString(com.ironsource.sdk.mediation.R.string.cancel)
                )
                errorDialog.setOnRightClickListener {
                    handleAcquireBox()
                }
                NetworkErrorDialog.show(errorDialog, supportFragmentManager)
            }

            luckyDrawData.observe(this@MainActivity) {
                DrawDotInfo().apply {
                    num = it.num
                    count = it.count
                }
                // The dot stays while draws remain. For example, num 2 and count 3 shows it, and
                // num 3 and count 3 hides it.
                setLuckyDrawDot(it.num < it.count)

                // Only results flagged isShow open the dialog. Other results only update the dot.
                if (it.isShow) {
                    LuckyDrawDialog.show(LuckyDrawDialog.newInstance(it), supportFragmentManager)
                }
            }

            propResult.observe(this@MainActivity) {
                // A finished prop request clears the prop loading state and reloads all
                // user-derived views.
                binding.mPropView.setLoadingVisible(false)
                refreshUserData()
            }
            propData.observe(this@MainActivity) {
                PropsLoadHandler(binding).invoke(it)
                binding.mPropView.bindListeners()
            }
            // acquireBoxResult also has AcquireBoxErrorHandler registered above, and both
            // observers run for each value.
            acquireBoxResult.observe(this@MainActivity) {
                binding.mCountClickView.reset()
            }
            storeInfoState.observe(this@MainActivity) {
                StoreInfoHandler(binding).invoke(it)
                // The full-screen loading layer shown by showLoadingIfNeeded is hidden once store
                // info has been applied.
                binding.mLoadingFl.isVisible = false
                updateMoneyTexts()
            }
            userActionResult.observe(this@MainActivity) {
                binding.mLoadingFl.isVisible = false
                val dialog = NetworkErrorDialog.newInstance(it.code, it.message)
                // The left button's listener is empty. The right button runs checkEnvironment
                // again as a retry.
                dialog.setOnLeftClickListener { }
                dialog.setOnRightClickListener {
                    checkEnvironment()
                }
                NetworkErrorDialog.show(dialog, supportFragmentManager)
            }
            setupSharedViewModelObservers()
        }
    }

    override fun initViews() {
        // Must run before anything that reads the lateinit mViewModel.
        mViewModel = getViewModel(MainViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The screen stays on while this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Each of the three checks returns at once, so the pager, listeners, banner and user
        // loading are never set up after a failed check.
        if (XposedDetector.isXposedDetected()) {
            showVirtualError(86)
            return
        }
        if (EmulatorDetector.isEmulator()) {
            showVirtualError(86)
            return
        }
        if (EnvironmentChecker.isEnvironmentValid(this)) {
            // Here a true result from EnvironmentChecker is the case that shows the error dialog.
            showVirtualError(11)
            return
        }
        setupViewPager()
        bindListeners()
        // checkEnvironment runs inside this call and starts the user request. userBeanData then
        // drives refreshUserData.
        showLoadingIfNeeded()
        StartupHelper.init(this)
        StartupHelper.start(this)
        addBanner()

        clearFishViews()
        // When consent is required, the intent is not read, so hasNewFood keeps its current value.
        if (ConsentManager.getInstance().isConsentRequired()) {
            clearFishViews()
            ConsentManager.getInstance().requestConsent(this) {
                showNoClickTip()
                clearFishViews()
            }
        } else {
            // Any intent not routed to account or spin counts as new food, including one with no
            // data.
            hasNewFood = handleIntent(intent)
        }
    }

    private fun setupViewPager() {
        with(binding.mViewPager) {
            adapter = MainViewPagerAdapter(this@MainActivity)
            // Swiping is off, so pages change only through code such as the tab click handler.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentItem = position
                }
            })
        }
    }

    private fun bindListeners() {
        with(binding) {
            // The auto-ad button plays a reward video. After the reward, a store reload is
            // requested, as in showRewardDialog.
            mPropView.setAutoAdListener {
                showRewardDialog()
            }
            mPropView.setUsePropListener {
                // A prop is requested only when the user may continue and the treasure is below
                // its maximum level. Otherwise a hint dialog is shown and no request is made.
                if (!AppPreferences.isUserContinue()) {
                    showHint(1231)
                } else if (AppPreferences.isMaxTreasureLevel()) {
                    showHint(1233)
                } else {
                    mPropView.setLoadingVisible(true)
                    // The loading state stays on until propResult, propLoadedEvent or
                    // finishPropRequest turns it off.
                    mViewModel.requestProp(it)
                }
            }

            mPropView.setZeroPropListener {
                mPropView.setLoadingVisible(false)
            }

            // Tabs 1 to 3 open pages 0 to 2.
            mBottomTabView.setClickListener(TabSelectionHandler(binding))

            // The tips animation plays as soon as its composition has loaded.
            mTipsLottie.addLottieOnCompositionLoadedListener {
                mTipsLottie.playAnimation()
            }

            val countdownController = CountdownController.getInstance()
            countdownController.setOnResumeListener {
                // Countdown-driven fish obey the same cap as tapped fish. At the cap the tick is
                // skipped.
                if (fishAnimators.size > 9) {
                    return@setOnResumeListener
                }
                showFish(antsLevel)
            }
            countdownController.setOnTimeoutListener {
                // A timeout immediately resumes the countdown, so the controller keeps running.
                countdownController.resume()
            }
            countdownController.setOnIdleTimeout {
                // The idle tip is shown once. It stays until hideTipsLottie fades it out on the
                // next tap.
                if (binding.mTipsLottie.isVisible) return@setOnIdleTimeout
                fadeIn(binding.mTipsLottie)
                showNoClickTip()
            }

            // When progress completes, counting stops, the food loading is shown and the prop view is
            // disabled until the box request comes back. The progress listener undoes the last two.
            // The box itself is requested once, by the save or the acquire listener below.
            mProgressView.setCompleteListener {
                mCountClickView.stopCounting()
                mFoodViewLoading.isVisible = true
                mPropView.isEnabled = false
            }

            mProgressView.setProgressListener { value ->
                touchRatio = value
                mFoodViewLoading.isVisible = false
                mPropView.isEnabled = true
                updateFoodAnimation(value)
            }

            mProgressView.setUpdateLottie { value ->
                touchRatio = value
                // Only the frame moves here. The asset paths stay as they are until the next
                // progress listener call.
                mFoodView.setFrame((value * 50).toInt() - 1)
            }

            mProgressView.setRequestAcquire {
                mViewModel.requestAcquireBox()
            }

            mProgressView.setSaveListener { value, isAcquire ->
                LogUtils.log("MainActivity  submitProgressCallback    ----- >" + encodeText(AppPreferences.getUserMoney()))
                // The balance is sent through encodeText, the same form that refreshUserData and
                // addMoney read.
                mViewModel.reportProgress(value, encodeText(AppPreferences.getUserMoney()), isAcquire)
            }

            mCountClickView.setClickCallback { level ->
                hideTipsLottie()

                if (fishAnimators.size > 9) {
                    // At the cap, counting stops until finishFishFlight restarts it when a tracked
                    // fish arrives.
                    mCountClickView.stopCounting()
                    return@setClickCallback
                }
                showFish(level)
            }

            mCountClickView.setStopListener {
                mCountClickView.stopCounting()
                hideTipsLottie()
            }
            mCountClickView.setInactiveListener {
                // The countdown stops and hint 1231 is shown, but counting is started again for
                // the tapping view.
                CountdownController.getInstance().stopCountdown()
                showHint(1231)
                mCountClickView.startCounting()
            }
            mCountClickView.setFinishListener {
                // Finishing stops the countdown for good and shows hint 1233. Unlike the inactive
                // case, counting is not restarted.
                CountdownController.getInstance().stopCountdown()
                showHint(1233)
            }

            mSettingIv.setOnClickListener(SettingClickListener(mSettingIv, 1000L, this@MainActivity))
            mAcquireBoxIv.singleClick(1000L) { showAcquireBox() }
            mLuckyDrawIv.singleClick(1000L) { mViewModel.loadLuckyDraw(true) }
            mLoginIv.singleClick(1000L) { LoginDialog.show(LoginDialog.newInstance(), supportFragmentManager, "LoginDialog") }
            mGameGiftIv.singleClick(1000L) { showGiftDialog() }
            mGiftRecordIv.setOnClickListener(GiftRecordClickListener(mGiftRecordIv, 1000L, this@MainActivity))
        }
    }

    /**
     * Launches one fish. propValue is what finishFishFlight adds to money and progress on arrival.
     * Auto fish are not tracked, so they neither count toward the cap nor touch the tap counter.
     */
    internal fun showFish(propValue: String, fishType: Int = 123, isAuto: Boolean = false) {
        var cancelledAnimator: ObjectAnimator? = null
        val fishView = FishView(this).apply {
            setFishType(fishType)
            // The fish is added to root here and removed from it only when its exit animation ends
            // or clearFishViews runs.
            binding.root.addView(this)
        }

        val left = binding.mFoodView.left + dpToPx(80)
        val right = binding.mFoodView.right - dpToPx(100)
        // The spread narrows as touchRatio moves away from 0.5. With left 200 and right 800: ratio
        // 0.5 gives offset 0 and a range of 200..800. Ratio 0 or 1 gives offset 300 and a fixed x
        // of 500.
        val offset = ((right - left) * abs(touchRatio - 0.5)).toInt()
        val startX = left + offset
        val endX = right - offset
        // The bounds are put in order because random() throws on an empty range. This matters when
        // the offset is larger than half the span.
        if (startX > endX) {
            fishView.translationX = (endX..startX).random().toFloat()
        } else {
            fishView.translationX = (startX..endX).random().toFloat()
        }

        // The flight starts 20dp above mBottomTabView and ends higher the larger touchRatio is. At
        // ratio 0 it ends 100dp above the bottom of mFoodView; each unit of ratio raises it by
        // (height of mFoodView minus 150dp).
        val anima = ObjectAnimator.ofFloat(fishView, "translationY", binding.mBottomTabView.top.toFloat() - dpToPx(20),
            binding.mFoodView.bottom.toFloat() - dpToPx(100) - (binding.mFoodView.height - dpToPx(150)) * touchRatio)
        if (!isAuto) {
            // Only tracked fish are recorded. This is what the size cap and clearFishViews operate
            // on.
            fishAnimators.add(anima)
            fishViews.add(fishView)
        }
        SoundUtils.playFoodFlow()
        anima.duration = 5000L
        anima.interpolator = LinearInterpolator()
        // Android calls onAnimationCancel and then onAnimationEnd on cancel(). The flag set in the
        // first callback lets the second skip the exit flight.
        anima.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                cancelledAnimator = anima
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isAuto) {
                    // Removal comes before the cancel check, so a cancelled animator also leaves
                    // fishAnimators. clearFishViews depends on this.
                    fishAnimators.remove(anima)
                }
                // 被取消的动画不再继续飞行
                if (cancelledAnimator == anima) {
                    return
                }
                finishFishFlight(propValue, fishView, fishType, isAuto)
            }
        })
        fixDurationScale(anima, contentResolver)
        anima.start()
    }

    /**
     * The arrival step of a fish. It credits propValue to money, progress and the number display.
     * For tracked fish it also frees the slot and restarts counting. Then it sends the fish off to
     * the right and removes it at the end.
     */
    internal fun finishFishFlight(propValue: String, fishView: FishView, fishType: Int, isAuto: Boolean) {

        addMoney(propValue)
        binding.mProgressView.updateProgress(propValue)
        binding.mShowNumView.setUsePropValue(propValue)

        if (!isAuto) {
            fishViews.remove(fishView)
            binding.mCountClickView.startCounting()
            binding.mCountClickView.addNum(propValue)
        }

        val targetX = binding.root.width.toFloat()
        // Example: with mFoodView.bottom at 900 px, the exit y is anywhere from 900 minus 50dp to
        // 900 plus 50dp, in whole-dp steps.
        val targetY = binding.mFoodView.bottom.toFloat() + dpToPx((-50..50).random())
        // The fish is turned to face its exit point, the right edge of root at a random height
        // within 50dp of mFoodView's bottom, before it swims there.
        fishView.rotation = NumberUtils.angle(fishView.x, fishView.y, targetX, targetY)

        // Both animators take translation values as their end points and start from where the fish
        // currently is.
        val anima1 = ObjectAnimator.ofFloat(fishView, "translationX", targetX)
        val anima2 = ObjectAnimator.ofFloat(fishView, "translationY", targetY)
        val animSet = AnimatorSet()

        animSet.playTogether(anima1, anima2)
        animSet.setDuration(3000L)
        animSet.start()
        // The listener is added right after start. It still gets the end callback, because the set
        // runs for 3000 ms.
        animSet.addListener(object : AnimatorListenerAdapter() {
            // 最终动画结束回调，从视图移除鱼视图
            override fun onAnimationEnd(animation: Animator) {
                binding.root.removeView(fishView)
            }
        })
    }

    private fun showHint(code: Int) {
        HintDialog.show(HintDialog.newInstance(code), supportFragmentManager)
    }

    private fun showAcquireBox() {
        // The dialog's reward callback opens the box directly when hasNetwork is true. Otherwise
        // it opens it only after a reward video completes.
        AcquireBoxDialog.create().apply {
            setOnRewardListener { hasNetwork ->
                if (hasNetwork) {
                    handleAcquireBox()
                } else {
                    showRewardVideo(this@MainActivity) {
                        handleAcquireBox()
                    }
                }
            }
            setOnDismissListener {
                if (hasNewFood) {
                    // The new-food toast is shown at most once per flag, because the flag is
                    // cleared right after.
                    ToastHelper.show(this@MainActivity, 2131558492, this@apply.getString(R.string.new_food), 0)
                    hasNewFood = false
                }
                AppPreferences.setSettingIsShowHintDialog(false)
                // Closing the box dialog restarts the countdown that feeds fish.
                CountdownController.getInstance().resume()
            }
        }.also {
            AcquireBoxDialog.show(it, supportFragmentManager)
        }
    }

    private fun showOpenBoxReward(rewardBean: OpenBoxReward) {
        // The reward is shown only if the dialog is still in the fragment manager. Otherwise it is
        // dropped.
        val dialog = AcquireBoxDialog.findDialog(
            supportFragmentManager
        )
        dialog?.showReward(rewardBean)
    }

    private fun handleAcquireBox() {
        // The stored box ids are read through encodeText. The first bracketed element is the box
        // that gets opened.
        val boxIds = encodeText(AppPreferences.getBoxIds())
        val hasBox = boxIds.hasInnerContent()
        val treasureId = boxIds.splitBracketed().first()
        // With a box present, the dialog shows loading until openBoxRewardData or openBoxResult
        // arrives. With none, the dialog closes and the box list is requested again.
        if (hasBox) {
            val dialog = AcquireBoxDialog.findDialog(
                supportFragmentManager
            )
            dialog?.setLoading(true)
            mViewModel.openTreasure(treasureId)
        } else {
            AcquireBoxDialog.findDialog(
                supportFragmentManager
            )?.dismiss()
            mViewModel.requestUserBox()
        }
    }

    override fun onResume() {
        super.onResume()
        // While isFirstAuthDevices holds, the countdown is not resumed here, so no countdown fish
        // fly until refreshUserData resumes it.
        if (!AppPreferences.isFirstAuthDevices()) {
            CountdownController.getInstance().resume()
        }
    }

    override fun onPause() {
        super.onPause()
        // No countdown fish are launched while the activity is paused.
        CountdownController.getInstance().stopCountdown()
    }

    private fun showRewardDialog() {
        // After the video, the prop view shows loading until propLoadedEvent hides it. A store
        // reload is requested at the same time.
        showRewardVideo(this) {
            binding.mPropView.setLoadingVisible(true)
            ShareViewModelHolder.get().rewardVideoEvent.postValue(Unit)
            mViewModel.requestStoreLoad()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The result is ignored here, so a new intent never sets hasNewFood.
        intent?.let { handleIntent(it) }
    }

    private fun handleIntent(intent: Intent): Boolean {
        // Local flag returned to the caller. It is separate from the field of the same name.
        var hasNewFood = false
        LogUtils.log("handlerIntent ${intent.data?.host}")
        // Routing is by URI host only: account opens login, spin loads the lucky draw, and
        // anything else, including null data, means new food.
        when (intent.data?.host) {
            "account" -> LoginDialog.show(LoginDialog.newInstance(), supportFragmentManager, "LoginDialog")
            "spin" -> mViewModel.loadLuckyDraw(true)
            else -> hasNewFood = true
        }
        return hasNewFood
    }

    private fun clearFishViews() {
        // Each cancel runs the end callback, which removes that animator from the list. Index 0 is
        // then always the next live animator, and size captures the starting count.
        repeat(fishAnimators.size) {
            fishAnimators[0].cancel()
        }
        // Only tracked fish are removed here. Auto fish and fish already on their exit flight stay
        // until their own animations end.
        fishViews.forEach { binding.root.removeView(it) }
        fishViews.clear()
        fishAnimators.clear()
    }

    internal fun hideTipsLottie() {
        // Any call counts as user activity for the idle timeout, whether or not the tip is
        // visible.
        CountdownController.getInstance().updateLastActivityTime()
        if (binding.mTipsLottie.isVisible) {
            fadeOut(binding.mTipsLottie)
        }
    }

    private fun checkEnvironment() {
        // A Chinese locale always loads the user. Otherwise an online device gets error dialog 66,
        // and an offline one loads the user.
        if (NetworkUtils.isChineseLocale()) {
            mViewModel.requestUserInfo()
        } else if (NetworkUtils.isOnline()) {
            showVirtualError(66)
        } else {
            mViewModel.requestUserInfo()
        }
    }

    private fun showLoadingIfNeeded() {
        // The loading layer is shown only for the first authorisation, and storeInfoState or
        // userActionResult hides it.
        if (AppPreferences.isFirstAuthDevices()) {
            binding.mLoadingFl.isVisible = true
        }
        checkEnvironment()
    }

    private fun addBanner() {
        // The banner gets this activity's lifecycle and is added to mBannerContainer. It is
        // created only after the three checks in initData pass.
        val bannerView = BannerView(this, lifecycle, "main")
        binding.mBannerContainer.addView(bannerView)
    }

    private fun checkPendingToken() {
        val token = AppPreferences.getPendingToken()
        // An empty string means no pending token, so no request is made.
        if (token.isNotEmpty()) {
            mViewModel.verifyToken(token)
        }
    }

    private fun showNoClickTip() {
        // The tip is shown only when ActivityFlags.enabled is false.
        if (!ActivityFlags.enabled) {
            ToastHelper.show(this, 2131558492, getString(R.string.no_click_tip), 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the view models stay for the screen that replaces this one.
        if (!isChangingConfigurations) viewModelStore.clear()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Any exception from restoring saved state is dropped, so the activity continues with the
        // views it built itself.
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        // Back never runs the default handling. It only stamps this time, and the observer
        // finishes on a second press within 2 seconds.
        mClickBackTimer = System.currentTimeMillis()
    }

    /**
     * 展示错误弹窗
     */
    private fun showVirtualError(errorCode: Int) {
        VirtualErrorDialog.show(
            VirtualErrorDialog.newInstance(errorCode),
            supportFragmentManager
        )
    }

    private fun showGiftDialog() {
        GameGiftDialog.show(GameGiftDialog.newInstance(), supportFragmentManager)
    }

    private fun addMoney(progress: String) {
        // A negative stored balance counts as 0. For example, "-5" plus "3" gives "3", while "10"
        // plus "3" gives "13".
        val currentMoney = encodeText(AppPreferences.getUserMoney())
        LogUtils.log("Money  ----> $currentMoney ")

        // 计算新的金额
        val newMoney = if (NumberHelper.isLessThan(currentMoney, "0")) {
            NumberHelper.add("0", progress)
        } else {
            NumberHelper.add(currentMoney, progress)
        }

        LogUtils.log("Money currentMoney ----> $newMoney ")

        // 更新数据
        AppPreferences.setUserMoney(decodeText(newMoney))
        // The title observer formats this sum with NumberHelper.format.
        ShareViewModelHolder.get().titleText.postValue(newMoney)
    }

    private fun updateMoneyTexts() {
        with(binding) {
            mGoldTv.text = WalletHelper.getGoldText()
            mDiamondTv.text = WalletHelper.getDiamondText()
        }
    }

    private fun setLuckyDrawDot(show: Boolean) {
        binding.mLuckyDrawDot.isVisible = show
    }

    private fun updateFoodAnimation(value: Float) {
        with(binding) {
            // Frames follow the value times 50, minus 1. For example, 0 maps to -1, 0.5 to 24 and
            // 1 to 49.
            mFoodView.setFrame((value * 50).toInt() - 1)
            val id = AppPreferences.getPizzaNum()
            // Assets come from the pizza number. For example, 3 loads food3/data.json with images
            // from food3/images.
            mFoodView.setAnimation("food${id}/data.json")
            mFoodView.setImageAssetsFolder("food${id}/images")
        }
    }

    /**
     * Rebuilds every user-derived view from preferences. It then reapplies the ant level to the
     * counter, resets it, and restarts the countdown at the stored speed.
     */
    private fun refreshUserData() {
        with(binding) {
            mTitleTv.text = NumberHelper.format(encodeText(AppPreferences.getUserMoney()))
            antsLevel = AppPreferences.getAntsLevelEffect()
            antsSpeed = AppPreferences.getPropAntsSpeedEffect()  // 获取基础蚂蚁移动速度
            LogUtils.log("MainActivity  mAntsSpeed ------> $antsSpeed")
            // With sound enabled, the setting icon shows ic_setting. Otherwise it shows ic_sound.
            if (UserState.isSoundEnabled()) {
                mSettingIv.setImageResource(R.drawable.ic_setting)
            } else {
                mSettingIv.setImageResource(R.drawable.ic_sound)
            }
            if (UserState.isLoggedIn()) {
                // A logged-in user gets the stored icon, with ic_default as the fallback, and no
                // login dot. A logged-out user keeps the current icon and shows the dot.
                loadImage(mUserIcon, AppPreferences.getUserIcon(), R.drawable.ic_default)
                mLoginDot.isVisible = false
            } else {
                mLoginDot.isVisible = true
            }

            updateMoneyTexts()
            mProgressView.refreshProgress()
            updateTreasureLevel() // 更新宝箱等级
            mProgressView.updateIcon()  // 更新进度条上的宝箱图标
            mCountClickView.setAntsLevelEffect(antsLevel)
            mCountClickView.reset()
            mPropView.bindListeners()
            AppPreferences.setSettingIsShowHintDialog(false)
            // The interval is set before resume, so the countdown restarts at the new speed.
            CountdownController.getInstance().setIntervalMillis(antsSpeed.toInt())
            CountdownController.getInstance().resume()
        }
    }

    private fun pickNewPropValue() {
        var foodList = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10).toMutableList()
        // The current pizza is removed first, so the new one always differs. For example, current
        // 4 leaves nine choices. A value outside 1..10 removes nothing.
        foodList.remove(AppPreferences.getPizzaNum())
        val randomValue = foodList.random() // 使用 Kotlin 随机选择
        AppPreferences.setPizzaNum(randomValue)
    }

    private fun updateTreasureLevel() {
        // The treasure level is formatted into the string resource and shown on the progress view.
        val text = String.format(getString(R.string.treasure_level), AppPreferences.getTreasureLevel())
        binding.mProgressView.setLevelText(text)
    }

    private fun setupSharedViewModelObservers() {
        val shareViewModel = ShareViewModelHolder.get()
        with(binding) {
            // autoAdEvent is registered twice. This first observer does nothing, and the later one
            // shows the reward video.
            shareViewModel.autoAdEvent.observe(this@MainActivity) { }
            shareViewModel.propLoadedEvent.observe(this@MainActivity) {
                mPropView.setLoadingVisible(false)
            }
            shareViewModel.submitProgressEvent.observe(this@MainActivity) {
                // Other screens can force a progress report. It uses the stored progress and
                // always passes false for isAcquire.
                mViewModel.reportProgress(AppPreferences.getProgressCurrent(), encodeText(AppPreferences.getUserMoney()), false)
            }
            shareViewModel.titleText.observe(this@MainActivity) {
                mTitleTv.text = NumberHelper.format(it)
            }
            shareViewModel.luckyDrawDotEvent.observe(this@MainActivity) {
                setLuckyDrawDot(it)
            }
            shareViewModel.luckyDrawEvent.observe(this@MainActivity) {
                mViewModel.loadLuckyDraw(true)
            }
            shareViewModel.giftEvent.observe(this@MainActivity) {
                showGiftDialog()
            }
            shareViewModel.currencyUpdateEvent.observe(this@MainActivity) {
                // Each currency animates only when its text changed, from the shown text to the
                // text WalletHelper now gives.
                val oldGold = mGoldTv.text.toString()
                val newGold = WalletHelper.getGoldText()
                if (oldGold != newGold) {
                    mGoldTv.animateText(newGold, oldGold)
                }
                val oldDiamond = mDiamondTv.text.toString()
                val newDiamond = WalletHelper.getDiamondText()
                if (oldDiamond != newDiamond) {
                    mDiamondTv.animateText(newDiamond, oldDiamond)
                }
            }
            shareViewModel.autoAdEvent.observe(this@MainActivity) {
                showRewardDialog()
            }
            shareViewModel.userRefreshEvent.observe(this@MainActivity) {
                mProgressView.refreshProgress()
                refreshUserData()
            }
            shareViewModel.propRefreshEvent.observe(this@MainActivity) {
                mPropView.bindListeners()
            }
            shareViewModel.usePropEvent.observe(this@MainActivity) {
                // A used prop can change the ant speed, so the countdown interval is refreshed
                // here without a full user refresh.
                antsSpeed = AppPreferences.getPropAntsSpeedEffect()
                CountdownController.getInstance().setIntervalMillis(antsSpeed.toInt())
            }
            shareViewModel.skillUpgradeEvent.observe(this@MainActivity) {
                // A skill upgrade changes only the level sent to the counter. Countdown fish pick
                // it up through antsLevel.
                antsLevel = AppPreferences.getAntsLevelEffect()
                mCountClickView.setAntsLevelEffect(antsLevel)
            }
            shareViewModel.backEvent.observe(this@MainActivity) {
                showAcquireBox()
            }
            shareViewModel.countingEvent.observe(this@MainActivity) {
                mCountClickView.startCounting()
            }
            shareViewModel.payEvent.observe(this@MainActivity) {
                checkEnvironment()
            }
            // PropCountObserver and TabUpgradeHandler receive the same binding as the other
            // handlers.
            shareViewModel.propUpdateEvent.observe(this@MainActivity, PropCountObserver(binding, this@MainActivity))
            shareViewModel.messageText.observe(this@MainActivity, TabUpgradeHandler(binding))
            shareViewModel.diamondAnimEvent.observe(this@MainActivity) {
                mDiamondTv.startAnimation(loadScaleAnimation(this@MainActivity))
            }
            shareViewModel.rewardAdEvent.observe(this@MainActivity) {
                showRewardDialog()
            }
        }
    }

    /** Re-authenticates (the environment check first), as the network error dialog's retry does. */
    fun reloadData() = checkEnvironment()

    fun finishPropRequest() {
        // Called by handler objects when a prop request ends, to turn off the loading state begun
        // in bindListeners.
        binding.mPropView.setLoadingVisible(false)
    }

    /** Sends the stored install referrer (InstallReferrerHelper) to the server once. */
    fun getGoogleReferrerSource() {
        val referrer = AppPreferences.installReferrerCode
        // Nothing is sent when no referrer code is stored.
        if (!referrer.isNullOrEmpty()) {
            mViewModel.handleCallback(referrer)
        }
    }

    /** The background music follows its setting once the user is loaded. */
    fun updateBackgroundMusic() {
        // The setting is read on every call, so calling this again after the setting changes
        // switches the music.
        if (AppPreferences.isBackgroundMusic) BackgroundMusic.start() else BackgroundMusic.stop()
    }
}
