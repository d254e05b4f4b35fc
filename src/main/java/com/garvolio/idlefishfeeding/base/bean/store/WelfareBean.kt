package com.garvolio.idlefishfeeding.base.bean.store

/**
 *  商店界面 数据更新
 */
data class WelfareBean (
        val diamond:StoreAdInfo,
        val gold:StoreAdInfo,
        val prop:StoreAdInfo,
        val diamondDisable:Boolean= false,
        val goldDisable:Boolean= false,
        val propDisable:Boolean= false
)
