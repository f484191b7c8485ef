/*
 * Full-screen dialog fragment that hosts a SlideFragment of images opened at a chosen start index.
 * newInstance stores the images, start index, width and tab bar flag straight into fields.
 * onCreate sets the theme, onCreateDialog builds a themed Dialog, and onCreateView inflates the
 * layout and makes the window transparent and untitled. onViewCreated then adds the SlideFragment
 * into the frame. The back key and the close button both go through closeDialog.
 */
package com.telnedex.kitapyurdu.dialog.imageZoom;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.ImageModel;
import com.telnedex.kitapyurdu.newProductDetail.slideImage.SlideFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageZoomDialog extends BaseDialogFragment {

    public String TAG = "ImageZoomDialog";
    private FrameLayout imageSlideFrame;
    private List<ImageModel> images = new ArrayList<>();
    private int startIndex = 0;
    private int imageWidth = 0;
    private boolean showTabbar = true;

    /**
     * The values are written to fields, not to an arguments Bundle; insetsEnable is the inherited
     * flag, switched off for this dialog.
     */
    public static ImageZoomDialog newInstance(List<ImageModel> images, int startIndex, int imageWidth, boolean showTabbar) {
        ImageZoomDialog fragment = new ImageZoomDialog();
        fragment.images = images;
        fragment.startIndex = startIndex;
        fragment.imageWidth = imageWidth;
        fragment.insetsEnable = false;
        fragment.showTabbar = showTabbar;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog built by the superclass is not used; a plain Dialog with the fragment theme
        // replaces it so the back key can be routed to closeDialog.
        super.onCreateDialog(savedInstanceState);
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                closeDialog();
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here because onCreateDialog, which runs later, reads it back
        // through getTheme().
        setStyle(STYLE_NORMAL, R.style.Theme_Kitapyurdu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means no layout params are taken from the container.
        View v = inflater.inflate(R.layout.layout_image_zoom_dialog, null);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature must run before the window gets its content, which DialogFragment
            // sets only after onCreateView returns.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        setCancelable(true);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment(view);
    }

    private void initFragment(View view) {
        imageSlideFrame = view.findViewById(R.id.imageSlideFrame);

        // Posting to the frame defers adding the child fragment until the view is attached.
        // tabbarVisible is set before addFragment so the slide fragment sees it when it starts.
        imageSlideFrame.post(() -> {
            SlideFragment fragment = SlideFragment.newInstance(images, imageWidth, true, startIndex);
            fragment.tabbarVisible = showTabbar;
            addFragment(R.id.imageSlideFrame, fragment, fragment.TAG);
        });

        view.findViewById(R.id.closeButton).setOnClickListener(view1 -> {
            closeDialog();
        });
    }

    private void closeDialog(){
        // Allowing state loss lets the dialog close even after the activity has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
