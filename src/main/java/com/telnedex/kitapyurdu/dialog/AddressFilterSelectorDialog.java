/*
 * Full-screen dialog that lists address choices of one kind (country, zone, county or district)
 * under a search box that filters the list as the user types. The adapter gets both the list and
 * the not-found containers alongside the items. Tapping an item hands it to the listener and
 * dismisses; the add button hands the current search text to the listener for manual entry. The
 * listener is held through a WeakReference, so once it is gone these taps do nothing.
 */
package com.telnedex.kitapyurdu.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.address.AddressArrayAdapter;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

import java.lang.ref.WeakReference;
import java.util.List;

public class AddressFilterSelectorDialog extends BaseDialogFragment implements InputViewWithTextView.InputViewTextChangeListener {

    private InputViewWithTextView searchInput;

    private AddressArrayAdapter adapter;
    private AddressType addressType;
    /**
     * Raw list passed to the adapter unchanged; its item type depends on the caller, and items are
     * returned as plain Objects.
     */
    private List objectList;
    private WeakReference<AddressDialogItemSelectedListener> listener;
    private boolean manualEntry;

    public enum AddressType {
        NONE,
        COUNTRY,
        ZONE,
        COUNTY,
        DISTRICT
    }

    /**
     * Defaults used when no values are supplied: no address type and no manual-entry row.
     */
    public AddressFilterSelectorDialog() {
        addressType = AddressType.NONE;
        manualEntry = false;
    }

    /**
     * Values are stored in fields rather than arguments.
     */
    public static AddressFilterSelectorDialog newInstance(AddressType addressType, List objectList, boolean manualEntry,
                                                          AddressDialogItemSelectedListener listener) {
        AddressFilterSelectorDialog fragment = new AddressFilterSelectorDialog();
        fragment.addressType = addressType;
        fragment.objectList = objectList;
        fragment.listener = new WeakReference<>(listener);
        fragment.manualEntry = manualEntry;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_address_select_list, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is applied before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Kitapyurdu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView titleTextView = view.findViewById(R.id.titleTextView);
        ListView listView = view.findViewById(R.id.listView);
        View notFoundContainer = view.findViewById(R.id.notFoundContainer);
        View listViewContainer = view.findViewById(R.id.listViewContainer);
        searchInput = view.findViewById(R.id.searchInput);

        // With no items, only the not-found container shows; otherwise only the list shows.
        if (ListUtils.isEmpty(objectList)) {
            notFoundContainer.setVisibility(View.VISIBLE);
            listViewContainer.setVisibility(View.GONE);
        } else {
            notFoundContainer.setVisibility(View.GONE);
            listViewContainer.setVisibility(View.VISIBLE);
        }

        searchInput.initTextChangeListener(this);
        adapter = new AddressArrayAdapter<>(getActivity(), R.layout.component_dialog_textview, objectList);
        adapter.setViews(listViewContainer, notFoundContainer);
        listView.setAdapter(adapter);
        // Enables the ListView's own text filtering; search input changes still go through
        // textChanged.
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(listItemClickListener);

        // Passes what the user typed so the manual-entry dialog can start from it.
        view.findViewById(R.id.btnAddDistrict).setOnClickListener(view1 -> {
            if (listener != null && listener.get() != null) {
                listener.get().openManualEntryDialog(searchInput.getText());
            }
        });

        view.findViewById(R.id.closeButton).setOnClickListener(view1 -> dismiss());

        // The "not listed" row appears only with manual entry; its text is set for ZONE and
        // DISTRICT, while other types keep the layout's text.
        if (manualEntry) {
            view.findViewById(R.id.notExistView).setVisibility(View.VISIBLE);
            TextView notExistTextView = view.findViewById(R.id.notExistTextView);
            if (addressType == AddressType.ZONE) {
                notExistTextView.setText(getString(R.string.not_exist_zone));
            } else if (addressType == AddressType.DISTRICT) {
                notExistTextView.setText(getString(R.string.not_exist_district));
            }
        } else {
            view.findViewById(R.id.notExistView).setVisibility(View.GONE);
        }

        // With AddressType.NONE getTitle returns "", so the title shows just ":".
        titleTextView.setText(getTitle() + ":");

        searchInput.focus();
    }

    @Override
    public void textChanged(String text) {
        // Surrounding spaces are removed first, so "  Ank " filters by "Ank".
        adapter.getFilter().filter(text.trim());
    }

    private final AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            // The dialog is dismissed only when a live listener received the item; otherwise it
            // stays open.
            if (listener != null && listener.get() != null) {
                listener.get().onItemSelected(item);
                dismiss();
            }
        }
    };

    /**
     * Maps the address type to its heading; NONE falls through to an empty string.
     */
    private String getTitle() {
        if (addressType == AddressType.COUNTRY) {
            return getString(R.string.choose_country);
        } else if (addressType == AddressType.ZONE) {
            return getString(R.string.choose_zone_v2);
        } else if (addressType == AddressType.COUNTY) {
            return getString(R.string.choose_county_v2);
        } else if (addressType == AddressType.DISTRICT) {
            return getString(R.string.choose_district);
        }

        return "";
    }
}
