/*
 * Collects an optional gift note during checkout and then sends the chosen shipping company,
 * package and pay-with-points flag to the server, with or without that note. The three selection
 * values arrive as newInstance arguments and are read back in onCreate. The note text outlives the
 * screen: onPause saves it in the host activity's funnel history and onViewCreated puts it back
 * into the field. On continue, an empty note first asks for confirmation; selectCargoPackage then
 * chooses the REST call by whether the note is empty, and SetShippingMethodCallback opens the
 * payment type screen on success or shows a cart error on failure.
 */
package com.telnedex.kitapyurdu.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.payment.PaymentTypeFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

public class GiftNoteFragment extends BaseFragment {

    // ------------------------------------------------------------------------------------------------------------------------
    // Static
    // Fields
    // ------------------------------------------------------------------------------------------------------------------------

    public static final String TAG = "GiftNoteFragment";

    // ------------------------------------------------------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------------------------------------------------------

    private String selectedPackageId = "0";
    /**
     * Boxed Boolean passed unchanged to both shipping-method REST calls.
     */
    private Boolean payWithPoint = false;
    /**
     * Stays null when the fragment has no arguments; with arguments but no such key it becomes
     * "0", like the package id.
     */
    private String selectedShippingCompanyId;
    private AppCompatTextView giftNoteCountTextView;
    private TextInputEditText giftNoteEditText;
    private View progress;

    // ------------------------------------------------------------------------------------------------------------------------
    // Fragment Methods
    // ------------------------------------------------------------------------------------------------------------------------

    public static GiftNoteFragment newInstance(Boolean payWithPoint, String packageId, String shippingCompanyId) {
        // These keys must match the ones onCreate reads back.
        Bundle args = new Bundle();
        args.putBoolean("payWithPoint", payWithPoint);
        args.putString("selectedPackageId", packageId);
        args.putString("selectedShippingCompanyId", shippingCompanyId);

        GiftNoteFragment fragment = new GiftNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults remain: package "0", points false, company null.
        if (getArguments() != null) {
            selectedPackageId = getArguments().getString("selectedPackageId", "0");
            selectedShippingCompanyId = getArguments().getString("selectedShippingCompanyId", "0");
            payWithPoint = getArguments().getBoolean("payWithPoint", false);
        }
    }

    @Override
    public void onPause() {
        // The null check covers a pause before onViewCreated has set the field; the key must match
        // the one onViewCreated reads.
        if (getActivity() instanceof BaseActivity && giftNoteEditText != null) {
            String lastGiftNote = giftNoteEditText.getText().toString();
            ((BaseActivity) getActivity()).putFunnelHistoryItem("funnelLastGiftNote", lastGiftNote);
        }
        super.onPause();
    }

    @Override
    public void refresh() {
        super.refresh();

        // The navigation bar is changed only when the base fragment flags this as an initialised
        // fragment; any exception is logged so refresh itself does not fail.
        if (isInitFragment) {
            try {
                getNavigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.gift_note));
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_gift_note, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the tab bar while this screen is shown.
        tabbarVisible = false;

        progress = view.findViewById(R.id.progress);
        TelnedexUtils.bringToFront(progress);

        giftNoteCountTextView = view.findViewById(R.id.tv_gift_note_count);

        giftNoteEditText = view.findViewById(R.id.et_gift_note);
        giftNoteEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Builds the counter text from the current length and the resource maximum, e.g.
                // 12 characters and a maximum of N shows "12/N"; this listener only displays the
                // count and enforces no limit.
                int giftNoteCharCount = s.length();
                String giftNoteCount = giftNoteCharCount + "/" + getResources().getInteger(R.integer.gift_note_max_character_count);
                giftNoteCountTextView.setText(giftNoteCount);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        giftNoteEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Hides the keyboard once the field loses focus, when the host is a BaseActivity.
                if (!hasFocus && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideKeyboard();
                }
            }
        });

        if (getActivity() instanceof BaseActivity) {
            // Restores the note onPause saved, defaulting to an empty string on a first visit;
            // setText also fires onTextChanged, so the counter updates too.
            String lastText = ((BaseActivity) getActivity()).getFunnelHistoryItem("funnelLastGiftNote", "");
            giftNoteEditText.setText(lastText);
        }

        view.findViewById(R.id.continueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty note asks for confirmation first; "go on" continues without a note,
                // while cancel just closes the dialog.
                if (giftNoteEditText.getText().toString().isEmpty()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                    dialog.setMessage(R.string.gift_note_empty_warning)
                            .setPositiveButton(R.string.go_on, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int whichButton) {
                                    GiftNoteFragment.this.selectCargoPackage();
                                }
                            });

                    // Nothing to do on cancel; AlertDialog buttons dismiss the dialog by
                    // themselves.
                    dialog.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int whichButton) {
                        }
                    });

                    AlertDialog alert = dialog.create();
                    alert.show();
                } else {
                    selectCargoPackage();
                }
            }
        });
    }

    protected void selectCargoPackage() {
        // Reads the text at call time, so the confirmation path and the direct path see the same
        // value.
        String giftNote = giftNoteEditText.getText().toString();
        // A non-empty note goes to the endpoint that takes it; otherwise the plain shipping-method
        // call is used. Both share one callback type, which is given the progress view.
        if (!giftNote.isEmpty()) {
            KitapyurduREST.getServiceInterface().setShippingMethodWithGiftNote(selectedShippingCompanyId, selectedPackageId, payWithPoint, giftNote)
                    .enqueue(new SetShippingMethodCallback((BaseActivity) getActivity(), this, progress));
        } else {
            KitapyurduREST.getServiceInterface().setShippingMethod(selectedShippingCompanyId, selectedPackageId, payWithPoint)
                    .enqueue(new SetShippingMethodCallback((BaseActivity) getActivity(), this, progress));
        }
    }

    /**
     * Handles the server reply to either shipping-method call.
     */
    private class SetShippingMethodCallback extends KitapyurduFragmentCallback {

        private SetShippingMethodCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            // The base handling runs first, then checkout moves on to choosing a payment type.
            super.onSuccess(message, response);
            GiftNoteFragment.this.navigator().openFragment(PaymentTypeFragment.newInstance());
        }

        @Override
        public void onFail(Integer code, String message, JsonElement response) {
            super.onFail(code, message, response);
            // getFragment is the fragment passed to the constructor, i.e. this GiftNoteFragment.
            getFragment().showCartErrorAlert(code, message);
        }

    }
}
