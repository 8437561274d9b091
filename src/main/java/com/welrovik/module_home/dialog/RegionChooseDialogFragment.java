/*
 * Region picker that lists RegionItem entries, highlights the one whose code matches the
 * preselected code, and reports the tapped row's index and code to an optional listener before
 * closing. showDialog sets the list, preselected code and listener on the instance before show.
 * onViewCreated must call setupViews before loadRegions, because loadRegions fills the adapter
 * that setupViews creates. Rows come from the supplied list when it is non-empty; otherwise they
 * are fetched from HomeApi, and an "all" row with an empty code is put first.
 */
package com.welrovik.module_home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_home.adapter.RegionChooseAdapter;
import com.welrovik.module_home.databinding.HomeDialogRegionChooseBinding;

import request.RegionsRequest;

import api.HomeApi;

import homemodel.RegionItem;

import retrofit2.Response;

import res.R;

import response.ApiResponse;

import java.util.List;
import java.util.Locale;

public class RegionChooseDialogFragment extends BaseDialogFragment<HomeDialogRegionChooseBinding> {

    public interface OnRegionSelectedListener {

        void onRegionSelected(int index, String region);
    }

    /**
     * Caller-supplied rows; null or empty makes loadRegions fetch them from the server instead.
     */
    public List<RegionItem> regions;

    public String selectedRegion = "";

    public RegionChooseAdapter regionAdapter;

    public OnRegionSelectedListener callback;

    @Override
    public HomeDialogRegionChooseBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeDialogRegionChooseBinding.inflate(inflater);
    }

    @Override
    public int getThemeResId() {
        return R.style.region_style;
    }

    @Override
    public int getWindowAnimationsRes() {
        return R.style.fade_anim_style;
    }

    /**
     * All three values are set before show, so they are in place when onViewCreated runs
     * loadRegions.
     */
    public static void showDialog(FragmentManager fragmentManager, String selectedRegion, List<RegionItem> regions, OnRegionSelectedListener callback) {
        RegionChooseDialogFragment dialog = new RegionChooseDialogFragment();

        dialog.setSelectedRegion(selectedRegion);
        dialog.setRegions(regions);
        dialog.setCallback(callback);

        dialog.show(fragmentManager, dialog.toString());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        loadRegions();
    }

    public void setRegions(List<RegionItem> regions) {
        this.regions = regions;
    }

    public final void loadRegions() {
        // A non-empty supplied list is shown as given, with no "all" row added.
        if (regions != null && regions.size() > 0) {
            regionAdapter.setList(regions);

            // Linear scan for the first item whose code equals selectedRegion; on a match the
            // adapter gets that code and the method returns. Example: with codes X, Y, Z and
            // selectedRegion Y, the loop stops at index 1.
            for (int i = 0; i < regionAdapter.getData().size(); i++) {
                if (regionAdapter.getData().get(i).getCode().equals(selectedRegion)) {
                    regionAdapter.setSelectedRegion(regionAdapter.getData().get(i).getCode());
                    return;
                }
            }

            // Reached only when nothing matched; the adapter still receives the requested code
            // unchanged.
            regionAdapter.setSelectedRegion(selectedRegion);
        } else {
            // The request carries the device's language code from Locale.getDefault.
            HomeApi.getRegionList(this, new RegionsRequest(Locale.getDefault().getLanguage()), new DefaultCallback<ApiResponse<List<RegionItem>>>(getContext()) {
                @Override
                public void onSuccess(Response<ApiResponse<List<RegionItem>>> result) {
                    super.onSuccess(result);

                    List<RegionItem> list = result.body().getData();

                    // Leading "all" entry with an empty code
                    RegionItem regionItem = new RegionItem();
                    regionItem.setName(getString(R.string.home_dialog_region_item_all));
                    regionItem.setCode("");
                    regionItem.setId(null);

                    // Inserted at index 0, so every server row shifts down by one and the position
                    // later sent to the listener counts this row.
                    list.add(0, regionItem);

                    regionAdapter.setList(list);

                    for (int i = 0; i < regionAdapter.getData().size(); i++) {
                        if (regionAdapter.getData().get(i).getCode().equals(selectedRegion)) {
                            regionAdapter.setSelectedRegion(regionAdapter.getData().get(i).getCode());
                            return;
                        }
                    }

                    regionAdapter.setSelectedRegion(selectedRegion);
                }
            });
        }
    }

    public void setSelectedRegion(String selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    public void setCallback(OnRegionSelectedListener callback) {
        this.callback = callback;
    }

    public final void setupViews() {
        binding.getRoot().setOnClickListener(this::onCloseClick);
        binding.getRoot().setSoundEffectsEnabled(false);

        // Setting even a null listener makes the list clickable, so taps on it are consumed and do
        // not reach the root's dismiss listener.
        binding.recyclerView.setOnClickListener(null);
        binding.recyclerView.setSoundEffectsEnabled(false);
        // With no item animator, rows change without the default animation when the selection
        // updates.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        regionAdapter = new RegionChooseAdapter();
        binding.recyclerView.setAdapter(regionAdapter);

        regionAdapter.setOnItemClickListener((adapter, v, position) -> {
            onItemClick(adapter, v, position);
        });
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * position is the adapter position, including the leading "all" row when the list was fetched;
     * the code is read from the adapter item at that position. The dialog closes whether or not a
     * listener is set.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {

        if (callback != null) {
            callback.onRegionSelected(position, regionAdapter.getItem(position).getCode());
        }

        dismiss();
    }
}
