/*
 * Shows an AlertDialog with a title, a list backed by the caller's ListAdapter and a single
 * negative button. Tapping a row hands that row's adapter item and position to the listener, then
 * dismisses the dialog. The title, adapter and listener are set only through newInstance, not
 * through fragment arguments.
 */
package com.telnedex.kitapyurdu.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.telnedex.kitapyurdu.R;

public class SimpleSelectorDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {

    public static final String TAG = "SimpleSelectorDialogFragment";
    private String title;
    private ListAdapter listAdapter;
    private DialogItemSelectedListener dialogItemSelectedListener;

    public SimpleSelectorDialogFragment() {
    }

    public static SimpleSelectorDialogFragment newInstance(ListAdapter adapter, String title, DialogItemSelectedListener dialogItemSelectedListener) {
        SimpleSelectorDialogFragment dialog = new SimpleSelectorDialogFragment();
        dialog.listAdapter = adapter;
        dialog.title = title;
        dialog.dialogItemSelectedListener = dialogItemSelectedListener;
        return dialog;
    }


    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(title);

        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_list, null);

        ListView dialogListView = customView.findViewById(R.id.dialogListView);
        dialogListView.setAdapter(listAdapter);
        dialogListView.setOnItemClickListener(listItemClickListener);

        // The AlertDialog closes itself when this button is pressed; the onClick callback below
        // adds no further action.
        builder.setNegativeButton(R.string.decline, this);
        builder.setView(customView);

        return builder.create();
    }


    /**
     * The item is fetched through the AdapterView, so the listener receives whatever the supplied
     * adapter returns for that position. The listener runs before dismiss and must not be null.
     */
    private final AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Object dataItem = adapterView.getItemAtPosition(i);
            dialogItemSelectedListener.onItemSelected(dataItem, i);
            dismiss();
        }
    };

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
