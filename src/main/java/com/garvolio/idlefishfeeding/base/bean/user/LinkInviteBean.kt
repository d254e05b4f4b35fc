/*
 * Wraps a single flag, isOpenExchange, which is false unless set.
 */
package com.garvolio.idlefishfeeding.base.bean.user

data class LinkInviteBean (
    val isOpenExchange:Boolean = false,
)
