/*
 * Keeps the latest login-dialog-closed event, an optional listener paired with an optional string,
 * in a ViewModel so observers of loginDialogClosed receive it.
 */
package com.telnedex.kitapyurdu.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnedex.kitapyurdu.common.BaseActivity

class LoginViewModel : ViewModel() {
    private val _loginDialogClosed =
        MutableLiveData<Pair<BaseActivity.LoginSuccessListener?, String?>>()
    val loginDialogClosed: LiveData<Pair<BaseActivity.LoginSuccessListener?, String?>> =
        _loginDialogClosed

    fun setLoginDialogClosed(event: Pair<BaseActivity.LoginSuccessListener?, String?>) {
        // Assigning value must happen on the main thread, and observers see only the newest pair.
        _loginDialogClosed.value = event
    }
}
