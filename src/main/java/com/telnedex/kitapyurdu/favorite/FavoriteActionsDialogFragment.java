/*
 * Single-field input dialog that creates a favorite tag, renames one, or saves a product note,
 * chosen by the type argument. A newInstance overload packs type, title, prefilled text and a tag
 * or product id into the arguments, and onViewCreated fills the views from them. onClick trims the
 * input and sends the matching REST request with a FavoriteCallback. On success the callback
 * notifies the static listener for tag changes, shows the server message and dismisses; on failure
 * it shows the message and dismisses.
 */
package com.telnedex.kitapyurdu.favorite;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.FavoriteTagModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

public class FavoriteActionsDialogFragment extends BaseDialogFragment implements View.OnClickListener
{
    public static final String TAG = "FavoriteActionsDialogFragment";
    /**
     * Values of the TYPE argument; onClick and FavoriteCallback switch on them, and any other
     * value does nothing.
     */
    public static final int ADD_TAG = 1;
    public static final int EDIT_TAG = 2;
    public static final int ADD_NOTE = 3;
    public static final String TITLE = "title";
    public static final String TEXT = "text";
    public static final String TAG_ID = "tagid";
    public static final String PRODUCT_ID = "pid";
    public static final String TYPE = "type";
    public static final String CANCEL = "cancel";
    /**
     * Static, so it is shared by every instance: each tag overload of newInstance overwrites it,
     * and the note overload leaves the previous listener in place.
     */
    static FavoriteListener listener;
    EditText tag;
    TextView title;

    /**
     * Carries a tag id, which only the EDIT_TAG path in onClick reads.
     */
    public static FavoriteActionsDialogFragment newInstance(int type, String title, String text, String tagid, FavoriteListener listener)
    {
        FavoriteActionsDialogFragment frag = new FavoriteActionsDialogFragment();
        FavoriteActionsDialogFragment.listener = listener;
        Bundle args = getBundle(type, title, text);
        args.putString(TAG_ID, tagid);
        frag.setArguments(args);
        return frag;
    }

    public static FavoriteActionsDialogFragment newInstance(int type, String title, String text, FavoriteListener listener)
    {
        FavoriteActionsDialogFragment frag = new FavoriteActionsDialogFragment();
        FavoriteActionsDialogFragment.listener = listener;
        Bundle args = getBundle(type, title, text);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Stores the product id the ADD_NOTE request needs and leaves the listener untouched, since
     * FavoriteCallback passes nothing to it for notes.
     */
    public static FavoriteActionsDialogFragment newInstance(int type, String title, String text, String productId)
    {
        FavoriteActionsDialogFragment frag = new FavoriteActionsDialogFragment();
        Bundle args = getBundle(type, title, text);
        args.putString(PRODUCT_ID, productId);
        frag.setArguments(args);
        return frag;
    }

    private static Bundle getBundle(int type, String title, String text)
    {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(TEXT, text);
        args.putInt(TYPE, type);
        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The title bar is removed because the layout has its own title view; requestFeature must
        // run before content is added, which is why it happens here rather than in onCreateView.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_favorite_dialog, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        tag = getView().findViewById(R.id.tag);
        title = getView().findViewById(R.id.title);
        // ADD_NOTE only changes the input hint; the tag types keep the layout's hint.
        int type = getArguments().getInt(TYPE);
        if (type == ADD_NOTE)
        {
            tag.setHint("Not");
        }
        title.setText(getArguments().getString(TITLE));
        Button button2 = getView().findViewById(R.id.submit);
        button2.setOnClickListener(this);
        Button button3 = getView().findViewById(R.id.cancel);
        button3.setOnClickListener(this);
        String text = getArguments().getString(TEXT);
        // Blank prefill (null, empty or spaces only) leaves the field empty so the hint shows.
        if (text != null && !text.trim().equals(""))
        {
            tag.setText(text);
        }
        tag.requestFocus();
        // Asks for the keyboard to open with the dialog, since the field already has focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onClick(View view)
    {
        int i = view.getId();
        if (i == R.id.submit)
        {
            // Trimming makes input of only spaces count as empty: "  Roman  " is sent as "Roman",
            // while "   " becomes "" and reaches the warning branch.
            String tagText = tag.getText().toString().trim();
            if (tagText.length() > 0)
            {

                // One callback serves all three types; it reads the type again from the arguments
                // when the response arrives.
                FavoriteCallback favoriteCallback = new FavoriteCallback((BaseActivity) getActivity(), this);
                switch (getArguments().getInt(TYPE))
                {
                    case ADD_TAG: // create favorite tag

                        KitapyurduREST.getServiceInterface().addFavoriteTag(tagText).enqueue(favoriteCallback);
                        break;
                    case EDIT_TAG: // edit favorite tag

                        String tagid = getArguments().getString(TAG_ID);
                        KitapyurduREST.getServiceInterface().editFavoriteTag(tagid, tagText).enqueue(favoriteCallback);
                        break;
                    case ADD_NOTE: // add note
                        // Without a product id a note has no target, so the click is ignored and
                        // the dialog stays open.
                        if (!getArguments().containsKey(PRODUCT_ID))
                        {
                            return;
                        }
                        String productId = getArguments().getString(PRODUCT_ID);
                        KitapyurduREST.getServiceInterface().addProductNote(productId, tagText).enqueue(favoriteCallback);
                        break;
                    default:
                        break;
                }
            } else
            {
                // Each type gets its own warning text; no request is sent and the dialog stays
                // open for correction.
                switch (getArguments().getInt(TYPE))
                {
                    case ADD_TAG:
                    case EDIT_TAG:
                        Toast.makeText(getActivity(), R.string.fill_tag_area, Toast.LENGTH_SHORT).show();
                        break;
                    case ADD_NOTE:
                        Toast.makeText(getActivity(), R.string.fill_note_area, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }

            }
        } else if (i == R.id.cancel)
        {
            getDialog().dismiss();
        }
    }

    /**
     * Handles the response for whichever request onClick sent; both success and failure close the
     * dialog.
     */
    private class FavoriteCallback extends KitapyurduFragmentCallback
    {

        public FavoriteCallback(BaseActivity activity, Fragment fragment)
        {
            super(activity, fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement data)
        {
            super.onSuccess(message, data);
            // The payload is parsed as a tag model for every type, but only ADD_TAG and EDIT_TAG
            // pass it to the listener.
            FavoriteTagModel favoriteTagModel = new Gson().fromJson(data, FavoriteTagModel.class);
            int type = FavoriteActionsDialogFragment.this.getArguments().getInt(TYPE);
            switch (type)
            {
                case ADD_TAG:
                    listener.favoriteAdded(favoriteTagModel);
                    break;
                case EDIT_TAG:
                    listener.favoriteUpdated(favoriteTagModel);
                    break;
                default:
                    break;
            }

            if (message != null && message.length() > 0)
            {
                // Success messages may contain HTML markup and are rendered to plain text first,
                // while failure messages are shown as received.
                Toast.makeText(getActivity(), TelnedexUtils.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
            }
            // dismissAllowingStateLoss lets the dialog close even when the response arrives after
            // the host saved its state, where plain dismiss would throw.
            FavoriteActionsDialogFragment.this.dismissAllowingStateLoss();
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data)
        {
            super.onFail(code, message, data);
            if (message != null && message.length() > 0)
            {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
            FavoriteActionsDialogFragment.this.dismissAllowingStateLoss();
        }
    }

}
