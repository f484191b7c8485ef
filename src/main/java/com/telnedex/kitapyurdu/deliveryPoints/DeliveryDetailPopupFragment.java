/*
 * Shows one delivery point's details in a borderless, title-less dialog and lets the user open its
 * map link. newInstance stores the model on the instance, and onViewCreated reads it to fill the
 * name, store name, address and working-hours text, so the model must be set before the view is
 * created. The dialog closes through the close button or the back key, both dismissing with state
 * loss allowed. initView runs last as a hook for subclasses.
 */
package com.telnedex.kitapyurdu.deliveryPoints;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.DeliveryPointModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

public class DeliveryDetailPopupFragment extends BaseDialogFragment {

    public static final String TAG = DeliveryDetailPopupFragment.class.getSimpleName();
    protected TextView textViewDeliveryTitle;
    protected TextView textViewDeliveryCorporationTitle;
    protected View acceptCashContainer;
    protected TextView textViewDeliveryCorporation;
    protected TextView textViewDeliveryAddress;
    protected TextView textViewWorkingHoursTitle;
    protected TextView textViewWorkingHours;
    protected ImageView imageViewMaps;
    protected TextView textViewMaps;
    protected View btnShowInMaps;
    protected View infoContainerView;

    protected DeliveryPointModel model;

    public static DeliveryDetailPopupFragment newInstance(DeliveryPointModel model) {
        DeliveryDetailPopupFragment fragment = new DeliveryDetailPopupFragment();
        // The model is kept in a field rather than in fragment arguments, so it exists only on the
        // instance built here.
        fragment.model = model;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // any container.
        View view = inflater.inflate(R.layout.fragment_delivery_detail_popup, null);
        // Colour 0 is a fully transparent background, so only the layout's own background shows.
        // Dropping the title feature keeps a title bar from taking space.
        if (getDialog() != null && getDialog().getWindow() != null) { // getDialog() may return null
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Non-cancelable means touches outside the dialog do not dismiss it; back-key handling
        // comes from the dialog built in onCreateDialog.
        setCancelable(false);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The superclass dialog is created and discarded; the plain Dialog returned below uses the
        // fragment's theme instead.
        super.onCreateDialog(savedInstanceState);
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back dismisses even though the fragment is non-cancelable. Allowing state loss
                // keeps dismissal from throwing after the host has saved its state.
                dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textViewDeliveryTitle = view.findViewById(R.id.textViewDeliveryTitle);
        textViewDeliveryCorporationTitle = view.findViewById(R.id.textViewDeliveryCorporationTitle);
        acceptCashContainer = view.findViewById(R.id.acceptCashContainer);
        textViewDeliveryCorporation = view.findViewById(R.id.textViewDeliveryCorporation);
        textViewDeliveryAddress = view.findViewById(R.id.textViewDeliveryAddress);
        textViewWorkingHoursTitle = view.findViewById(R.id.textViewWorkingHoursTitle);
        textViewWorkingHours = view.findViewById(R.id.textViewWorkingHours);
        imageViewMaps = view.findViewById(R.id.imageViewMaps);
        textViewMaps = view.findViewById(R.id.textViewMaps);
        btnShowInMaps = view.findViewById(R.id.btnShowInMaps);
        infoContainerView = view.findViewById(R.id.infoContainerView);

        // The model must be non-null here, since each field reads from it directly.
        textViewDeliveryTitle.setText(model.getName());
        textViewDeliveryCorporation.setText(model.getStoreName());

        textViewDeliveryAddress.setText(model.getAddress());

        // The working-hours text goes through TelnedexUtils.fromHtml before display, unlike the
        // other fields, which are set as plain strings.
        textViewWorkingHours.setText(TelnedexUtils.fromHtml(model.getWorkingHoursText()));

        btnShowInMaps.setOnClickListener(v -> {
            onClickBtnShowInMaps();
        });

        view.findViewById(R.id.buttonClose).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        // Runs after every view field is bound and the texts are set, so an override can configure
        // the remaining bound views such as acceptCashContainer or infoContainerView.
        initView();
    }

    private void onClickBtnShowInMaps() {
        // Nothing happens when the map URL is null or empty, or when the host is not a
        // BaseActivity. Otherwise the URL is opened as an ACTION_VIEW intent through the
        // activity's navigator.
        if(!TextUtils.isEmpty(model.getMapUrl())) {
            if(getActivity() instanceof BaseActivity){
                ((BaseActivity)getActivity()).navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getMapUrl())));
            }
        }
    }

    protected void initView(){
    }
}
