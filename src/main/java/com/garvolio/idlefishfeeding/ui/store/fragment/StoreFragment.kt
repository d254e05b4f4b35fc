/*
 * Shows a list of welfare items and lets the user watch an ad to claim one item's reward. The
 * refresh layout asks StoreViewModel for items, and welfareLiveData refills the adapter. An
 * ad-button click goes through showAdConfirm to requestAdReward. The result comes back on
 * adRewardLiveData, which stores currency, starts a per-item countdown and reloads the list, or on
 * resultLiveData, which offers a retry dialog. CountdownController's tick and finish callbacks
 * lock each counting row and later rebind it. mViewModel is assigned only in onAttached, so that
 * must run before onViewReady and before any refresh fires.
 */
package com.garvolio.idlefishfeeding.ui.store.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.fragment.BaseFragment
import com.garvolio.idlefishfeeding.databinding.FragmentStoreBinding
import com.garvolio.idlefishfeeding.ui.dialog.NetworkErrorDialog
import com.garvolio.idlefishfeeding.ui.store.adapter.StoreAdapter
import com.garvolio.idlefishfeeding.ui.store.viewmodel.StoreViewModel
import com.garvolio.idlefishfeeding.widget.CountdownController
import com.garvolio.idlefishfeeding.widget.countdowntime.LifeCountdownTimer
import unnamed.ActivityStackHolder
import unnamed.AdLauncher
import unnamed.ShareViewModelHolder
import unnamed.AppPreferences
import unnamed.ClickSoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.ToastHelper
import unnamed.onRefresh
import unnamed.lastClickTime

class StoreFragment : BaseFragment() {

    private val binding by ViewBindingDelegate(FragmentStoreBinding::class.java, this)
    /**
     * Accessing this before onAttached assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: StoreViewModel

    override fun createContentView(): View {
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupRefresh()
        // Installs the countdown callbacks that the adRewardLiveData observer's countdowns report
        // to.
        registerAdCallbacks()
    }

    override fun onAttached() {
        mViewModel = getViewModel(StoreViewModel::class.java)
    }

    override fun onFirstResume() {
        // The listener set in setupRefresh answers this refresh by calling loadWelfare.
        binding.refreshLayout.autoRefresh()
    }

    override fun onViewReady() {
        // Item positions follow the order of this concatenation: props, then gold, then diamond.
        // Reward and error events index adapter.data by those positions.
        mViewModel.welfareLiveData.observe(viewLifecycleOwner) { data ->
            binding.refreshLayout.finishRefresh()
            with(adapter) {
                this.data.clear()
                addData(data.prop)
                addData(data.gold)
                addData(data.diamond)
            }
        }

        mViewModel.adRewardLiveData.observe(viewLifecycleOwner) {
            // Clears the loading state first so the button state is restored from the item's
            // disable flag before the countdown locks the row again.
            setItemLoading(it.position, false)
            // 12: gold reward, 13: diamond reward, anything else: a prop
            when (it.mType) {
                12 -> {
                    AppPreferences.setUserGold(it.goldNum)
                    // Registers a countdown keyed by the item's position. Its ticks and its finish
                    // arrive at the callbacks set in registerAdCallbacks.
                    CountdownController.getInstance().addCountdownTickListener(
                        LifeCountdownTimer(ProcessLifecycleOwner.get(), 200), it.position
                    )
                    ShareViewModelHolder.get().currencyUpdateEvent.postValue(Unit)
                    ToastHelper.show(
                        requireContext(),
                        String.format(
                            getString(R.string.store_welfare_toast_golds),
                            adapter.data[it.position].rewardNum
                        )
                    )
                }
                13 -> {
                    AppPreferences.setUserDiamond(it.diamondNum)
                    CountdownController.getInstance().addCountdownTickListener(
                        LifeCountdownTimer(ProcessLifecycleOwner.get(), 200), it.position
                    )
                    ShareViewModelHolder.get().currencyUpdateEvent.postValue(Unit)
                    ToastHelper.show(
                        requireContext(),
                        String.format(
                            getString(R.string.store_welfare_toast_diamond),
                            adapter.data[it.position].rewardNum
                        )
                    )
                }
                else -> {
                    ShareViewModelHolder.get().propUpdateEvent.postValue(-1)
                    CountdownController.getInstance().addCountdownTickListener(
                        LifeCountdownTimer(ProcessLifecycleOwner.get(), 200), it.position
                    )
                    ToastHelper.show(
                        requireContext(),
                        String.format(getString(R.string.store_welfare_toast_random), 1),
                        it.propId
                    )
                }
            }
            // Reloading comes after the toast so the toast reads the current row. The refreshed
            // data then arrives through welfareLiveData and rebuilds every row.
            mViewModel.loadWelfare()
        }

        mViewModel.resultLiveData.observe(viewLifecycleOwner) {
            setItemLoading(it.position, false)
            // Retrying sends the same mType, rewardType and position again, after showing the
            // loading animation on that row.
            val dialog = NetworkErrorDialog.newInstance(it.code, it.message, getString(R.string.cancel))
            dialog.setOnRightClickListener {
                setItemLoading(it.position, true)
                mViewModel.requestAdReward(it.mType, it.rewardType, it.position)
            }
            // Fall back to the current activity when the dialog is not attached yet
            val activity = dialog.activity
                ?: (ActivityStackHolder.getInstance().currentActivity as? FragmentActivity)
            // When neither activity is available no dialog appears, and the row simply stays out
            // of its loading state.
            if (activity != null) {
                NetworkErrorDialog.show(dialog, activity.supportFragmentManager)
            }
        }

        // On error only the refresh spinner stops; the items already shown stay in place.
        mViewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = this@StoreFragment.adapter
            addItemDecoration(itemDecoration)
        }
        adapter.addChildClickViewIds(R.id.iv_store_normal_ad)
        val clickAdapter: BaseQuickAdapter<*, *> = adapter
        clickAdapter.setOnItemChildClickListener { _, view, position ->
            // Ignore repeated clicks within one second
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime is kept per clicked view. For example, clicks at 5000 ms and 5800 ms
            // differ by 800, so the second is ignored and the stamp stays 5000. A click at 6100 ms
            // differs by 1100 and is accepted.
            if (currentTimeMillis - view.lastClickTime <= 1000 && clickAdapter !is Checkable) {
                return@setOnItemChildClickListener
            } else {
                view.lastClickTime = currentTimeMillis
            }
            ClickSoundPlayer.play()
            with(adapter.data[position]) {
                // The item's type and currentNum become the first two arguments of
                // requestAdReward.
                showAdConfirm(type, currentNum, position)
            }
        }
    }

    private fun registerAdCallbacks() {
        with(CountdownController.getInstance()) {
            // Each tick disables the row's three ad buttons and writes the remaining time, so 45
            // seconds shows as "  45s". Rows without a bound view are skipped by the null-safe
            // calls.
            setOnCountdownTick { seconds, itemPosition ->
                if (adapter.data.isEmpty()) return@setOnCountdownTick
                adapter.getViewByPosition(itemPosition, R.id.iv_store_normal_free_ad)?.isEnabled =
                    false
                adapter.getViewByPosition(itemPosition, R.id.iv_store_luxury_free_ad)?.isEnabled =
                    false
                adapter.getViewByPosition(itemPosition, R.id.iv_store_normal_ad)?.isEnabled = false
                (adapter.getViewByPosition(itemPosition, R.id.tv_store_countdown) as? TextView)?.text =
                    "  ${seconds}s"
            }
            // Rebinding the row lets the adapter redraw its buttons and countdown from the item
            // data.
            setOnCountdownFinish {
                if (adapter.data.isEmpty()) return@setOnCountdownFinish
                adapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * With isLoading true, the free-ad button and countdown are hidden, the animation shows and
     * plays, and the two other ad buttons are disabled. With false, the animation is cancelled and
     * all four views are re-enabled unless the item is marked disable. position must be a valid
     * index into adapter.data.
     */
    private fun setItemLoading(position: Int, isLoading: Boolean) {
        val adBtnLoading =
            adapter.getViewByPosition(position, R.id.cv_store_ad_loading_container) as? LottieAnimationView
        adapter.getViewByPosition(position, R.id.iv_store_normal_free_ad)?.visibility =
            if (isLoading) View.GONE else View.VISIBLE
        adapter.getViewByPosition(position, R.id.tv_store_countdown)?.visibility =
            if (isLoading) View.GONE else View.VISIBLE
        if (isLoading) {
            adBtnLoading?.visibility = View.VISIBLE
            adBtnLoading?.playAnimation()
            adapter.getViewByPosition(position, R.id.iv_store_luxury_free_ad)?.isEnabled = false
            adapter.getViewByPosition(position, R.id.iv_store_normal_ad)?.isEnabled = false
        } else {
            // The cancel fires the listener added by the earlier loading call, because replacing
            // the listener happens only below. That listener hides the animation view.
            adBtnLoading?.cancelAnimation()
            val disabled = adapter.data[position].disable
            adapter.getViewByPosition(position, R.id.iv_store_luxury_free_ad)?.isEnabled = !disabled
            adapter.getViewByPosition(position, R.id.iv_store_normal_ad)?.isEnabled = !disabled
            adapter.getViewByPosition(position, R.id.iv_store_normal_free_ad)?.isEnabled = !disabled
            adapter.getViewByPosition(position, R.id.tv_store_countdown)?.isEnabled = !disabled
        }
        // A cancelled loading animation hides its view again; the listener an earlier call added
        // is replaced rather than kept beside it.
        adBtnLoading?.removeAllAnimatorListeners()
        adBtnLoading?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                adBtnLoading.visibility = View.GONE
            }
        })
    }

    private fun showAdConfirm(type: Int, currentNum: Int, position: Int) {
        // The lambda marks the row as loading and requests the reward. AdLauncher.show decides
        // when it runs.
        AdLauncher.show(requireActivity()) {
            setItemLoading(position, true)
            mViewModel.requestAdReward(type, currentNum, position)
        }
    }

    /**
     * Starts empty; welfareLiveData fills it. The list, the click handling and the countdown
     * callbacks all share this one instance.
     */
    private val adapter by lazy {
        StoreAdapter(arrayListOf())
    }

    private val itemDecoration by lazy {
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                val screenEdgeSpacing = resources.getDimensionPixelOffset(R.dimen.px16)
                // With a 16 px spacing, the first item gets 48 left and 8 right, middle items get
                // 8 on each side, and the last gets 8 left and 48 right. A single item matches
                // position 0, so it gets the first-item offsets only.
                when (position) {
                    0 -> {
                        outRect.left = 3 * screenEdgeSpacing
                        outRect.right = screenEdgeSpacing / 2
                    }
                    itemCount - 1 -> {
                        outRect.left = screenEdgeSpacing / 2
                        outRect.right = 3 * screenEdgeSpacing
                    }
                    else -> {
                        outRect.left = screenEdgeSpacing / 2
                        outRect.right = outRect.left
                    }
                }
            }
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.onRefresh {
            mViewModel.loadWelfare()
        }
    }

    companion object {
        fun newInstance(): StoreFragment {
            // The arguments bundle is empty; nothing is read from it in the code shown.
            val args = Bundle()
            val fragment = StoreFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
