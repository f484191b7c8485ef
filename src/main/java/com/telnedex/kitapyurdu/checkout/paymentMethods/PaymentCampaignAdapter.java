/*
 * Shows payment campaigns as checkable rows and reports each check change to a listener. setList
 * stores the list and redraws all rows, and onBindViewHolder fills each row from its model:
 * checkbox, optional logo, error text, and a dimmed, disabled look for items that cannot be
 * selected. usedCampaign answers from the models' own selected flags, not from the checkboxes on
 * screen.
 */
package com.telnedex.kitapyurdu.checkout.paymentMethods;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.VposCampaignModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PaymentCampaignAdapter extends RecyclerView.Adapter<PaymentCampaignAdapter.ViewHolder> {
	/**
	 * Stays null until setList is first called, so getItemCount answers 0 and no row is bound
	 * before that.
	 */
	private List<VposCampaignModel> list;
	/**
	 * May be null; the click handler checks for this before reporting a change.
	 */
	private final PaymentCampaignAdapterListener listener;
	
	public PaymentCampaignAdapter(PaymentCampaignAdapterListener listener) {
		this.listener = listener;
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_payment_campaign, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * Returns true as soon as one model reports isSelected, and false when ListUtils.isEmpty says
	 * the list is empty or no model is selected.
	 */
	public boolean usedCampaign(){
		if(ListUtils.isEmpty(list)){
			return false;
		}for(VposCampaignModel vposCampaignModel:list){
			if(vposCampaignModel.isSelected()){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
		final VposCampaignModel model = list.get(position);
		// Only the last row hides its bottom spacer; with 3 items, position 2 hides it. The else
		// branch is needed because a recycled holder keeps the visibility set on its earlier bind.
		if(position+1 == list.size()) {
			holder.bottomMargin.setVisibility(View.GONE);
		}
		else {
			holder.bottomMargin.setVisibility(View.VISIBLE);
		}

		holder.checkBoxCampaign.setChecked(model.isSelected());

		if(!TextUtils.isEmpty(model.getImageLogo())) {
			holder.imageViewCampaign.setVisibility(View.VISIBLE);
			Picasso.get().load(model.getImageLogo()).into(holder.imageViewCampaign);
		}
		else {
			holder.imageViewCampaign.setVisibility(View.GONE);
		}

		// Rows that cannot be selected are drawn at half opacity, so the user can still see them.
		holder.containerView.setAlpha(model.canBeSelected()?1:0.5f);

		if(!TextUtils.isEmpty(model.getCampaignSelectionErrorMessage())) {
			holder.errorContainerView.setVisibility(View.VISIBLE);
			holder.textViewError.setText(model.getCampaignSelectionErrorMessage());
		}else{
			holder.errorContainerView.setVisibility(View.GONE);
		}

		// A tap anywhere on the container flips the checkbox, but only for a selectable item. The
		// new checked state is then passed to the listener.
		holder.checkboxCampaignContainer.setOnClickListener(view -> {
			if(model.canBeSelected()) {
				holder.checkBoxCampaign.setChecked(!holder.checkBoxCampaign.isChecked());

				if (listener != null) {
					listener.setCheckedCampaign(holder.checkBoxCampaign.isChecked());
				}
			}
		});
		// Disabling the checkbox itself keeps a direct tap from changing rows that cannot be
		// selected.
		holder.checkBoxCampaign.setEnabled(model.canBeSelected());

		holder.textViewCampaign.setText(TelnedexUtils.fromHtml(model.getCampaignCheckboxMessage()));
	}
	
	@Override
	public int getItemCount() {
		if(list==null) {
			return 0;
		}
		return list.size();
	}

	/**
	 * Keeps the caller's list reference and rebinds every row.
	 */
	public void setList(List<VposCampaignModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		private final View checkboxCampaignContainer, errorContainerView, bottomMargin, containerView;
		private final CheckBox checkBoxCampaign;
		private final TextView textViewCampaign, textViewError;
		private final ImageView imageViewCampaign;
		
		public ViewHolder(View itemView) {
			super(itemView);
			checkboxCampaignContainer = itemView.findViewById(R.id.checkboxCampaignContainer);
			errorContainerView = itemView.findViewById(R.id.errorContainerView);
			bottomMargin = itemView.findViewById(R.id.bottomMargin);
			checkBoxCampaign = itemView.findViewById(R.id.checkBoxCampaign);
			textViewCampaign = itemView.findViewById(R.id.textViewCampaign);
			textViewError = itemView.findViewById(R.id.textViewError);
			imageViewCampaign = itemView.findViewById(R.id.imageViewCampaign);
			containerView = itemView.findViewById(R.id.containerView);
		}
	}
	
	/**
	 * Implemented by the owner to learn the new checked state after each tap.
	 */
	interface PaymentCampaignAdapterListener{
		void setCheckedCampaign(boolean checked);
	}
}
