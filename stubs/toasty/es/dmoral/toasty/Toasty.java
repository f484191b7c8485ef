// Stand-in for Toasty's es.dmoral.toasty.Toasty (com.github.GrenderG:Toasty, not served by the
// registry). Written from the app's own call in common/fragment/BaseFragment: custom(...).
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Toasts with a rounded background, an optional icon and white text.
 */
public final class Toasty {

    private static final int DEFAULT_BACKGROUND = Color.parseColor("#353A3E");

    private Toasty() {
    }

    /**
     * A toast showing message, with the drawable iconRes before it when withIcon is set. With
     * shouldTint the background takes the color tintColorRes and the icon is drawn white;
     * otherwise both keep their own colors.
     */
    public static Toast custom(Context context, CharSequence message, int iconRes, int tintColorRes,
                               int duration, boolean withIcon, boolean shouldTint) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(24 * density);
        background.setColor(shouldTint ? ContextCompat.getColor(context, tintColorRes) : DEFAULT_BACKGROUND);
        layout.setBackground(background);

        if (withIcon) {
            Drawable icon = ContextCompat.getDrawable(context, iconRes);
            if (icon != null) {
                icon = icon.mutate();
                if (shouldTint) {
                    icon.setTint(Color.WHITE);
                }
                ImageView iconView = new ImageView(context);
                iconView.setImageDrawable(icon);
                int size = Math.round(24 * density);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMarginEnd(Math.round(8 * density));
                layout.addView(iconView, params);
            }
        }

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout.addView(textView);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }
}
