/*
 * Checks bottom tab 2 and moves the ViewPager to page index 1 without animation. Tab numbers start
 * at 1 and page indices start at 0.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding

/**
 * 第二标签页切换器
 *
 * 处理从当前标签页到第二标签页的切换
 *
 * @property binding 主界面视图绑定
 */
internal class SecondTabSwitcher(
    private val binding: ActivityMainBinding
) : () -> Unit {

    override fun invoke() {
        // 更新底部导航栏选中状态
        binding.mBottomTabView.setCheckBtn(2)

        // 切换ViewPager到第二个页面
        binding.mViewPager.setCurrentItem(1, false)
    }
}
