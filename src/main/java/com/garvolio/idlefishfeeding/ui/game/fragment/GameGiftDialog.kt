/*
 * Shows the user's boxes in a dialog that can't be cancelled by back or outside taps, and reloads
 * them whenever it resumes. A refresh clears the adapter and asks GiftViewModel to load boxes.
 * Results arrive on the boxes LiveData and go through renderBox. Errors show an empty view whose
 * retry starts another refresh. Events on the shared userBoxEvent are rendered too. mViewModel
 * must be assigned in onFragmentAttached before onViewReady or any refresh reads it.
 */
package com.garvolio.idlefishfeeding.ui.game.fragment

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.FragmentManager
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.box.UserBoxBean
import com.garvolio.idlefishfeeding.base.bean.box.UserBoxInfo
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogGameGiftBinding
import com.garvolio.idlefishfeeding.ui.game.adapter.GameGiftAdapter
import com.garvolio.idlefishfeeding.ui.game.viewmodel.GiftViewModel
import com.garvolio.idlefishfeeding.widget.WrapContentLinearLayoutManager
import unnamed.ShareViewModelHolder
import unnamed.AppPreferences
import unnamed.ClickSoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.showEmptyView
import unnamed.encodeText
import unnamed.hasInnerContent
import unnamed.isFragmentAdded
import unnamed.lastClickTime
import unnamed.onRefresh
import unnamed.splitBracketed

class GameGiftDialog : BaseDialogFragment() {

    companion object {
        /** The call form callers outside use: GameGiftDialog.show(dialog, fm). */
        @JvmName("showDialog")
        fun show(dialog: GameGiftDialog, fm: FragmentManager) = dialog.show(fm)

        /**
         * Returns early when the fragment manager already holds this tag, so repeated calls don't
         * stack dialogs; the tag here must match the one used to show.
         */
        fun GameGiftDialog.show(fm: FragmentManager) {
            if (fm.isFragmentAdded("GameGiftFragment")) {
                return
            }
            this.show(fm, "GameGiftFragment")
        }

        fun newInstance(): GameGiftDialog {
            return GameGiftDialog()
        }
    }

    private val binding by ViewBindingDelegate(DialogGameGiftBinding::class.java, this)

    /**
     * Late-initialised, so reading it in onViewReady or the refresh callback before
     * onFragmentAttached throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: GiftViewModel

    private val adapter by lazy {
        GameGiftAdapter(arrayListOf<UserBoxInfo>())
    }

    override fun createContentView(): View = binding.root

    override fun initViews(savedInstanceState: Bundle?) {
        // Within this class, dismiss is called only from the close image handler.
        isCancelable = false
        initRecyclerView()
        initCloseButton()
        initRefresh()
    }

    override fun onFragmentAttached() {
        mViewModel = getFragmentViewModel(GiftViewModel::class.java)
    }

    override fun onViewReady() {
        mViewModel.boxes.observe(this) {
            // Stops the refresh spinner before rendering; the shared-event observer below renders
            // without touching the spinner.
            binding.refreshLayout.finishRefresh()
            renderBox(it)
        }

        mViewModel.errorLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            adapter.showEmptyView(requireContext()) {
                binding.refreshLayout.autoRefresh()
            }
        }

        ShareViewModelHolder.get().userBoxEvent.observe(this) {
            renderBox(it)
        }
    }

    override fun onResume() {
        // Runs on every resume, so the list reloads each time the dialog comes back to the
        // foreground.
        binding.refreshLayout.autoRefresh()
        super.onResume()
    }

    private fun initRecyclerView() {
        binding.giftList.run {
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            adapter = this@GameGiftDialog.adapter
        }
        adapter.run {
            addChildClickViewIds(R.id.icon_award)
            setOnItemChildClickListener { baseAdapter, view, _ ->
                // Ignore repeated clicks within one second
                val now = System.currentTimeMillis()
                // Debounce: last click at 5000 ms and now 5600 gives 600, which is not over 1000,
                // so the click is ignored; at 6100 the gap is 1100 and it passes. A Checkable
                // adapter skips the check.
                if (now - view.lastClickTime > 1000L || baseAdapter is Checkable) {
                    view.lastClickTime = now
                    ClickSoundPlayer.play()
                    try {
                        ShareViewModelHolder.get().backEvent.postValue(Unit)
                    } catch (e: Exception) {
                        // If posting the back event throws, a reload is started instead.
                        binding.refreshLayout.autoRefresh()
                    }
                }
            }
        }
    }

    private fun initCloseButton() {
        binding.run {
            sixthImage.setOnClickListener {
                // The sound plays before the debounce check, so ignored taps still click.
                ClickSoundPlayer.play()
                val now = System.currentTimeMillis()
                if (now - it.lastClickTime > 1000L || it is Checkable) {
                    it.lastClickTime = now
                    dismiss()
                }
            }
        }
    }

    private fun initRefresh() {
        binding.run {
            refreshLayout.apply {
                setEnableLoadMore(false)
                onRefresh({
                    // Clears rows without notifying; the next render or error view updates the
                    // list.
                    adapter.data.clear()
                    mViewModel.loadBoxes()
                })
            }
        }
    }

    private fun renderBox(bean: UserBoxBean) {
        adapter.data.clear()
        // Preferences are written before the ids are checked, so an empty result still overwrites
        // the stored values.
        AppPreferences.isBoxFirst = bean.isFirst
        AppPreferences.boxIds = bean.treasureIds
        val ids = bean.treasureIds.encodeText()
        if (ids.hasInnerContent()) {
            // One entry per box id
            val list = arrayListOf<UserBoxInfo>()
            // Adds one identical item per piece returned by splitBracketed; items carry the bean's
            // type and first flag, not the id.
            ids.splitBracketed().forEach {
                list.add(UserBoxInfo(bean.treasureType, bean.isFirst))
            }
            adapter.setList(list)
        } else {
            // Needed because the data list was cleared directly above without notifying the
            // adapter.
            adapter.notifyDataSetChanged()
            adapter.showEmptyView(requireContext()) {
                binding.refreshLayout.autoRefresh()
            }
        }
    }


}
