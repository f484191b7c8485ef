/*
 * Shows checkbox-style filter options, each with a name, an optional icon, an optional colour and
 * a checked state. Tapping an enabled option sends the whole option list back through the
 * listener. setList parses the options from JSON and copies each option's server selected flag
 * into its user-selected flag, so the checkboxes start from the server state. A tap flips the
 * user-selected flag, marks the option as changed by the user and hands the list on at once; the
 * adapter calls no notify method itself. The listener is held weakly and is replaced by a
 * do-nothing listener once it is gone.
 */
package com.telnedex.kitapyurdu.product.filterProduct;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.CheckboxFilterModel;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilterProductCheckboxAdapter extends RecyclerView.Adapter<FilterProductCheckboxAdapter.ViewHolder> {
    public interface FilterProductCheckboxAdapterListener {
        void applyCheckboxFilter(List<CheckboxFilterModel> list);
    }

    private List<CheckboxFilterModel> list;
    private Context context;
    /**
     * Held weakly so the adapter does not keep the listening fragment alive.
     */
    private final WeakReference<FilterProductCheckboxAdapterListener> listener;

    public FilterProductCheckboxAdapter(FilterProductCheckboxAdapterListener listener, Context context) {
        this.context = context;
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Returns the live listener or, once it has been collected, an empty one, so callers need no
     * null check.
     */
    private FilterProductCheckboxAdapterListener getListener(){
        if(listener != null && listener.get() != null) return listener.get();
        else {
            return  new FilterProductCheckboxAdapterListener() {
                @Override
                public void applyCheckboxFilter(List<CheckboxFilterModel> list) {
                }
            };
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_filter_product_checkbox, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CheckboxFilterModel model = list.get(position);

        // Icon, colour and typeface are reset first because holders are recycled; without this, a
        // row could keep the icon or bold colour of an option bound to it earlier.
        holder.imgIcon.setVisibility(View.GONE);
        holder.textViewName.setTextColor(ContextCompat.getColor(this.context, R.color.black_text_color));
        holder.textViewName.setTypeface(App.ROBOTO_REGULAR);

        // Only the icon value "24-hour" has a drawable; any other icon value leaves the image
        // hidden.
        if (!TextUtils.isEmpty(model.getIcon()) && "24-hour".equals(model.getIcon())) {
            holder.imgIcon.setImageResource(R.drawable.ic_cargo_in_24_hour);
            holder.imgIcon.setVisibility(View.VISIBLE);
        }

        // A non-empty colour string such as "#FF0000" is parsed by Color.parseColor, and it also
        // switches the name to bold.
        if (!TextUtils.isEmpty(model.getColor())) {
            holder.textViewName.setTextColor(Color.parseColor(model.getColor()));
            holder.textViewName.setTypeface(App.ROBOTO_BOLD);
        }

        // The checkbox shows the user-selected flag, not the server's selected flag.
        holder.checkBox.setChecked(model.isUserSelected());
        holder.textViewName.setText(model.getName());

        // Disabled options are drawn at half opacity and lose their click handler, which also
        // removes a handler left over from a recycled enabled row.
        if (!model.isDisabled()) {
            holder.containerView.setAlpha(1f);
            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The changed-by-user flag is set on every tap, even one that toggles back to
                    // the starting state.
                    model.setChangedByUser(true);
                    model.setUserSelected(!model.isUserSelected());
                    list.set(position, model);
                    // The whole list is sent to the listener, not just the tapped option.
                    getListener().applyCheckboxFilter(list);
                }
            });
        }
        else {
            holder.containerView.setAlpha(0.5f);
            holder.containerView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(list)) return 0;
        else return list.size();
    }

    /**
     * Each call parses new objects from JSON and then resets the selection state, so earlier taps
     * carry over only as far as they are in the incoming JSON.
     */
    public void setList(String json) {
        Type listType = new TypeToken<ArrayList<CheckboxFilterModel>>(){}.getType();
        this.list = new Gson().fromJson(json, listType);
        clearManuelSelect();

        notifyDataSetChanged();
    }

    /**
     * Resets every option: user-selected copies the server's selected flag and changed-by-user is
     * cleared. For example, an option with selected true that the user unticked is ticked again.
     */
    private void clearManuelSelect() {
        for (int i = 0; i < list.size(); i++) {
            CheckboxFilterModel model = list.get(i);
            model.setUserSelected(model.isSelected());
            model.setChangedByUser(false);
            list.set(i, model);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View containerView;
        private final CheckBox checkBox;
        private final TextView textViewName;
        private final ImageView imgIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.containerView);
            checkBox = itemView.findViewById(R.id.checkBox);
            textViewName = itemView.findViewById(R.id.textViewName);
            imgIcon = itemView.findViewById(R.id.imgIcon);
        }
    }
}
