/*
 * Binds UserBoxInfo items to list_item_box rows, choosing the label, the image and the visibility
 * of the open marker by boxType.
 */
package com.garvolio.idlefishfeeding.ui.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.box.UserBoxInfo

class GameGiftAdapter(
    data: MutableList<UserBoxInfo>
) : BaseQuickAdapter<UserBoxInfo, BaseViewHolder>(R.layout.list_item_box, data) {
    override fun convert(holder: BaseViewHolder, item: UserBoxInfo) {
        // The gold flag is hidden only when boxFirst is true; false or null leaves it visible.
        holder.setGone(R.id.tv_gold_flag, item.boxFirst == true)
        // A boxType other than 1 or 2 sets nothing here, so a recycled row keeps its earlier
        // label, image and marker.
        when (item.boxType) {
            1 -> {
                holder.setText(R.id.tv_gift_type, context.getString(R.string.task_box))
                holder.setImageResource(R.id.iv_gift, R.drawable.img_gift_gray)
                holder.setGone(R.id.tv_is_open, true)
            }
            2 -> {
                holder.setText(R.id.tv_gift_type, context.getString(R.string.hour_box))
                holder.setImageResource(R.id.iv_gift, R.drawable.img_gift_white)
                holder.setGone(R.id.tv_is_open, false)
            }
        }
    }
}
