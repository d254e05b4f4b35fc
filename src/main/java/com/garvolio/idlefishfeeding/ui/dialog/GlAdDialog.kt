/*
 * Shows an ad image in a non-cancelable dialog. newInstance stores the image and target URLs as
 * arguments, and initViews loads the image with Coil and starts a countdown that is replaced by a
 * close button. The host learns the outcome through onResultListener: 1 once the image has loaded,
 * and 2 from the callback passed to emitGoToWeb after a tap on the container or the image. The
 * close button is the only place inside this class that calls dismiss.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogGlAdBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ViewBindingDelegate
import unnamed.emitGoToWeb
import unnamed.isFragmentAdded

class GlAdDialog : BaseDialogFragment(){

    private val binding: DialogGlAdBinding by ViewBindingDelegate(DialogGlAdBinding::class.java, this)
    override fun createContentView(): View? {
        return binding.root
    }

    /**
     * Lazy, so arguments is read after newInstance has set it; the value is null when the key is
     * absent.
     */
    private val adUrl by lazy {
        arguments?.getString(ARGUMENT_PARAM_AD_URL)
    }

    private val jumpUrl by lazy {
        arguments?.getString(ARGUMENT_PARAM_JUMP_URL)
    }
    private var onResultListener : ((Int) -> Unit)? = null

    fun setOnResultListener(listener : (Int) -> Unit){
        onResultListener = listener
    }

    /**
     * Seconds left. Each tick lowers it before showing it, so the text runs 5 down to 0, and at 0,
     * about 6 s after initViews, the close button replaces it.
     */
    private var countdown = 6

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        val mBinding = binding
        // counts down once a second, then shows the close button
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000L)
            do{
                countdown--
                mBinding.mCountdownTime.text = countdown.toString()
                if(countdown <=0){
                    mBinding.mCountdownTime.visibility = View.GONE
                    mBinding.mAdClose.visibility = View.VISIBLE
                    break
                }
                delay(1000L)
            }while (true)
        }

        val imageView = mBinding.mAdContent
        val url = adUrl
        // Animated images need a decoder: Coil's ImageDecoderDecoder uses the platform
        // ImageDecoder on Android P and later, and GifDecoder serves below that.
        val imageLoader = ImageLoader.Builder(requireContext())
            .components(
                ComponentRegistry.Builder().apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }.build()
            )
            .build()
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply {
                crossfade(true)
                // This second call sets the fade length to 500 ms, which also turns the fade on.
                crossfade(500)
                listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {

                    }

                    override fun onStart(request: ImageRequest) {
                        mBinding.mDownLoading.visibility = View.VISIBLE
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {

                    }

                    // Reports 1 only after a successful load; the spinner shown in onStart is
                    // hidden here.
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        mBinding.mDownLoading.visibility = View.GONE
                        onResultListener?.invoke(1)
                    }


                })
            }
            .build()
        imageLoader.enqueue(request)


        mBinding.linearContainer.setOnClickListener { onOpenAdClick(it) }
        mBinding.mAdContent.setOnClickListener { onAdContentClick(it) }
        mBinding.mAdClose.setOnClickListener { onCloseAdClick(it) }
    }

    private fun onOpenAdClick(view : View  ){
        // Container and image taps behave the same, and 2 is reported from the callback
        // emitGoToWeb is given.
        requireContext().emitGoToWeb(jumpUrl){
            onResultListener?.invoke(2)
        }
    }

    private fun onAdContentClick(view : View  ){
        requireContext().emitGoToWeb(jumpUrl){
            onResultListener?.invoke(2)
        }
    }

    private fun onCloseAdClick(view : View  ){
        dismiss()
    }



    companion object {
        private const val TAG = "GlAdDialog"
        private const val ARGUMENT_PARAM_AD_URL = "AD_ADUrl"
        private const val ARGUMENT_PARAM_JUMP_URL = "AD_JumpUrl"
        /**
         * Both URLs travel in the arguments Bundle so that the adUrl and jumpUrl lazies can read
         * them back.
         */
        fun newInstance(adUrl: String, jumpUrl: String): GlAdDialog {
            val dialog = GlAdDialog()
            val arguments = Bundle().apply {
                putString(ARGUMENT_PARAM_AD_URL, adUrl)
                putString(ARGUMENT_PARAM_JUMP_URL, jumpUrl)
            }
            dialog.arguments = arguments
            return dialog
        }

        /** The call form callers outside use: GlAdDialog.show(dialog, fm). */
        @JvmName("showDialog")
        fun show(dialog: GlAdDialog, fm: FragmentManager) = dialog.show(fm)

        /**
         * Returns without showing when isFragmentAdded reports TAG; otherwise DialogFragment.show
         * adds the dialog under TAG.
         */
        fun GlAdDialog.show(manager: FragmentManager) {
            if (manager.isFragmentAdded(TAG)) {
                return
            }
            show(manager,TAG)
        }
    }
}
