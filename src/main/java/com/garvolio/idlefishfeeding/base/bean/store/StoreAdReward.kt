package com.garvolio.idlefishfeeding.base.bean.store

/**
 *  商店界面 奖励发放
 */
data class StoreAdReward(
  val diamondNum:Int = 0,
  val propId:Int = -1,
  val goldNum:Int = 0,
  var position:Int = -1,
  var mType:Int = -1 //type 用于区分是哪种广告
)
