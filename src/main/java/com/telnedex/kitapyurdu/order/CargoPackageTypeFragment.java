/*
 * Lets the user choose a shipping company from a normal list or a cash-on-delivery (COD) list,
 * pick a package type, and optionally pay with points or add a gift note, then sends the choice to
 * the server. onViewCreated wires the views and three adapters and requests shipping methods.
 * ShippingMethodsCallback fills the adapters and calls setFunnelElements, which restores earlier
 * choices from the navigator's funnel history. Row taps update selectedShippingCompanyId and
 * selectedPackageId. The continue button runs selectCargoPackage, which either opens
 * GiftNoteFragment or posts the choice, and on success SetShippingMethodCallback opens
 * PaymentTypeFragment. onPause writes the current choices back to funnel history for the next
 * restore.
 */
package com.telnedex.kitapyurdu.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ShippingCompaniesPackagesModel;
import com.telnedex.kitapyurdu.payment.PaymentTypeFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.UIUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

public class CargoPackageTypeFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public final static String TAG = "CargoPackageTypeFragment";
    /**
     * Values stored under "funnelLastShippingType"; onPause writes one according to
     * isCodListOpened, and setFunnelElements reads it to decide which tab to restore.
     */
    private static final String SHIPPING_NORMAL = "0";
    private static final String SHIPPING_COD = "1";
    /**
     * Shown only when the shipping methods response carries a note; its height then adds to the
     * scroll padding.
     */
    private TextView note;
    private TextView payWithPointText;
    private SwitchCompat payWithPointSwitch;
    private LinearLayout payWithPointLayout;
    private CodAdapter codAdapter;
    private ListView codList;
    private RadioButton codRadioButton;
    private View progress;
    private NestedScrollView scroll;


    public static CargoPackageTypeFragment newInstance() {
        return new CargoPackageTypeFragment();
    }

    private CargoAdapter cargoAdapter;
    private PackageAdapter packageAdapter;
    private ListView cargoList;
    private ListView packageList;
    /**
     * True while the COD tab is the active one; callers set it right after showCodList or
     * showCargoList, and onPause saves it as the shipping type.
     */
    private boolean isCodListOpened;
    /**
     * Both messages come from the last shipping methods response and stay null until it arrives;
     * onClick shows them when the tapped tab's adapter is empty.
     */
    private String shippingCompanyNotEligibleMessage;
    private String shippingCompanyCodNotEligibleMessage;
    /**
     * Starts at "0", is overwritten by getCheckedPackageItem and setFunnelElements, and is saved
     * in onPause.
     */
    private String selectedPackageId = "0";
    private RelativeLayout giftNoteCheckLayout;
    private CheckBox giftNoteCheckBox;
    /**
     * Reset to null on every tab switch, so selectCargoPackage refuses to continue until a row in
     * the visible list is checked again.
     */
    private String selectedShippingCompanyId;
    /**
     * Reset to true in onViewCreated and cleared when a row tap shows an announcement, so the
     * continue button does not show the first row's announcement a second time.
     */
    private Boolean hasAnnouncementNotBeenShown;
    /**
     * Row index of the chosen package; index 0 hides the gift note option, and any other index
     * shows it and lets selectCargoPackage route to GiftNoteFragment.
     */
    private int selectedPackageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_cargo_package, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabbarVisible = false;

        progress = view.findViewById(R.id.progress);
        TelnedexUtils.bringToFront(progress);


        TextView packageTitle = view.findViewById(R.id.packageTitle);
        packageTitle.setTypeface(App.MUSEO_700);
        codRadioButton = (RadioButton) view.findViewById(R.id.codTitle);
        scroll = (NestedScrollView) view.findViewById(R.id.scroll);

        ((RadioButton) view.findViewById(R.id.cargoTitle)).setTypeface(App.MUSEO_700);
        ((RadioButton) view.findViewById(R.id.codTitle)).setTypeface(App.MUSEO_700);

        payWithPointText = (TextView) view.findViewById(R.id.payWithPointText);
        payWithPointSwitch = (SwitchCompat) view.findViewById(R.id.payWithPointSwitch);
        view.findViewById(R.id.cargoTitle).setOnClickListener(this);
        view.findViewById(R.id.codTitle).setOnClickListener(this);
        payWithPointLayout = (LinearLayout) view.findViewById(R.id.payWithPointLayout);

        note = (TextView) view.findViewById(R.id.note);
        note.setTypeface(App.MUSEO_100);

        giftNoteCheckLayout = (RelativeLayout) view.findViewById(R.id.giftNoteCheckLayout);

        giftNoteCheckBox = (CheckBox) view.findViewById(R.id.giftNoteCheckBox);

        TextView giftNoteTextView = (TextView)view.findViewById(R.id.giftNoteTextView);
        giftNoteTextView.setTypeface(App.MUSEO_300);
        // Tapping anywhere on the row toggles the checkbox, so the label text works as a hit area
        // too.
        giftNoteCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giftNoteCheckBox.setChecked(!giftNoteCheckBox.isChecked());
            }
        });

        payWithPointText.setTypeface(App.MUSEO_300);
        // The fragment's own onCheckedChanged reloads shipping methods only when the new switch
        // state differs from the stored one.
        payWithPointSwitch.setOnCheckedChangeListener(this);

        // Both shipping adapters report a change back here; checkedItem reads the checked row of
        // that list, stores its company id and clears the other list.
        cargoAdapter = new CargoAdapter(getActivity(), new CargoAdapter.OnCheckedChange() {
            @Override
            public void onCheckedChange() {
                checkedItem(cargoList);
            }
        });

        codAdapter = new CodAdapter(getActivity(), new CargoAdapter.OnCheckedChange() {
            @Override
            public void onCheckedChange() {
                checkedItem(codList);
            }
        });

        cargoList = (ListView) view.findViewById(R.id.cargoList);
        cargoList.setAdapter(cargoAdapter);

        codList = (ListView) view.findViewById(R.id.codList);
        codList.setAdapter(codAdapter);

        // Index 0 hides the gift note row and any other index shows it; padding is recomputed
        // because that row's height joins the bottom padding.
        packageAdapter = new PackageAdapter(getActivity(), new CargoAdapter.OnCheckedChange() {
            @Override
            public void onCheckedChange() {
                getCheckedPackageItem();
                if (selectedPackageIndex != 0) {
                    giftNoteCheckLayout.setVisibility(View.VISIBLE);
                } else {
                    giftNoteCheckLayout.setVisibility(View.GONE);
                }
                calculateScrollPadding();
            }
        });
        packageList = (ListView) view.findViewById(R.id.packageList);
        packageList.setAdapter(packageAdapter);

        // Single choice mode leaves at most one true entry in getCheckedItemPositions, which
        // checkedItem and getCheckedPackageItem rely on when they stop at the first true entry.
        packageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        packageList.setItemsCanFocus(false);

        cargoList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        cargoList.setItemsCanFocus(false);

        codList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        codList.setItemsCanFocus(false);

        // Preselects the first rows before any data arrives; setFunnelElements later overrides
        // these with the stored choices.
        cargoList.setItemChecked(0, true);
        packageList.setItemChecked(0, true);

        setTabs(R.id.cargoTitle);

        hasAnnouncementNotBeenShown = true;
        view.findViewById(R.id.continueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//              check whether item has an announcement
                if (hasAnnouncementNotBeenShown && !cargoAdapter.isEmpty() && cargoAdapter.getItem(0).getAnouncement() != null && cargoList.getCheckedItemPosition() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(cargoAdapter.getItem(0).getAnouncement()).setPositiveButton(R.string.go_on, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            selectCargoPackage();
                        }
                    });
                    builder.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    selectCargoPackage();
                }
            }
        });
        // The first request uses the stored pay-with-point flag, so the lists match the switch
        // state that setFunnelElements restores afterwards.
        getShippingMethods(getFunnelPayWithPointSwitch());
        // Simulates a tap on the first cargo row, which checks it through the list's single choice
        // handling and calls any item click listener already set.
        cargoList.performItemClick(cargoList.getChildAt(0), 0, cargoList.getItemIdAtPosition(0));
    }

    /**
     * Stored values are strings; only "true" counts as on, a missing entry defaults to "false",
     * and any exception from the navigator yields false.
     */
    private boolean getFunnelPayWithPointSwitch() {
        try {
            return getNavigator().getFunnelHistoryItem("funnelLastPayWithPoint", "false").equals("true");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // The navigation bar title is changed only when isInitFragment is set.
        if (isInitFragment) {
            try {
                getNavigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.choose_cargo_packet));
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    @Override
    public void onPause() {
        // Saves the choices so setFunnelElements can restore them when the fragment is built
        // again; a null id is skipped, so an earlier stored id stays. Booleans are stored as
        // "true"/"false", which the readers compare against "true".
        try {
            if (selectedPackageId != null)
                getNavigator().putFunnelHistoryItem("funnelLastPackageId", selectedPackageId);

            if (selectedShippingCompanyId != null)
                getNavigator().putFunnelHistoryItem("funnelLastShippingCompanyId", selectedShippingCompanyId);

            getNavigator().putFunnelHistoryItem("funnelLastPayWithPoint", payWithPointSwitch.isChecked() + "");
            getNavigator().putFunnelHistoryItem("funnelLastShippingType", isCodListOpened ? SHIPPING_COD : SHIPPING_NORMAL);
            getNavigator().putFunnelHistoryItem("funnelLastGiftNoteWant", giftNoteCheckBox.isChecked() + "");


        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        super.onPause();
    }

    private void getShippingMethods(Boolean usePoint) {
        // The response goes to ShippingMethodsCallback, which fills all three adapters and then
        // restores the stored choices.
        KitapyurduREST.getServiceInterface().getShippingMethods(usePoint, "36").enqueue(new ShippingMethodsCallback((BaseActivity) getActivity(), this, progress));
    }

    protected void selectCargoPackage() {
        // Stops only when the COD list is empty too; for example, an empty cargo list with two COD
        // rows passes and relies on the null check of the company id below.
        if (cargoList.getCount() == 0 || packageList.getCount() == 0) {
            if (codList.getCount() == 0) {
                showSimpleAlert(getString(R.string.no_cargo_selection), null);
                return;
            }
        }

        // With a single cargo row, its id is captured here even if the user never tapped it.
        if (cargoList.getCount() == 1) {
            checkedItem(cargoList);
        }

        if (selectedShippingCompanyId == null) {
            showSimpleAlert(getString(R.string.please_choose_cargo), null);
            return;
        }

        if (selectedPackageId == null) {
            showSimpleAlert(getString(R.string.please_choose_package), null);
            return;
        }

        // A gift note is offered only for non-first packages; in that case GiftNoteFragment
        // receives the choices and no shipping method is posted from here.
        if (giftNoteCheckBox.isChecked() && selectedPackageIndex != 0) {
            GiftNoteFragment fragment = GiftNoteFragment.newInstance(payWithPointSwitch.isChecked(), selectedPackageId, selectedShippingCompanyId);
            navigator().openFragment(fragment);
            return;
        }
        // On success SetShippingMethodCallback opens the payment step; on failure it shows the
        // cart error alert.
        KitapyurduREST.getServiceInterface().setShippingMethod(selectedShippingCompanyId, selectedPackageId, payWithPointSwitch.isChecked()).enqueue(new SetShippingMethodCallback((BaseActivity) getActivity(), this, progress));
    }

    /**
     * Takes the first true entry of the list's checked positions, stores that row's company id
     * from the matching adapter, clears the choices of the other list so only one list holds a
     * selection, and installs the row click listeners through showAnnouncement.
     */
    private void checkedItem(ListView listView) {

        SparseBooleanArray mSparseBooleanArray = listView.getCheckedItemPositions();

        if (mSparseBooleanArray != null) {

            for (int i = 0; i < mSparseBooleanArray.size(); i++) {

                if (mSparseBooleanArray.valueAt(i)) {
                    if (listView.equals(cargoList)) {
                        selectedShippingCompanyId = cargoAdapter.getItem(mSparseBooleanArray.keyAt(i)).getCompanyID();
                        if (cargoAdapter.getItem(mSparseBooleanArray.keyAt(i)) != null) {
                            codList.clearChoices();
                            showAnnouncement(cargoList);
                        }
                    } else {
                        selectedShippingCompanyId = codAdapter.getItem(mSparseBooleanArray.keyAt(i)).getCompanyID();
                        if (codAdapter.getItem(mSparseBooleanArray.keyAt(i)) != null) {
                            cargoList.clearChoices();
                            showAnnouncement(codList);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Copies the id and row index of the first checked package; if no row is checked, the previous
     * values stay.
     */
    private void getCheckedPackageItem() {
        SparseBooleanArray mSparseBooleanArray = packageList.getCheckedItemPositions();

        if (mSparseBooleanArray != null) {

            for (int i = 0; i < mSparseBooleanArray.size(); i++) {

                if (mSparseBooleanArray.valueAt(i)) {
                    selectedPackageId = packageAdapter.getItem(mSparseBooleanArray.keyAt(i)).getShippingPackageID();
                    selectedPackageIndex = mSparseBooleanArray.keyAt(i);
                    break;
                }
            }
        }

    }

    /**
     * Each call replaces the item click listeners of both lists. A later tap shows the
     * announcement of the tapped row, if it has one, and marks it as shown.
     */
    private void showAnnouncement(ListView listView) {
        SparseBooleanArray mSparseBooleanArray = listView.getCheckedItemPositions();
        if (mSparseBooleanArray != null) {
            for (int i = 0; i < mSparseBooleanArray.size(); i++) {
                final int position = mSparseBooleanArray.keyAt(i);
                cargoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Rows without an announcement leave the flag unchanged, so the continue
                        // button can still show the first row's announcement.
                        if (cargoAdapter.getItem(i).getAnouncement() != null) {
                            showSimpleAlert(cargoAdapter.getItem(i).getAnouncement(), null);
                            hasAnnouncementNotBeenShown = false;
                        }
                    }
                });
                codList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (codAdapter.getItem(i).getAnouncement() != null) {
                            showSimpleAlert(codAdapter.getItem(i).getAnouncement(), null);
                            hasAnnouncementNotBeenShown = false;
                        }
                    }
                });

            }
        }

    }


    @Override
    public void onClick(View view) {
        // Handles taps on the two tab buttons. An empty cargo list shows showCompanyAlert, whose
        // OK button switches to the COD tab. An empty COD list shows the COD message and puts the
        // tab selection back on cargo.
        int id = view.getId();
        if (id == R.id.cargoTitle) {
            if (cargoAdapter.getCount() < 1) {
                showCompanyAlert(shippingCompanyNotEligibleMessage);
            } else {
                showCargoList();
                isCodListOpened = false;
            }
        } else if (id == R.id.codTitle) {
            if (codAdapter.getCount() < 1) {
                showSimpleAlert(shippingCompanyCodNotEligibleMessage, null);
                setTabs(R.id.cargoTitle);

            } else {
                showCodList();
                isCodListOpened = true;
            }
        }
    }


    /**
     * clearCheck runs before check so the given button ends up the only checked one; the tint is
     * applied on every call.
     */
    private void setTabs(int selectedId) {
        SegmentedGroup segmentedGroup = (SegmentedGroup) getView().findViewById(R.id.tabGroup);
        segmentedGroup.setTintColor(getResources().getColor(R.color.primary), Color.WHITE);
        segmentedGroup.clearCheck();
        segmentedGroup.check(selectedId);
    }

    public void calculateListViewHeights() {
        // Skipped while the fragment is detached or hidden; the package list is sized from a fixed
        // row height and the two shipping lists are sized by the helper.
        if (isAdded() && isVisible()) {

//          60 dp size of a single row in package list
            float packageListViewHeight = UIUtils.convertDpToPixel(60.0F, getContext());
            UIUtils.setListViewHeightBasedOnItems(packageList, packageListViewHeight);
            TelnedexUtils.updateListViewHeight(cargoList);
            TelnedexUtils.updateListViewHeight(codList);
        }
    }

    public void calculateScrollPadding() {
        if (isVisible() && isAdded()) {
            // Posted to the scroll view's handler so the heights are read after layout. The bottom
            // padding is the sum of the visible rows, e.g. pay-with-point 48 px + note 30 px +
            // hidden gift note 0 = 78 px, and the list heights are recomputed after it.
            scroll.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    int payWithPoint = payWithPointLayout.getVisibility() == View.VISIBLE ? payWithPointLayout.getHeight() : 0;
                    int note = CargoPackageTypeFragment.this.note.getVisibility() == View.VISIBLE ? CargoPackageTypeFragment.this.note.getHeight() : 0;
                    int giftNote = giftNoteCheckLayout.getVisibility() == View.VISIBLE ? giftNoteCheckLayout.getHeight() : 0;
                    scroll.setPadding(0, 0, 0, payWithPoint + note + giftNote);
                    calculateListViewHeights();
                }
            });
        }
    }

    /**
     * Hides the cargo list and clears its choice and the stored company id, so a COD row must be
     * chosen before continuing.
     */
    private void showCodList() {
        codList.setVisibility(View.VISIBLE);
        cargoList.setVisibility(View.GONE);
        cargoList.clearChoices();
        selectedShippingCompanyId = null;
        updateTitleArrow(R.id.package_arrow, R.drawable.ic_arrow);
        calculateScrollPadding();
    }

    /**
     * Mirror of showCodList: the COD choice and the company id are cleared, and the caller must
     * set isCodListOpened to false.
     */
    private void showCargoList() {
        codList.setVisibility(View.GONE);
        codList.clearChoices();
        cargoList.setVisibility(View.VISIBLE);
        selectedShippingCompanyId = null;
        updateTitleArrow(R.id.package_arrow, R.drawable.ic_arrow);
        calculateScrollPadding();
    }

    private void updateTitleArrow(int resourceId, int drawableId) {
        ImageView arrow = (ImageView) getView().findViewById(resourceId);
        arrow.setImageDrawable(getResources().getDrawable(drawableId));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            boolean funnelHistoryItem = getFunnelPayWithPointSwitch();
            if (!("" + isChecked).equals("" + funnelHistoryItem)) {
                getShippingMethods(payWithPointSwitch.isChecked());
                getNavigator().putFunnelHistoryItem("funnelLastPayWithPoint", isChecked + "");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            getShippingMethods(payWithPointSwitch.isChecked());
        }
    }

    /**
     * Restores the tab, company, package, gift note and switch from funnel history after the
     * adapters are filled. The normal tab wins when the stored type is normal or a reward entry
     * exists, provided the cargo list has rows. The COD tab is used only without a reward entry
     * and with COD rows, when the stored type is COD or the cargo list is empty. A stored company
     * id that is not found falls back to the first row.
     */
    public void setFunnelElements(ShippingCompaniesPackagesModel body) {

        try {

            boolean funnelLastPayWithPoint = getNavigator().getFunnelHistoryItem("funnelLastPayWithPoint", "false").equals("true");
            String funnelLastShippingCompanyId = getNavigator().getFunnelHistoryItem("funnelLastShippingCompanyId", "0");
            String funnelLastShippingType = getNavigator().getFunnelHistoryItem("funnelLastShippingType", SHIPPING_NORMAL);

            if ((funnelLastShippingType.equals(SHIPPING_NORMAL) || !body.getEntryUseReward().equals("")) && !cargoAdapter.isEmpty()) {


                int indexFunnelLastShippingCompanyId = -1;
                //auto select last shipping company
                for (int i = 0; i < body.getCompanies().size(); i++) {
                    if (body.getCompanies().get(i).getCompanyID().equals(funnelLastShippingCompanyId)) {
                        indexFunnelLastShippingCompanyId = i;
                        break;
                    }
                }

                isCodListOpened = false;
                setTabs(R.id.cargoTitle);

                showCargoList();
                // A found stored id is assigned directly and checkedItem is not called, so no row
                // click listeners are installed by this path.
                if (indexFunnelLastShippingCompanyId != -1) {
                    selectedShippingCompanyId = funnelLastShippingCompanyId;
                    cargoList.setItemChecked(indexFunnelLastShippingCompanyId, true);
                } else {
                    cargoList.setItemChecked(0, true);
                    checkedItem(cargoList);
                }
            } else if ((funnelLastShippingType.equals(SHIPPING_COD) || cargoAdapter.isEmpty()) && body.getCompaniesCod() != null && !body.getCompaniesCod().isEmpty() && body.getEntryUseReward().equals("")) {


                int indexFunnelLastShippingCompanyId = -1;
                //auto select last shipping company
                for (int i = 0; i < body.getCompaniesCod().size(); i++) {
                    if (body.getCompaniesCod().get(i).getCompanyID().equals(funnelLastShippingCompanyId)) {
                        indexFunnelLastShippingCompanyId = i;
                        break;
                    }
                }

                isCodListOpened = true;
                setTabs(R.id.codTitle);
                showCodList();
                if (indexFunnelLastShippingCompanyId != -1) {
                    selectedShippingCompanyId = funnelLastShippingCompanyId;
                    codList.setItemChecked(indexFunnelLastShippingCompanyId, true);
                } else {
                    codList.setItemChecked(0, true);
                    checkedItem(codList);
                }
            }

// ------------------------ PACKAGE TYPE SELECTION STARTS ------------------------//

            int indexFunnelLastShippingPackageId = -1;
            // Defaults to "0" when nothing was stored, which then matches only a package whose id
            // is "0".
            String funnelLastShippingPackageId = getNavigator().getFunnelHistoryItem("funnelLastPackageId", "0");
            for (int i = 0; i < body.getPackagesModels().size(); i++) {
                if (body.getPackagesModels().get(i).getShippingPackageID().equals(funnelLastShippingPackageId)) {
                    indexFunnelLastShippingPackageId = i;
                    break;
                }
            }

            //auto select last package settings
            if (indexFunnelLastShippingPackageId != -1) {
                selectedPackageId = funnelLastShippingPackageId;
                selectedPackageIndex = indexFunnelLastShippingPackageId;
                packageList.setItemChecked(indexFunnelLastShippingPackageId, true);
                if (indexFunnelLastShippingPackageId != 0) {
                    giftNoteCheckLayout.setVisibility(View.VISIBLE);
                } else {
                    giftNoteCheckLayout.setVisibility(View.GONE);
                }
                calculateScrollPadding();
                boolean giftNoteWant = getNavigator().getFunnelHistoryItem("funnelLastGiftNoteWant", "false").equals("true");
                giftNoteCheckBox.setChecked(giftNoteWant);
            } else {
                // Without a stored match, the package row checked in onViewCreated (row 0)
                // supplies the id and index.
                getCheckedPackageItem();
            }
//auto select pay with point switch
            payWithPointSwitch.setChecked(funnelLastPayWithPoint);


        } catch (Exception e) {
            // An exception part way through leaves the earlier restore steps applied and only logs
            // the error.
            Log.e(TAG, e.getMessage(), e);
        }


    }

    /**
     * Shown when loading shipping methods fails; OK navigates back, and an outside touch cannot
     * dismiss the dialog, so the user must acknowledge it.
     */
    private void showCargoAlert(final String message) {

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    getNavigator().back();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Shown when the cargo tab is tapped with no eligible companies; OK moves the user to the COD
     * tab.
     */
    private void showCompanyAlert(final String message) {

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                showCodList();
                isCodListOpened = true;
                setTabs(R.id.codTitle);
            }
        }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Parses the response data with Gson into the companies, COD companies, packages, messages,
     * note and reward entry, and updates the fragment in that order.
     */
    private class ShippingMethodsCallback extends KitapyurduFragmentCallback {

        private ShippingMethodsCallback(BaseActivity baseActivity, BaseFragment baseFragment, View progress) {
            super(baseActivity, baseFragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            CargoPackageTypeFragment fragment = (CargoPackageTypeFragment) getFragment();
            ShippingCompaniesPackagesModel body = new Gson().fromJson(data, ShippingCompaniesPackagesModel.class);
            fragment.cargoAdapter.setItemList(body.getCompanies());
            fragment.packageAdapter.setItemList(body.getPackagesModels());
            fragment.codAdapter.setItemList(body.getCompaniesCod());
            // List heights are recomputed as soon as the adapters hold the new rows.
            fragment.calculateListViewHeights();

            shippingCompanyCodNotEligibleMessage = body.getShippingCompaniesCodMessage();
            shippingCompanyNotEligibleMessage = body.getShippingCompaniesMessage();

            if (body.getNote() != null) {
                fragment.note.setVisibility(View.VISIBLE);
                fragment.note.setText(body.getNote());
            } else {
                fragment.note.setVisibility(View.GONE);
            }
            // A non-empty reward entry shows the pay-with-point row and hides the COD tab button,
            // matching setFunnelElements, which restores the COD tab only when there is no reward
            // entry.
            if (!body.getEntryUseReward().equals("")) {
                fragment.payWithPointText.setText(body.getEntryUseReward());
                fragment.payWithPointLayout.setVisibility(View.VISIBLE);
                codRadioButton.setVisibility(View.GONE);
            }
            fragment.calculateScrollPadding();
            // With no normal cargo companies, the COD tab is opened before the restore step runs.
            if (cargoAdapter.isEmpty()) {
                showCodList();
                isCodListOpened = true;
                setTabs(R.id.codTitle);
            }
            // Runs last because it looks up rows by index in the adapters that were just filled.
            fragment.setFunnelElements(body);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            // On failure the alert's OK button navigates back.
            showCargoAlert(message);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            CargoPackageTypeFragment fragment = (CargoPackageTypeFragment) getFragment();
            // After a login, the same request is repeated with the current switch state.
            fragment.getShippingMethods(fragment.payWithPointSwitch.isChecked());
        }
    }

    /**
     * Handles the reply to setShippingMethod: success moves on to the payment type step, and
     * failure shows the cart error alert through the fragment.
     */
    private class SetShippingMethodCallback extends KitapyurduFragmentCallback {

        private SetShippingMethodCallback(BaseActivity baseActivity, BaseFragment baseFragment, View progress) {
            super(baseActivity, baseFragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            PaymentTypeFragment fragment = PaymentTypeFragment.newInstance();
            CargoPackageTypeFragment.this.navigator().openFragment(fragment);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            getFragment().showCartErrorAlert(errorCode, message);
        }

    }
}
