/*
 * Binds each StoreInfo to an item_booster row, choosing the icon, texts and enabled states by the
 * item's id: ids 3 and 4 are items bought with diamonds, and id 11 is the auto-click entry.
 * Levels, effects, the diamond balance and auto-click progress are read from AppPreferences at
 * bind time, so a row shows new values only when it is bound again.
 */
package com.garvolio.idlefishfeeding.ui.booster.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.store.StoreInfo
import unnamed.AppPreferences

class BoosterAdapter(data: MutableList<StoreInfo>) :
    BaseQuickAdapter<StoreInfo, BaseViewHolder>(R.layout.item_booster, data) {
    override fun convert(holder: BaseViewHolder, item: StoreInfo) {
        // Ids other than 3, 4 and 11 match no branch, so the holder's views are left as they were.
        when (item.id) {
            3 -> {
                // The buy button is enabled only while the price fits the diamond balance: a price
                // of 50 with 40 diamonds disables it, and a price of 40 with 40 diamonds enables
                // it.
                holder.setEnabled(R.id.btnBuy, item.price <= AppPreferences.userDiamond)
                holder.setText(
                    R.id.tvBuy,
                    String.format(context.getString(R.string.reduceD), item.price)
                )
                holder.setImageResource(R.id.ivIcon, R.drawable.ic_fishing_rod_1)
                holder.setText(
                    R.id.tvName,
                    String.format(context.getString(R.string.level_tv), AppPreferences.prop1Level)
                )
                holder.setText(
                    R.id.tvDesc,
                    context.getString(R.string.booster_desc, AppPreferences.prop1Effect)
                )
                holder.setText(R.id.tvHint, R.string.item_hint_1)
            }
            4 -> {
                holder.setEnabled(R.id.btnBuy, item.price <= AppPreferences.userDiamond)
                holder.setText(
                    R.id.tvBuy,
                    String.format(context.getString(R.string.reduceD), item.price)
                )
                holder.setImageResource(R.id.ivIcon, R.drawable.ic_fishing_rod_2)
                holder.setText(
                    R.id.tvName,
                    String.format(context.getString(R.string.level_tv), AppPreferences.prop2Level)
                )
                holder.setText(
                    R.id.tvDesc,
                    context.getString(R.string.booster_desc, AppPreferences.prop2Effect)
                )
                holder.setText(R.id.tvHint, R.string.item_hint_2)
            }
            11 -> {
                holder.setImageResource(R.id.btnOperate, R.drawable.ic_auto_start)
                holder.setImageResource(R.id.ivIcon, R.drawable.ic_auto_click)
                holder.setText(
                    R.id.tvName,
                    String.format(context.getString(R.string.level_tv), AppPreferences.antsSpeedLevel))
                holder.setText(R.id.tvHint, R.string.item_hint_11)
                holder.setText(R.id.tvDesc, R.string.upgrade)
                // While auto-click is running, lock the controls and show the remaining seconds
                if (AppPreferences.autoClickProgress > 0) {
                    // Integer division truncates, so a progress of 2500 shows as 2 seconds.
                    val seconds = AppPreferences.autoClickProgress / 1000
                    holder.setEnabled(R.id.btnBuy, false)
                    holder.setEnabled(R.id.btnQuit, false)
                    holder.setEnabled(R.id.btnOperate, false)
                    // While running, the operate button is hidden as well as disabled. The else
                    // branch shows it again, since a recycled holder may still carry the hidden
                    // state.
                    holder.setGone(R.id.btnOperate, true)
                    holder.setEnabled(R.id.tvBuy, false)
                    holder.setText(
                        R.id.tvBuy,
                        String.format(context.getString(R.string.second_tv), seconds)
                    )
                } else {
                    holder.setGone(R.id.btnOperate, false)
                    // When auto-click is not running, the single disable flag sets all four
                    // controls together. Unlike ids 3 and 4, the diamond balance plays no part
                    // here.
                    holder.setEnabled(R.id.btnBuy, !item.disable)
                    holder.setEnabled(R.id.btnQuit, !item.disable)
                    holder.setEnabled(R.id.btnOperate, !item.disable)
                    holder.setEnabled(R.id.tvBuy, !item.disable)
                    // The buy label shows logCount and then maxCount through the auto_text format.
                    holder.setText(
                        R.id.tvBuy,
                        String.format(context.getString(R.string.auto_text), item.logCount, item.maxCount)
                    )
                }
            }
        }
    }
}
