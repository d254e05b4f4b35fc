/*
 * Binds each store ad entry to a row. The reward and progress text come from string formats, the
 * row's parts are enabled or disabled together from item.disable, and the provider icon and label
 * are chosen by item.type. Types 12, 13 and 14 map to the ocean engine, GDT and Baidu resources,
 * and any other type leaves those two views unchanged.
 */
package com.garvolio.idlefishfeeding.ui.store.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.store.StoreAdInfo

class StoreAdapter(data: List<StoreAdInfo>) :
    BaseQuickAdapter<StoreAdInfo, BaseViewHolder>(R.layout.item_store_layout, data) {

    // Each position gets its own view type
    override fun getDefItemViewType(position: Int) = position

    /**
     * View types are unique per position, so a recycled holder that comes back here was last bound
     * to this same position.
     */
    override fun convert(helper: BaseViewHolder, item: StoreAdInfo) {
        // For example, rewardNum 5 fills the placeholder of string x, and currentNum 2 with
        // totalAdNum 5 fill auto_text in that order.
        val format = String.format(context.getString(R.string.x), item.rewardNum)
        helper.setText(R.id.tv_reward, format)
        val progressText = String.format(context.getString(R.string.auto_text), item.currentNum, item.totalAdNum)
        helper.setText(R.id.tv_progress, progressText)

        // All four views follow the same flag, so a disabled entry looks disabled across the whole
        // row.
        helper.setEnabled(R.id.item_layout, !item.disable)
        helper.setEnabled(R.id.tv_progress, !item.disable)
        helper.setEnabled(R.id.watch_ad_layout, !item.disable)
        helper.setEnabled(R.id.reward_layout, !item.disable)

        when (item.type) {
            12 -> {
                helper.setImageResource(R.id.watch_ad_iv, R.drawable.oceanengine_icon)
                helper.setText(R.id.watch_ad_tv, context.getString(R.string.oceanengine))
            }
            13 -> {
                helper.setImageResource(R.id.watch_ad_iv, R.drawable.gdt_icon)
                helper.setText(R.id.watch_ad_tv, context.getString(R.string.guangdiantong))
            }
            14 -> {
                helper.setImageResource(R.id.watch_ad_iv, R.drawable.baidu_icon)
                helper.setText(R.id.watch_ad_tv, context.getString(R.string.baidu))
            }
            else -> {}
        }
    }
}
