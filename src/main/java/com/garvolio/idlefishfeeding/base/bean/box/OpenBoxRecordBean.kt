package com.garvolio.idlefishfeeding.base.bean.box

/**
 * The logs list has no default value and must always be passed.
 */
data class OpenBoxRecordBean(
    val isLast: Boolean = false,
    val logs: List<OpenBoxRecordInfo>,
    val nextPage: Int = 1,

    ///load类型 下拉加载更多  上拉刷新最新  本地插入一条开箱子记录 null
    var loadType: Int = 0
)
