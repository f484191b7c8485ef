/*
 * Provides a base search screen that switches between a best-seller grid and a paged search-result
 * list as the user types or speaks. Text changes call changeMode and, from two characters on,
 * start a fresh search that resets the paging listener and clears the result adapter before asking
 * the subclass's populateList for data. Subclasses supply both adapters, the loader and the empty
 * message, and hand loaded pages to setBestSellerList or setSearchResultList. Those methods end
 * the loading state, allow further pages only when a page held at least 20 items, and toggle the
 * empty views. Voice input starts a Turkish speech-recognition activity and writes its first
 * result into the search field.
 */
package com.telnedex.kitapyurdu.common.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.adapter.BaseSearchRecyclerViewAdapter;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchListFragment extends BaseFragment implements View.OnClickListener {
    protected View titleProgress;
    protected View bottomProgress;
    protected View initialProgress;
    protected EditText searchEditText;
    protected ImageView btnClear;
    protected ImageView btnVoice;

    protected TextView title;
    /**
     * Gates onLoadMore; setPagination turns it off once a page comes back with fewer than 20
     * items, and clearList turns it back on for a new query.
     */
    protected boolean pagingEnabled = true;
    protected EndlessRecyclerOnScrollListener paging;
    protected String bestSellerTitleString = "";
    protected String searchResultTitleString = "";
    protected NestedScrollView nestedScrollView;
    private View emptySearchResult;
    protected TextView textViewInfo;
    /**
     * Holds the latest query so later page loads from the scroll listener ask for the same search.
     */
    protected String searchQuery;
    protected RecyclerView bestSellerRecyclerView;
    protected RecyclerView searchResultRecycleView;
    protected TextView emptyText;
    private ConstraintLayout mainChildLayout;
    /**
     * Chooses which list, title colour and empty view are shown; onTouch, toggleEmptyView and
     * changeMode all read it.
     */
    protected Mode mode = Mode.BEST_SELLER_MODE;
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainChildLayout = view.findViewById(R.id.mainChildLayout);
        titleProgress = view.findViewById(R.id.titleProgress);
        bottomProgress = view.findViewById(R.id.bottomProgress);
        initialProgress = view.findViewById(R.id.initialProgress);
        btnClear = view.findViewById(R.id.btn_clear);
        btnVoice = view.findViewById(R.id.btn_voice_search);
        searchEditText = view.findViewById(R.id.searchEditText);
        emptyText = view.findViewById(R.id.emptyText);
        emptySearchResult = view.findViewById(R.id.emptySearchResult);
        textViewInfo = view.findViewById(R.id.textViewInfo);
        title = view.findViewById(R.id.titleList);
        bestSellerRecyclerView = view.findViewById(R.id.recycler_view);
        searchResultRecycleView = view.findViewById(R.id.recycler_view_search_result);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        EditTextUtils.setListenerClearButton(searchEditText, btnClear, true);
        btnVoice.setOnClickListener(this);
        btnVoice.setVisibility(View.VISIBLE);
        searchResultTitleString = getString(R.string.results_title);
        // Starts in best-seller mode with an empty title, because the best-seller title is only
        // applied on a later changeMode call.
        changeMode(Mode.BEST_SELLER_MODE, "");
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true in search mode consumes the touch before the scroll view handles
                // it, so it does not scroll itself; in best-seller mode it scrolls normally.
                return mode != Mode.BEST_SELLER_MODE;
            }
        });

        searchEditText.setOnEditorActionListener(searchActionListener);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Runs on every edit, including setText from voice input, so each keystroke past
                // one character starts a new search that replaces the old results.
                searchQuery = sequence.toString();
                if (searchQuery.length() == 0) {
                    btnVoice.setVisibility(View.VISIBLE);
                } else {
                    btnVoice.setVisibility(View.GONE);
                }
                // Zero or one character goes back to best-seller mode and hides any empty-result
                // view; for example "a" shows best sellers and "ab" searches.
                if (searchQuery.length() <= 1) {
                    changeMode(Mode.BEST_SELLER_MODE, bestSellerTitleString);
                    emptySearchResult.setVisibility(View.GONE);
                } else {
                    changeMode(Mode.SEARCH_RESULT_MODE, searchResultTitleString);
                    searchClicked(searchQuery);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        RecyclerViewUtils.initGridRecycleViewWithAutoFit(bestSellerRecyclerView, getBestSellerAdapter(), getContext(), RecyclerViewUtils.Direction.vertical, R.dimen._20dp, R.dimen._20dp, R.dimen._100dp);
        RecyclerViewUtils.initGridRecycleView(searchResultRecycleView, getContext(), RecyclerViewUtils.Direction.vertical, 0, getSearchResultAdapter(), 1);

        // The cast needs the result list to have a GridLayoutManager from initGridRecycleView; any
        // other manager would throw ClassCastException here.
        paging = new EndlessRecyclerOnScrollListener((GridLayoutManager) searchResultRecycleView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                // Extra pages load only while the last page was full; after a short page the
                // listener still fires but nothing is requested.
                if (pagingEnabled) {
                    populateList(searchQuery);
                }
            }
        };

        searchResultRecycleView.addOnScrollListener(paging);
        searchResultRecycleView.setHasFixedSize(true);
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Handles the keyboard's search key by sending the field's text through the same length check;
     * other actions return false so their default handling still runs.
     */
    private final TextView.OnEditorActionListener searchActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchClicked(v.getText().toString());
            return true;
        }
        return false;
    };

    protected void searchClicked(String query) {
        // TextUtils.isEmpty covers both null and "", and one-character queries are ignored, so "a"
        // never reaches search.
        if (!TextUtils.isEmpty(query) && query.length() >= 2) {
            search(query);
        }
    }

    /**
     * Stores the query before clearing so later pages use it, and clears first so populateList
     * starts from page zero with an empty adapter.
     */
    private void search(String query) {
        this.searchQuery = query;
        clearList();
        populateList(searchQuery);
    }

    protected void clearList() {
        // Paging is null after onDestroy, so the reset is skipped then, while the adapter is still
        // cleared.
        if (paging != null) {
            paging.currentPage = 0;
            paging.reset();
            pagingEnabled = true;
        }
        getSearchResultAdapter().clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        paging = null;
    }

    public void changeMode(Mode mode, String title) {
        this.mode = mode;
        // In search mode the passed title is ignored and the results title is always shown.
        this.title.setText(mode == Mode.BEST_SELLER_MODE ? title : searchResultTitleString);
        this.title.setTextColor(mode == Mode.BEST_SELLER_MODE ? getResources().getColor(R.color.e8_orange) : getResources().getColor(R.color.black_text_color));
        this.title.setVisibility(View.VISIBLE);

        if (mode == Mode.BEST_SELLER_MODE) {
            textViewInfo.setVisibility(View.VISIBLE);
            bestSellerRecyclerView.setVisibility(View.VISIBLE);
            searchResultRecycleView.setVisibility(View.GONE);
        } else if (mode == Mode.SEARCH_RESULT_MODE) {
            textViewInfo.setVisibility(View.GONE);
            bestSellerRecyclerView.setVisibility(View.GONE);
            searchResultRecycleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_voice_search:
                openVoiceActivity();
                break;
        }
    }

    /**
     * Requests free-form recognition in Turkish; if no activity handles the intent, it opens the
     * store listing for the package in the URI, first through the market scheme and then through
     * the web store page.
     */
    private void openVoiceActivity() {
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "mic_button_clicked", new Bundle());
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "tr");
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "tr-TR");
            intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, "tr");
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.google.android.googlequicksearchbox"));
                startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this screen's request code with RESULT_OK is handled; cancelled recognitions leave
        // the field unchanged.
        if (VOICE_RECOGNITION_REQUEST_CODE == requestCode && resultCode == AppCompatActivity.RESULT_OK) {
            ArrayList<String> listResult = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Takes the first entry of the recognizer's result list.
            String voiceCommand = listResult.get(0);
            searchEditText.setText(voiceCommand);
            // Moves the cursor to the end of the spoken text.
            searchEditText.setSelection(voiceCommand.length());
            // The text watcher already searches for 2 or more characters.
            if (voiceCommand.length() <= 1) {
                search(voiceCommand);
            }
        }
    }

    protected void toggleEmptyView(BaseSearchRecyclerViewAdapter adapter) {
        // A null adapter counts as empty, and the early return keeps the non-empty branch from
        // undoing the empty-state views.
        if (adapter == null || adapter.getItemCount() <= 0) {
            // An empty search shows the subclass message and hides the title, while empty best
            // sellers hide the info text and the grid.
            if (mode == Mode.SEARCH_RESULT_MODE) {
                emptyText.setText(getEmptyMessage());
                title.setVisibility(View.GONE);
                emptySearchResult.setVisibility(View.VISIBLE);
            } else if (mode == Mode.BEST_SELLER_MODE) {
                textViewInfo.setVisibility(View.GONE);
                bestSellerRecyclerView.setVisibility(View.GONE);
            }
            return;
        }

        if (mode == Mode.SEARCH_RESULT_MODE) {
            emptySearchResult.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        } else if (mode == Mode.BEST_SELLER_MODE) {
            textViewInfo.setVisibility(View.VISIBLE);
            bestSellerRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null title leaves the previous one in place; the stored value only appears on a later
     * best-seller changeMode call, such as when the query drops to one character.
     */
    protected void setBestSellerTitleString(String bestSellerTitle) {
        if (bestSellerTitle != null) {
            bestSellerTitleString = bestSellerTitle;
        }
    }

    protected void setBestSellerList(List dataList) {
        setPagination(dataList);
        toggleEmptyView(getBestSellerAdapter());
        // The main layout now takes focus only when no child view wants it.
        mainChildLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    protected void setSearchResultList(List dataList) {
        setPagination(dataList);
        toggleEmptyView(getSearchResultAdapter());
    }

    /**
     * Clearing loading lets the scroll listener fire again, and a page of 20 or more items keeps
     * paging on; for example 20 items keeps it on and 15 turns it off.
     */
    private void setPagination(List dataList) {
        if (paging != null) {
            paging.loading = false;
            pagingEnabled = dataList.size() >= 20;
        }
    }

    protected abstract BaseSearchRecyclerViewAdapter getBestSellerAdapter();

    protected abstract BaseSearchRecyclerViewAdapter getSearchResultAdapter();

    /**
     * Called for a new search after clearList and again for each further page, using the current
     * searchQuery.
     */
    protected abstract void populateList(String query);

    protected abstract String getEmptyMessage();

    /**
     * Best-seller mode shows the info text and grid, and search mode shows the result list.
     */
    protected enum Mode {
        BEST_SELLER_MODE, SEARCH_RESULT_MODE
    }
}
