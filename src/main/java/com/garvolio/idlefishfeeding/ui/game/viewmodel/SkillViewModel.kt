/*
 * Handles loading prop levels and upgrading props. Both calls go through one lazily built
 * SkillController tied to viewModelScope and errorLiveData. Each call passes its own LiveData
 * target: propLevel for the level data and propUpdateResult for an upgrade.
 */
package com.garvolio.idlefishfeeding.ui.game.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvolio.idlefishfeeding.base.bean.prop.PropLevelBean
import com.garvolio.idlefishfeeding.base.bean.prop.UpdatePropLevel
import com.garvolio.idlefishfeeding.base.viewmodel.BaseViewModel
import unnamed.SkillController

class SkillViewModel : BaseViewModel() {
    val skillController by lazy { SkillController(viewModelScope, errorLiveData) }

    val propLevel by lazy { MutableLiveData<PropLevelBean>() }

    /**
     * Kept apart from propLevel so the screen can observe an upgrade result separately from the
     * level list.
     */
    val propUpdateResult by lazy { MutableLiveData<UpdatePropLevel>() }

    /**
     * 加载道具等级
     */
    fun loadPropLevel() = skillController.fetchPropLevel(propLevel)

    /**
     * 升级道具
     * @param propId 道具ID
     * @param type 道具类型
     * @param currentLevel 当前道具等级
     * @param position 列表位置
     * @param currentMoney 当前金钱
     */
    fun upgradeProp(propId: Int, type: Int, currentLevel: String, position: Int,currentMoney:String) =
        skillController.updateProp(propId, type, currentLevel, position, currentMoney,propUpdateResult)
}
