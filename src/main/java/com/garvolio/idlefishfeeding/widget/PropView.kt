/*
 * Shows a prop bar with an auto-ad slot and two prop slots, ids 3 and 4, whose counts, levels and
 * enabled states are read from AppPreferences. Everything starts disabled in init; callers then
 * fill it through setPropData, bindStoreInfo and updateLevelText, and onPropUsed refreshes a slot
 * after a prop is consumed. Taps on the three slots are debounced and turned into the autoAd,
 * useProp or zeroProp callbacks the host registers. CountdownController callbacks keep the auto-ad
 * slot disabled while showing seconds, and on cancel updateAutoAdButtons decides again whether it
 * can be tapped.
 */
package com.garvolio.idlefishfeeding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.prop.PropInfo
import com.garvolio.idlefishfeeding.base.bean.store.StoreInfo
import com.garvolio.idlefishfeeding.databinding.LayoutPropViewBinding
import unnamed.AppPreferences
import unnamed.ClickSoundPlayer
import unnamed.LogUtils
import unnamed.PropUsage
import unnamed.ViewBindingDelegate
import unnamed.lastClickTime
import unnamed.spToPx

class PropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding by ViewBindingDelegate(LayoutPropViewBinding::class.java, LayoutInflater.from(getContext()))

    init {
        disableButtons()
        bindListeners()
    }

    fun bindListeners() = binding.run {
        // Both callbacks are registered on the object getInstance returns; each seconds update
        // rewrites the auto-ad text and disables its slot, and a cancel recomputes the slot from
        // AppPreferences.
        CountdownController.getInstance().apply {
            setOnCancelListener { updateAutoAdButtons() }
            setOnSecondsUpdate { seconds ->
                propCount3.text = String.format(context.getString(R.string.second_tv), seconds)
                propImage3.isEnabled = false
                slot1Layout.isEnabled = false
            }
        }
        // Each slot is debounced at 1000 ms; slot2Layout maps to prop id 3 and slot3Layout to prop
        // id 4.
        slot1Layout.setOnClickListener(PropAutoAdClickListener(slot1Layout, 1000L, this@PropView))
        slot2Layout.setOnClickListener(PropThreeClickListener(slot2Layout, 1000L, this@PropView))
        slot3Layout.setOnClickListener(PropFourClickListener(slot3Layout, 1000L, this@PropView))
    }

    private var zeroPropListener: (() -> Unit)? = null

    private class PropAutoAdClickListener(
        private val target: View,
        private val debounceMillis: Long,
        private val propView: PropView
    ) : OnClickListener {
        /**
         * Taps are debounced per view through lastClickTime, and the haptic feedback runs even
         * for an ignored tap.
         */
        override fun onClick(v: View) {
            ClickSoundPlayer.play()
            val currentMills = System.currentTimeMillis()
            val lastClickTime = target.lastClickTime

            // Ignore repeated taps within debounceMillis, except on checkable views
            if (currentMills - lastClickTime > debounceMillis || target is Checkable) {
                target.lastClickTime = currentMills
                propView.autoAdListener?.invoke()
            }
        }
    }

    private class PropThreeClickListener(
        private val target: View,
        private val debounceMillis: Long,
        private val propView: PropView
    ) : OnClickListener {
        override fun onClick(v: View) {
            ClickSoundPlayer.play()
            val currentMills = System.currentTimeMillis()
            val lastClickTime = target.lastClickTime

            if (currentMills - lastClickTime > debounceMillis || target is Checkable) {
                target.lastClickTime = currentMills

                // A count of zero or less never reaches usePropListener; the host gets
                // zeroPropListener instead. The prop2 slot below follows the same rule with id 4.
                if (AppPreferences.prop1 > 0) {
                    propView.usePropListener?.invoke(3)
                } else {
                    propView.zeroPropListener?.invoke()
                }
            }
        }
    }

    private class PropFourClickListener(
        private val target: View,
        private val debounceMillis: Long,
        private val propView: PropView
    ) : OnClickListener {
        override fun onClick(v: View) {
            ClickSoundPlayer.play()
            val currentMills = System.currentTimeMillis()
            val lastClickTime = target.lastClickTime

            if (currentMills - lastClickTime > debounceMillis || target is Checkable) {
                target.lastClickTime = currentMills

                if (AppPreferences.prop2 > 0) {
                    propView.usePropListener?.invoke(4)
                } else {
                    propView.zeroPropListener?.invoke()
                }
            }
        }
    }

    /**
     * Idle state until data arrives: both prop slots and the auto-ad image are disabled and the
     * remaining auto count is hidden, until bindStoreInfo and updatePropCount set them again.
     */
    fun disableButtons() = binding.run {
        propImage3.isEnabled = false
        mPropAutoNum.visibility = View.GONE
        propImage1.isEnabled = false
        propName1.isEnabled = false
        propImage2.isEnabled = false
        propName2.isEnabled = false
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.mPropLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Ids other than 3 and 4 make no usage call but still hide the loading view. The count is
     * refreshed after the PropUsage call, so the text shows AppPreferences as it stands once that
     * call returns.
     */
    fun onPropUsed(propId: Int) {
        when (propId) {
            3 -> {
                PropUsage.onProp1Used()
            }

            4 -> {
                PropUsage.onProp2Used()
            }
        }
        updatePropCount(propId)
        setLoadingVisible(false)
    }

    /**
     * A count of zero leaves the name text empty and disables both name and image; any positive
     * count is shown as digits. The level line is rewritten too, so this also covers
     * updateLevelText for the same id.
     */
    fun updatePropCount(propId: Int): Unit = binding.run {
        when (propId) {
            3 -> {
                val hasProp = AppPreferences.prop1 > 0
                propName1.text = if (hasProp) AppPreferences.prop1.toString() else ""
                propName1.isEnabled = hasProp
                propImage1.isEnabled = hasProp

                propCount1.text =
                    String.format(context.getString(R.string.level_tv), AppPreferences.prop1Level)

                // Counts from 100 upward set a different text size; for smaller counts this method
                // leaves the size as it was.
                if (AppPreferences.prop1 > 99) {
                    propName1.textSize = spToPx(2)
                }
            }

            4 -> {
                val hasProp = AppPreferences.prop2 > 0
                propName2.text = if (hasProp) AppPreferences.prop2.toString() else ""
                propName2.isEnabled = hasProp
                propImage2.isEnabled = hasProp

                propCount2.text =
                    String.format(context.getString(R.string.level_tv), AppPreferences.prop2Level)

                if (AppPreferences.prop2 > 99) {
                    propName2.textSize = spToPx(2)
                }
            }
        }
    }

    fun bindStoreInfo(storeInfo: StoreInfo) = binding.run {
        val autoProgressZero = AppPreferences.autoClickProgress <= 0
        // The remaining auto count is maxCount minus logCount, e.g. 5 and 2 give 3; when the store
        // is disabled the number is blanked and hidden.
        mPropAutoNum.text = if (!storeInfo.disable) {
            (storeInfo.maxCount - storeInfo.logCount).toString()
        } else {
            ""
        }
        mPropAutoNum.visibility = if (!storeInfo.disable) View.VISIBLE else View.GONE

        // With progress at zero or less the slot shows the auto_ad text and is tappable only if
        // the store is not disabled. Otherwise progress is divided by 1000 with integer division,
        // e.g. 12500 gives 12, and the slot stays disabled.
        if (autoProgressZero) {
            propCount3.text = context.getString(R.string.auto_ad)
            propImage3.isEnabled = !storeInfo.disable
            slot1Layout.isEnabled = !storeInfo.disable
        } else {
            val seconds = AppPreferences.autoClickProgress / 1000
            propCount3.text = String.format(context.getString(R.string.second_tv), seconds)
            propImage3.isEnabled = false
            slot1Layout.isEnabled = false
        }
    }

    /**
     * Unlike bindStoreInfo, this gates the slot on AppPreferences.isAutoStatus being false rather
     * than on the store's disable flag, and leaves mPropAutoNum untouched.
     */
    private fun updateAutoAdButtons() = binding.run {
        val autoEnabled = !AppPreferences.isAutoStatus
        if (AppPreferences.autoClickProgress > 0) {
            val seconds = AppPreferences.autoClickProgress / 1000
            propCount3.text = String.format(context.getString(R.string.second_tv), seconds)
            propImage3.isEnabled = false
            slot1Layout.isEnabled = false
        } else {
            propCount3.text = context.getString(R.string.auto_ad)
            propImage3.isEnabled = autoEnabled
            slot1Layout.isEnabled = autoEnabled
        }
    }

    fun updateLevelText(propId: Int) = binding.run {
        when (propId) {
            3 -> {
                propCount1.text =
                    String.format(context.getString(R.string.level_tv), AppPreferences.prop1Level)
            }

            4 -> {
                propCount2.text =
                    String.format(context.getString(R.string.level_tv), AppPreferences.prop2Level)
            }

            else -> {
                // Any id other than 3 or 4 logs both levels and refreshes both level texts.
                LogUtils.log("PropView   getProp1Level ------> ${AppPreferences.prop1Level}")
                LogUtils.log("PropView   getProp2Level ------> ${AppPreferences.prop2Level}")
                propCount1.text =
                    String.format(context.getString(R.string.level_tv), AppPreferences.prop1Level)
                propCount2.text =
                    String.format(context.getString(R.string.level_tv), AppPreferences.prop2Level)
            }
        }
    }

    /**
     * While a listener is null, matching taps only play the sound and update the debounce
     * timestamp.
     */
    private var autoAdListener: (() -> Unit)? = null

    private var usePropListener: ((Int) -> Unit)? = null

    fun setAutoAdListener(listener: () -> Unit) {
        autoAdListener = listener
    }

    /**
     * Ids other than 3 and 4 are skipped by updatePropCount, a repeated id just redraws the same
     * slot, and an empty list changes nothing.
     */
    fun setPropData(data: List<PropInfo>) = data.run {
        for (prop in this) {
            updatePropCount(prop.propId)
        }
    }

    fun setUsePropListener(listener: (Int) -> Unit) {
        usePropListener = listener
    }

    fun setZeroPropListener(listener: () -> Unit) {
        zeroPropListener = listener
    }
}
