/*
 * Backs a ListView that shows the saved Masterpass cards from a GetCardsResult, plus one extra
 * trailing row with no card. Each bind reads the row's checked state from the parent ListView, and
 * the checkable row layout reports changes to the listener passed in. The trash icon asks the
 * callback to open the delete flow with the card and the result's reference number. The help icon
 * toggles a CVC hint image. The 3D Secure checkbox forwards its state to the callback. Picking an
 * installment shows the matching message from listInstallmentMessages and then asks the callback
 * to resize the list.
 */
package com.telnedex.kitapyurdu.payment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import pelriren.masterpass.data.MasterPassCard;
import pelriren.masterpass.results.GetCardsResult;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.CheckableRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MasterpassCardAdapter extends BaseAdapter {
    private final MastperpassCardAdapterListener mastperpassCardAdapterListener;
    private final CheckableRelativeLayout.OnCheckedChangeListener onCheckedChangeListener;
    private final List<MasterPassCard> listMasterpassCards;
    private final Context context;
    /**
     * Starts empty, is replaced through setListInstallmentMessages, and is indexed by the
     * installment spinner's selected position.
     */
    private List<String> listInstallmentMessages = new ArrayList<>();
    /**
     * Kept so the delete callback can receive getRefNo() together with the card.
     */
    private final GetCardsResult getCardsResult;

    private static class ViewHolder {
        public Spinner installmentSpinner;
        public CheckBox tsCheckbox3dSecure;
        public CheckableRelativeLayout layout;
        public ImageView imgTrash;
        public ImageView imgCvcHelp;
        public ImageView imgCvcIcon;
        public TextView textViewInstallmentMessage;
        public TextView txtCardName;
    }

    /**
     * The card list is read once here, so getCardsResult must not be null.
     */
    public MasterpassCardAdapter(Context context, GetCardsResult getCardsResult, CheckableRelativeLayout.OnCheckedChangeListener onCheckedChangeListener, MastperpassCardAdapterListener mastperpassCardAdapterListener) {
        super();
        this.getCardsResult = getCardsResult;
        this.listMasterpassCards = getCardsResult.getCards();
        this.mastperpassCardAdapterListener = mastperpassCardAdapterListener;
        this.onCheckedChangeListener = onCheckedChangeListener;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One more than the card count. With 2 cards the count is 3: positions 0 and 1 are cards,
        // and position 2 is the trailing row.
        return listMasterpassCards.size() + 1;
    }

    @Override
    public MasterPassCard getItem(int position) {
        // The trailing row has no card behind it, so it returns null.
        if (position >= listMasterpassCards.size()) {
            return null;
        }
        return listMasterpassCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Counts only the real cards, leaving out the trailing row, and gives 0 when there is no list.
     */
    public int getAdapterSize() {
        if (listMasterpassCards != null) {
            return listMasterpassCards.size();
        } else {
            return 0;
        }
    }

    /**
     * The spinner listener reads this field when a selection happens, so a new list takes effect
     * on the next selection without a rebind.
     */
    public void setListInstallmentMessages(List<String> listInstallmentMessages) {
        this.listInstallmentMessages = listInstallmentMessages;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Inflates and looks up the views only for a new row. A recycled row gets its holder back
        // from the view tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_masterpass_card, parent, false);
            CheckableRelativeLayout layout = view.findViewById(R.id.layout);
            TextView txtCardName = view.findViewById(R.id.txt_card_name);
            ImageView imgTrash = view.findViewById(R.id.img_trash);
            ImageView imgCvcHelp = view.findViewById(R.id.img_help);
            ImageView imgCvcIcon = view.findViewById(R.id.img_icon_cvc);
            CheckBox tsCheckbox3dSecure = view.findViewById(R.id.ts_checkbox_3d_secure);
            Spinner tsSpinner = view.findViewById(R.id.ts_installmentSpinner);
            TextView textViewInstallmentMessage = view.findViewById(R.id.textViewInstallmentMessage);

            holder = new ViewHolder();
            holder.layout = layout;
            holder.txtCardName = txtCardName;
            holder.imgTrash = imgTrash;
            holder.imgCvcHelp = imgCvcHelp;
            holder.imgCvcIcon = imgCvcIcon;
            holder.tsCheckbox3dSecure = tsCheckbox3dSecure;
            holder.installmentSpinner = tsSpinner;
            holder.textViewInstallmentMessage = textViewInstallmentMessage;

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The parent must be a ListView. The checked state is set again on every bind, because a
        // recycled row carries the state of its earlier position.
        holder.layout.setChecked(((ListView) parent).isItemChecked(position));
        holder.layout.setOnCheckedChangeListener(onCheckedChangeListener);
        // The trailing row shows no card name.
        if (position < listMasterpassCards.size()) {
            // Shows the card name and masked number joined by " - ".
            holder.txtCardName.setText(listMasterpassCards.get(position).getName() + " - " + listMasterpassCards.get(position).getMaskedPan());
        } else {
            holder.txtCardName.setText("");
        }


        // The captured position is checked again at click time, so a tap on the trailing row does
        // nothing.
        holder.imgTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mastperpassCardAdapterListener != null && position < listMasterpassCards.size()) {
                    mastperpassCardAdapterListener.openDeleteCardFragment(listMasterpassCards.get(position), getCardsResult.getRefNo());
                }
            }
        });
        // A final copy lets the click handler reach this row's views. Each tap flips the CVC image
        // between visible and gone.
        final ViewHolder holder2 = holder;
        holder.imgCvcHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder2.imgCvcIcon.getVisibility() == View.VISIBLE) {
                    holder2.imgCvcIcon.setVisibility(View.GONE);
                } else {
                    holder2.imgCvcIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        // Every row sends the same callback with no position, so the receiver cannot tell which
        // row changed.
        holder.tsCheckbox3dSecure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mastperpassCardAdapterListener != null) {
                    mastperpassCardAdapterListener.checked3dSecure(isChecked);
                }
            }
        });

        final ViewHolder holder1 = holder;
        holder.installmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This position is the spinner's own index, which hides the row position. The
                // message list needs at least as many entries as the spinner has items. A null or
                // empty message hides the text view.
                String message = listInstallmentMessages.get(position);
                if (TextUtils.isEmpty(message)) {
                    holder1.textViewInstallmentMessage.setText("");
                    holder1.textViewInstallmentMessage.setVisibility(View.GONE);
                } else {
                    holder1.textViewInstallmentMessage.setText(message);
                    holder1.textViewInstallmentMessage.setVisibility(View.VISIBLE);
                }

                if (mastperpassCardAdapterListener != null) {
                    // Showing or hiding the message changes the row height, so the callback is
                    // asked to measure the list again.
                    mastperpassCardAdapterListener.setListViewHeightBasedOnChildren();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        return view;
    }

    /**
     * Callbacks into the hosting screen for 3D Secure toggles, card deletion requests and list
     * resizing.
     */
    public interface MastperpassCardAdapterListener {
        void checked3dSecure(boolean checked);
        void openDeleteCardFragment(MasterPassCard masterPassCard, String tokenRefNo);
        void setListViewHeightBasedOnChildren();
    }

}
