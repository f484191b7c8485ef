package com.telnedex.kitapyurdu.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telnedex.kitapyurdu.common.AppPreferences;
import com.telnedex.kitapyurdu.databinding.LayoutSplashBinding;
import com.telnedex.kitapyurdu.order.BkmObserver;
import com.telnedex.kitapyurdu.utils.Log;

/**
 * The launcher. It hands a BKM payment return to BkmObserver, and otherwise opens MainActivity,
 * passing a deep link on with the action "deeplink" and the stored GOTO_DEEPLINK flag.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    private static final String BKM_RETURN = "bkm://bkmreturn";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutSplashBinding.inflate(getLayoutInflater()).getRoot());

        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (intent.getBooleanExtra("crash", false)) {
            Log.i(TAG, "restarted after a crash");
        }

        // The order summary that started the BKM payment is still open under this activity.
        if (uri != null && uri.toString().contains(BKM_RETURN)) {
            BkmObserver.getInstance().bkmAction(uri);
            finish();
            return;
        }

        Intent main = new Intent(this, MainActivity.class);
        if (uri != null) {
            AppPreferences.setBoolean(AppPreferences.GO_DEEPLINK, true);
            main.setAction("deeplink");
            main.setData(uri);
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startActivity(main);
        finish();
    }
}
