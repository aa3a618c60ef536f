/*
 * Keeps the forecast screen's views in step with its three variables through a bitmask of dirty
 * flags. Each setter, and each change of the view model's dailyForecasts LiveData, ORs in one bit
 * and asks for a rebind. executeBindings later takes and clears the mask and refreshes only the
 * views whose mask test hits. The region drives the title text and its location icon, the forecast
 * list feeds both chart views, and a one-time pass sets the back click and the rounded corners.
 * The page variable is read only when the back image is clicked.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.modulecommon.util.TextBindingAdapter;
import com.evvazo.shishiyu.R;

import app.weather.forecast.Day30;

import v4.BackgroundBindingAdapter;

import v6.ClickCallback;

import util.ViewBindingAdapters;

import binding.CommonBindingAdapters;

public class FragmentWeatherDay40BindingImpl extends FragmentWeatherDay40Binding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id in the layout are mapped to slots 9 to 12 of the bindings array;
        // slots 0 to 8 hold views found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvWeek, 9);
        sViewsWithIds.put(R.id.rvMonth, 10);
        sViewsWithIds.put(R.id.rvDay15, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.evvazo.shishiyu.widget.LineChart mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.evvazo.shishiyu.widget.RainChart mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentWeatherDay40BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, one entry per view the binding touches, before the
        // private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherDay40BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the dailyForecasts LiveData, registered as
        // local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find the view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.evvazo.shishiyu.widget.LineChart) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.evvazo.shishiyu.widget.RainChart) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every mask test in executeBindings includes it, so the
                // next pass rebinds all views, including the one-time click and corner setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still awaits a refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false, telling the caller this binding has no such
        // variable.
        if (20 == variableId) {
            setRegion((com.evvazo.shishiyu.data.bean.Region) variable);
        }
        else if (19 == variableId) {
            setPage((com.evvazo.shishiyu.module.weather.Day40Fragment) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.evvazo.shishiyu.module.weather.Day40ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegion(@Nullable com.evvazo.shishiyu.data.bean.Region Region) {
        this.mRegion = Region;
        synchronized(this) {
            // 0x2 falls only within the 0x12 mask, so a new region refreshes the title but leaves
            // the charts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.evvazo.shishiyu.module.weather.Day40Fragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, so a new page changes no view; the click
            // handler reads mPage when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evvazo.shishiyu.module.weather.Day40ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 hits the 0x19 mask, so the LiveData is fetched again from the new view model and
            // the observation moves to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.util.List<Day30>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.util.List<Day30>> ViewModelData, int fieldId) {
        // Only fieldId 0 marks the charts dirty; returning true asks the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvazo.shishiyu.data.bean.Region region = mRegion;
        java.lang.String regionName = null;
        com.evvazo.shishiyu.module.weather.Day40ViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable tvTitleLeftDrawable = null;
        java.util.List<Day30> viewModelDailyForecastsGetValue = null;
        boolean regionIsLocal = false;

        if ((dirtyFlags & 0x12L) != 0) {



                // With a null region the name stays null and regionIsLocal stays false, so the
                // title receives a null name and no icon.
                if (region != null) {
                    // read region.local
                    regionIsLocal = region.isLocal();
                    // read region.name
                    regionName = region.getName();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(regionIsLocal) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read regionIsLocal ? @drawable/ic_location : null
                tvTitleLeftDrawable = regionIsLocal ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTitle.getContext(), R.drawable.ic_location) : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {


            androidx.lifecycle.MutableLiveData<java.util.List<Day30>> viewModelDailyForecasts = null;
            if (viewModel != null) {
                // read viewModel.dailyForecasts
                viewModelDailyForecasts = viewModel.getDailyForecasts();
            }

            // Registers the LiveData as local field 0 so its updates reach onFieldChange; calling
            // it again with another instance moves the observation.
            updateLiveDataRegistration(0, viewModelDailyForecasts);

            // A null view model or a null LiveData leaves the list null, and that null is passed
            // to both charts.
            if (viewModelDailyForecasts != null) {
                // read viewModel.dailyForecasts.getValue()
                viewModelDailyForecastsGetValue = viewModelDailyForecasts.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation, because the back click listener and the 10f
            // rounded corners on the four card layouts depend on no variable.
            BackgroundBindingAdapter.bindOnClick(this.mboundView1, mCallback3, null);
            ViewBindingAdapters.bindRoundedCorners(this.mboundView3, 10f);
            ViewBindingAdapters.bindRoundedCorners(this.mboundView4, 10f);
            ViewBindingAdapters.bindRoundedCorners(this.mboundView6, 10f);
            ViewBindingAdapters.bindRoundedCorners(this.mboundView8, 10f);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both charts take the same list, so one LiveData update redraws the line chart and
            // the rain chart together.
            this.mboundView5.setData(viewModelDailyForecastsGetValue);
            this.mboundView7.setData(viewModelDailyForecastsGetValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextBindingAdapter.setText(this.tvTitle, regionName);
            // The location icon is the third drawable argument; the other three positions get
            // null.
            CommonBindingAdapters.bindDrawables(this.tvTitle, null, null, tvTitleLeftDrawable, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page
        com.evvazo.shishiyu.module.weather.Day40Fragment page = mPage;
        // sourceId is not checked, since this binding builds only one callback; with no page set,
        // a click does nothing.
        boolean pageNotNull = false;



        pageNotNull = (page) != (null);
        if (pageNotNull) {




            page.navigateBack(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dailyForecasts
        flag 1 (0x2L): region
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): region.local ? @drawable/ic_location : null
        flag 6 (0x40L): region.local ? @drawable/ic_location : null
    flag mapping end*/
}
