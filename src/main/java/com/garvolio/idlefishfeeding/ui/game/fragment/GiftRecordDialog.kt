/*
 * Shows a paged list of gift records in a dialog, fed by a view model shared with the activity.
 * Setup starts an automatic refresh of the refresh layout. A refresh resets the page to 1 and
 * requests load type 0, while load-more requests the stored page with type 1. Each result from the
 * view model's LiveData replaces or extends the adapter list and stores the next page. mViewModel
 * is assigned in onFragmentAttached and read by the observers and refresh actions, so those must
 * run after attachment.
 */
package com.garvolio.idlefishfeeding.ui.game.fragment

import android.os.Bundle
import android.widget.Checkable

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogGiftRecordBinding
import com.garvolio.idlefishfeeding.ui.game.adapter.GiftRecordAdapter
import com.garvolio.idlefishfeeding.ui.game.viewmodel.GiftRecordViewModel
import com.garvolio.idlefishfeeding.widget.WrapContentLinearLayoutManager

import unnamed.ClickSoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.bindRefreshActions
import unnamed.finishLoad
import unnamed.isFragmentAdded
import unnamed.lastClickTime
import unnamed.showEmptyView

/**
 * 礼物记录弹窗
 */
class GiftRecordDialog : BaseDialogFragment() {
    private val binding by ViewBindingDelegate(DialogGiftRecordBinding::class.java, this)

    private val adapter by lazy { GiftRecordAdapter(mutableListOf()) }

    private lateinit var mViewModel: GiftRecordViewModel

    /**
     * Page that the next load-more asks for; set to 1 by refresh and overwritten by each result's
     * nextPage.
     */
    private var page = 1

    override fun initViews(savedInstanceState: Bundle?) {
        // Back press and outside touches don't close the dialog, so it closes through the close
        // button's dismiss call.
        isCancelable = false
        setupCloseButton()
        resetRefresh()
        setupRefreshListeners()
        setupRecyclerView()
    }

    override fun onFragmentAttached() {
        mViewModel = getActivityViewModel(GiftRecordViewModel::class.java)
    }

    override fun onViewReady() {
        binding.apply {
            mViewModel.records.observe(this@GiftRecordDialog) {
                mHistoryRf.finishLoad(it.loadType, it.isLast)
                page = it.nextPage
                if (it.logs.isNotEmpty()) {
                    // load type 0 replaces the list, anything else appends the page
                    if (it.loadType == 0) {
                        adapter.setList(it.logs)
                    } else {
                        adapter.addData(it.logs)
                    }
                } else {
                    // retry from the empty view
                    adapter.showEmptyView(requireContext()) { mHistoryRf.autoRefresh() }
                }
            }
            mViewModel.errorLiveData.observe(this@GiftRecordDialog) {
                // Both loading states are ended because the error doesn't say whether a refresh or
                // a load-more failed.
                mHistoryRf.finishRefresh()
                mHistoryRf.finishLoadMore()
                adapter.showEmptyView(requireContext()) { mHistoryRf.autoRefresh() }
            }
        }
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    private fun setupRecyclerView() {
        binding.recordList.apply {
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            adapter = this@GiftRecordDialog.adapter
        }
    }

    private fun resetRefresh() {
        binding.mHistoryRf.autoRefresh()
    }

    private fun setupCloseButton() {
        val closeView = binding.sixthImage
        closeView.setOnClickListener {
            ClickSoundPlayer.play()
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within one second; checkable views always pass
            if (currentTimeMillis - closeView.lastClickTime > 1000L || closeView is Checkable) {
                closeView.lastClickTime = currentTimeMillis
                dismiss()
            }
        }
    }

    private fun setupRefreshListeners() {
        binding.mHistoryRf.bindRefreshActions(
            {
                // Type 0 makes the observer replace the list instead of appending.
                page = 1
                mViewModel.loadRecords(page, 0)
            },
            {
                mViewModel.loadRecords(page, 1)
            }
        )
    }

    companion object {
        /** The call form callers outside use: GiftRecordDialog.show(dialog, fm). */
        @JvmName("showDialog")
        fun show(dialog: GiftRecordDialog, fm: FragmentManager) = dialog.show(fm)

        /**
         * This extension has the same JVM signature as the show above, which is why that one is
         * renamed; dialog.show(fm) there resolves to this extension.
         */
        fun GiftRecordDialog.show(fm: FragmentManager) {
            // Skips showing if a fragment with this tag is already added, so repeated calls don't
            // stack dialogs.
            if (fm.isFragmentAdded("GiftRecordFragment")) return
            show(fm, "GiftRecordFragment")
        }

        fun newInstance(): GiftRecordDialog {
            return GiftRecordDialog()
        }
    }
}
