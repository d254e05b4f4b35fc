// Stand-in for com.kunminx.arch:unpeek-livedata (not served by the registries here): a LiveData
// for one-shot events, which does not hand a value set before an observer subscribed to it.
package com.kunminx.architecture.ui.callback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class UnPeekLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val subscribedAt = version
        super.observe(owner) { value -> if (version > subscribedAt) observer.onChanged(value) }
    }
}
