/*
 * Base fragment that builds its view through createContentView and passes the framework lifecycle
 * on to subclass hooks. A view model provider is created on the first getViewModel call and then
 * reused, so every lookup shares this fragment's view-model store. resumedOnce belongs to the
 * fragment instance, not to its view.
 */
package com.garvolio.idlefishfeeding.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The fragment counterpart of BaseDialogFragment. The order is fixed: onAttached after attach
 * (subclasses take their view models there), createContentView for the view, then initData and
 * onViewReady once the view exists, and onFirstResume on the first resume only (a tab loads its
 * data when first shown).
 */
abstract class BaseFragment : Fragment() {

    private var viewModelProvider: ViewModelProvider? = null
    /**
     * Survives view recreation, such as a return from the back stack, so onFirstResume runs once
     * per fragment instance.
     */
    private var resumedOnce = false

    /** A view model scoped to this fragment, created on first use. */
    protected fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        // ViewModelProvider(this) needs an attached fragment, so call this from onAttached or
        // later; asking for the same class again returns the same instance.
        val provider = viewModelProvider ?: ViewModelProvider(this).also { viewModelProvider = it }
        return provider[modelClass]
    }

    abstract fun createContentView(): View

    abstract fun initData(savedInstanceState: Bundle?)

    open fun onAttached() {}

    open fun onViewReady() {}

    open fun onFirstResume() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttached()
    }

    /**
     * The inflater and container are ignored; the returned view must not already have a parent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createContentView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData receives the same saved state the framework passed, which is null on a first
        // creation.
        initData(savedInstanceState)
        onViewReady()
    }

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            resumedOnce = true
            onFirstResume()
        }
    }
}
