/*
 * Lists a folder's courses in one of three list styles and drives buying from them. onResume
 * clears the list and asks the view model for the first page. onCoursesLoaded appends each page
 * and adds its total to offset, and the scroll listener asks for the next page from that offset
 * while isLoadingMore holds back repeat requests. Clicks either open a course screen after storing
 * the course in the view model, or start a buying path: a pricing-plan sheet, then
 * openPlanOrPayment, which may show an up-sell, study-material or book sheet before startPayment
 * builds the payment dialog.
 */
package app.course.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.rv.manushi.study.R;

import java.util.List;
import java.util.Objects;

import kotlin.NotImplementedError;

import app.adapter.CourseAccessAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.NewUICourseAdapter;
import app.adapter.PricingPlansAdapter;
import app.adapter.QualityClickListener;
import app.adapter.UpSellAdapter;
import app.billing.AppConfig;
import app.billing.PaymentHandler;
import app.billing.PlayBillingHelper;
import app.binding.BottomSheetCourseBinding;
import app.binding.CommentItemBinding;
import app.binding.CounsellingViewHolder;
import app.binding.NoDataBinding;
import app.binding.NoNetworkBinding;
import app.binding.PaymentsBinding;
import app.binding.ThemeFourBinding;
import app.callback.CourseActionsCallback;
import app.callback.PaymentResultCallback;
import app.callback.RetryCallback;
import app.listeners.HostActivity;
import app.listeners.MultiActionListener;
import app.utils.AppUtils;

/**
 * Acts as the callback for the view model, all three course adapters, the pricing-plan and up-sell
 * adapters and the payment flow, so one instance receives every list, click and payment event for
 * this screen.
 */
public final class FolderAllCoursesFragment extends BaseFragment implements CourseActionsCallback, CourseAdapter2.CourseClickListener, RetryCallback, NewUICourseAdapter.NewUICourseAdapterListener, PricingPlansAdapter.PricingPlanListener, UpSellAdapter.UpSellListener, PaymentResultCallback, CourseAccessAdapter.GridCourseAdapterListener {
    public static final int INITIAL_PAGE = 0;
    public CommentItemBinding binding;
    public CourseAdapter2 courseAdapter;
    public NewUICourseAdapter newUICourseAdapter;
    public CourseAccessAdapter gridCourseAdapter;
    public FolderCourseViewModel folderCourseViewModel;
    public BottomSheetDialog pricingPlansDialog;
    public BottomSheetDialog upSellDialog;
    public HostActivity activity;
    /**
     * Start position of the next page request. It is reset to 0 in onResume and grows by each
     * loaded page's total. For example, a first page with total 10 makes the next scroll request
     * use offset 10.
     */
    public int offset;
    /**
     * Set when the scroll listener adds a loading row and requests a page, and cleared when a page
     * arrives, so each reach of the list end sends only one request.
     */
    public boolean isLoadingMore;
    public PlayBillingHelper playBillingHelper;
    public PaymentsBinding paymentsBinding;
    /**
     * Passed into the payment model by startPayment. It is set to 1 only when the course's study
     * material is compulsory.
     */
    public int studyMaterialFlag;
    /**
     * Passed into the payment model by startPayment. It is set to 1 only when the course's book is
     * compulsory.
     */
    public int bookFlag;
    public ThemeFourBinding upSellBinding;
    /**
     * Discount prices of the up-sells the user has toggled on, keyed by up-sell id, so toggling
     * the same id twice keeps a single entry. startPayment passes this map into the payment model.
     */
    public ArrayMap<String, String> discountPrices = new ArrayMap<>();
    /**
     * Read once when the fragment is built. isGridLayout takes precedence over isNewUi wherever
     * the two are checked.
     */
    public final boolean isNewUi = AppConfig.isNewCourseUi();
    public final boolean isGridLayout = AppConfig.isGridCourseLayout();

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false. The root is later cast to LinearLayout,
        // so the layout's root must be one.
        View view = inflater.inflate(R.layout.fragment_folder_all_courses, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.content_search;
        FrameLayout contentSearch = (FrameLayout) ViewBindings.findChildViewById(view, R.id.content_search);
        if (contentSearch != null) {
            id = R.id.content_search_click;
            FrameLayout contentSearchClick = (FrameLayout) ViewBindings.findChildViewById(view, R.id.content_search_click);
            if (contentSearchClick != null) {
                id = R.id.course_recycler;
                RecyclerView courseRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.course_recycler);
                if (courseRecycler != null) {
                    id = R.id.no_data;
                    View noDataView = ViewBindings.findChildViewById(view, R.id.no_data);
                    if (noDataView != null) {
                        NoDataBinding noData = NoDataBinding.bind(noDataView);
                        id = R.id.no_network;
                        View noNetworkView = ViewBindings.findChildViewById(view, R.id.no_network);
                        if (noNetworkView != null) {
                            NoNetworkBinding noNetwork = NoNetworkBinding.bind(noNetworkView);
                            id = R.id.refresh;
                            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh);
                            if (refresh != null) {
                                id = R.id.search;
                                FrameLayout search = (FrameLayout) ViewBindings.findChildViewById(view, R.id.search);
                                if (search != null) {
                                    id = R.id.search_text;
                                    EditText searchText = (EditText) ViewBindings.findChildViewById(view, R.id.search_text);
                                    if (searchText != null) {
                                        // Built only when all eight views were found. Otherwise
                                        // control falls through to the throw below, with id still
                                        // holding the view that failed.
                                        binding = new CommentItemBinding((LinearLayout) view, contentSearch, contentSearchClick,
                                                courseRecycler, noData, noNetwork, refresh, search, searchText, 7);
                                        return binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the selected course it keeps is shared with the adapters and
        // activities only through this view model.
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        activity = (HostActivity) requireActivity();
        // All three adapters are created, but only the one matching the layout flags is attached.
        // Every later list operation picks the same adapter with the same flag checks.
        gridCourseAdapter = new CourseAccessAdapter(this);
        newUICourseAdapter = new NewUICourseAdapter(activity, this, false, this);
        courseAdapter = new CourseAdapter2(this, true);
        // The search box is hidden unless search is enabled in the app config. Clicks on it go to
        // SearchClickListener.
        binding.contentSearch.setVisibility(AppConfig.isCourseSearchEnabled() ? View.VISIBLE : View.GONE);
        binding.contentSearchClick.setOnClickListener(new SearchClickListener(this, 4));
        if (isGridLayout) {
            binding.courseRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            binding.courseRecycler.setAdapter(gridCourseAdapter);
        } else if (isNewUi) {
            binding.courseRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.courseRecycler.setAdapter(newUICourseAdapter);
        } else {
            binding.courseRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.courseRecycler.setAdapter(courseAdapter);
        }
        // Built once per view. startPayment reuses it for every payment dialog.
        playBillingHelper = new PlayBillingHelper((HostActivity) requireActivity(), this);
        binding.refresh.setOnRefreshListener(new MultiActionListener(this, 24));
        binding.courseRecycler.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll event. The isLoadingMore check below keeps a burst of
                // events at the list end from adding several loading rows or sending several
                // requests.
                if (AppUtils.isScrolledToEnd(binding.courseRecycler)) {
                    if (!isLoadingMore) {
                        // A null item shows the loading row at the end of the list.
                        if (isGridLayout) {
                            gridCourseAdapter.items.add(null);
                            gridCourseAdapter.notifyItemInserted(gridCourseAdapter.getItemCount() - 1);
                        } else if (isNewUi) {
                            newUICourseAdapter.items.add(null);
                            newUICourseAdapter.notifyItemInserted(newUICourseAdapter.getItemCount() - 1);
                        } else {
                            courseAdapter.courses.add(null);
                            courseAdapter.notifyItemInserted(courseAdapter.getItemCount() - 1);
                        }
                        isLoadingMore = true;
                        // The request uses the current offset. The reply comes back through
                        // onCoursesLoaded, or onErrorMessage on failure.
                        folderCourseViewModel.getFolderCourses(FolderAllCoursesFragment.this, offset);
                    }
                }
            }
        });
    }

    @Override
    public void onCoursesLoaded(List<? extends CourseModel> courses, int total) {
        // Advanced before the empty check, so an empty page with a total of 0 leaves the next
        // request's offset unchanged.
        offset += total;
        binding.refresh.setRefreshing(false);
        if (isGridLayout) {
            // The empty state is shown only when the page is empty and the list holds nothing, not
            // even a loading row. After a scroll, the loading row makes the count 1, so an empty
            // later page just removes that row.
            if (AppUtils.isEmpty(courses) && gridCourseAdapter.getItemCount() == 0) {
                showEmptyState();
                return;
            }
            binding.courseRecycler.setVisibility(View.VISIBLE);
            binding.noData.getRoot().setVisibility(View.GONE);
            // Takes the last item to be the null loading row added by the scroll listener. On the
            // first page after onResume the list is empty, so nothing is removed and isLoadingMore
            // is left as it was.
            if (gridCourseAdapter.getItemCount() != 0) {
                gridCourseAdapter.items.remove(gridCourseAdapter.getItemCount() - 1);
                // Notified after the removal, so getItemCount() now equals the removed row's
                // position.
                gridCourseAdapter.notifyItemRemoved(gridCourseAdapter.getItemCount());
                isLoadingMore = false;
            }
            gridCourseAdapter.items.addAll(courses);
            // A full refresh follows the append, so the inserted range is not notified separately.
            gridCourseAdapter.notifyDataSetChanged();
        } else if (isNewUi) {
            if (AppUtils.isEmpty(courses) && newUICourseAdapter.getItemCount() == 0) {
                showEmptyState();
                return;
            }
            binding.courseRecycler.setVisibility(View.VISIBLE);
            binding.noData.getRoot().setVisibility(View.GONE);
            if (newUICourseAdapter.getItemCount() != 0) {
                newUICourseAdapter.items.remove(newUICourseAdapter.getItemCount() - 1);
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.getItemCount());
                isLoadingMore = false;
            }
            newUICourseAdapter.addData(courses);
        } else {
            if (AppUtils.isEmpty(courses) && courseAdapter.getItemCount() == 0) {
                showEmptyState();
                return;
            }
            binding.courseRecycler.setVisibility(View.VISIBLE);
            binding.noData.getRoot().setVisibility(View.GONE);
            if (courseAdapter.getItemCount() != 0) {
                courseAdapter.courses.remove(courseAdapter.getItemCount() - 1);
                courseAdapter.notifyItemRemoved(courseAdapter.getItemCount());
                isLoadingMore = false;
            }
            courseAdapter.addData(courses);
        }
    }

    /**
     * Hides the list and shows the no-data panel with a fixed message. onCoursesLoaded undoes this
     * on the next non-empty page.
     */
    public void showEmptyState() {
        binding.courseRecycler.setVisibility(View.GONE);
        binding.noData.getRoot().setVisibility(View.VISIBLE);
        binding.noData.noDataText.setText("No Data");
    }

    @Override
    public void onCourseClick(CourseModel courseModel) {
        // In direct-access mode a tap opens the course contents. Otherwise the tap starts buying
        // without the price, purchase-disabled and aadhar checks that onBuyCourse makes.
        if (!AppConfig.isDirectAccessMode()) {
            if (AppConfig.isBookOrderMode()) {
                startBookOrder(courseModel);
            } else if (AppUtils.isEmpty(courseModel.getPricingPlans())) {
                // "-1" marks that no pricing plan was chosen. openPlanOrPayment stores it for
                // startPayment to read.
                openPlanOrPayment(courseModel, "-1");
            } else {
                showPricingPlans(courseModel);
            }
            return;
        }
        // The contents activity reads the course from the view model, so the course must be stored
        // before the activity starts.
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(requireContext(), FolderCourseTabContentsActivity.class));
    }

    @Override
    public void onCourseDetailClick(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        // The new and grid styles share the explore screen. The classic list uses the detail
        // screen.
        if (isNewUi || isGridLayout) {
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        } else {
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
        }
    }

    @Override
    public void onRetryClick() {
        retryRequest();
    }

    @Override
    public void onCourseContentsClick(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void onCourseOpen(CourseModel courseModel) {
        // Verification is required only when the aadhar field equals "1" and direct-access mode is
        // on. onBuyCourse uses the same field with the opposite mode check.
        if (!AppUtils.isNullOrEmpty(courseModel.getIsAadharMandatory()) && Objects.equals(courseModel.getIsAadharMandatory(), "1") && AppConfig.isDirectAccessMode()) {
            showAadharVerification(courseModel);
            return;
        }
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void onBuyCourse(CourseModel courseModel) {
        // The price must parse as an int. The toast shows only when the parsed price is negative
        // and the paid flag reads "0".
        if (Integer.parseInt(courseModel.getPrice()) < 0 && Objects.equals("0", courseModel.getIsPaid().toString())) {
            Toast.makeText(activity, AppUtils.getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
            return;
        }

        if (AppConfig.isPurchaseDisabled()) {
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only when purchase is enabled. Here verification applies when direct-access mode
        // is off.
        if (!AppUtils.isNullOrEmpty(courseModel.getIsAadharMandatory()) && Objects.equals(courseModel.getIsAadharMandatory(), "1") && !AppConfig.isDirectAccessMode()) {
            showAadharVerification(courseModel);
            return;
        }

        // Book-order mode comes first. Otherwise a course with no pricing plans goes straight to
        // openPlanOrPayment with "-1", and one with plans shows the plan sheet.
        if (AppConfig.isBookOrderMode()) {
            startBookOrder(courseModel);
        } else if (AppUtils.isEmpty(courseModel.getPricingPlans())) {
            openPlanOrPayment(courseModel, "-1");
        } else {
            showPricingPlans(courseModel);
        }
    }

    @Override
    public void onCourseAccessed(CourseModel courseModel) {

    }

    @Override
    public void onFolderCoursesLoaded(List courses, boolean isSegregated) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onCoursesUpdated(List courses, boolean isSegregated) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onBrokerCourseClick() {
        // The broker course comes from courseViewModel, which this class inherits. It then follows
        // the same plan-or-payment branch as a normal course click.
        CourseModel courseModel = courseViewModel.getBrokerCourseModel();
        if (AppUtils.isEmpty(courseModel.getPricingPlans())) {
            openPlanOrPayment(courseModel, "-1");
        } else {
            showPricingPlans(courseModel);
        }
    }

    @Override
    public void onNavigate() {
        startActivity(new Intent());
    }

    @Override
    public void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel) {
        // pricingPlansDialog is the sheet most recently created by showPricingPlans, which must
        // have run before a plan can be picked.
        if (pricingPlansDialog.isShowing()) {
            pricingPlansDialog.dismiss();
        }
        // Stores the whole chosen plan as JSON, in addition to the plan id that openPlanOrPayment
        // stores next.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(coursePricingPlansModel)).apply();

        openPlanOrPayment(courseModel, coursePricingPlansModel.getId());
    }

    @Override
    public void onQueryChanged(String query) {

    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        hideLoadingDialog();
        // paymentsBinding is the dialog view inflated by the latest startPayment, so a discount
        // lands on the payment dialog currently built.
        applyDiscount(paymentsBinding, discountModel);
    }

    /**
     * The host activity must be a FolderCoursesActivity for this cast to succeed.
     */
    @Override
    public void onCustomOrder(CustomOrderModel orderModel) {
        ((FolderCoursesActivity) activity).placeCustomOrder(requireActivity(), orderModel);
    }

    @Override
    public void onCourseUpdated(CourseModel courseModel) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts over from the first page and clears the current list, so returning
        // from a course or payment screen reloads the data.
        offset = 0;
        if (isGridLayout) {
            gridCourseAdapter.items.clear();
            gridCourseAdapter.notifyDataSetChanged();
        } else if (isNewUi) {
            newUICourseAdapter.items.clear();
            newUICourseAdapter.notifyDataSetChanged();
        } else {
            courseAdapter.courses.clear();
            courseAdapter.notifyDataSetChanged();
        }
        folderCourseViewModel.getFolderCourses(this, offset);
    }

    @Override
    public void onErrorMessage(String message) {
        // A failed next page takes its loading row away as an empty page would, so that a later
        // scroll to the end asks for it again.
        if (isLoadingMore) {
            // Sending an empty page with a total of 0 also leaves offset where it was, so the
            // retried request asks for the same page.
            onCoursesLoaded(java.util.Collections.emptyList(), 0);
        }
    }

    /**
     * Decides which step comes before payment: an up-sell sheet if the course has up-sells, else a
     * study-material offer, else a book offer, else payment straight away.
     */
    public void openPlanOrPayment(CourseModel courseModel, String id) {
        // Written before any branch, because startPayment reads this key back as the plan id for
        // the payment model, with "" as its default.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", id).apply();
        if (!AppUtils.isEmpty(courseModel.getUpSellModelList())) {
            // A new binding is stored in upSellBinding because onUpSellToggled later updates its
            // total text.
            upSellBinding = ThemeFourBinding.inflate(getLayoutInflater());
            UpSellAdapter upSellAdapter = new UpSellAdapter(this, courseModel, new ArrayMap<>());
            upSellDialog = new BottomSheetDialog(context, R.style.SheetDialog);
            upSellDialog.setContentView(upSellBinding.getRoot());
            upSellDialog.setCanceledOnTouchOutside(true);
            ((RecyclerView) upSellBinding.recycler).setLayoutManager(new LinearLayoutManager(context));
            ((RecyclerView) upSellBinding.recycler).setAdapter(upSellAdapter);
            // The total starts at the bare course price. onUpSellToggled recomputes it as up-sells
            // are toggled.
            upSellAdapter.differ.submitList(courseModel.getUpSellModelList());
            ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + courseModel.getPrice());
            ((Button) upSellBinding.proceedButton).setOnClickListener(new QualityClickListener(this, courseModel, 12));

            if (!upSellDialog.isShowing()) {
                upSellDialog.show();
            }
        } else {
            if (AppUtils.hasStudyMaterial(courseModel)) {
                // A compulsory study material skips the offer sheet: the flag is set so
                // startPayment includes the material, and payment starts at once.
                if (courseModel.getStudyMaterialCompulsory() != null && Objects.equals(courseModel.getStudyMaterialCompulsory(), "1")) {
                    studyMaterialFlag = 1;
                    startPayment(courseModel);
                } else {
                    BottomSheetCourseBinding bottomSheetCourseBinding = BottomSheetCourseBinding.inflate(getLayoutInflater());
                    BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
                    dialog.setContentView(bottomSheetCourseBinding.getRoot());
                    dialog.setCanceledOnTouchOutside(true);
                    ((TextView) bottomSheetCourseBinding.title).setText(courseModel.getStudyMaterial().getTitle());
                    ((TextView) bottomSheetCourseBinding.price).setText(courseModel.getStudyMaterial().getPrice());
                    TextView priceView = (TextView) bottomSheetCourseBinding.price;
                    // Adds strike-through to the material's full price, shown beside its discount
                    // price.
                    priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) bottomSheetCourseBinding.discountPrice).setText(courseModel.getStudyMaterial().getDiscountPrice());
                    Glide.with(FolderAllCoursesFragment.this)
                            .load(courseModel.getStudyMaterial().getImage())
                            .placeholder(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .error(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .into((ImageView) bottomSheetCourseBinding.image);

                    ((Button) bottomSheetCourseBinding.primaryButton).setOnClickListener(new SheetPrimaryClickListener(dialog, this, courseModel));
                    ((Button) bottomSheetCourseBinding.secondaryButton).setOnClickListener(new SheetSecondaryClickListener(dialog, this, courseModel));

                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            } else if (AppUtils.hasBookModel(courseModel)) {
                // Stored before either branch so the book screens opened from here or from the
                // sheet buttons can read the course.
                folderCourseViewModel.setSelectedCourse(courseModel);
                if (courseModel.getBookCompulsory() != null && Objects.equals(courseModel.getBookCompulsory(), "1")) {
                    bookFlag = 1;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseModel", courseModel);
                    // The course is also passed in the intent extras as a Serializable under
                    // "courseModel".
                    Intent intent = new Intent(requireContext(), BookOrderDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    BottomSheetCourseBinding bottomSheetCourseBinding = BottomSheetCourseBinding.inflate(getLayoutInflater());
                    BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
                    dialog.setContentView(bottomSheetCourseBinding.getRoot());
                    dialog.setCanceledOnTouchOutside(true);
                    ((TextView) bottomSheetCourseBinding.title).setText(courseModel.getBookModel().getTitle());
                    ((TextView) bottomSheetCourseBinding.price).setText(courseModel.getBookModel().getPrice());
                    ((TextView) bottomSheetCourseBinding.discountPrice).setVisibility(View.GONE);
                    ((ImageView) bottomSheetCourseBinding.discountImage).setVisibility(View.GONE);
                    Glide.with(FolderAllCoursesFragment.this)
                            .load(courseModel.getBookModel().getImage())
                            .placeholder(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .error(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .into((ImageView) bottomSheetCourseBinding.image);
                    ((Button) bottomSheetCourseBinding.primaryButton).setOnClickListener(new SheetPrimaryClickListener(this, dialog, courseModel));
                    ((Button) bottomSheetCourseBinding.secondaryButton).setOnClickListener(new SheetSecondaryClickListener(this, dialog, courseModel));

                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            } else {
                startPayment(courseModel);
            }
        }
    }

    @Override
    public void onUpSellToggled(CourseUpSellModel upsellModel, boolean isToggle, CourseModel courseModel) {
        // Both branches rebuild the total from scratch as course price plus every stored discount
        // price. For example, a course priced 500 with up-sells of 100 and 50 toggled on gives
        // 650; toggling the 100 off leaves 550. All prices must parse as ints.
        if (isToggle) {
            discountPrices.put(upsellModel.getId(), upsellModel.getDiscountPrice());
            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for (String discountPrice : discountPrices.values()) {
                int upSellPrice = Integer.parseInt(discountPrice);
                totalPrice += upSellPrice;
            }
            ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + totalPrice);
        } else {
            discountPrices.remove(upsellModel.getId());
            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for (String discountPrice : discountPrices.values()) {
                int upSellPrice = Integer.parseInt(discountPrice);
                totalPrice += upSellPrice;
            }
            ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + totalPrice);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onPaymentSuccess() {
        hideLoadingDialog();
    }

    public void startPayment(CourseModel courseModel) {
        // Collects the course's price fields, both flags, the up-sell selection and the plan id
        // saved in preferences into one model with purchase type FolderCourse.
        DialogPaymentModel paymentModel = new DialogPaymentModel(courseModel.getId(), PurchaseType.FolderCourse, courseModel.getCourseName(), courseModel.getCourseThumbnail(), courseModel.getPrice(), courseModel.getPriceWithoutGst(), courseModel.getMrp(), courseModel.getPriceKicker(), studyMaterialFlag, bookFlag, courseModel.getTest_series_id(), discountPrices, "", null, false, null, null, prefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""), courseModel.getUhsPrice(), 0, courseModel.getTestPassCompulsory(), courseModel.getDisableDiscountCode());
        // Kept in a field so onDiscountApplied can update this dialog when a discount result
        // arrives.
        paymentsBinding = PaymentsBinding.inflate(getLayoutInflater());
        // This fragment is passed as the callback, so discount, custom-order and payment results
        // come back to the methods above.
        new PaymentHandler(context, playBillingHelper).showPaymentDialog(paymentsBinding, paymentModel, customPaymentViewModel, this, this, null);

    }

    /**
     * Creates a new sheet on each call and keeps it in pricingPlansDialog, which
     * onPricingPlanSelected dismisses once a plan is picked.
     */
    public void showPricingPlans(CourseModel courseModel) {
        PricingPlansAdapter pricingPlansAdapter = new PricingPlansAdapter(courseModel, this);
        pricingPlansDialog = new BottomSheetDialog(context, R.style.SheetDialog);
        CounsellingViewHolder counsellingViewHolder = CounsellingViewHolder.inflate(getLayoutInflater());
        pricingPlansDialog.setContentView(counsellingViewHolder.getRoot());
        ((RecyclerView) counsellingViewHolder.recycler).setLayoutManager(new LinearLayoutManager((Context)activity));
        ((RecyclerView) counsellingViewHolder.recycler).setAdapter(pricingPlansAdapter);
        if (!pricingPlansDialog.isShowing()) {
            pricingPlansDialog.show();
        }
    }

    @Override
    public void onCourseListUpdated(List courses, boolean isSegregated) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onPrimaryClick(CourseModel courseModel) {
        // The primary button follows the full buy path, including the price, purchase-disabled and
        // aadhar checks.
        onBuyCourse(courseModel);
    }

    @Override
    public void onSecondaryClick(CourseModel courseModel) {
        onCourseDetailClick(courseModel);
    }

    @Override
    public void onWatchClick(CourseModel courseModel) {
        onCourseOpen(courseModel);
    }

    @Override
    public void onShareClick(CourseModel courseModel) {
        // The link model is kept in pendingDynamicLink, which this class inherits, before the
        // generator is asked to build the link for this course.
        pendingDynamicLink = new com.tornevo.core.model.DynamicLinkModel(courseModel.getId(), courseModel.getCourseName(), com.tornevo.core.model.AppLinkType.Course, courseModel.getCourseThumbnail());
        dynamicLinkGenerator.generateDynamicLink(activity, pendingDynamicLink);
    }
}
