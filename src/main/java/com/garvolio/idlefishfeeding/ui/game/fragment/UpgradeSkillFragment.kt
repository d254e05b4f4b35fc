/*
 * Shows the player's skills in a pull-to-refresh list, sends an upgrade request when a card's
 * button is tapped, and applies the result locally. Loaded levels from SkillViewModel fill the
 * adapter and PropCache. A tap goes through UpgradeItemClickListener to upgradeProp, and the reply
 * reaches LevelUpdateHandler, which deducts the cost, replaces the row and animates the card.
 * Titles posted to the shared view model redraw every button and recompute the highest pending
 * cost. mViewModel is set only in onAttached, and every handler reads it, so none of them may run
 * before that.
 */
package com.garvolio.idlefishfeeding.ui.game.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.prop.PropLevelBean
import com.garvolio.idlefishfeeding.base.bean.prop.UpdatePropLevel
import com.garvolio.idlefishfeeding.base.fragment.BaseFragment
import com.garvolio.idlefishfeeding.databinding.FragmentUpgradeSkillBinding
import com.garvolio.idlefishfeeding.ui.game.adapter.UpgradeSkillAdapter
import com.garvolio.idlefishfeeding.ui.game.viewmodel.SkillViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.ApiError
import unnamed.AppPreferences
import unnamed.ClickSoundPlayer
import unnamed.LogUtils
import unnamed.NumberHelper
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import unnamed.PropCache
import unnamed.ShareViewModelHolder
import unnamed.ToastUtils
import unnamed.ViewBindingDelegate
import unnamed.ViewUtils
import unnamed.decodeText
import unnamed.encodeText
import unnamed.lastClickTime
import unnamed.showEmptyView

class UpgradeSkillFragment : BaseFragment() {

    companion object {
        fun newInstance() = UpgradeSkillFragment()
    }

    private val binding by ViewBindingDelegate(FragmentUpgradeSkillBinding::class.java, this)
    private val adapter by lazy { UpgradeSkillAdapter(ArrayList()) }
    private lateinit var mViewModel: SkillViewModel
    /**
     * Scratch list of encoded upgrade costs, one per skill not yet at max level;
     * refreshUpgradeState rebuilds it on every call.
     */
    private val btnStatusList: MutableList<String> = ArrayList()

    override fun createContentView(): SmartRefreshLayout = binding.root

    override fun initData(bundle: Bundle?) {
        initRefreshLayout()
        initRecyclerView()
    }

    override fun onAttached() {
        mViewModel = getViewModel(SkillViewModel::class.java)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed and re-register when a new view is created.
     */
    override fun onViewReady() {
        val b = binding
        mViewModel.propLevel.observe(viewLifecycleOwner, PropLevelObserver(b, this))
        mViewModel.propUpdateResult.observe(viewLifecycleOwner, LevelUpdateHandler(this))
        mViewModel.errorLiveData.observe(viewLifecycleOwner, MessageObserver(b))

        ShareViewModelHolder.get().let { shareVM ->
            shareVM.userLoadedEvent.observe(viewLifecycleOwner, AutoRefreshObserver(b))
            shareVM.titleText.observe(viewLifecycleOwner, RefreshAllHandler(this))
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            adapter = this@UpgradeSkillFragment.adapter
            addItemDecoration(itemDecoration)
        }
        // Only taps on the view with id btn reach the listener, and repeat taps on the same button
        // within 1000 ms are dropped.
        adapter.addChildClickViewIds(R.id.btn)
        adapter.setOnItemChildClickListener(UpgradeItemClickListener(1000L, adapter, this))
    }

    private fun initRefreshLayout() {
        // Load-more is off, so a pull only reloads levels through ReloadHandler.
        binding.mSkillRefresh.setEnableLoadMore(false)
        ViewUtils.bindRefresh(binding.mSkillRefresh, ReloadHandler(this), null)
    }

    // Full margin on the outer edges, half margin between neighbouring items
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // With a margin of 24 px and three items, the first gets left 24 and right 12, the
            // middle 12 and 12, and the last 12 and 24. A single item matches the first branch, so
            // it gets 24 and 12.
            val pos = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            val margin = resources.getDimensionPixelOffset(R.dimen.space_12)
            when (pos) {
                0 -> { outRect.left = margin; outRect.right = margin / 2             }
                count - 1 -> { outRect.left = margin / 2; outRect.right = margin }
                else -> { outRect.left = margin / 2; outRect.right = margin / 2  }
            }
        }
    }

    /**
     * getViewByPosition gives null when the row is not currently bound, and then no animation
     * plays.
     */
    private fun playAnimationOf(position: Int) {
        (adapter.getViewByPosition(position, R.id.card_lottie) as? LottieAnimationView)?.apply {
            visibility = View.VISIBLE
            playAnimation()
            addAnimatorListener(HideOnEndListener(this))
        }
    }

    // Collects the upgrade costs of all skills not yet at max level and publishes the selected one
    private fun refreshUpgradeState() {
        // Cleared first so costs of skills that have since reached max level are not counted.
        btnStatusList.clear()
        for (i in adapter.data.indices) {
            val info = adapter.data[i]
            if (!info.maxLevel) {
                btnStatusList.add(info.upgradeMoneyStr.encodeText())
            }
        }
        // An empty list means every row is at max level or there are no rows, and "UpgradeMax" is
        // posted instead of a cost.
        if (btnStatusList.isEmpty()) {
            ShareViewModelHolder.get().messageText.postValue("UpgradeMax")
        } else {
            // This keeps the largest cost according to NumberHelper.isLessThan. For costs 5, 12 and
            // 8, the value 12 is posted.
            var currentHighest = btnStatusList[0]
            for (next in btnStatusList.indices) {
                if (NumberHelper.isLessThan(currentHighest, btnStatusList[next])) {
                    currentHighest = btnStatusList[next]
                }
            }
            ShareViewModelHolder.get().messageText.postValue(currentHighest)
        }
    }

    /**
     * Hides the overlay on both end and cancel, so a cancelled animation does not leave it
     * covering the card.
     */
    private class HideOnEndListener(private val lottie: LottieAnimationView) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            lottie.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            lottie.visibility = View.GONE
        }
    }

    private class ReloadHandler(private val fragment: UpgradeSkillFragment) : () -> Unit {
        override fun invoke() {
            fragment.mViewModel.loadPropLevel()
        }
    }

    private class LevelUpdateHandler(private val fragment: UpgradeSkillFragment) :
        (UpdatePropLevel) -> Unit {
        override fun invoke(p1: UpdatePropLevel) {
            onUpdatePropLevel(p1)
        }

        /**
         * Subtracts the reported cost from the encoded stored money. For example, 1000 minus 300
         * stores 700 and posts it as the title. Posting the title also triggers RefreshAllHandler
         * in this fragment.
         */
        fun onUpdatePropLevel(level: UpdatePropLevel) {
            val moneyText = NumberHelper.minus(AppPreferences.userMoney.encodeText(), level.currentMoney)
            LogUtils.log("Money  updatePropLevel -------> $moneyText")
            AppPreferences.userMoney = moneyText.decodeText()
            ShareViewModelHolder.get().titleText.postValue(moneyText)
            // When obj is null the row keeps its old data, but the state refresh, animation and
            // upgrade event below still run.
            level.obj?.let { newInfo ->
                PropCache.saveInfo(newInfo)
                fragment.adapter.setData(level.position, newInfo)
                fragment.adapter.notifyItemChanged(level.position)
            }

            // Runs after the row is replaced, so the new level's cost takes part in the
            // comparison.
            fragment.refreshUpgradeState()
            fragment.playAnimationOf(level.position)
            ShareViewModelHolder.get().skillUpgradeEvent.postValue(Unit)
        }
    }

    /**
     * listAdapter is typed as Any and is used only to test for Checkable.
     */
    private class UpgradeItemClickListener(
        private val interval: Long,
        private val listAdapter: Any,
        private val fragment: UpgradeSkillFragment
    ) : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val now = System.currentTimeMillis()
            // lastClickTime is kept per view. With a 1000 ms interval and a previous tap at 5000,
            // a tap at 5600 is ignored and one at 6100 passes. The throttle is skipped when
            // listAdapter implements Checkable.
            if (now - view.lastClickTime > interval || listAdapter is Checkable) {
                view.lastClickTime = now
                ClickSoundPlayer.play()
                // Reads from the fragment's adapter rather than the callback's adapter argument.
                val skill = fragment.adapter.data[position]
                // The position is sent along and comes back in UpdatePropLevel, which
                // LevelUpdateHandler uses to find the row to replace.
                fragment.mViewModel.upgradeProp(
                    skill.propId, skill.type, skill.level,
                    position, skill.upgradeMoneyStr.encodeText()
                )
            }
        }
    }

    private class PropLevelObserver(
        private val binding: FragmentUpgradeSkillBinding,
        private val fragment: UpgradeSkillFragment
    ) : (PropLevelBean) -> Unit {
        override fun invoke(p1: PropLevelBean) {
            onLevelsLoaded(p1)
        }

        fun onLevelsLoaded(bean: PropLevelBean) {
            // Runs before the empty check so the refresh spinner stops in both cases.
            binding.mSkillRefresh.finishRefresh()
            if (bean.propLevels.isNotEmpty()) {
                PropCache.saveLevels(bean)
                fragment.adapter.setList(bean.propLevels)
                fragment.refreshUpgradeState()
            } else {
                // On an empty result the cache and the adapter's existing list are left untouched
                // and the upgrade state is not recomputed. The empty view's retry reloads the
                // levels.
                fragment.adapter.notifyDataSetChanged()
                fragment.adapter.showEmptyView(fragment.requireContext()) {
                    fragment.mViewModel.loadPropLevel()
                }
            }
        }
    }

    private class RefreshAllHandler(private val fragment: UpgradeSkillFragment) :
        (String) -> Unit {
        override fun invoke(p1: String) {
            onSkillUpdated(p1)
        }

        fun onSkillUpdated(money: String) {
            for (i in fragment.adapter.data.indices) {
                // Passing a payload lets the adapter update part of each row instead of rebinding
                // it fully.
                fragment.adapter.notifyItemChanged(i, UpgradeSkillAdapter.TAG_REFRESH_BUTTON)
            }
            fragment.refreshUpgradeState()
        }
    }

    private class AutoRefreshObserver(private val binding: FragmentUpgradeSkillBinding) :
        (Unit) -> Unit {
        override fun invoke(p1: Unit) {
            autoRefresh(p1)
        }

        fun autoRefresh(unit: Unit) {
            // autoRefresh shows the refresh header and fires the bound refresh listener, which is
            // ReloadHandler here.
            binding.mSkillRefresh.autoRefresh()
        }
    }

    private class MessageObserver(private val binding: FragmentUpgradeSkillBinding) :
        (ApiError) -> Unit {
        override fun invoke(p1: ApiError) {
            showMessage(p1)
        }

        fun showMessage(error: ApiError) {
            // Ends both refresh and load-more states so no spinner is left running after an error.
            // A toast appears only when the error carries a message.
            binding.mSkillRefresh.finishRefresh()
            binding.mSkillRefresh.finishLoadMore()
            error.message?.let { msg ->
                ToastUtils.show(msg)
            }
        }
    }
}
