package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import unnamed.NumberHelper

/**
 * 标题文本更新器
 *
 *
 * @property binding 主界面视图绑定
 * @constructor 创建标题文本更新器
 */
internal class TitleTextUpdater(
    private val binding: ActivityMainBinding
) : (String) -> Unit {

    /**
     * Passes the title through NumberHelper.format before it is shown in mTitleTv.
     */
    override fun invoke(titleText: String) {
        showFormattedText(titleText)
    }

    /**
     * 显示格式化后的文本
     *
     */
    private fun showFormattedText(titleText: String) {
        binding.mTitleTv.text = NumberHelper.format(titleText)
    }
}
