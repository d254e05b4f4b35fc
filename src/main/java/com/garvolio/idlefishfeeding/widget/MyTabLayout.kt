/*
 * Shows a three-tab bar whose selection is kept on two sets of checkable views, one button and one
 * label per tab, and reports the chosen index, 1 to 3, to an optional callback. Taps go through
 * the private listener classes, which play ClickSoundPlayer and then call setCheckBtn; the
 * constructor also calls setCheckBtn(1), so tab 1 starts selected. Two indicator views are shown
 * or hidden by setBoosterDotVisible and setUpgradeDotVisible, and setStoreEnabled turns the third
 * tab's views on or off.
 */
package com.garvolio.idlefishfeeding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.garvolio.idlefishfeeding.databinding.LayoutTabBinding
import unnamed.ClickSoundPlayer
import unnamed.ViewBindingDelegate

class MyTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding by ViewBindingDelegate(LayoutTabBinding::class.java, LayoutInflater.from(getContext()))

    /**
     * Runs after the binding delegate is declared; clickListener cannot have been set yet, so
     * selecting tab 1 here notifies nobody.
     */
    init {
        setCheckBtn(1)
        bindClickListeners()
    }

    fun bindClickListeners() = binding.run {
        tabRadio2.setOnClickListener(TabOneClickListener(tabRadio2, this@MyTabLayout))
        homeTab.setOnClickListener(TabTwoClickListener(homeTab ,this@MyTabLayout))
        tabRadio1.setOnClickListener(TabThreeClickListener(tabRadio1, this@MyTabLayout))
    }

    fun setBoosterDotVisible(isVisible: Boolean) {
        // Assigns only when the wanted state differs from whether the view is VISIBLE; an
        // INVISIBLE view counts as hidden, so passing false leaves it INVISIBLE rather than GONE.
        if ((binding.homeIcon.visibility == View.VISIBLE) != isVisible) {
            binding.homeIcon.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }
    }

    fun setUpgradeDotVisible(isVisible: Boolean) {
        if ((binding.tabIcon3.visibility == View.VISIBLE) != isVisible) {
            binding.tabIcon3.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }
    }

    /** The store tab (index 3: tabRadio1 and tabLabel2) takes taps only while the store is open. */
    fun setStoreEnabled(enabled: Boolean) = binding.run {
        tabRadio1.isEnabled = enabled
        tabLabel2.isEnabled = enabled
    }

    /**
     * The callback fires before any view changes, and fires again for a tab that is already
     * selected; an index other than 1, 2 or 3 is still reported but changes no view. Each branch
     * checks exactly one button and its matching label, e.g. index 2 checks homeTab and tabLabel1
     * and unchecks the other four.
     */
    fun setCheckBtn(index: Int) {
        clickListener?.invoke(index)

        binding.apply {
            when (index) {
                1 -> {
                    tabRadio2.isChecked = true
                    homeTab.isChecked = false
                    tabRadio1.isChecked = false
                    tabLabel3.isChecked = true
                    tabLabel1.isChecked = false
                    tabLabel2.isChecked = false
                }

                2 -> {
                    tabRadio2.isChecked = false
                    homeTab.isChecked = true
                    tabRadio1.isChecked = false
                    tabLabel3.isChecked = false
                    tabLabel1.isChecked = true
                    tabLabel2.isChecked = false
                }

                3 -> {
                    tabRadio2.isChecked = false
                    homeTab.isChecked = false
                    tabRadio1.isChecked = true
                    tabLabel3.isChecked = false
                    tabLabel1.isChecked = false
                    tabLabel2.isChecked = true
                }
            }
        }
    }

    private class TabOneClickListener(
        private val tabView: View,
        private val tabLayout: MyTabLayout,
    ) : OnClickListener {
        override fun onClick(v: View) {
            ClickSoundPlayer.play()
            tabLayout.setCheckBtn(1)
        }
    }

    private class TabTwoClickListener(
        private val tabView: View,
        private val tabLayout: MyTabLayout,
    ) : OnClickListener {
        override fun onClick(v: View) {
            ClickSoundPlayer.play()
            tabLayout.setCheckBtn(2)
        }
    }

    private class TabThreeClickListener(
        private val tabView: View,
        private val tabLayout: MyTabLayout,
    ) : OnClickListener {
        override fun onClick(v: View) {
            ClickSoundPlayer.play()
            tabLayout.setCheckBtn(3)
        }
    }

    /**
     * Null until setClickListener is called; a second call replaces the earlier callback.
     */
    private var clickListener: ((Int) -> Unit)? = null

    fun setClickListener(listener: (Int) -> Unit) {
        this.clickListener = listener
    }
}
