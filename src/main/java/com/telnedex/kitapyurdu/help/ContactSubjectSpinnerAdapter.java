/*
 * Supplies contact subjects to a spinner. The list passed in backs the count, the item and
 * subject-id lookups, and the row text. The closed view and the drop-down rows are built by one
 * shared method. That method reuses a recycled row when the spinner passes one in, and every time
 * restyles it with black text and the app's typeface before setting the subject name.
 */
package com.telnedex.kitapyurdu.help;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ContactSubjectModel;

import java.util.List;

public class ContactSubjectSpinnerAdapter extends ArrayAdapter<ContactSubjectModel> {

    private final Context context;
    private final List<ContactSubjectModel> contactSubjectList;
    private final int textViewResourceId;

    public ContactSubjectSpinnerAdapter(Context context, int textViewResourceId, List<ContactSubjectModel> contactSubjectList) {
        super(context, textViewResourceId, contactSubjectList);
        this.context = context;
        this.contactSubjectList = contactSubjectList;
        this.textViewResourceId = textViewResourceId;
    }

    @Override
    public int getCount() {
        return contactSubjectList.size();
    }

    @Override
    public ContactSubjectModel getItem(int position) {
        return contactSubjectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different subject once the backing list
        // is reordered or changed.
        return position;
    }


    /**
     * List.get throws IndexOutOfBoundsException for a position outside the list, for example -1
     * when nothing is selected.
     */
    public String getSubjectId(int position) {
        return contactSubjectList.get(position).getContactSubjectId();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getConvertView(convertView, position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getConvertView(convertView, position);
    }

    private View getConvertView(View convertView, int position) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated without a parent, and the layout must contain
            // android.R.id.text1, or the holder keeps a null TextView and the styling calls below
            // throw.
            convertView = LayoutInflater.from(context).inflate(textViewResourceId, null);
            TextView textView = convertView.findViewById(android.R.id.text1);
            viewHolder = new ViewHolder();
            viewHolder.name = textView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Colour and typeface are set on every bind, for new and recycled rows alike.
        viewHolder.name.setTextColor(Color.BLACK);
        viewHolder.name.setTypeface(App.MUSEO_300);

        viewHolder.name.setText(contactSubjectList.get(position).getName());

        return convertView;
    }

    /**
     * Caches the row's TextView in the view tag, so findViewById runs once per inflated row
     * instead of once per bind.
     */
    static class ViewHolder {
        TextView name;
    }
}
