/*
 * Base dialog fragment that subclasses complete by supplying a content view and view setup. The
 * lifecycle fixes the order. onCreate applies a no-title style. onCreateView removes the title,
 * sets the background from getBackgroundDrawable, makes the window full screen with an animation,
 * then returns createContentView. onViewCreated calls initViews and then onViewReady. ViewModel
 * providers are built lazily and scoped either to the host activity or to this fragment. Showing
 * sets the shared ActivityFlags.enabled to true, and dismissing sets it back to false.
 */
package com.garvolio.idlefishfeeding.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.ui.main.activity.ActivityFlags
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * ViewModel提供者 - 用于Fragment级别的ViewModel
     */
    @JvmField
    var fragmentViewModelProvider: ViewModelProvider? = null

    /**
     * ViewModel提供者 - 用于Activity级别的ViewModel
     */
    @JvmField
    var activityViewModelProvider: ViewModelProvider? = null

    /**
     * 获取Activity级别的ViewModel实例
     *
     * @param modelClass ViewModel类
     * @return ViewModel实例
     */
    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        // Built on the first request and reused. requireActivity throws when the fragment is not
        // attached, so call this only after onAttach.
        if (activityViewModelProvider == null) {
            activityViewModelProvider = ViewModelProvider(requireActivity())
        }
        return activityViewModelProvider!!.get(modelClass)
    }

    /**
     * 获取Fragment级别的ViewModel实例
     *
     * @param modelClass ViewModel类
     * @return ViewModel实例
     */
    open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        // Scoped to this fragment, so models obtained here are cleared when the fragment is
        // finally destroyed, unlike the activity-scoped ones.
        if (fragmentViewModelProvider == null) {
            fragmentViewModelProvider = ViewModelProvider(this)
        }
        return fragmentViewModelProvider!!.get(modelClass)
    }

    /**
     * 创建布局View
     * 子类必须实现此方法以创建布局视图
     *
     * @return 布局View
     */
    abstract fun createContentView(): View?

    /**
     * 初始化视图后回调
     * 在onViewCreated末尾、initViews之后调用
     */
    open fun onViewReady() { }

    /**
     * Fragment附加到Context时的回调
     * 在onAttach中调用
     */
    open fun onFragmentAttached() { }

    /**
     * 初始化视图和监听
     * 子类必须实现此方法
     *
     * @param savedInstanceState 保存的实例状态
     */
    abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * 获取自定义的背景Drawable
     * 子类可以重写此方法来定制背景样式
     *
     * @return ColorDrawable 背景Drawable
     */
    open fun getBackgroundDrawable(): ColorDrawable {
        // Resolved through resources, which needs an attached context; subclasses can override
        // this to change the background.
        return ColorDrawable(resources.getColor(2131100452))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so hooks can already use the context.
        onFragmentAttached()
    }
    /**
     * Fragment创建时的回调
     * 设置Dialog样式
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set here, before the dialog is built, or it has no effect.
        super.onCreate(savedInstanceState)
        // 设置DialogFragment样式
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme)
    }

    /**
     * 创建Dialog的视图
     *
     * @return 布局View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 关闭标题栏
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)

        // 设置背景
        requireDialog().window?.apply {
            setBackgroundDrawable(getBackgroundDrawable())

        }
        // The dialog already exists at this point, so requireDialog inside the immersive setup
        // does not throw.
        setupImmersiveWindow()
        // 创建并返回布局View
        return createContentView()
    }

    /**
     * Fragment初始化时的回调
     *
     * @param view 创建的View
     * @param savedInstanceState 保存的实例状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
        // The hook always follows initViews, so it sees fully initialised views.
        onViewReady()
    }

    /**
     * 设置Dialog全屏显示
     */
    open fun setupImmersiveWindow() {
        // Hides the navigation bar for the dialog and lays it out full screen.
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        // 添加动画
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
    }

    /**
     * 显示DialogFragment
     */
    override fun show(manager: FragmentManager, tag: String?){
        super.show(manager, tag)
        // super.show commits the transaction asynchronously, so the flag is true before the dialog
        // actually appears.
        ActivityFlags.enabled = true
    }



    /**
     *  隐藏DialogFragment
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every close passes here (dismiss, the back key, a tap outside), pairing with the flag
        // set in show.
        ActivityFlags.enabled = false
    }
}
