/*
 * Supplies the three pages of a pager hosted by a FragmentActivity, creating a new fragment
 * whenever the pager asks for a position.
 */
package com.garvolio.idlefishfeeding.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garvolio.idlefishfeeding.ui.booster.fragment.BoosterFragment
import com.garvolio.idlefishfeeding.ui.game.fragment.UpgradeSkillFragment
import com.garvolio.idlefishfeeding.ui.store.fragment.StoreFragment

class MainViewPagerAdapter(fa: FragmentActivity) :
    FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {

            0 -> {
                UpgradeSkillFragment.newInstance()
            }
            1 -> {
                BoosterFragment.newInstance()
            }
            else -> {
                // Every position other than 0 or 1, including 2, gets the store page, so
                // getItemCount's 3 must stay in step with these branches.
                StoreFragment.newInstance()
            }
        }
    }
}
