/*
 * The image URL goes into the fragment arguments through newInstance, so it survives fragment
 * recreation. onViewCreated reads it back, has Picasso load it into the binding's photoView, and
 * wires the close button to dismiss the dialog. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.databinding.FragmentZoomableImageViewBinding;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;

/**
 * Full-screen dialog showing one image (a shipping package's picture) that can be pinched and
 * zoomed, with a close button.
 */
public class ZoomableImageViewPopup extends BaseDialogFragment {

    public static final String TAG = "ZoomableImageViewPopup";
    private static final String ARG_IMAGE_URL = "image_url";

    private FragmentZoomableImageViewBinding binding;

    public static ZoomableImageViewPopup newInstance(String imageUrl) {
        ZoomableImageViewPopup fragment = new ZoomableImageViewPopup();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app's own theme as the dialog style; setStyle must run here in onCreate, before
        // the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.Theme_Kitapyurdu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentZoomableImageViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String imageUrl = getArguments() != null ? getArguments().getString(ARG_IMAGE_URL) : null;
        // A missing or empty URL loads nothing and leaves photoView blank, but the close button
        // below is still wired.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).into(binding.photoView);
        }
        // Allowing state loss lets a tap that comes after the state is saved dismiss the dialog
        // without an IllegalStateException.
        binding.btnClose.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the destroyed views; binding must not be used
        // after this point.
        binding = null;
    }
}
