/*
 * On each page selection, runs the base callback and then moves the held ViewPager2 to the
 * selected position with smooth scrolling off.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import androidx.viewpager2.widget.ViewPager2

/**
 * 页面选择回调
 *
 * 处理ViewPager2页面变化事件的回调类
 *
 * @property pager ViewPager2实例
 * @constructor 创建页面选择回调实例
 */
internal class PageSelectionCallback(
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        pager.setCurrentItem(position, false)
    }
}
