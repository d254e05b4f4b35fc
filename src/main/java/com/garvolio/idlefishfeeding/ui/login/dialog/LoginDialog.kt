/*
 * Runs a dialog that the user cannot cancel and that handles Google sign-in. initViews picks the
 * logged-in or logged-out panel from UserState, builds the GoogleSignInClient and wires the click
 * listeners. Tapping the Google logo launches the sign-in intent through signInLauncher, and
 * handleGoogleAccount turns the result into a LoginInfoBean for mViewModel.login. onViewReady
 * observes userLiveData: it saves the user, posts refresh events to the shared ViewModel and
 * switches to the logged-in panel. mViewModel is assigned in onFragmentAttached, so that call must
 * come before onViewReady and before any sign-in result arrives.
 */
package com.garvolio.idlefishfeeding.ui.login.dialog

import android.os.Bundle
import android.widget.Checkable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.bean.user.LoginInfoBean
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogLoginBinding
import com.garvolio.idlefishfeeding.ui.login.viewmodel.LoginViewModel
import com.garvolio.idlefishfeeding.ui.web.WebViewActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import unnamed.AppPreferences
import unnamed.AppUrls
import unnamed.ShareViewModelHolder
import unnamed.ClickSoundPlayer
import unnamed.UserManager
import unnamed.UserState
import unnamed.ViewBindingDelegate
import unnamed.isFragmentAdded
import unnamed.lastClickTime
import unnamed.loadImage
import unnamed.LogUtils
import unnamed.ToastUtils

class LoginDialog : BaseDialogFragment() {

    private val binding by ViewBindingDelegate(DialogLoginBinding::class.java, this)
    /**
     * lateinit: reading this before onFragmentAttached throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: LoginViewModel
    /**
     * Assigned in initGoogleSignIn during initViews; the Google logo click listener depends on it.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    // 注册 Activity 结果回调
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            // If the task is null, nothing happens and no toast is shown.
            task?.let { handleGoogleAccount(it) }
        }

    /**
     * getResult throws ApiException when sign-in fails. A failure and a null account both show the
     * login-failure toast, but only the exception also logs its status code. A missing photo URL
     * or email becomes an empty string in the bean.
     */
    private fun handleGoogleAccount(task: Task<GoogleSignInAccount?>) {
        try {
            val account = task.getResult(ApiException::class.java)
            if (account != null) {
                // 登录成功
                val user = LoginInfoBean(
                    account.id, account.displayName, account.photoUrl?.toString() ?: "",
                    account.email ?: ""
                )
                mViewModel.login(user)
            } else ToastUtils.show(getString(R.string.user_login_fail))
        } catch (e: ApiException) {
            ToastUtils.show(getString(R.string.user_login_fail))
            LogUtils.log("Google failed code= ${e.statusCode}  message= ${e.message}")
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close the dialog; the shown code dismisses it only
        // from the close button.
        isCancelable = false
        // 刷新登录状态UI
        refreshLoginState()
        // 配置 Google 登录
        initGoogleSignIn()
        initClickListeners()
    }

    override fun onFragmentAttached() {
        mViewModel = getActivityViewModel(LoginViewModel::class.java)
    }

    override fun onViewReady() {
        super.onViewReady()
        // Uses the dialog as lifecycle owner. The icon is loaded only when one is present, but the
        // user is saved and the events are posted on every emission.
        mViewModel.userLiveData.observe(this) {
            it?.user?.icon?.let { icon ->
                loadImage(
                    binding.mUserInfo.mUserIcon,
                    icon,
                    R.drawable.face_null
                )
            }
            UserManager.saveUser(it.user)
            // Events are posted to the shared ViewModel so that other screens refresh after login.
            // propUpdateEvent carries -1 and the rest carry Unit.
            val viewModel = ShareViewModelHolder.get()
            viewModel.currencyUpdateEvent.postValue(Unit)
            viewModel.payEvent.postValue(Unit)
            viewModel.copyEvent.postValue(Unit)
            viewModel.selectEvent.postValue(Unit)
            viewModel.propUpdateEvent.postValue(-1)
            // 更新登录状态UI
            updateUserInfoView(true)
            // 绑定用户成功
            ToastUtils.show(getString(R.string.user_binding_successfully))
        }
    }

    companion object {
        fun newInstance() = LoginDialog()

        fun show(dialog: LoginDialog, fm: FragmentManager, tag: String) = dialog.showDialog(fm, tag)

        /**
         * If a fragment with this tag is already added, show is skipped, so repeated calls do not
         * stack dialogs.
         */
        fun LoginDialog.showDialog(fm: FragmentManager, tag: String) {
            // 检查Fragment是否已添加
            if (fm.isFragmentAdded(tag)) return
            show(fm, tag)
        }
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    private fun initGoogleSignIn() {
        // requestEmail fills account.email for handleGoogleAccount, and requestIdToken with the
        // web client id makes the result carry an ID token.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.default_web_client_id))
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    // 点击间隔不足 1000ms 时忽略点击（Checkable 控件除外）
    private fun initClickListeners() {
        val closeView = binding.fifthImage
        closeView.setOnClickListener {
            // The click sound plays on every tap, even when the debounce below ignores it.
            ClickSoundPlayer.play()
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime changes only on an accepted click. For example, after an accepted tap
            // at 4500 ms, a tap at 5000 ms is ignored because 500 is not more than 1000.
            if (currentTimeMillis - closeView.lastClickTime > 1000L || closeView is Checkable) {
                closeView.lastClickTime = currentTimeMillis
                this.dismiss()
            }
        }
        val googleView = binding.mLogin.logoImage
        googleView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - googleView.lastClickTime > 1000L || googleView is Checkable) {
                googleView.lastClickTime = currentTimeMillis
                // 使用 GoogleSignInClient 的 getSignInIntent 方法启动登录流程
                val signInIntent = mGoogleSignInClient.getSignInIntent()
                signInLauncher.launch(signInIntent)
            }
        }
        val termsView = binding.firstText
        termsView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - termsView.lastClickTime > 1000L || termsView is Checkable) {
                termsView.lastClickTime = currentTimeMillis
                // Opens the terms page in the in-app WebViewActivity.
                WebViewActivity.start(requireContext(), AppUrls.termsUrl())
            }
        }
    }

    // 更新登录状态UI
    private fun refreshLoginState() {
        // Sets only the initial panel; after a login, the userLiveData observer calls
        // updateUserInfoView(true) directly.
        updateUserInfoView(UserState.isLoggedIn())
    }

    // 更新用户信息视图
    private fun updateUserInfoView(login: Boolean) {
        // 显示登录信息
        binding.mUserInfo.root.isVisible = login
        // Exactly one of the two panels is visible at any time.
        binding.mLogin.root.isVisible = login.not()
        if (login) {
            AppPreferences.userIcon.run {
                loadImage(binding.mUserInfo.mUserIcon, this, R.drawable.face_null)
            }
            // 更新用户ID显示
            binding.mUserInfo.nameText.text = AppPreferences.userId
            // 更新用户名称显示
            binding.mUserInfo.levelText.text = AppPreferences.userName
        } else {
            // The logged-out panel still shows AppPreferences.userId, inserted through the
            // login_uid format string.
            binding.mLogin.uidText.text =
                getString(R.string.login_uid).format(AppPreferences.userId)
        }
    }
}
