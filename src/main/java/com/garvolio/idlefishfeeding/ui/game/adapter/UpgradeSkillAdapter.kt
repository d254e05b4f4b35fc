/*
 * Lists upgradeable skills: propId, and for propId 0 also type, picks the title, hint and icon.
 * Each row then shows its level and either a max-level state or a price button enabled by
 * affordability. Affordability compares the stored user money with the item's upgrade price, both
 * passed through encodeText, using NumberHelper.isAtLeast. A partial notify carrying
 * TAG_REFRESH_BUTTON reruns only that affordability step. This lets money changes refresh the
 * buttons without a full rebind.
 */
package com.garvolio.idlefishfeeding.ui.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.prop.PropInfo
import unnamed.AppPreferences
import unnamed.NumberHelper
import unnamed.encodeText

class UpgradeSkillAdapter(
    data: MutableList<PropInfo>
) : BaseQuickAdapter<PropInfo, BaseViewHolder>(R.layout.list_item_upgrade_skill, data) {

    companion object {
        /**
         * The payload onBindViewHolder looks for to do a button-only refresh.
         */
        const val TAG_REFRESH_BUTTON = "refresh_Button"
    }

    /**
     * Every position is its own view type, so a holder is only reused for the same position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id equals the position, e.g. row 2 has id 2, so ids follow positions rather than items.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun convert(holder: BaseViewHolder, item: PropInfo) {
        // propId 0 needs type 2 (gold multiplier) or 3 (diamond multiplier). Other combinations
        // set no name, hint or icon.
        when (item.propId) {
            0 -> {
                when (item.type) {
                    2 -> {
                        holder.setText(R.id.tv_skill_name, R.string.upgrade_gold_multiple_title)
                        holder.setText(R.id.tv_effect_hint, R.string.upgrade_gold_multiple_hint)
                        holder.setImageResource(R.id.item_iv_icon, R.drawable.ic_skill_multiplier)
                    }
                    3 -> {
                        holder.setText(R.id.tv_skill_name, R.string.upgrade_diamond_multiple_title)
                        holder.setText(R.id.tv_effect_hint, R.string.upgrade_diamond_multiple_hint)
                        holder.setImageResource(R.id.item_iv_icon, R.drawable.ic_skill_multiplier_1)
                    }
                }
            }
            3 -> {
                holder.setText(R.id.tv_skill_name, R.string.boost_mode_title)
                holder.setText(R.id.tv_effect_hint, R.string.skill_mode_hint)
                holder.setImageResource(R.id.item_iv_icon, R.drawable.ic_skill_fish_price)
            }
            4 -> {
                holder.setText(R.id.tv_skill_name, R.string.speed_mode_title)
                holder.setText(R.id.tv_effect_hint, R.string.skill_mode_hint)
                holder.setImageResource(R.id.item_iv_icon, R.drawable.ic_skill_boost)
            }
        }
        holder.setText(R.id.item_tv_level, String.format(context.getString(R.string.level_tv), item.level))
        // The max-level badge is visible exactly when maxLevel is true.
        holder.setGone(R.id.item_iv_max_level, !item.maxLevel)
        // At max level the button shows reached_max_level and all three views are disabled,
        // whatever money is held.
        if (item.maxLevel) {
            holder.setText(R.id.item_btn_upgrade_fish, R.string.reached_max_level)
            holder.setEnabled(R.id.item_tv_price, false)
            holder.setEnabled(R.id.item_tv_ad_price, false)
            holder.setEnabled(R.id.item_btn_upgrade_fish, false)
        } else {
            val money = AppPreferences.getUserMoney().encodeText()
            val price = item.upgradeMoneyStr.encodeText()
            // One result enables or disables the price label, the ad price label and the button
            // together.
            val upgrade = NumberHelper.isAtLeast(money, price)
            holder.setText(R.id.item_btn_upgrade_fish, NumberHelper.format(price))
            holder.setEnabled(R.id.item_tv_price, upgrade)
            holder.setEnabled(R.id.item_tv_ad_price, upgrade)
            holder.setEnabled(R.id.item_btn_upgrade_fish, upgrade)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload the full convert binding runs through the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payloads other than TAG_REFRESH_BUTTON cause no update at all.
            if (payloads.contains(TAG_REFRESH_BUTTON)) {
                // Max-level rows keep the disabled state set by convert.
                if (data[position].maxLevel) {
                    return
                }
                // This mirrors the non-max branch of convert, so a change to the price or enable
                // logic must be made in both places.
                val money = AppPreferences.getUserMoney().encodeText()
                val price = data[position].upgradeMoneyStr.encodeText()
                val upgrade = NumberHelper.isAtLeast(money, price)
                holder.setText(R.id.item_btn_upgrade_fish, NumberHelper.format(price))
                holder.setEnabled(R.id.item_tv_price, upgrade)
                holder.setEnabled(R.id.item_tv_ad_price, upgrade)
                holder.setEnabled(R.id.item_btn_upgrade_fish, upgrade)
            }
        }
    }
}
