/*
 * Shows the user's library as a horizontal row of shelves above a paged grid of books, and lets
 * the user search, sort, rename and delete shelves, move books between shelves, edit notes, remove
 * books and request an Excel export. Every list load goes through requestGetShelfAndProducts,
 * which picks one of four service calls from searchMode, isFirstLoad, selectedShelfId and
 * selectedSortType. GetShelfProductsCallback then writes the result into both adapters and sets
 * the paging state. Dialog buttons carry string tags that come back through onProgress, which
 * chains confirmation dialogs and requests; the shelf or book they act on is stored beforehand in
 * editedShelfId or selectedProductModel. Changes made on other screens arrive through the
 * MyLibObserver subscription and are applied on the next refresh.
 */
package com.telnedex.kitapyurdu.mylib.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.approvedReviews.dialogSortType.DialogSortFragment;
import com.telnedex.kitapyurdu.common.AppSettings;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.databinding.FragmentMyLibraryMainBinding;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.MultiReferenceModel;
import com.telnedex.kitapyurdu.model.NameHrefModel;
import com.telnedex.kitapyurdu.model.PickerDialogModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.model.TagModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductRequestModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibShelfModel;
import com.telnedex.kitapyurdu.myFavorites.DetailedProductsAdapter;
import com.telnedex.kitapyurdu.myFavorites.TagsAdapter;
import com.telnedex.kitapyurdu.mylib.MyLibObserver;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.product.NewProductListRecyclerAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.search.QuickSearchFragment;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemVerticalDecoration;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;
import com.telnedex.kitapyurdu.viewComponents.popupInformation.PopupInformationFragment;
import com.telnedex.kitapyurdu.viewComponents.searchView.SearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyLibMainFragment extends BaseFragment implements
        TagsAdapter.TagsAdapterListener,
        NewProductListRecyclerAdapter.NewProductListRecyclerAdapterListener,
        DetailedProductsAdapter.DetailedProductsAdapterListener,
        DetailedProductsAdapter.MyLibProductsAdapterListener,
        PickerDialogFragment.MultipleSelectChangeListener,
        SearchView.SearchViewListener,
        ButtonActionModel.InputActionListener,
        DialogSortFragment.DialogSortFragmentListener,
        PopupInformationFragment.PopupInformationFragmentListener,
        Observer {

    /**
     * Set when the information popup opens from the navigation bar; requestExportExcel uses its
     * progress view, and passes null if no popup was ever opened.
     */
    private PopupInformationFragment infoPopup;
    private FragmentMyLibraryMainBinding binding;
    private TagsAdapter tagsAdapter;
    private DetailedProductsAdapter productsAdapter;
    /**
     * Its currentPage is the page number sent with every shelf or search request;
     * clearProductList, onClickRefreshButton and textChanged put it back to 1 to restart the list.
     */
    private EndlessRecyclerOnScrollListener paging;
    /**
     * Gate for onLoadMore. It is turned off as each request starts and turned on by the callback
     * only after a full page of 20, an only-shelf reload or an error, so a short last page stops
     * further paging.
     */
    private boolean pagingEnabled = false;
    /**
     * Filled from the first response that carries sort types and never replaced; while it is empty
     * the sort button does nothing.
     */
    private List<SortTypeModel> sortTypes;
    /**
     * Null means requests go out without sort parameters; onClickSortButton replaces null with an
     * empty model before opening the dialog.
     */
    private SortTypeModel selectedSortType;
    /**
     * True until the first successful list response; while true, a non-search load calls
     * getShelfAndProductsAll and ignores the selected shelf and sort.
     */
    private boolean isFirstLoad = true;
    private boolean searchMode = false;
    /**
     * Id of the all-books shelf; requestDeleteSelf switches to it, and refresh reloads for a
     * PRODUCT_ADD while it is shown.
     */
    private String allShelfsId = "-1";
    /**
     * Id of the unshelved shelf; refresh reloads for a PRODUCT_ADD while it is shown, and
     * ShelfListCallback leaves the shelf with this id out of the picker.
     */
    private String unshelfId = "0";
    /**
     * Shelf whose books are listed. It is empty in search mode and before the first response,
     * which then picks the first shelf.
     */
    private String selectedShelfId = "";
    /**
     * Shelf shown when search opened; onClickCloseSearchButton restores it if a search cleared
     * selectedShelfId.
     */
    private String tempSelectedShelfId = "";
    /**
     * The shelf whose edit dialog is open, for the rename and delete actions.
     */
    private String editedShelfId = "";

    /**
     * Book that the open book dialog acts on; the note and remove actions in onProgress read it
     * after the dialog returns.
     */
    private MyLibProductModel selectedProductModel = null;
    /**
     * Last change reported by MyLibObserver, with the change kind in second; refresh applies it
     * and sets it back to null.
     */
    private Pair<MyLibProductModel, String> libraryUpdated;
    /**
     * Adapter position of the book last opened through goToProductDetail; a PRODUCT_CHANGE update
     * replaces the row at this position.
     */
    private int selectedProductIndex = -1;

    public static MyLibMainFragment newInstance() {
        MyLibMainFragment fragment = new MyLibMainFragment();
        fragment.tabbarVisible = false;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both adapters and the paging listener are built before the first request, because its
        // callback writes into them and reads paging.currentPage.
        binding = FragmentMyLibraryMainBinding.inflate(inflater, container, false);
        initShelfRecyclerView();
        initProductsRecyclerView();
        // isFirstLoad is still true here, so this loads all shelves and books in one
        // getShelfAndProductsAll call.
        requestGetShelfAndProducts(false);

        setOnClickListeners();

        binding.recylerViewProductsSwipeResfreshLayout.setOnRefreshListener(this::onClickRefreshButton);
        binding.searchView.setListener(this);
        // The fragment stays registered until onDestroy, so updates that arrive while another
        // screen is on top are kept in libraryUpdated until refresh.
        MyLibObserver.getInstance().addObserver(this);

        return binding.getRoot();
    }

    @Override
    public void refresh() {
        super.refresh();

        if (isInitFragment) {

            // A PRODUCT_ADD only reloads while the unshelved or all-books shelf is shown; any
            // other shelf keeps its list. A PRODUCT_CHANGE replaces the row at
            // selectedProductIndex with the reported model without a request.
            if (libraryUpdated != null) {
                if ("PRODUCT_ADD".equals(libraryUpdated.second)) {
                    if (selectedShelfId.equals(unshelfId) || selectedShelfId.equals(allShelfsId)) {
                        clearProductList();
                        requestGetShelfAndProducts(false);
                    }
                } else if ("PRODUCT_CHANGE".equals(libraryUpdated.second)) {
                    productsAdapter.updateProduct(libraryUpdated.first, selectedProductIndex);
                }

                // Cleared so that each reported change is applied once, even if refresh runs
                // again.
                libraryUpdated = null;
            }

            // The info button loads the "my_lib_information" content and opens it in a popup with
            // this fragment as listener, so the popup's export button reaches
            // popupInformationButtonClicked.
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_LogoButton,
                    getString(R.string.my_library),
                    R.drawable.ic_mylib_info,
                    view -> InformationController.getInstance().getInformationIdByKey(getBaseActivity(), null, "my_lib_information", (request, response, json) -> {
                        infoPopup = PopupInformationFragment.newInstance(json, "", this, "Excel Formatında Gönder");
                        navigator().showFragment(infoPopup, PopupInformationFragment.TAG);
                    })
            , getString(R.string.my_library));
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Only a Pair whose first is null, or whose first is a MyLibProductModel and second a
        // String, is stored; any other argument is ignored. A null first is enough for
        // PRODUCT_ADD, since refresh reads only the second there.
        if (arg instanceof Pair) {
            Pair obj = (Pair) arg;
            if (obj.first == null || (obj.first instanceof MyLibProductModel && obj.second instanceof String)) {
                libraryUpdated = (Pair<MyLibProductModel, String>) arg;
            }
        }
    }

    private void initShelfRecyclerView() {
        // Shelves scroll horizontally; the adapter reports shelf selection, add and edit back to
        // this fragment.
        tagsAdapter = new TagsAdapter(this, false, getContext());
        RecyclerViewUtils.initRecyclerView(
                binding.recyclerViewShelfs,
                requireContext(),
                RecyclerViewUtils.Direction.horizontal,
                0,
                tagsAdapter);
    }

    private void initProductsRecyclerView() {
        // Books are laid out on a grid whose column count comes from AppSettings; the same value
        // is read again in the span lookup below.
        productsAdapter = new DetailedProductsAdapter(getBaseActivity(), this, this, this, true, true);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), AppSettings.getInstance().getProductListNumberOfColumns());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = productsAdapter.getItemViewType(position);
                // view type 1 takes a single span, every other type fills the row
                if (viewType == 1) {
                    // Returns the view type itself, which is 1 here, so the item takes one column.
                    // With 3 columns, for example, book cards sit three to a row while any other
                    // item spans all 3.
                    return viewType;
                } else {
                    return AppSettings.getInstance().getProductListNumberOfColumns();
                }
            }
        });

        binding.recylerViewProducts.setLayoutManager(layoutManager);
        binding.recylerViewProducts.addItemDecoration(new SpacesItemVerticalDecoration(getResources().getDimensionPixelSize(R.dimen.twelve)));
        binding.recylerViewProducts.setItemAnimator(new DefaultItemAnimator());
        binding.recylerViewProducts.setHasFixedSize(true);
        binding.recylerViewProducts.setAdapter(productsAdapter);
        // initPaging reads the layout manager back from the RecyclerView, so it must run after
        // setLayoutManager.
        initPaging();
        binding.recylerViewProducts.addOnScrollListener(paging);
    }

    private void initPaging() {
        paging = new EndlessRecyclerOnScrollListener((GridLayoutManager) binding.recylerViewProducts.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int perPage, RecyclerView recyclerView) {
                // Scroll triggers are ignored while a request runs and after a short last page;
                // the request itself reads paging.currentPage for the page to fetch.
                if (pagingEnabled) {
                    requestGetShelfAndProducts(false);
                }
            }
        };
        // The first request and every restart load page 1.
        paging.currentPage = 1;
    }

    private void setOnClickListeners() {
        binding.sortButton.setOnClickListener(view -> onClickSortButton());
        // The small and the large edit button both call onClickEditButton, which swaps which of
        // the two is visible.
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickEditButton();
            }
        });
        binding.bigEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickEditButton();
            }
        });
        binding.searchButton.setOnClickListener(view -> onClickSearchButton());
        binding.closeSearchButton.setOnClickListener(view -> onClickCloseSearchButton());
        binding.addBookButton.setOnClickListener(view -> navigator().openFragment(QuickSearchFragment.newInstance(QuickSearchFragment.SearchMode.None, true)));
    }

    /**
     * Restarts the list before loading another shelf, sort or shelf state. loading is cleared so
     * the listener can fire again, while pagingEnabled stays off until the next response.
     */
    private void clearProductList() {
        if (productsAdapter != null) {
            productsAdapter.setItemList(null);
        }
        if (paging != null) {
            paging.loading = false;
            paging.currentPage = 1;
        }
        pagingEnabled = false;
        binding.textViewEmpty.setVisibility(View.GONE);
    }

    /**
     * True for an empty productId or "0", e.g. "0" gives true and "12345" gives false; such books
     * open the local detail screen in goToProductDetail instead of a lookup by product id.
     */
    private boolean isBookCustomAdded(String productId){
        if (TextUtils.isEmpty(productId) || "0".equals(productId)){
            return true;
        }else {
            return false;
        }
    }

    private void removeFromProducts(String libProductId) {
        if (productsAdapter != null) {
            productsAdapter.removeFromProducts(libProductId, true);
        }
    }

    private void setEmptyLabelText(String text) {
        // Unlike setEmptyMessageVisible, this leaves the RecyclerView's visibility unchanged.
        binding.textViewEmpty.setText(text);
        binding.textViewEmpty.setVisibility(View.VISIBLE);
    }

    // Events

    @Override
    public void onClickAddTag() {

        // The input alert's Save button sends the typed name back to onProgress with tag "addTag";
        // the cancel button has no listener.
        List<ButtonActionModel> actionButtons = new ArrayList<>();
        ButtonActionModel save = new ButtonActionModel("Kaydet", this, ButtonActionModel.ButtonType.prime, "addTag");
        ButtonActionModel cancel = new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, "");
        actionButtons.add(save);
        actionButtons.add(cancel);

        showAlertIfVisible(() -> navigator().showAlert("", getString(R.string.new_shelf_add), actionButtons, true, false, true, true, "Raf Adı", "", App.ROBOTO_BOLD, false));
    }

    @Override
    public void onChangeSelectedTag() {
        // A new shelf restarts the list from page 1 with the current sort.
        selectedShelfId = tagsAdapter.getSelectedShelfId();
        clearProductList();
        requestGetShelfAndProducts(false);
    }

    @Override
    public void onClickEditTag(TagModel tagModel) {
        // Kept so the later "editTag" and delete actions in onProgress know which shelf they
        // target; the shelf on screen stays selectedShelfId.
        editedShelfId = tagModel.getTagId();
        List<ButtonActionModel> actionButtons = new ArrayList<>();
        ButtonActionModel save = new ButtonActionModel("Kaydet", this, ButtonActionModel.ButtonType.prime, "editTag");
        // The total is parsed with a default of 0. A shelf with products gets "deleteTag",
        // which first warns that its products move to the unshelved shelf. An empty or
        // unparsable total gets "deleteTagMoveProducts", which deletes at once.
        ButtonActionModel delete = new ButtonActionModel("Rafı Sil", this, ButtonActionModel.ButtonType.cancel,
                TelnedexUtils.safeParseInt(tagModel.getTotal(), 0) > 0
                        ? "deleteTag"
                        : "deleteTagMoveProducts");
        // This cancel button passes this as listener with an empty tag, which no branch of
        // onProgress matches, so it does nothing there.
        ButtonActionModel cancel = new ButtonActionModel(getString(R.string.decline), this, ButtonActionModel.ButtonType.def, "");
        actionButtons.add(save);
        actionButtons.add(delete);
        actionButtons.add(cancel);

        // The field is prefilled with the current name, and the Save button returns the edited
        // text as "editTag".
        showAlertIfVisible(() -> {
            String message = tagModel.getName() + " isimli rafı silebilir veya ismini değiştirebilirsiniz.";
            navigator().showAlert("", message, actionButtons, true, true, true, true, "Raf Adı", tagModel.getName(), App.ROBOTO_BOLD, false);
        });


    }

    @Override
    public void onClickShareTag(TagModel tagModel) {

    }

    @Override
    public void onClickMultiReference(MultiReferenceModel multiReferenceModel) {

    }

    @Override
    public void goToProductDetail(final ProductModel model, int position) {
        // A book without a product id is cast to both ProductDetailModel and MyLibProductModel, so
        // the same object must be an instance of both types. Other books open by product id, with
        // the library model passed along.
        if (isBookCustomAdded(model.getProductId())) {
            ProductDetailModel productDetailModel = (ProductDetailModel) model;
            MyLibProductModel myLibModel = (MyLibProductModel) model;
            ProductDetailModel.bindMylibProductModel(productDetailModel, myLibModel);

            navigator().openFragment(NewProductDetailFragmet.newInstance(myLibModel));
        } else {
            navigator().openProductDetail(model.getProductId(), true, (MyLibProductModel) model);
        }
        // Stored after navigation so a later PRODUCT_CHANGE update knows which row to replace.
        selectedProductIndex = position;
    }

    @Override
    public void addToCart(ProductModel productModel, int position) {
    }

    @Override
    public void buyItNow(String productId, String imageUrl) {
    }

    @Override
    public void addToMyLib(ProductModel productModel) {
    }

    @Override
    public void editProductClicked(ProductModel model) {
        // The cast requires every book in this list to be a MyLibProductModel; the dialog's
        // buttons return "editNoteProduct" or "removeProductFromMyLib" to onProgress.
        selectedProductModel = (MyLibProductModel) model;

        List<ButtonActionModel> actionButtons = new ArrayList<>();
        // The first button is labelled for editing when the book already has a note and for adding
        // one otherwise.
        ButtonActionModel name = new ButtonActionModel(getString(model.hasNote() ? R.string.edit_note : R.string.add_note_to_product), this, ButtonActionModel.ButtonType.prime, "editNoteProduct");
        ButtonActionModel delete = new ButtonActionModel(getString(R.string.remove_product_from_my_lib), this, ButtonActionModel.ButtonType.cancel, "removeProductFromMyLib");
        ButtonActionModel cancel = new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, "");
        actionButtons.add(name);
        actionButtons.add(delete);
        actionButtons.add(cancel);

        showAlertIfVisible(() -> navigator().showAlert("", "" + TelnedexUtils.fromHtml(model.getName()), actionButtons, true, true, true));
    }

    @Override
    public void showNoteProductClicked(ProductModel model) {
        selectedProductModel = (MyLibProductModel) model;
        onClickNote((MyLibProductModel) model);
    }

    @Override
    public void editShelf(MyLibProductModel model) {
        selectedProductModel = model;
        // All shelves are fetched so that ShelfListCallback can preselect in the picker the
        // shelves that already hold this book.
        requestGetShelves(model.getLibProductId());
    }

    @Override
    public void favoriteClick(boolean wasFavorited, ProductModel model, int position) {

    }

    @Override
    public void onProgress(String text, String tag) {

        // Handles every dialog button that passed this fragment as listener: text is the alert's
        // input field and tag names the action. Two-step actions show a confirmation whose button
        // sends a "...Confirm" tag back here.
        if ("addTag".equals(tag)) {

            // A name that is blank after trimming is rejected before any request, and the trimmed
            // name is what gets sent.
            if (TextUtils.isEmpty(text.trim())) {
                showSimpleAlert("Raf alanı boş girilemez");
            } else {
                requestAddShelf(text.trim());
            }

        } else if ("deleteTag".equals(tag)) {

            List<ButtonActionModel> actionButtons = new ArrayList<>();
            ButtonActionModel ok = new ButtonActionModel("Sil", this, ButtonActionModel.ButtonType.cancel, "deleteTagConfirm");
            ButtonActionModel cancel = new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, "");
            actionButtons.add(ok);
            actionButtons.add(cancel);

            showAlertIfVisible(() -> navigator().showAlert("", "Rafı sildiğinizde içerisindeki ürünler Rafsız isimli rafa taşınır. Silmek istediğinize emin misiniz?", actionButtons, false, false, true));

        } else if ("deleteTagConfirm".equals(tag)) {
            // The confirmed delete acts on editedShelfId, which onClickEditTag stored before the
            // first dialog.
            requestDeleteSelf();
        } else if ("editTag".equals(tag)) {

            if (TextUtils.isEmpty(text.trim())) {
                showSimpleAlert("Raf alanı boş girilemez");
            } else {
                requestEditShelf(editedShelfId, text.trim());
            }

        } else if ("removeProductFromMyLib".equals(tag)) {

            List<ButtonActionModel> actionButtons = new ArrayList<>();
            ButtonActionModel ok = new ButtonActionModel("Sil", this, ButtonActionModel.ButtonType.cancel, "removeProductFromMyLibConfirm");
            ButtonActionModel cancel = new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, "");
            actionButtons.add(ok);
            actionButtons.add(cancel);

            showAlertIfVisible(() -> navigator().showAlert("", "Kitabı kütüphanenizden kalıcı olarak silmek istediğinize emin misiniz?", actionButtons, false, false, true));

        } else if ("removeProductFromMyLibConfirm".equals(tag)) {
            // With no selected book the id is empty, and requestDeleteProduct then returns without
            // a request.
            requestDeleteProduct(selectedProductModel != null ? selectedProductModel.getLibProductId() : "");
        } else if ("deleteTagMoveProducts".equals(tag)) {
            // Reached straight from the edit dialog for a shelf with no products, skipping the
            // warning.
            requestDeleteSelf();
        } else if ("editNoteProduct".equals(tag)) {

            onClickNote(selectedProductModel);

        } else if ("addProductNote".equals(tag)) {

            // The note is written into the model before the request, and the old note is kept so
            // ProductNoteCallback can put it back if the update fails.
            String oldNote = selectedProductModel.getLibNote();
            selectedProductModel.setLibNote(text.trim());
            requestProductNoteUpdate(selectedProductModel, oldNote);

        } else if ("deleteProductNote".equals(tag)) {

            List<ButtonActionModel> actionButtons = new ArrayList<>();
            ButtonActionModel ok = new ButtonActionModel("Sil", this, ButtonActionModel.ButtonType.cancel, "deleteProductNoteConfirm");
            ButtonActionModel cancel = new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, "");
            actionButtons.add(ok);
            actionButtons.add(cancel);

            showAlertIfVisible(() -> navigator().showAlert("", "Notu silmek istediğinize emin misiniz?", actionButtons, false, false, true));

        } else if ("deleteProductNoteConfirm".equals(tag)) {

            // Deleting sends the same edit request with an empty note; the old one is kept for
            // rollback.
            String oldNote = selectedProductModel.getLibNote();
            selectedProductModel.setLibNote("");
            requestProductNoteUpdate(selectedProductModel, oldNote);

        } else if ("popupInformationConfirm".equals(tag)) {
            // Confirmed from the alert opened by popupInformationButtonClicked.
            requestExportExcel();
        }
    }

    @Override
    public void selectedValues(String key, List<String> selectedValueIds) {
        if ("editShelfOfProduct".equals(key)) {
            // The key matches the one openPickerTags gives the picker; the chosen shelf ids
            // replace the book's shelves on the server.
            requestEditProductShelfState(selectedProductModel.getLibProductId(), selectedValueIds);
        }
    }

    @Override
    public void selectedSort(SortTypeModel selectedSort) {
        // A new sort restarts the list from page 1 on the current shelf.
        selectedSortType = selectedSort;
        clearProductList();
        requestGetShelfAndProducts(false);
    }

    @Override
    public void searchFieldsClicked() {

    }

    @Override
    public void searchFieldClicked() {

    }

    @Override
    public void searchSortClicked() {

    }

    @Override
    public void textChanged(String text) {
        // Only reacts in search mode. Under 2 characters it shows the minimum-length message and
        // sends nothing. From 2 characters on, each change sends a page-1 search, and
        // GetShelfProductsCallback drops any response whose keyword no longer matches the field.
        if (searchMode) {
            if (text.length() < 2) {
                setEmptyMessageVisible(true);
            } else {
                selectedShelfId = "";
                paging.currentPage = 1;
                requestGetShelfAndProducts(false);
            }
        }
    }

    @Override
    public void suggestionClicked(NameHrefModel nameHrefModel) {

    }

    @Override
    public void buttonNotFoundResultClicked() {

    }

    @Override
    public void barcodeClicked() {

    }

    @Override
    public void microphoneClicked() {

    }

    @Override
    public void buttonFuzzyClicked() {

    }

    @Override
    public void onReturnClick(String text) {

    }

    private void onClickNote(MyLibProductModel model) {

        // Save is always offered and returns "addProductNote"; a Delete button is added only when
        // the book already has a note.
        List<ButtonActionModel> actionButtons = new ArrayList<>();
        ButtonActionModel ok = new ButtonActionModel("Kaydet", this, ButtonActionModel.ButtonType.prime, "addProductNote");
        ButtonActionModel cancel = new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, "");
        actionButtons.add(ok);

        boolean isDelete = false;
        String description = "Ürüne Not Ekle";
        if (!TextUtils.isEmpty(model.getLibNote())) {
            ButtonActionModel delete = new ButtonActionModel("Notu Sil", this, ButtonActionModel.ButtonType.cancel, "deleteProductNote");
            actionButtons.add(delete);
            description = "Notu Düzenle";
            isDelete = true;
        }

        actionButtons.add(cancel);

        String finalDescription = description;
        boolean finalIsDelete = isDelete;
        // The input field is prefilled with the current note, and the Save button returns the
        // edited text.
        showAlertIfVisible(() -> navigator().showAlert("", finalDescription, actionButtons, false, finalIsDelete, true, true, "Notunuz", model.getLibNote(), App.ROBOTO_REGULAR, true));

    }

    private void setEmptyMessageVisible(boolean showEmpty) {
        // Shows the empty text when forced or when the adapter has no books. In search mode, "a"
        // gives the minimum-length text and "ab" with no hits gives the not-found text; outside
        // search it is the empty-shelf text.
        if (showEmpty || ListUtils.isEmpty(productsAdapter.getProductList())) {
            binding.recylerViewProducts.setVisibility(View.GONE);
            String message = searchMode && binding.searchView.getText().length() < 2
                    ? getString(R.string.search_min_limit)
                    : getString(searchMode ? R.string.not_found_any_product_long : R.string.empty_shelf_product_message);
            binding.textViewEmpty.setText(message);
            binding.textViewEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.recylerViewProducts.setVisibility(View.VISIBLE);
            binding.textViewEmpty.setVisibility(View.GONE);
        }
    }

    private void onClickSearchButton() {
        // Search shows results from all shelves: the current shelf is saved for later, the shelf
        // row and swipe refresh are hidden or disabled, and the list area shows the minimum-length
        // text until the user types.
        searchMode = true;
        setEditModeToAdapters(true);
        tempSelectedShelfId = selectedShelfId;
        binding.searchViewContainer.setVisibility(View.VISIBLE);
        binding.headerView.setVisibility(View.GONE);
        binding.recyclerViewShelfsContainerView.setVisibility(View.GONE);
        binding.recylerViewProductsSwipeResfreshLayout.setEnabled(false);
        binding.searchView.focus();
        setEmptyMessageVisible(true);
    }

    private void onClickCloseSearchButton() {
        searchMode = false;
        setEditModeToAdapters(false);
        // searchMode is already false, so if clearing the text below reports through textChanged,
        // it starts no search.
        binding.searchViewContainer.setVisibility(View.GONE);
        binding.headerView.setVisibility(View.VISIBLE);
        binding.recyclerViewShelfsContainerView.setVisibility(View.VISIBLE);
        binding.recylerViewProductsSwipeResfreshLayout.setEnabled(true);
        binding.searchView.setText("");
        binding.searchView.removeFocus();
        navigator().hideKeyboard();
        setEmptyMessageVisible(false);

        if (TextUtils.isEmpty(selectedShelfId)) { // restore the shelf selected before searching
            selectedShelfId = tempSelectedShelfId;
            clearProductList();
            requestGetShelfAndProducts(false);
        }

    }

    private void onClickSortButton() {
        // Sort types come only from a list response, so the button does nothing before one has
        // arrived.
        if (ListUtils.isEmpty(sortTypes)) {
            return;
        }

        if (selectedSortType == null) {
            selectedSortType = new SortTypeModel();
        }

        DialogSortFragment modal = DialogSortFragment.newInstance(selectedSortType, sortTypes, this, getString(R.string.order), true);
        navigator().showFragment(modal, DialogSortFragment.TAG);
    }

    private void onClickEditButton() {
        // The large edit button's visibility holds the mode: gone means edit mode is off, so this
        // click turns it on and hides the other header buttons.
        if (binding.bigEditButton.getVisibility() == View.GONE) {
            binding.bigEditButton.setVisibility(View.VISIBLE);
            binding.editButton.setVisibility(View.GONE);
            binding.sortButton.setVisibility(View.GONE);
            binding.addBookButton.setVisibility(View.GONE);
            binding.searchButton.setVisibility(View.GONE);
            setEditModeToAdapters(true);
        } else {
            binding.editButton.setBackgroundResource(R.drawable.bg_bgcolor_white_full_radius);
            binding.bigEditButton.setVisibility(View.GONE);
            binding.editButton.setVisibility(View.VISIBLE);
            binding.sortButton.setVisibility(View.VISIBLE);
            binding.searchButton.setVisibility(View.VISIBLE);
            binding.addBookButton.setVisibility(View.VISIBLE);
            setEditModeToAdapters(false);
        }
    }

    private void onClickRefreshButton() {
        // Called by the swipe refresh. The page goes back to 1 without clearing the adapter; the
        // page-1 response replaces the list, and no progress view is shown while the swipe
        // indicator spins.
        binding.refreshButton.setVisibility(View.GONE);
        if (paging != null) {
            paging.currentPage = 1;
        }
        requestGetShelfAndProducts(false);
    }

    private void setEditModeToAdapters(boolean editMode) {
        // tagsAdapter is used without a null check because onCreateView creates it before any
        // click can arrive.
        tagsAdapter.setEditMode(editMode);
        if (productsAdapter != null) {
            productsAdapter.setEditMode(editMode);
        }
    }

    private void openPickerTags(List<TagModel> tags, List<String> libProductIds) {

        // Each shelf becomes a picker row keyed by its shelf id; the second list receives the ids
        // of the shelves to preselect.
        List<PickerDialogModel> list = new ArrayList<>();
        for (TagModel tag : tags) {
            list.add(new PickerDialogModel(tag.getTagId(), tag.getName()));
        }

        PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(this, "Raf Seçin", list, libProductIds, "editShelfOfProduct");
        navigator().showFragment(pickerDialogFragment, PickerDialogFragment.TAG);
    }

    // Requests
    private class ShelfListCallback extends KitapyurduFragmentCallback {
        /**
         * Book whose shelves are preselected in the picker that opens when the shelf list arrives.
         */
        String libProductId;

        ShelfListCallback(BaseActivity base, BaseFragment fr, View loadingView, String libProductId) {
            super(base, fr, loadingView, true);
            this.libProductId = libProductId;
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            MyLibShelfModel shelfModel = (MyLibShelfModel) ConverterUtils.jsonElementToModel(result, new TypeToken<MyLibShelfModel>() {
            }.getType());
            List<String> selectedIds = new ArrayList<>();
            List<TagModel> tags = new ArrayList<>();

            for (TagModel tag : shelfModel.getShelves()) {
                // The shelf with id "0" is left out. Each other shelf is preselected when its
                // libproducts contain this book: for shelves A {5, 7} and B {9} and book 7, the
                // picker shows A and B with only A checked.
                if (!"0".equals(tag.getTagId())) {

                    tags.add(tag);

                    for (String lpId : tag.getLibproducts()) {
                        if (lpId.equals(libProductId)) {
                            selectedIds.add(tag.getTagId());
                        }
                    }
                }
            }

            openPickerTags(tags, selectedIds);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement result) {
            super.onFail(code, message, result);

            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);

            if (hasError) {
                showSimpleAlert(message);
            }
        }
    }

    private class GetShelfProductsCallback extends KitapyurduFragmentCallback {
        /**
         * When true, the shelf row is refreshed while the loaded books stay in the adapter.
         */
        private final boolean onlyShelf;
        /**
         * Search text at the time of the request, compared with the field when the response
         * arrives.
         */
        private final String searchKeyword;

        GetShelfProductsCallback(BaseActivity base, BaseFragment fr, boolean onlyShelf, String searchKeyword) {
            super(base, fr, true);
            this.searchKeyword = searchKeyword;
            this.onlyShelf = onlyShelf;
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
            // Set before the staleness check, so even a discarded search response ends the
            // first-load mode.
            isFirstLoad = false;

            // A search response for older text is dropped, so a slow reply for "ab" cannot
            // overwrite results for "abc".
            if (searchMode && !searchKeyword.equals(binding.searchView.getText())) {
                return;
            }

            MyLibModel myLibModel = (MyLibModel) ConverterUtils.jsonElementToModel(result, MyLibModel.class);

            if (!ListUtils.isEmpty(myLibModel.getSortTypeList()) && ListUtils.isEmpty(sortTypes)) {
                sortTypes = myLibModel.getSortTypeList();
            }

            // Page 1 clears the list and decides the selection. In search no shelf is selected;
            // otherwise, with no shelf chosen yet, the first shelf in the response becomes the
            // selection.
            if (paging.currentPage == 1) {

                if (!onlyShelf) { // products are reloaded unless only the shelves are refreshed
                    productsAdapter.setItemList(new ArrayList<>());
                }

                if (searchMode) {
                    selectedShelfId = "";
                    myLibModel.getShelf().forEach(s -> s.setSelected(false));
                } else if (TextUtils.isEmpty(selectedShelfId)) {
                    selectedShelfId = myLibModel.getShelf().get(0).getTagId();
                    myLibModel.getShelf().get(0).setSelected(true);
                }
            }

            // Runs on every page, so the shelf matching selectedShelfId is marked in each new
            // shelf list before it replaces the adapter's.
            if (!searchMode) {
                myLibModel.getShelf().forEach(tag -> {
                    if (tag.getTagId().equals(selectedShelfId)) {
                        tag.setSelected(true);
                    }
                });
            }

            if (!onlyShelf) {
                if (!ListUtils.isEmpty(myLibModel.getProductList())) {
                    List<ProductModel> productList = new ArrayList<>(myLibModel.getProductList());
                    productsAdapter.concatItemList(productList);
                }

                // 20 is the page size sent with each request; a full page such as 20 items allows
                // the next page to load, while 13 items ends paging. An only-shelf reload leaves
                // paging open for the books already loaded.
                if (!ListUtils.isEmpty(myLibModel.getProductList()) && myLibModel.getProductList().size() >= 20) {
                    pagingEnabled = true;
                }else {
                    pagingEnabled = false;
                }
            } else {
                pagingEnabled = true;
            }
            tagsAdapter.setList(myLibModel.getShelf());
            setEmptyMessageVisible(false);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement result) {
            super.onFail(code, message, result);

            // The empty text is set only when nothing is loaded, so a failing later page keeps the
            // books already shown.
            if (productsAdapter.getItemCount() == 0) {
                setEmptyLabelText(searchMode
                        ? getString(R.string.not_found_any_product_long)
                        : getString(R.string.empty_shelf_product_message));
            }
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);

            binding.smallProgress.setVisibility(View.GONE);
            binding.mainProgress.setVisibility(View.GONE);
            binding.recylerViewProductsSwipeResfreshLayout.setRefreshing(false);
            binding.refreshButton.setVisibility(View.GONE);

            // Lets the scroll listener trigger again, whether the request succeeded or failed.
            paging.loading = false;

            if (hasError) {
                // After an error, paging is reopened and the page number steps back one, so
                // failing page 3 leaves 2 as the last page that loaded. A retry alert appears only
                // when the list is empty.
                pagingEnabled = true;
                if (paging.currentPage > 1) {
                    paging.currentPage--;
                }

                if (productsAdapter.getItemCount() == 0) {
                    showRetryAlertWithBack(message, () -> requestGetShelfAndProducts(onlyShelf));
                }
            }
        }
    }

    private void requestGetShelves(String libProductId) {
        // The main progress view is handed to the callback as its loading view.
        ShelfListCallback callback = new ShelfListCallback(getBaseActivity(), this, binding.mainProgress, libProductId);
        KitapyurduREST.getMyLibServiceInterface().shelfList().enqueue(callback);
    }

    private void requestGetShelfAndProducts(boolean onlyShelf) {

        // The swipe indicator already shows activity during a swipe refresh; otherwise page 1
        // shows the large progress view and later pages the small one.
        if (!binding.recylerViewProductsSwipeResfreshLayout.isRefreshing()) {
            if (paging != null && paging.currentPage == 1) {
                binding.mainProgress.setVisibility(View.VISIBLE);
            } else {
                binding.smallProgress.setVisibility(View.VISIBLE);
            }
        }

        // Closed here and reopened by GetShelfProductsCallback, so a second scroll trigger cannot
        // start a parallel request.
        pagingEnabled = false;
        // The search text is captured now so the callback can spot responses that arrive after the
        // text changed.
        GetShelfProductsCallback callback = new GetShelfProductsCallback(getBaseActivity(), this, onlyShelf, binding.searchView.getText());

        // Checked in order: search first, then the first load, then the selected shelf with or
        // without sort. With no shelf selected, no request is sent and only the swipe indicator
        // stops.
        if (searchMode) {
            KitapyurduREST.getMyLibServiceInterface().getSearchProductInShelves(binding.searchView.getText(), paging.currentPage, 20).enqueue(callback);
        } else if (isFirstLoad)
            KitapyurduREST.getMyLibServiceInterface().getShelfAndProductsAll().enqueue(callback);
        else if (!TextUtils.isEmpty(selectedShelfId)) {
            if (selectedSortType == null) {
                KitapyurduREST.getMyLibServiceInterface().getShelfAndProducts(selectedShelfId, paging.currentPage, 20).enqueue(callback);
            } else {
                // The sort model's query string is turned into a map of query parameters for the
                // request.
                KitapyurduREST.getMyLibServiceInterface().getShelfAndProductsWithSort(TelnedexUtils.convertQueryStringToMap(selectedSortType.getSort()), selectedShelfId, paging.currentPage, 20).enqueue(callback);
            }
        } else {
            binding.recylerViewProductsSwipeResfreshLayout.setRefreshing(false);
        }
    }

    private class ShelfCallback extends KitapyurduFragmentCallback {
        /**
         * True when only the shelf row needs reloading; false clears the books and reloads from
         * page 1.
         */
        boolean isOnlyShelf;

        ShelfCallback(BaseActivity base, BaseFragment fr, View loadingView, boolean onlyShelf) {
            super(base, fr, loadingView, true);
            isOnlyShelf = onlyShelf;
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            if (!TextUtils.isEmpty(message)) {
                showToast(TelnedexUtils.fromHtml(message) + "");
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement result) {
            super.onFail(code, message, result);

            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);

            // A successful change always ends with a reload: only the shelves, or shelves and
            // books when the books on screen may have changed.
            if (!hasError) {
                if (!isOnlyShelf) {
                    clearProductList();
                }
                requestGetShelfAndProducts(isOnlyShelf);
            } else {
                showSimpleAlert(message);
            }
        }
    }

    private void requestAddShelf(String shelfName) {
        // Adding a shelf leaves the books on screen unchanged, so only the shelves reload.
        ShelfCallback callback = new ShelfCallback(getBaseActivity(), this, binding.mainProgress, true);
        KitapyurduREST.getMyLibServiceInterface().addShelf(shelfName).enqueue(callback);
    }

    private void requestEditShelf(String shelfId, String newName) {
        // Renaming leaves the books on screen unchanged, so only the shelves reload.
        ShelfCallback callback = new ShelfCallback(getBaseActivity(), this, binding.mainProgress, true);
        KitapyurduREST.getMyLibServiceInterface().editShelf(shelfId, newName).enqueue(callback);
    }

    private void requestEditProductShelfState(String libProductId, List<String> shelves) {
        // On the all-books shelf only the shelves reload. On any other shelf the books are cleared
        // and reloaded, because the book may have left or joined the shelf on screen.
        ShelfCallback callback = new ShelfCallback(getBaseActivity(), this, binding.mainProgress, "-1".equals(selectedShelfId));
        KitapyurduREST.getMyLibServiceInterface().editProductShelfState(libProductId, shelves).enqueue(callback);
    }

    private void requestDeleteSelf() {
        // Without an edited shelf there is nothing to delete.
        if (TextUtils.isEmpty(editedShelfId)) {
            return;
        }

        // Deleting the shelf on screen shows all books, so the list reloads as well.
        boolean shown = editedShelfId.equals(selectedShelfId);
        if (shown) {
            selectedShelfId = allShelfsId;
        }
        // When another shelf was deleted the books on screen stay and only the shelf row reloads.
        ShelfCallback callback = new ShelfCallback(getBaseActivity(), this, binding.mainProgress, !shown);
        KitapyurduREST.getMyLibServiceInterface().deleteShelf(editedShelfId).enqueue(callback);
    }

    private class RemoveProductFromMyLibCallback extends KitapyurduFragmentCallback {
        /**
         * Book removed on success and sent again in a repeat request after login.
         */
        private final String libProductId;

        RemoveProductFromMyLibCallback(BaseActivity base, BaseFragment fr, View loadingView, String libProductId) {
            super(base, fr, loadingView, true);
            this.libProductId = libProductId;
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            if (!TextUtils.isEmpty(message)) {
                showToast(TelnedexUtils.fromHtml(message) + "");
            }

            // The row is removed locally, then only the shelves are reloaded so the shelf row
            // reflects the removal without a full list reload.
            removeFromProducts(libProductId);
            requestGetShelfAndProducts(true);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement result) {
            super.onFail(code, message, result);

            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);

            if (hasError) {
                showSimpleAlert(message);
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Repeats the same delete once the user has logged in.
            requestDeleteProduct(libProductId);
        }
    }

    private class ProductNoteCallback extends KitapyurduFragmentCallback {

        private final MyLibProductModel productModel;
        /**
         * Note before the change, restored into the model if the update does not succeed.
         */
        private final String oldNote;

        ProductNoteCallback(BaseActivity base, BaseFragment fr, View loadingView, MyLibProductModel productModel, String oldNote) {
            super(base, fr, loadingView, true);
            this.productModel = productModel;
            this.oldNote = oldNote;
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            showSimpleAlert(message);

            if (productsAdapter != null) {
                // The row is found by product id and only its has-note flag changes, taken from
                // the note now in the model.
                productsAdapter.updateHasNoteProduct(productModel.getProductId(), !TextUtils.isEmpty(productModel.getLibNote()));
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement result) {
            super.onFail(code, message, result);

            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);

            // Rolls back when the call fails or the base callback reports the request was not
            // successful, so the model does not keep a note the server rejected.
            if (hasError || !isSuccessRequest()) {
                productModel.setLibNote(oldNote);
            }

            if (hasError) {
                showSimpleAlert(message);
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Retries after login; the model still holds the new note, and oldNote is passed on
            // for a later rollback.
            requestProductNoteUpdate(productModel, oldNote);
        }
    }

    private void requestProductNoteUpdate(MyLibProductModel productModel, String oldNote) {
        if (productModel == null) {
            return;
        }

        ProductNoteCallback callback = new ProductNoteCallback(getBaseActivity(), this, binding.mainProgress, productModel, oldNote);
        // The request is built from the whole model, so the note set by onProgress is sent with
        // it.
        MyLibProductRequestModel model = new MyLibProductRequestModel(productModel, true);
        KitapyurduREST.getMyLibServiceInterface().editProduct(model).enqueue(callback);
    }

    private void requestDeleteProduct(String libProductId) {
        // An empty id sends nothing.
        if (TextUtils.isEmpty(libProductId)) {
            return;
        }

        RemoveProductFromMyLibCallback callback = new RemoveProductFromMyLibCallback(getBaseActivity(), this, binding.mainProgress, libProductId);
        KitapyurduREST.getMyLibServiceInterface().deleteProduct(libProductId).enqueue(callback);
    }

    private class ExportExcelCallback extends KitapyurduFragmentCallback {
        ExportExcelCallback(BaseActivity base, BaseFragment fr, View loadingView) {
            super(base, fr, loadingView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            if (!TextUtils.isEmpty(message)) {
                showToast(TelnedexUtils.fromHtml(message) + "");
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement result) {
            super.onFail(code, message, result);

            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);

            if (hasError) {
                showSimpleAlert(message);
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Repeats the export once the user has logged in.
            requestExportExcel();
        }
    }

    @Override
    public void popupInformationButtonClicked() {
        // Send returns "popupInformationConfirm" to onProgress, which starts the export.
        List<ButtonActionModel> actionButtons = new ArrayList<>();
        ButtonActionModel ok = new ButtonActionModel("Gönder", this, ButtonActionModel.ButtonType.prime, "popupInformationConfirm");
        ButtonActionModel cancel = new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, "");
        actionButtons.add(ok);
        actionButtons.add(cancel);

        showAlertIfVisible(() -> navigator().showAlert("", getString(R.string.my_lib_send_excel_to_mail), actionButtons, false, false, false));
    }

    private void requestExportExcel() {
        // The progress view inside the information popup is used when a popup has been opened,
        // otherwise none is shown.
        ExportExcelCallback callback = new ExportExcelCallback(getBaseActivity(), this, infoPopup != null ? infoPopup.getProgress() : null);
        KitapyurduREST.getMyLibServiceInterface().exportExcel().enqueue(callback);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Links tapped in the popup's web content go through URLConverter, only while the fragment
        // is attached to an activity.
        if (isAdded()) {
            new URLConverter(getBaseActivity(), null, request.getUrl().toString()).convert();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding with the view.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in onCreateView, so the shared observer holds no reference to
        // this fragment after it is destroyed.
        MyLibObserver.getInstance().deleteObserver(this);
    }

}
