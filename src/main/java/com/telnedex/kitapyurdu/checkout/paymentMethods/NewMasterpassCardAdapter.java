/*
 * Shows saved payment cards as a single-choice list and expands the selected row with its
 * installment spinner, CVC field, 3D Secure checkbox and campaign list. Per-row state lives in
 * cardCells, keyed by adapter position. When the selected row has no card detail yet, binding asks
 * the listener for installments with the first six characters of the masked number. The host
 * answers through setDetailModelAndRefresh, which stores the detail and a spinner adapter and then
 * rebinds that row. Choosing another row, toggling a campaign or calling setNoneSelect redraws
 * every row, and setItemList replaces the cards and discards all row state. The host reads the
 * outcome through getSelectedCard, getIsCvcRequired, usedCampaign and getSelectedIndex.
 */
package com.telnedex.kitapyurdu.checkout.paymentMethods;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.data.MasterPassCard;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.CreditCardDetailModel;
import com.telnedex.kitapyurdu.model.InstallmentModel;
import com.telnedex.kitapyurdu.model.TextValueModel;
import com.telnedex.kitapyurdu.model.VposCampaignModel;
import com.telnedex.kitapyurdu.utils.CreditCardUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMasterpassCardAdapter extends RecyclerView.Adapter<NewMasterpassCardAdapter.ViewHolder> {

    /**
     * Position of the expanded card; -1 means none, and it is 0 until setItemList sets it.
     */
    private int selectedIndex = 0;
    private List<MasterPassCard> listCards;
    private final NewMasterpassCardAdapterListener listener;
    /**
     * Keeps per-row choices when recycled views are rebound; because the keys are positions, it is
     * rebuilt whenever the list is replaced.
     */
    private Map<Integer, SavedCardInfoModel> cardCells = new HashMap<>();
    private final Context context;
    /**
     * Passed unchanged to the delete callback.
     */
    private String refNo;

    public NewMasterpassCardAdapter(Context context, NewMasterpassCardAdapterListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Each row will request installments again the next time it is bound as selected. The selected
     * index goes back to 0, but lastSelectedInstallmentText and the checkbox states are kept, so
     * the earlier choice can be restored by its text.
     */
    public void clearCreditCardDetail() {
        for (Map.Entry<Integer, SavedCardInfoModel> item : cardCells.entrySet()) {
            item.getValue().creditCardDetail = null;
            item.getValue().selectedInstallmentIndex = 0;
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.component_masterpass_card, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Returns null for -1 or for an index past the end; listCards must already be set, since it is
     * not null-checked.
     */
    public MasterPassCard getSelectedCard() {
        if (selectedIndex == -1 || selectedIndex >= listCards.size())
            return null;

        return listCards.get(selectedIndex);
    }

    /**
     * Returns 0, the status that hides the CVC field, when the selected row has no state or no
     * detail yet.
     */
    public int getIsCvcRequired() {
        SavedCardInfoModel savedCardInfoModel = cardCells.get(selectedIndex);
        if (savedCardInfoModel == null || savedCardInfoModel.creditCardDetail == null)
            return 0;

        return savedCardInfoModel.creditCardDetail.getIsCvcRequired();
    }

    /**
     * True only if the selected row's detail has at least one campaign marked as selected.
     */
    public boolean usedCampaign() {
        SavedCardInfoModel savedCardInfoModel = cardCells.get(selectedIndex);
        if (savedCardInfoModel == null || savedCardInfoModel.creditCardDetail == null || ListUtils.isEmpty(savedCardInfoModel.creditCardDetail.getvPosCampaigns()))
            return false;
        else {
            for (VposCampaignModel model : savedCardInfoModel.creditCardDetail.getvPosCampaigns()) {
                if (model.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MasterPassCard masterPassCard = listCards.get(position);

        // Views are recycled, so the spinner is hidden and the CVC text is cleared on every bind;
        // onItemSelected shows the spinner again.
        holder.spinnerInstallment.setVisibility(View.INVISIBLE);
        holder.editTextCvv.clear();

        // Creates state the first time a position is bound and stores it, so later binds find the
        // same object.
        SavedCardInfoModel savedCardInfoModel = new SavedCardInfoModel();
        if (cardCells.containsKey(position))
            savedCardInfoModel = cardCells.get(position);
        else
            cardCells.put(position, savedCardInfoModel);

        holder.installmentMessageContainer.setVisibility(View.GONE);

        // An effectively final copy for the listeners below; it is the same object that is stored
        // in cardCells.
        SavedCardInfoModel finalCardInfoModel = savedCardInfoModel;
        holder.checkBox3dSecure.setChecked(savedCardInfoModel.checkBoxState);
        // The masked number must have at least six characters, because its first six choose the
        // card logo.
        holder.imageViewCardType.setImageResource(CreditCardUtils.getLogo(masterPassCard.getMaskedPan().substring(0, 6)));

        if (selectedIndex == position) {
            holder.imageViewRadioButton.setImageResource(R.drawable.radio_box_active_green);
            holder.whiteLine.setVisibility(View.VISIBLE);
            holder.selectContainerView.setBackgroundResource(R.drawable.bg_bgcolor_fff7e5_top_only_radius_3);
            holder.itemSubView.setVisibility(View.VISIBLE);

            CreditCardDetailModel creditCardDetail = savedCardInfoModel.creditCardDetail;
            if (creditCardDetail == null) {
                // With no detail yet, the row asks the host for installments; the spinner is
                // filled only after setDetailModelAndRefresh stores the detail and rebinds this
                // position.
                getListener().getInstallment(position, masterPassCard.getMaskedPan().substring(0, 6), savedCardInfoModel.checkBoxCampaignState);
            } else {
                holder.spinnerInstallment.setAdapter(savedCardInfoModel.installmentAdapter);
                // Restores the installment by its text, not by its index. If the saved text now
                // sits at index 2 of a new list, index 2 is chosen; if the text is gone, index 0
                // is used. This requires at least one installment.
                int selectedIndex = 0;
                if (!TextUtils.isEmpty(savedCardInfoModel.lastSelectedInstallmentText)) {
                    for (int i = 0; i < creditCardDetail.getInstallments().size(); i++) {
                        if (creditCardDetail.getInstallments().get(i).getText().equals(savedCardInfoModel.lastSelectedInstallmentText)) {
                            selectedIndex = i;
                            break;
                        }
                    }
                }
                savedCardInfoModel.selectedInstallmentIndex = selectedIndex;
                savedCardInfoModel.lastSelectedInstallmentText=creditCardDetail.getInstallments().get(selectedIndex).getText();
                holder.spinnerInstallment.setSelection(selectedIndex);

                cardCells.put(position, savedCardInfoModel);

                initCvcRequired(creditCardDetail.getIsCvcRequired(), holder.cvcContainerView, holder.editTextCvv, holder.checkBox3dSecure);

                if (ListUtils.isEmpty(creditCardDetail.getvPosCampaigns())) {
                    holder.recyclerViewCampaign.setVisibility(View.GONE);
                } else {
                    holder.recyclerViewCampaign.setVisibility(View.VISIBLE);
                    // Toggling a campaign drops the detail and redraws all rows, so the next bind
                    // requests installments again with the new campaign state.
                    PaymentCampaignAdapter adapter = new PaymentCampaignAdapter(isChecked -> {
                        SavedCardInfoModel savedCardInfoModel1 = cardCells.get(position);
                        savedCardInfoModel1.checkBoxCampaignState = isChecked;
                        savedCardInfoModel1.creditCardDetail = null;
                        cardCells.put(position, savedCardInfoModel1);
                        notifyDataSetChanged();
                    });

                    RecyclerViewUtils.initRecyclerView(holder.recyclerViewCampaign, context, RecyclerViewUtils.Direction.vertical, 0, adapter);
                    adapter.setList(creditCardDetail.getvPosCampaigns());
                }
            }

        } else {
            holder.imageViewRadioButton.setImageResource(R.drawable.radio_box_passive);
            holder.whiteLine.setVisibility(View.GONE);
            holder.selectContainerView.setBackgroundResource(R.drawable.bg_bgcolor_fff7e5_full_radius_3);
            holder.itemSubView.setVisibility(View.GONE);
        }
        // The label is the card name followed by the first four characters of the masked number.
        holder.textViewCardName.setText(masterPassCard.getName() + " " + masterPassCard.getMaskedPan().substring(0, 4));

        // Flips and saves the checkbox from the row button, then updates the CVC field; with no
        // detail loaded the status is 0, which hides the field.
        holder.secure3dButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkBox3dSecure.setChecked(!holder.checkBox3dSecure.isChecked());
                finalCardInfoModel.checkBoxState = holder.checkBox3dSecure.isChecked();
                cardCells.put(position, finalCardInfoModel);

                int requiredStatus = 0;
                SavedCardInfoModel model = finalCardInfoModel;
                if (model != null && model.creditCardDetail != null) {
                    requiredStatus = finalCardInfoModel.creditCardDetail.getIsCvcRequired();
                }
                initCvcRequired(requiredStatus, holder.cvcContainerView, holder.editTextCvv, holder.checkBox3dSecure);
            }
        });

        holder.spinnerInstallment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selectedInstallmentIndex, long id) {
                // Styles the visible selected item, whose text view is child 0 of the spinner.
                if (parent.getChildAt(0) instanceof TextView) {
                    TextView textView = (TextView) parent.getChildAt(0);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.black_text_color));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTypeface(App.ROBOTO_REGULAR);
                }

                holder.spinnerInstallment.setVisibility(View.VISIBLE);
                // Saves both index and text; the text lets a later bind find the same option in a
                // changed list.
                finalCardInfoModel.selectedInstallmentIndex = selectedInstallmentIndex;
                finalCardInfoModel.lastSelectedInstallmentText= finalCardInfoModel.creditCardDetail.getInstallments().get(selectedInstallmentIndex).getText();
                cardCells.put(position, finalCardInfoModel);
                InstallmentModel selectedInstallment = finalCardInfoModel.creditCardDetail.getInstallments().get(selectedInstallmentIndex);
                // The installment message is shown only when it is not empty, and otherwise
                // hidden.
                if (!TextUtils.isEmpty(selectedInstallment.getMessage())) {
                    holder.installmentMessageContainer.setVisibility(View.VISIBLE);
                    holder.textViewInstallmentMessage.setText(selectedInstallment.getMessage());
                } else {
                    holder.installmentMessageContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.buttonTrash.setOnClickListener(v -> {
            getListener().openDeleteCardFragment(masterPassCard, refNo);
        });

        // Tapping the row that is already selected does nothing. Otherwise the CVC field loses
        // focus, every row redraws so the old row collapses, and the host is told.
        holder.selectContainerView.setOnClickListener(v -> {
            if (selectedIndex != position) {
                holder.editTextCvv.clearFocus();
                selectedIndex = position;
                notifyDataSetChanged();
                getListener().onSelectSavedCard();
            }
        });
    }

    /**
     * Status 2 shows the CVC field but disables and dims it while 3D Secure is checked (for
     * example alpha 0.5); 0 hides it; any other value shows it enabled at full alpha.
     */
    private void initCvcRequired(int requiredStatus, View cvcContainerView, MasterPassEditText editTextCvv, CheckBox checkBox3dSecure) {
        if (requiredStatus == 2) {
            cvcContainerView.setVisibility(View.VISIBLE);
            if (checkBox3dSecure.isChecked()) {
                editTextCvv.setEnabled(false);
                cvcContainerView.setAlpha(0.5f);
            } else {
                editTextCvv.setEnabled(true);
                cvcContainerView.setAlpha(1.0f);
            }
        } else if (requiredStatus == 0) {
            cvcContainerView.setVisibility(View.GONE);
        } else {
            cvcContainerView.setVisibility(View.VISIBLE);
            editTextCvv.setEnabled(true);
            cvcContainerView.setAlpha(1.0f);
        }
    }

    /**
     * Stands in a listener that ignores every call, so callers never need a null check.
     */
    private NewMasterpassCardAdapterListener getListener() {
        if (listener != null) {
            return listener;
        } else {
            return new NewMasterpassCardAdapterListener() {
                @Override
                public void getInstallment(int position, String binNumber, boolean withCampaign) {

                }

                @Override
                public void onSelectSavedCard() {

                }

                @Override
                public void openDeleteCardFragment(MasterPassCard masterPassCard, String refNo) {

                }
            };
        }
    }

    /**
     * The host's answer to getInstallment. Builds spinner entries from each installment's text and
     * its count as a string, so the count must not be null. It then stores them with the detail
     * and rebinds only this row. If the position has no state, for example after setItemList
     * cleared it, new state is created.
     */
    public void setDetailModelAndRefresh(int position, CreditCardDetailModel creditCardDetail) {
        SavedCardInfoModel savedCardInfoModel = new SavedCardInfoModel();
        if (cardCells.containsKey(position))
            savedCardInfoModel = cardCells.get(position);

        savedCardInfoModel.creditCardDetail = creditCardDetail;

        ArrayAdapter<TextValueModel> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);

        for (InstallmentModel installmentModel : creditCardDetail.getInstallments()) {
            TextValueModel textValueModel = new TextValueModel();
            textValueModel.setText(installmentModel.getText());
            textValueModel.setValue(installmentModel.getCount().toString());
            arrayAdapter.add(textValueModel);
        }

        savedCardInfoModel.installmentAdapter = arrayAdapter;

        cardCells.put(position, savedCardInfoModel);

        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(listCards))
            return 0;
        else return listCards.size();
    }

    /**
     * Replacing the list drops all row state, because the positions may now belong to different
     * cards.
     */
    public void setItemList(List<MasterPassCard> list, int initialIndex, String refNo) {
        listCards = list;
        cardCells = new HashMap<>();
        this.selectedIndex = initialIndex;
        this.refNo = refNo;
        notifyDataSetChanged();
    }

    /**
     * -1 collapses every row and makes getSelectedCard return null.
     */
    public void setNoneSelect() {
        this.selectedIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * A row gets installments only after the host answers getInstallment by calling
     * setDetailModelAndRefresh with the same position.
     */
    interface NewMasterpassCardAdapterListener {
        void getInstallment(int position, String binNumber, boolean withCampaign);

        void onSelectSavedCard();

        void openDeleteCardFragment(MasterPassCard masterPassCard, String refNo);
    }

    /**
     * Row state that survives rebinding: checkBoxState backs the 3D Secure box,
     * checkBoxCampaignState is sent with installment requests, and lastSelectedInstallmentText
     * restores the choice after the list reloads.
     */
    class SavedCardInfoModel {
        boolean checkBoxState;
        boolean checkBoxCampaignState;
        CreditCardDetailModel creditCardDetail;
        ArrayAdapter<TextValueModel> installmentAdapter;
        int selectedInstallmentIndex = 0;
        String lastSelectedInstallmentText;

    }

    /**
     * Looks up all row views once per holder, so binding does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout selectContainerView;
        private final ImageView imageViewRadioButton;
        private final ImageView imageViewCardType;
        private final View itemSubView;
        private final TextView textViewCardName;
        private final TextView textViewInstallment;
        private final TextView textViewInstallmentMessage;
        private final View buttonTrash;
        private final View whiteLine;
        private final View secure3dButton;
        private final View installmentMessageContainer;
        public final CheckBox checkBox3dSecure;
        public final MasterPassEditText editTextCvv;
        public final Spinner spinnerInstallment;
        private final View cvcContainerView;
        private final RecyclerView recyclerViewCampaign;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectContainerView = itemView.findViewById(R.id.selectContainerView);
            imageViewRadioButton = itemView.findViewById(R.id.imageViewRadioButton);
            imageViewCardType = itemView.findViewById(R.id.imageViewCardType);
            itemSubView = itemView.findViewById(R.id.itemSubView);
            textViewCardName = itemView.findViewById(R.id.textViewCardName);
            textViewInstallment = itemView.findViewById(R.id.textViewInstallment);
            textViewInstallmentMessage = itemView.findViewById(R.id.textViewInstallmentMessage);
            buttonTrash = itemView.findViewById(R.id.buttonTrash);
            whiteLine = itemView.findViewById(R.id.whiteLine);
            secure3dButton = itemView.findViewById(R.id.secure3dButton);
            installmentMessageContainer = itemView.findViewById(R.id.installmentMessageContainer);
            checkBox3dSecure = itemView.findViewById(R.id.checkBox3dSecure);
            editTextCvv = itemView.findViewById(R.id.editTextCvv);
            spinnerInstallment = itemView.findViewById(R.id.spinnerInstallment);
            cvcContainerView = itemView.findViewById(R.id.cvcContainerView);
            recyclerViewCampaign = itemView.findViewById(R.id.recyclerViewCampaign);
        }
    }
}
