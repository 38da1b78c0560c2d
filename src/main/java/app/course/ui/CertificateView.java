/*
 * Lists the user's purchases and opens any document URL passed to openUrl in ViewInvoiceActivity.
 * The list comes from ProfileViewModel. The observer is registered before getMyPurchases is
 * called, and each new list replaces the adapter and toggles the empty view.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.ViewInvoiceActivity;

import app.adapter.PurchaseController;
import app.binding.PurchaseListBinding;
import com.tornevo.core.viewmodel.ProfileViewModel;

/** The My Purchases tab; its cards open a purchase's certificate, invoice or notes. */
public class CertificateView extends BaseFragment {
    public PurchaseListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new PurchaseListBinding(inflater.inflate(R.layout.fragment_my_purchase, container, false));
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The layout's tabs and pager are hidden, which leaves the plain list.
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        ProfileViewModel profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        profileViewModel.purchases.observe(getViewLifecycleOwner(), list -> {
            // Each emitted list gets a new PurchaseController holding this fragment. An empty list
            // still sets an adapter and also shows the empty container.
            binding.recyclerList.setAdapter(new PurchaseController(requireContext(), this, list));
            binding.emptyContainer.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
        profileViewModel.getMyPurchases();
        return binding.getRoot();
    }

    /** Opens a document of a purchase (a PDF) in ViewInvoiceActivity, which downloads it. */
    public void openUrl(String url) {
        // A null or empty URL shows a short toast instead of starting the activity.
        if (url == null || url.isEmpty()) {
            Toast.makeText(requireContext(), R.string.fr_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(requireContext(), ViewInvoiceActivity.class).putExtra("url", url));
    }
}
