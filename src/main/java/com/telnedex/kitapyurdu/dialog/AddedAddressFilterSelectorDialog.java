/*
 * Extends AddressFilterSelectorDialog so that its positive "add" button passes the typed filter
 * text to the listener and closes the dialog. The dialog title becomes the field's hint, and the
 * field is given focus once it is laid out.
 */
package com.telnedex.kitapyurdu.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.address.AddressArrayAdapter;

public class AddedAddressFilterSelectorDialog extends AddressFilterSelectorDialog {
	/**
	 * The adapter, title and listener are assigned straight to the instance fields rather than
	 * passed through a Bundle.
	 */
	public static AddedAddressFilterSelectorDialog newInstance (final AddressArrayAdapter<?> adapter, final String title, final AddressDialogItemSelectedListener dialogItemSelectedListener) {
		AddedAddressFilterSelectorDialog dialog = new AddedAddressFilterSelectorDialog();
		dialog.adapter = adapter;
		dialog.title = title;
		dialog.dialogItemSelectedListener = dialogItemSelectedListener;
		return dialog;
	}

	@Override
	protected AlertDialog.Builder initBuilder (final AlertDialog.Builder builder) {

		builder.setPositiveButton(R.string.add, new DialogInterface.OnClickListener() {
			@Override
			public void onClick (DialogInterface dialog, int which) {
				// Trimming sends "  Home " as "Home", and a blank entry as an empty string.
				dialogItemSelectedListener.onItemSelected(filterText.getText().toString().trim());
				dismiss();
			}
		});

		if (filterText != null) {
			if (title != null) {
				filterText.setHint(title);
			}

			// Focus is requested in a posted runnable rather than immediately
			filterText.post(new Runnable() {
				@Override
				public void run () {
					filterText.requestFocusFromTouch();
				}
			});
		}

		return builder;
	}
}
