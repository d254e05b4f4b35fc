/*
 * Maps bottom tab numbers 1, 2 and 3 to ViewPager pages 0, 1 and 2 without animation. Any other
 * tab number is ignored.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding

/**
 * 标签页选择处理器
 *
 * 处理底部导航栏标签的切换
 *
 * @property binding 主界面视图绑定
 */
internal class TabSelectionHandler(
    private val binding: ActivityMainBinding
) : (Int) -> Unit {

    override fun invoke(tabIndex: Int) {
        when (tabIndex) {
            1 -> binding.mViewPager.setCurrentItem(0, false)
            2 -> binding.mViewPager.setCurrentItem(1, false)
            3 -> binding.mViewPager.setCurrentItem(2, false)
        }
    }
}
