package com.telnedex.kitapyurdu.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets (login.LoginDialog).
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
