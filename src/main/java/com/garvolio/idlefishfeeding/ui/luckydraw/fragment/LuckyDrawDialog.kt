/*
 * Shows a non-cancelable lucky-draw wheel dialog built from the LuckyDrawBean in its arguments,
 * and runs one draw at a time through LuckyViewModel. applyBean fills the wheel with colours, "
 * +num" labels and icon bitmaps, records the draws used (drawContinue) and allowed (countNum), and
 * plays an enter animation whose end reveals the draw button. A click asks the view model for a
 * reward; rewardLiveData finds the matching item, credits currency and spins the wheel to that
 * slot, and when the spin ends showReward counts the draw, starts a shared countdown and opens
 * ShowRewardDialog. Countdown callbacks disable the button while ticking and re-enable it on
 * finish only while draws remain, and failures arrive on resultLiveData with a retry.
 */
package com.garvolio.idlefishfeeding.ui.luckydraw.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.Checkable

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner

import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawBean
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawInfo
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogLuckyDrawBinding
import com.garvolio.idlefishfeeding.ui.dialog.NetworkErrorDialog
import com.garvolio.idlefishfeeding.ui.dialog.NetworkErrorDialog.Companion.showIfAbsent
import com.garvolio.idlefishfeeding.ui.dialog.ShowRewardDialog
import com.garvolio.idlefishfeeding.ui.dialog.ShowRewardDialog.Companion.show
import com.garvolio.idlefishfeeding.ui.luckydraw.viewmodel.LuckyViewModel
import com.garvolio.idlefishfeeding.widget.CountdownController
import com.garvolio.idlefishfeeding.widget.countdowntime.LifeCountdownTimer
import com.garvolio.idlefishfeeding.widget.luckyDraw.WheelSurfView

import unnamed.ActionGuard
import unnamed.ActivityStackHolder
import unnamed.ClickSoundPlayer
import unnamed.DensityUtils
import unnamed.RewardStats
import unnamed.RotateListener
import unnamed.ShareViewModelHolder
import unnamed.ViewBindingDelegate
import unnamed.lastClickTime
import unnamed.isFragmentAdded

/**
 * drawContinue and countNum are shared by the click path, showReward and the countdown callbacks;
 * both stay -1 when no bean was passed.
 */
class LuckyDrawDialog : BaseDialogFragment() {

    private val binding: DialogLuckyDrawBinding by ViewBindingDelegate(DialogLuckyDrawBinding::class.java, this)
    private lateinit var mViewModel: LuckyViewModel
    /**
     * Read once on first access; when it is null, applyBean does nothing and every reward result
     * is ignored.
     */
    private val bean: LuckyDrawBean? by lazy {
        arguments?.getParcelable(PARAM_BEAN)
    }
    /**
     * Each entry is decoded into a wheel icon, and its size also fixes the colour count, so the
     * wheel is configured only when the bean has exactly as many items as this list.
     */
    private val iconList = listOf(
        2131231060,
        2131231062,
        2131231051,
        2131231051,
        2131231051,
        2131231049
    )

    /**
     * countNum is the bean's count; drawContinue starts at the bean's num and grows by one per
     * finished spin, and the button is enabled only while drawContinue < countNum.
     */
    private var countNum = -1
    private var drawContinue = -1

    companion object {
        fun newInstance(bean: LuckyDrawBean): LuckyDrawDialog {
            val bundle = Bundle()
            bundle.putParcelable(PARAM_BEAN, bean)
            val luckyDrawDialog = LuckyDrawDialog()
            luckyDrawDialog.arguments = bundle
            return luckyDrawDialog
        }

        fun show(dialog: LuckyDrawDialog, fm: FragmentManager) = dialog.showIn(fm)

        /**
         * Returns without showing when the manager already holds a fragment under FRAGMENT_TAG, so
         * repeated calls do not stack dialogs.
         */
        fun LuckyDrawDialog.showIn(fm: FragmentManager) {
            if (fm.isFragmentAdded(FRAGMENT_TAG)) return
            show(fm, FRAGMENT_TAG)
        }

        private const val PARAM_BEAN = "PARAM_BEAN"
        private const val FRAGMENT_TAG = "LuckyDrawFragment"
    }


    /**
     * Decodes in iconList order, so bitmap i belongs to wheel slot i; needs an attached context.
     */
    private fun loadIconAsBitmap(): ArrayList<Bitmap> {
        val iconBitmaps = ArrayList<Bitmap>()
        iconList.forEach {
            val bitmap = BitmapFactory.decodeResource(requireContext().resources, it)
            iconBitmaps.add(bitmap)
        }
        return iconBitmaps
    }

    private fun onClickListeners() {
        binding.secondImage.setOnClickListener {
            dismiss()
        }

        val drawAction = binding.mLuckyDrawAction
        drawAction.setOnClickListener {
            ClickSoundPlayer.play()
            // Ignores repeated clicks within one second
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - drawAction.lastClickTime > 1000L || drawAction is Checkable) {
                // The timestamp advances only when a click passes, so taps inside the window do
                // not extend it.
                drawAction.lastClickTime = currentTimeMillis
                ActionGuard.execute(requireActivity()) {
                    // The spinner stays up and the button disabled until rewardLiveData or
                    // resultLiveData calls setLoading(false); drawContinue is sent as the draw
                    // being requested.
                    setLoading(true)
                    mViewModel.loadReward(drawContinue)
                }
            }
        }
    }

    /**
     * Icons go through WheelSurfView.rotateBitmaps first, and the slot count comes from
     * texts.size, which applyBean has matched against the colour and icon counts.
     */
    private fun setupWheel(colors: Array<Int>, texts: Array<String>, icons: ArrayList<Bitmap>) {
        val rotateBitmaps = WheelSurfView.rotateBitmaps(icons)
        val wheelConfig = WheelSurfView.WheelConfig()
            .withColors(colors)
            .withTexts(texts)
            .withIcons(rotateBitmaps)
            .withType(1)
            .withTextColor(Color.WHITE)
            .withTypeNum(texts.size)
            .withTextSize(DensityUtils.dpToPx(17f))
            .build()
        binding.wheelView.setConfig(wheelConfig)
    }

    private fun setLoading(isLoading: Boolean) {
        // Late LiveData or dismiss calls after detach leave the views untouched.
        if (!isAdded) return
        binding.mLoading.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
        binding.mActionBtnTv.setVisibility(if (isLoading) View.GONE else View.VISIBLE)
        binding.mLuckyDrawAction.isEnabled = !isLoading
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun dismiss() {
        // Clears the loading state so the button is enabled again before the dialog closes.
        if (binding.mLoading.visibility == View.VISIBLE) {
            setLoading(false)
        }
        super.dismiss()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Back press and outside taps do not close the dialog; here only the secondImage click
        // calls dismiss.
        this.isCancelable = false
        applyBean(bean)
        loadIconAsBitmap()
        onClickListeners()
        observeCountdown()
    }

    override fun onFragmentAttached() {
        mViewModel = getFragmentViewModel(LuckyViewModel::class.java)
    }

    override fun onViewReady() {
        // Example: with 6 items and the reward matching index 2, computeIndex gives 6 + 1 - 2 = 5
        // and the wheel turns to slot 5. With no match nextIndex stays -1, nothing is credited or
        // spun, and setLoading(false) leaves the button enabled.
        mViewModel.rewardLiveData.observe(viewLifecycleOwner, {
            setLoading(false)
            bean?.items?.let { goods ->
                var nextIndex = -1
                goods.forEachIndexed { index, item ->
                    item.itemId?.let { itemId ->
                        if (itemId == it.itemId) {
                            // If several items share the reward's itemId, the last match wins, here
                            // for the slot and below for the item shown.
                            nextIndex = computeIndex(index, goods.size)
                        }
                    }
                }
                if (nextIndex != -1) {
                    val item = goods.findLast { item ->
                        item.itemId == it.itemId
                    }
                    // Currency is credited and the update event posted before the spin, so
                    // counters change while the wheel is still turning.
                    RewardStats.addCurrency(
                        it.diamondNum,
                        it.goldNum
                    )
                    ShareViewModelHolder.get().currencyUpdateEvent.postValue(Unit)
                    startSpin(nextIndex, item)
                    when (it.itemId) {
                        in 7 until 9 -> {
                            ShareViewModelHolder.get().propUpdateEvent.postValue(-1)
                        }
                    }
                }
            }
        })
        // Draw failures come back on resultLiveData, tagged with the draw they were for.
        mViewModel.resultLiveData.observe(viewLifecycleOwner, {
            setLoading(false)
            NetworkErrorDialog.newInstance(
                it.code, it.message,
                getString(R.string.cancel)
            ).apply {
                // Retry asks again with the failure's retryValue, not the current drawContinue,
                // and shows the spinner again.
                setOnRightClickListener {
                    setLoading(true)
                    mViewModel.loadReward(it.retryValue)
                }
                (activity ?: ActivityStackHolder.getInstance().topActivity() as? FragmentActivity)?.let { fm ->
                    this.showIfAbsent(fm.supportFragmentManager)
                }
            }
        })
    }

    /**
     * Example: current 2 of 5 shows "2, 5" through lucky_draw_tv with an enabled, pulsing button;
     * 5 of 5 leaves the button visible but disabled and still.
     */
    private fun showDrawCount(current: Int, continuous: Int) {
        binding.mActionBtnTv.text = String.format(getString(R.string.lucky_draw_tv), current, continuous)
        val isInteractive = current < continuous
        binding.mLuckyDrawAction.isEnabled = isInteractive
        binding.mActionBtnTv.isEnabled = isInteractive

        if (isInteractive) {
            // Scales between 90% and 100% around the view's centre, 700 ms each way, reversing
            // forever.
            val scaleEnterAnimation = ScaleAnimation(
                0.9f, 1F,
                0.9f, 1F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF,
                0.5F
            ).apply {
                duration = 700
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }
            binding.mLuckyDrawAction.animation = scaleEnterAnimation
            binding.mLuckyDrawAction.animation.start()
        }

        binding.mLuckyDrawAction.visibility = View.VISIBLE
    }

    private fun showReward(info: LuckyDrawInfo?) {
        // Counts the finished draw before anything else, so the dot event and the countdown finish
        // see the new count.
        drawContinue += 1
        // The timer is bound to ProcessLifecycleOwner rather than this fragment, so the countdown
        // is tied to the app process, not to this dialog.
        CountdownController.getInstance().startTimedCountdown(
            LifeCountdownTimer(
                ProcessLifecycleOwner.get(),
                100
            )
        )
        // Posts true while draws remain, for example 3 of 5, and false once drawContinue reaches
        // countNum.
        ShareViewModelHolder.get().luckyDrawDotEvent.postValue(drawContinue != countNum)
        (activity ?: ActivityStackHolder.getInstance().topActivity() as? FragmentActivity)?.let {
            ShowRewardDialog.newInstance(info).apply {
                show(it.supportFragmentManager)
            }
        }
    }

    private fun startSpin(nextIndex: Int, info: LuckyDrawInfo?) {
        // The button stays disabled for the whole spin; only onRotateEnd leads to the reward
        // dialog.
        binding.mLuckyDrawAction.isEnabled = false
        binding.mActionBtnTv.isEnabled = false
        binding.wheelView.rotateTo(nextIndex)
        binding.wheelView.setRotateListener(object : RotateListener {
            override fun onRotateUpdate(animation: ValueAnimator) {

            }

            override fun onRotateEnd(position: Int, text: String) {
                // Shows the item picked in rewardLiveData; the wheel's own position and text are
                // not used.
                showReward(info)
            }
        })
    }

    // Maps an item index to its 1-based wheel position; positions after the first run in reverse order
    private fun computeIndex(next: Int, size: Int): Int {
        // With size 6: index 0 gives 1, index 1 gives 6, index 5 gives 2.
        return if (next == 0) {
            1
        } else {
            size + 1 - next
        }
    }

    private fun observeCountdown() {
        val countdownBinding = binding
        // Each callback checks isAdded, since the controller is reached through getInstance and
        // may call back after the fragment is gone.
        CountdownController.getInstance().run {
            setOnLuckyTick { remaining ->
                if (!isAdded) return@setOnLuckyTick
                countdownBinding.mLuckyDrawAction.isEnabled = false
                countdownBinding.mActionBtnTv.isEnabled = false
                // While ticking the button is kept disabled and its label shows the seconds left.
                countdownBinding.mActionBtnTv.text = "   ${remaining}s  "
            }
            setOnLuckyFinish {
                if (!isAdded) return@setOnLuckyFinish
                // On finish the label returns to used and allowed draws: 3 of 5 re-enables the
                // button, 5 of 5 keeps it disabled.
                countdownBinding.mActionBtnTv.text = String.format(getString(R.string.lucky_draw_tv), drawContinue, countNum)
                val canDraw = drawContinue < countNum
                countdownBinding.mLuckyDrawAction.isEnabled = canDraw
                countdownBinding.mActionBtnTv.isEnabled = canDraw
            }
        }
    }

    private fun createWheelColors(): Array<Int> {
        val colorList = ArrayList<Int>()
        // Adds the same colour resource once per iconList entry, so the array length always equals
        // iconList.size.
        for (index in iconList.indices) {
            val textColor = ContextCompat.getColor(requireContext(), 2131100436)
            colorList.add(textColor)
        }
        return colorList.toTypedArray()
    }


    private fun applyBean(bean: LuckyDrawBean?) {
        bean?.let { dwBean ->
            // 0x7F01000C: aapt gives type 0x01 to attr, so the anim goes by its name
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.lucky_draw_enter)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {
                    // The button is hidden while the wheel enters and shown again by showDrawCount
                    // when the animation ends.
                    binding.mLuckyDrawAction.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    showDrawCount(dwBean.num, dwBean.count)
                }
            })
            val colors = createWheelColors()
            val texts = arrayListOf<String>()
            // Set before the enter animation ends, so the countdown and draw checks already see
            // the bean's values.
            countNum = dwBean.count
            drawContinue = dwBean.num

            dwBean.items.forEach {
                // Each label is the item's num prefixed with " +", one per item, in item order.
                texts.add(" +" + it.num)
            }
            val stringArray = texts.toTypedArray()
            // On a count mismatch setupWheel is skipped, but the enter animation still plays and
            // the button still appears.
            if (colors.size == stringArray.size && colors.size == loadIconAsBitmap().size) {
                setupWheel(colors, stringArray, loadIconAsBitmap())
            }
            binding.wheelView.startAnimation(animation)

        }
    }


}
