/*
 * Lists delivery points as single-choice rows, each with a radio image, a name and an info icon.
 * The selection is held as a delivery point id, with -1 meaning none. It changes when a row's name
 * area is tapped or through setItemList or setSelectedDeliveryPointId; the latter two then check
 * the id against the current list. The listener hears each confirmed selection, each info-icon
 * tap, and the case where the chosen id is absent. A list must be set before
 * setSelectedDeliveryPointId, because the check iterates it.
 */
package com.telnedex.kitapyurdu.deliveryPoints;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.DeliveryPointModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;

import java.util.List;

public class DeliveryPointsAdapter extends RecyclerView.Adapter<DeliveryPointsAdapter.ViewHolder> {

    private List<DeliveryPointModel> deliveryList;
    private final DelivertPointsAdapterListener listener;

    /**
     * -1 stands for no selection until a list or an id is supplied.
     */
    private int selectedDeliveryPointId = -1;

    public DeliveryPointsAdapter(DelivertPointsAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_delivery_point, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DeliveryPointModel deliveryPointModel = deliveryList.get(position);
        holder.textViewName.setText(deliveryPointModel.getName());

        // Only the row whose id equals the selected id gets the active image. Every other row gets
        // the passive one, which also resets recycled views.
        if (deliveryPointModel.getDeliveryPointId() == selectedDeliveryPointId) {
            holder.imageViewRadioButton.setImageResource(R.drawable.radio_box_active);
        } else {
            holder.imageViewRadioButton.setImageResource(R.drawable.radio_box_passive);
        }

        holder.deliveryPointNameContainer.setOnClickListener(v -> {
            // Tapping the already selected row does nothing. Otherwise the whole list is rebound
            // so the previous row turns passive, and then the listener receives the new id.
            if (selectedDeliveryPointId != deliveryPointModel.getDeliveryPointId()) {
                this.selectedDeliveryPointId = deliveryPointModel.getDeliveryPointId();
                notifyDataSetChanged();
                if(listener != null){
                    listener.setSelectedDeliveryPointId(selectedDeliveryPointId);
                }
            }
        });

        holder.imageViewOrderIcon.setOnClickListener(v -> {
            if(listener != null) {
                // The listener receives the model at the position captured when this row was
                // bound.
                listener.onClickDeliveryInfo(deliveryList.get(position));
            }
        });
    }

    public void setItemList(List<DeliveryPointModel> list) {
        // The list reference is replaced and all rows rebound, then the current selection is
        // validated against the new list.
        this.deliveryList = list;
        notifyDataSetChanged();
        checkSelectedDeliveryPointId();
    }

    public void setItemList(List<DeliveryPointModel> list, int selectedDeliveryPointId) {
        // The id is stored before the list so the check inside setItemList validates it. For
        // example, id 7 with a list lacking 7 ends at -1 and triggers
        // notFoundSelectedDeliveryPoint.
        this.selectedDeliveryPointId = selectedDeliveryPointId;
        setItemList(list);
    }

    public void setSelectedDeliveryPointId(int selectedDeliveryPointId) {
        this.selectedDeliveryPointId = selectedDeliveryPointId;
        notifyDataSetChanged();
        checkSelectedDeliveryPointId();
    }

    /**
     * Reports the id to the listener as soon as any model matches it. If none matches, the
     * selection is reset to -1 and notFoundSelectedDeliveryPoint is called. The reset happens only
     * when a listener exists. A selection of -1 against ids 3 and 5 also ends in
     * notFoundSelectedDeliveryPoint.
     */
    private void checkSelectedDeliveryPointId(){
        // listeden elemanı bulamazsa -1 set etmeli
        // eğer bulabilirse idyi geri döndermeli
        for(DeliveryPointModel model:deliveryList){
            if(model.getDeliveryPointId() == selectedDeliveryPointId){
                if(listener != null) {
                    listener.setSelectedDeliveryPointId(selectedDeliveryPointId);
                }
                return;
            }
        }
        if(listener != null) {
            selectedDeliveryPointId = -1;
            listener.notFoundSelectedDeliveryPoint();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListUtils.isEmpty reports the list empty, which covers the state before
        // any list is set.
        if(ListUtils.isEmpty(deliveryList)){
            return 0;
        }
        return deliveryList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout deliveryPointNameContainer;
        private final ImageView imageViewRadioButton;
        private final TextView textViewName;
        private final ImageView imageViewOrderIcon;
        private final View containerView;

        public ViewHolder(@NonNull View view) {
            super(view);
            deliveryPointNameContainer = view.findViewById(R.id.deliveryPointNameContainer);
            imageViewRadioButton = view.findViewById(R.id.imageViewRadioButton);
            textViewName = view.findViewById(R.id.textViewName);
            imageViewOrderIcon = view.findViewById(R.id.imageViewOrderIcon);

            containerView = view.findViewById(R.id.containerView);
            // The width cap waits for the first pre-draw so containerView has been measured. The
            // name container's maximum width becomes the container width minus 38dp; for example,
            // if 38dp converts to 76px, a 360px container caps the name at 284px.
            containerView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Remove after the first run so it doesn't fire forever
                            if (containerView.getViewTreeObserver().isAlive()) {
                                // Because it is removed here, the cap comes from the first
                                // measured width only and is not refreshed when the row is
                                // rebound.
                                containerView.getViewTreeObserver().removeOnPreDrawListener(this);
                            }

                            // The cast requires deliveryPointNameContainer to sit directly in a
                            // ConstraintLayout.
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) deliveryPointNameContainer.getLayoutParams();
                            layoutParams.matchConstraintMaxWidth = containerView.getWidth() - ScreenUtils.dpToPx(App.getAppContext(), 38);
                            deliveryPointNameContainer.setLayoutParams(layoutParams);

                            // Returning true lets the current draw pass go ahead.
                            return true;
                        }
                    });
        }
    }

    /**
     * Callbacks for selection changes, info-icon taps and a selection missing from the list.
     */
    public interface DelivertPointsAdapterListener {
        void setSelectedDeliveryPointId(int deliveryPointId);

        void onClickDeliveryInfo(DeliveryPointModel deliveryPointModel);

        void notFoundSelectedDeliveryPoint();
    }
}
