/*
 * Shows a list of store rows with pull-to-refresh. Row 0 is built locally from AppPreferences, and
 * the other rows come from the view model's store data. A tap on a row's video purchase button
 * does one of three things: it posts a shared event, it redirects the user when diamonds fall
 * short, or it asks the view model to buy. A purchase result updates the stored diamond count and
 * notifies other observers. Row 0's views are also changed directly by the shared countdown and by
 * loading events, always through adapter lookups that skip any view not found.
 */
package com.garvolio.idlefishfeeding.ui.booster.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.store.StoreInfo
import com.garvolio.idlefishfeeding.base.fragment.BaseFragment
import com.garvolio.idlefishfeeding.databinding.FragmentBoosterBinding
import com.garvolio.idlefishfeeding.ui.booster.adapter.BoosterAdapter
import com.garvolio.idlefishfeeding.ui.booster.viewmodel.BoosterViewModel
import com.garvolio.idlefishfeeding.widget.CountdownController
import unnamed.AppPreferences
import unnamed.ClickSoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.ShareViewModelHolder
import unnamed.ToastHelper
import unnamed.ToastUtils
import unnamed.ViewExtensions
import unnamed.lastClickTime

class BoosterFragment : BaseFragment() {

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; nothing in this class reads from
         * it.
         */
        fun newInstance(): BoosterFragment {
            val fragment = BoosterFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by ViewBindingDelegate(FragmentBoosterBinding::class.java, this)
    private val adapter by lazy { BoosterAdapter(arrayListOf()) }
    /**
     * Assigned in onAttached; being lateinit, any read before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: BoosterViewModel

    /**
     * Example: if padding_12 resolves to 24 px, row 0 gets 72 left and 12 right, a middle row gets
     * 12 on each side, and the last row gets 12 left and 72 right.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            // index of the last item, -1 when there is no adapter
            val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
            val itemSpacing = resources.getDimensionPixelOffset(R.dimen.padding_12)
            // The branches are tried in order, so with a single row, position 0 also equals
            // lastIndex and takes the first-row spacing.
            when (position) {
                0 -> {
                    outRect.left = itemSpacing * 3
                    outRect.right = itemSpacing / 2
                }

                lastIndex -> {
                    outRect.left = itemSpacing / 2
                    outRect.right = itemSpacing * 3
                }

                else -> {
                    outRect.left = itemSpacing / 2
                    outRect.right = itemSpacing / 2
                }
            }
        }
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecyclerView()
        initRefresh()
        initCountdown()
    }

    override fun onAttached() {
        mViewModel = getViewModel(BoosterViewModel::class.java)
    }

    /**
     * Starts a refresh on first resume; loading the store relies on the callback given to
     * setupRefresh in initRefresh.
     */
    override fun onFirstResume() {
        binding.refreshLayout.autoRefresh()
    }

    override fun onViewReady() {
        // Each store result rebuilds the whole list. The local row goes first so that index 0 is
        // always the preferences row, which the click, countdown and loading code read. The loaded
        // props follow it.
        mViewModel.getStoreLiveData().observe(viewLifecycleOwner, Observer {
            binding.refreshLayout.finishRefresh()
            adapter.data.clear()
            adapter.addData(
                StoreInfo(
                    id = 11,
                    maxCount = AppPreferences.autoTotal,
                    logCount = AppPreferences.autoCurrent,
                    disable = AppPreferences.isAutoStatus,
                )
            )
            adapter.addData(it.propList)
        })

        mViewModel.getPurchaseLiveData().observe(viewLifecycleOwner, Observer {
            // The diamond value is null when the response has no data, and it is passed on as it
            // is.
            AppPreferences.setUserDiamond(it.data?.diamond)
            // Other observers of the shared holder learn of the currency and prop change through
            // these two events; the prop event always carries -1.
            ShareViewModelHolder.get().currencyUpdateEvent.postValue(Unit)
            ShareViewModelHolder.get().propUpdateEvent.postValue(-1)
            ToastHelper.show(
                requireContext(),
                getString(R.string.store_prop_buy_success),
                it.data?.prop?.propId
            )
        })

        // The refresh indicator is stopped on errors as well as on results, so it does not keep
        // spinning after a failed load.
        mViewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            binding.refreshLayout.finishRefresh()
        })

        ShareViewModelHolder.get().storeInfoEvent.observe(viewLifecycleOwner, Observer {
            // Only row 0 is replaced from the current preferences and redrawn, and loading then
            // ends by its new disable flag. The other rows are kept.
            adapter.setData(
                0, StoreInfo(
                    id = 11,
                    maxCount = AppPreferences.autoTotal,
                    logCount = AppPreferences.autoCurrent,
                    disable = AppPreferences.isAutoStatus,
                )
            )
            updateLoading(false)
            adapter.notifyItemChanged(0)
        })

        // Loading starts here. It ends on retryCancelEvent, or on storeInfoEvent once row 0 has
        // been rebuilt.
        ShareViewModelHolder.get().rewardVideoEvent.observe(viewLifecycleOwner, Observer {
            updateLoading(true)
        })

        ShareViewModelHolder.get().retryCancelEvent.observe(viewLifecycleOwner, Observer {
            updateLoading(false)
        })

        ShareViewModelHolder.get().indexEvent.observe(viewLifecycleOwner, Observer {
            // Redraws only the row at index 3, whatever value the event carries.
            adapter.notifyItemChanged(3)
        })

        ShareViewModelHolder.get().deleteEvent.observe(viewLifecycleOwner, Observer {
            // Redraws row 0 without rebuilding it from preferences, unlike storeInfoEvent.
            adapter.notifyItemChanged(0)
        })

    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(itemDecoration)

        // Only taps on btnPurchaseVideo reach the listener below.
        adapter.addChildClickViewIds(R.id.btnPurchaseVideo)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            // ignore repeated clicks within one second
            val currentTimeMillis = System.currentTimeMillis()
            // A tap passes when more than 1000 ms have gone by since this view's last accepted
            // tap, or when the adapter implements Checkable. For example, taps at 0 ms and 800 ms
            // handle only the first. The time is stored on the tapped view, so each button is
            // debounced separately.
            if ((currentTimeMillis - view.lastClickTime > 1000L) || adapter is Checkable) {
                view.lastClickTime = currentTimeMillis
                ClickSoundPlayer.play()
                var item = adapter.data[position] as StoreInfo
                // Id 11 marks the row built locally from AppPreferences at index 0. Tapping it
                // posts autoAdEvent instead of buying.
                if (item.id == 11) {
                    ShareViewModelHolder.get().autoAdEvent.postValue(Unit)
                } else if (AppPreferences.userDiamond < item.price) {
                    val message = getString(R.string.booster_diamond_insufficient)
                    ToastUtils.show(message)
                    ShareViewModelHolder.get().navigateEvent.postValue(Unit)
                } else {
                    // The result comes back through getPurchaseLiveData, observed in onViewReady.
                    mViewModel.purchaseItem(item.id)
                }
            }
        }
    }

    private fun initCountdown() {
        // Both listeners are set on the shared CountdownController instance. Each callback first
        // checks isAdded and a non-empty list, because it reads row 0 and calls requireContext.
        CountdownController.getInstance().apply {
            setOnSecondsTick { seconds ->
                if (!isAdded) {
                    return@setOnSecondsTick
                }
                if (adapter.data.isEmpty()) {
                    return@setOnSecondsTick
                }
                // Each tick disables both buttons and the progress text, hides the toggle, and
                // writes the remaining seconds into row 0's progress text.
                val progress = adapter.getViewByPosition(0, R.id.tvProgress) as? TextView
                val purchase = adapter.getViewByPosition(0, R.id.btnPurchase)
                purchase?.isEnabled = false
                val purchaseVideo =
                    adapter.getViewByPosition(0, R.id.btnPurchaseVideo)
                purchaseVideo?.isEnabled = false

                val toggle = adapter.getViewByPosition(0, R.id.btnEnable)
                toggle?.visibility = View.GONE
                progress?.isEnabled = false
                progress?.text = String.format(requireContext().getString(R.string.second_tv), seconds)
            }
            setOnFinishListener {
                if (!isAdded) {
                    return@setOnFinishListener
                }
                if (adapter.data.isEmpty()) {
                    return@setOnFinishListener
                }
                val purchase = adapter.getViewByPosition(0, R.id.btnPurchase)
                val purchaseVideo =
                    adapter.getViewByPosition(0, R.id.btnPurchaseVideo)
                val toggle = adapter.getViewByPosition(0, R.id.btnEnable)
                val progress = adapter.getViewByPosition(0, R.id.tvProgress) as? TextView

                // A positive autoClickProgress keeps the row locked and shows that value divided
                // by 1000, so 5000 shows 5. The toggle is only disabled here, so it keeps any GONE
                // set by the ticks.
                if (AppPreferences.autoClickProgress > 0) {
                    val countdown = AppPreferences.autoClickProgress / 1000
                    progress?.text = String.format(requireContext().getString(R.string.second_tv), countdown)

                    purchase?.isEnabled = false
                    purchaseVideo?.isEnabled = false
                    toggle?.isEnabled = false
                } else {
                    // Otherwise row 0's disable flag decides. The controls are enabled and the
                    // toggle shown when the flag is false, and the text shows that row's logCount
                    // and maxCount.
                    var item = adapter.data[0] as StoreInfo
                    purchase?.isEnabled = !item.disable
                    purchaseVideo?.isEnabled = !item.disable
                    toggle?.visibility = if (item.disable) View.GONE else View.VISIBLE
                    toggle?.isEnabled = !item.disable
                    progress?.isEnabled = !item.disable
                    progress?.text =
                        String.format(
                            requireContext().getString(R.string.auto_text),
                            item.logCount,
                            item.maxCount
                        )
                }
            }
        }
    }


    /**
     * The lambda passed here is the only path in this class that calls loadStore.
     */
    private fun initRefresh() {
        binding.refreshLayout.apply {
            ViewExtensions.setupRefresh(this, {
                mViewModel.loadStore()
            })
        }
    }

    private fun updateLoading(loading: Boolean) {
        // Returns early on an empty list because data[0] is read in the else branch.
        if (adapter.data.isEmpty()) {
            return
        }
        val loadingView = adapter.getViewByPosition(0, R.id.animateLoadingView) as? LottieAnimationView
        // While loading, the Lottie view is shown and played, both buttons are disabled, and the
        // toggle and progress text are hidden.
        if (loading) {
            loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
            loadingView?.playAnimation()

            val purchase = adapter.getViewByPosition(0, R.id.btnPurchase)
            purchase?.isEnabled = !loading
            val purchaseVideo =
                adapter.getViewByPosition(0, R.id.btnPurchaseVideo)
            purchaseVideo?.isEnabled = !loading
            val toggle = adapter.getViewByPosition(0, R.id.btnEnable)
            toggle?.visibility = if (loading) View.GONE else View.VISIBLE

            val progress = adapter.getViewByPosition(0, R.id.tvProgress)
            progress?.visibility = if (loading) View.GONE else View.VISIBLE
        } else {
            // The cancel happens before the listeners are replaced below, so it is the listener
            // added by the previous call that hides the view on this cancel.
            loadingView?.cancelAnimation()
            // 最后更新状态进行禁用
            val disable = (adapter.data[0] as StoreInfo).disable

            val purchase = adapter.getViewByPosition(0, R.id.btnPurchase)
            purchase?.isEnabled = !disable
            val purchaseVideo = adapter.getViewByPosition(0, R.id.btnPurchaseVideo)
            purchaseVideo?.isEnabled = !disable
            val toggle = adapter.getViewByPosition(0, R.id.btnEnable)
            toggle?.visibility = if (disable) View.GONE else View.VISIBLE
            val progress = adapter.getViewByPosition(0, R.id.tvProgress)
            progress?.visibility = if (disable) View.GONE else View.VISIBLE
        }
        // This runs for both branches. A cancelled animation hides the loading view; the listener
        // an earlier call added is replaced rather than kept beside it.
        loadingView?.removeAllAnimatorListeners()
        loadingView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                loadingView.visibility = View.GONE
            }
        })
    }

}
