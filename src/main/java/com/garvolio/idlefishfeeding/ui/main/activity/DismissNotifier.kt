/*
 * Posts Unit on the shared retryCancelEvent each time it is invoked, which notifies that event's
 * observers.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import unnamed.ShareViewModelHolder

/**
 * 取消通知器
 *
 * 发送重试取消事件通知
 */
internal object DismissNotifier : () -> Unit {
    override fun invoke() {
        ShareViewModelHolder.get().retryCancelEvent.postValue(Unit)
    }
}
