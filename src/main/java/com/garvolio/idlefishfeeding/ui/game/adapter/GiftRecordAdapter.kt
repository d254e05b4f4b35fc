/*
 * Renders one row per opened-box record: the box image and label, the gold and diamond amounts,
 * the prop icon and count, and the open time.
 */
package com.garvolio.idlefishfeeding.ui.game.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxRecordInfo

class GiftRecordAdapter(
    data: MutableList<OpenBoxRecordInfo>
) : BaseQuickAdapter<OpenBoxRecordInfo, BaseViewHolder>(R.layout.list_item_gift_record, data) {
    override fun convert(holder: BaseViewHolder, item: OpenBoxRecordInfo) {
        // Only type 1 is a task box; every other value, including null, is shown as an hour box.
        if (item.type == 1) {
            holder.setImageDrawable(R.id.iv_box_img, ContextCompat.getDrawable(context, R.drawable.img_gift_gray))
            holder.setText(R.id.tv_box_type, context.getString(R.string.task_box))
        } else {
            holder.setImageDrawable(R.id.iv_box_img, ContextCompat.getDrawable(context, R.drawable.img_gift_white))
            holder.setText(R.id.tv_box_type, context.getString(R.string.hour_box))
        }
        // The gold row is hidden when goldNum is 0, though its number text is still written.
        holder.setGone(R.id.layout_add_gold, item.goldNum == 0)
        // The leading space gives, for example, goldNum 5 → " +5". The prop count below has no
        // space ("+5").
        holder.setText(R.id.tv_gold_number, " +" + item.goldNum)
        holder.setText(R.id.tv_diamond_number, " +" + item.diamondNum)
        // Only propId 3 and 4 set an icon; any other id leaves the image a recycled row had.
        when (item.propId) {
            3 -> {
                holder.setImageResource(R.id.iv_prop_type, R.drawable.ic_fish_price)
            }
            4 -> {
                holder.setImageResource(R.id.iv_prop_type, R.drawable.ic_skill_speed)
            }
        }
        holder.setText(R.id.tv_prop_number, "+" + item.propNum)
        // A null time becomes empty text, so a recycled row does not show a stale time.
        holder.setText(R.id.tv_open_box_time, item.createTime ?: "")
    }
}
