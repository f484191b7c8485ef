/*
 * Shows the login page in a WebView inside a full-height, non-draggable bottom sheet and turns
 * messages posted by that page's script into a native login. The page calls postMessage on the
 * injected bridge. An "sso-token" event starts a token-login request whose LoginCallback hands the
 * response data to the activity and then dismisses the sheet. An "error" event, a message with no
 * event, or malformed JSON stores an error or logs it and dismisses. Each dismissal reports the
 * listener and the stored error message to the activity-scoped LoginViewModel, so that is where
 * the outcome is observed.
 */
package com.telnedex.kitapyurdu.login

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonElement
import com.telnedex.kitapyurdu.R
import com.telnedex.kitapyurdu.common.BaseActivity
import com.telnedex.kitapyurdu.common.CrashLogger
import com.telnedex.kitapyurdu.common.URLConverter
import com.telnedex.kitapyurdu.databinding.LayoutLoginDialogBinding
import com.telnedex.kitapyurdu.dialog.BaseBottomSheetDialogFragment
import com.telnedex.kitapyurdu.rest.KitapyurduCallback
import com.telnedex.kitapyurdu.rest.KitapyurduREST
import com.telnedex.kitapyurdu.utils.WebViewUtils
import com.telnedex.kitapyurdu.viewModels.LoginViewModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The listener is never called here; it is only forwarded to the view model in onDismiss alongside
 * the error message.
 */
class LoginDialog(var listener: BaseActivity.LoginSuccessListener?) : BaseBottomSheetDialogFragment() {
    private var behavior: BottomSheetBehavior<*>? = null
    /**
     * Holds the last error reported by the page or the login request, and is read once in
     * onDismiss.
     */
    private var errorMessage: String? = ""
    /**
     * Set in onCreateView; the many non-null assertions below assume the view still exists.
     */
    private var binding: LayoutLoginDialogBinding? = null
    val viewModel: LoginViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()
        // With this off, back presses and outside touches do not close the sheet; only the close
        // icon, the script messages or the login callback dismiss it.
        isCancelable = false
        val dialog = dialog!!
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet)
            // set bottom sheet behaviour
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            behavior!!.skipCollapsed = true
            // Dragging is disabled and collapsing is skipped, so the sheet cannot be swiped away
            // or half-hidden.
            behavior!!.isDraggable = false
            behavior!!.isFitToContents = true

            // make the sheet 90% of the screen height
            var layoutParams = bottomSheet.getLayoutParams();
            // For example, a 2000 px tall display gives a sheet height of 1800 px.
            layoutParams.height = (0.9 * resources.displayMetrics.heightPixels).toInt();
            bottomSheet.setLayoutParams(layoutParams);

        }
    }

    private fun setErrorMessage(message: String?) {
        errorMessage = message
    }

    /**
     * Only scheme, host and port are compared, so any path on the login page's origin passes; a
     * null URL fails.
     */
    private fun isLoginOrigin(pageUrl: String?): Boolean {
        if (pageUrl == null) return false
        val pageUri = Uri.parse(pageUrl)
        val loginUri = Uri.parse(WebViewUtils.routeToFullPath("account/login").toString())
        return pageUri.scheme.equals(loginUri.scheme, ignoreCase = true) &&
            pageUri.host.equals(loginUri.host, ignoreCase = true) &&
            pageUri.port == loginUri.port
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.setLoginDialogClosed(Pair(listener, errorMessage))
    }

    inner class JSInterface {
        @JavascriptInterface
        fun postMessage(s: String) {
            // WebView calls bridge methods off the main thread, so reading the WebView URL and
            // dismissing are posted to the UI thread.
            requireActivity().runOnUiThread {
                // Messages are silently ignored unless the currently loaded page shares the login
                // page's origin.
                if (!isLoginOrigin(binding?.loginWebview?.url)) {
                    return@runOnUiThread
                }
                val json: JSONObject
                try {
                    json = JSONObject(s)
                    // An event value other than "sso-token" or "error" does nothing and leaves the
                    // sheet open, while a missing or null event is logged and dismisses.
                    if (!json.isNull("event")) {
                        val event = json.getString("event")
                        if ("sso-token" == event) {
                            val data = json.getJSONObject("data")
                            val call = KitapyurduREST.getServiceInterface().loginWithToken(
                                data.getString("hash"),
                                data.getString("token")
                            )
                            // The progress view is handed to the callback, and the callback's
                            // onComplete dismisses the sheet whatever the result.
                            call!!.enqueue(LoginCallback(activity as BaseActivity, binding!!.progress.progress))
                        } else if ("error" == event) {
                            // This local shadows the field; an empty message keeps whatever error
                            // was stored before.
                            val errorMessage = json.getString("message")
                            if (!TextUtils.isEmpty(errorMessage)) {
                                setErrorMessage(errorMessage)
                            }
                            dismiss()
                        }
                    } else {
                        CrashLogger.getInstance().sendLogEventInfo("LOGIN UNKNOWN EVENT")
                        dismiss()
                    }
                } catch (e: JSONException) {
                    CrashLogger.getInstance().sendLogEventInfo("LOGIN JSON CAST ERROR")
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutLoginDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the inflated root's parent is the sheet container; its tint and colour are
        // cleared so it draws no background of its own.
        val bottomSheet: View = view.parent as View
        bottomSheet.backgroundTintMode = PorterDuff.Mode.CLEAR
        bottomSheet.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        if (binding == null)
            return
        // The bottom view acts as a spacer matching the keyboard height, so the page content sits
        // above the keyboard; for example, an 800 px keyboard gives an 800 px visible spacer.
        dialog?.window?.decorView!!.let { decor->
            ViewCompat.setOnApplyWindowInsetsListener(decor) { v: View?, insets: WindowInsetsCompat ->
                val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                binding?.let {
                    val bottomParams = it.bottomView.layoutParams
                    if (!visible) {
                        // keyboard is down
                        bottomParams.height = 1
                    } else {
                        // keyboard is up
                        bottomParams.height = if (imeHeight > 0) imeHeight else 1
                    }
                    it.bottomView.layoutParams = bottomParams
                    it.bottomView.visibility = if (visible) View.VISIBLE else View.GONE
                }
                insets
            }

        }

        binding!!.progress.progressBar.indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
        binding!!.progress.progressBar.indeterminateDrawable
            .setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary), PorterDuff.Mode.SRC_ATOP);
        // The indicator stays up until onPageFinished hides it.
        showLoading(true)

        WebViewUtils.initWebView(binding!!.loginWebview)
        binding!!.loginWebview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding!!.loginWebview.settings.useWideViewPort = true
        binding!!.loginWebview.isHorizontalScrollBarEnabled = false
        binding!!.loginWebview.isVerticalScrollBarEnabled = false
        binding!!.loginWebview.overScrollMode = View.OVER_SCROLL_NEVER
        // The page script reaches postMessage through this global name.
        binding!!.loginWebview.addJavascriptInterface(JSInterface(), "NativeJavascriptInterface")
        binding!!.loginWebview.isNestedScrollingEnabled = true

        binding!!.loginWebview.webViewClient = object : WebViewClient() {
            // Only navigation triggered by a user gesture is handed to URLConverter; returning
            // true stops the WebView from loading it. The isAdded check avoids using the activity
            // after the fragment is detached.
            override fun shouldOverrideUrlLoading(view: WebView, url: WebResourceRequest): Boolean {
            // first check whether the event is invoked by user click
            // user clicks are routed through URLConverter
            if (url.hasGesture()) {
                if (isAdded) {
                // show loading screen for service calls
                    showLoading(true)
                    URLConverter(activity as BaseActivity?, binding!!.loginWebview, url.url.toString()).convert()
                }
                return true
            }

            // requests not started by the user are loaded by the WebView itself
                return false

            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Runs for each finished page, including pages reached through redirects.
                showLoading(false)
            }
        }

        binding!!.iconClose.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black));
        binding!!.iconClose.setOnClickListener { dismiss() }

        WebViewUtils.loadDataWebView(binding!!.loginWebview, WebViewUtils.routeToFullPath("account/login"))
    }

    private fun showLoading(status: Boolean) {
        // Calls arriving after the fragment is detached are skipped, since the binding may no
        // longer be usable.
        if (!isAdded) return
        if (status) {
            binding!!.progress.progress.visibility = View.VISIBLE
            // The close icon is fully opaque while loading and dimmed to half once the page has
            // finished.
            binding!!.iconClose.alpha=1.0f
        } else {
            binding!!.progress.progress.visibility = View.GONE
            binding!!.iconClose.alpha=0.5f
        }
    }

    inner class LoginCallback constructor(activity: BaseActivity?, progress: View?) :
        KitapyurduCallback(activity, progress,true) {
        override fun onSuccess(message: String?, jsonElement: JsonElement) {
            super.onSuccess(message, jsonElement)
            // Expects the response body to be a JSON object holding a "data" object, and passes
            // that object to the activity's loginSuccess.
            getActivity().loginSuccess(jsonElement.asJsonObject.getAsJsonObject("data"))
        }

        override fun onFail(errorCode: Int?, message: String?, data: JsonElement?) {
            super.onFail(errorCode, message, data)
        }

        override fun onComplete(hasErrors: Boolean, errorCodeString: String?) {
            super.onComplete(hasErrors, errorCodeString)
            // An error is recorded only when the request failed and a non-empty code string came
            // back; a success leaves the earlier message untouched.
            if (hasErrors || !isSuccessRequest) {
                if (!TextUtils.isEmpty(errorCodeString))
                    this@LoginDialog.setErrorMessage(errorCodeString)
            }
            // Dismissal triggers onDismiss, which publishes the result to the view model.
            this@LoginDialog.dismiss()
        }
    }
    companion object {
        const val TAG = "LoginBottomSheetDialog"
    }


}
