/*
 * Binds the city screen layout to a CityActivity and a CityViewModel. It observes three view-model
 * streams (search results, search query and a pair of selected-region lists), records each change
 * as a bit in mDirtyFlags, and on the next executeBindings pass recomputes only the views those
 * bits touch. Text typed into the search EditText is written back into the view model's query
 * flow. Three clickable views route through ClickCallback into _internalCallbackOnClick, which
 * finishes the page or calls a view-model action. Setters and invalidateAll only mark bits and
 * request a rebind; views change only inside executeBindings.
 */
package com.evvazo.shishiyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.modulecommon.util.TextBindingAdapter;
import com.evvazo.shishiyu.R;
import com.evvazo.shishiyu.data.bean.Region;
import com.evvazo.shishiyu.module.city.CityActivity;
import com.evvazo.shishiyu.module.city.CityViewModel;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

import v4.BackgroundBindingAdapter;

import v6.ClickCallback;

import util.ViewBindingAdapters;

public class ActivityCityBindingImpl extends ActivityCityBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the three RecyclerViews with ids are listed, at slots 9 to 11; mapBindings fills
        // all twelve slots, with the directly bound views at 0 to 8 and rvQuery at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvHot, 9);
        sViewsWithIds.put(R.id.rvCity, 10);
        sViewsWithIds.put(R.id.rvPick, 11);
    }

    /**
     * Bits: 0x1 search results, 0x2 query, 0x4 pick list, 0x8 page, 0x10 view model, 0x20 full
     * rebind. The field starts at all ones, but the constructor's invalidateAll replaces it with
     * 0x20 before any pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final EditText mboundView1;

    /**
     * This is the inverse half of the two-way text binding. Each edit to mboundView1 is copied
     * into the view model's search query flow, and the copy is skipped if either the view model or
     * the flow is null. Because that flow is observed as local field 1, the write marks bit 0x2,
     * and the next pass sets the same text back on the EditText.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextInInput = TextViewBindingAdapter.getTextString(mboundView1);
            CityViewModel viewModel = mViewModel;
            boolean mViewModelJavaLangObjectNull1 = (viewModel != null);
            if (mViewModelJavaLangObjectNull1) {
                final MutableStateFlow<String> searchQuery = viewModel.getSearchQuery();
                boolean mViewModelSearchQueryJavaLangObjectNull2 = (searchQuery != null);
                if (mViewModelSearchQueryJavaLangObjectNull2) {
                    searchQuery.setValue(androidTextInInput);
                }
            }
        }
    };

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final FrameLayout mboundView3;

    @NonNull
    private final LinearLayout mboundView5;

    @NonNull
    private final ImageView mboundView6;

    @NonNull
    private final TextView mboundView7;

    @NonNull
    private final TextView mboundView8;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;

    public ActivityCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, ids 0 to 2 in onFieldChange; the
        // RecyclerViews follow the base order city, hot, pick, query.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[11]
                , (RecyclerView) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvQuery.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickCallback(this, 3);
        mCallback6 = new ClickCallback(this, 1);
        mCallback7 = new ClickCallback(this, 2);
        // Setting 0x20 makes the first pass wire the listeners and also read all three streams,
        // since every read mask below contains 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any single-stream bits, which loses nothing because each read
            // mask already includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x8 for page even though a page change
            // alone updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 and 24 are the ids that setPage and setViewModel pass to notifyPropertyChanged; any
        // other id returns false, telling the caller this layout has no such variable.
        if (19 == variableId) {
            setPage((CityActivity) variable);
        } else if (24 == variableId) {
            setViewModel((CityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable CityActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 appears in none of the masks in executeBindings, because the page is read
            // only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of masks 0x31, 0x32 and 0x34, so a new view model makes the next pass
            // re-read and re-register all three streams.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration calls in executeBindings: 0 search results, 1 query, 2
        // pick list. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultList((MutableLiveData<List<Pair<String, Region>>>) object, fieldId);
            case 1 :
                return onChangeViewModelQuery((MutableStateFlow<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPickList((MutableLiveData<Pair<List<Region>, List<Region>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultList(MutableLiveData<List<Pair<String, Region>>> ViewModelResultList, int fieldId) {
        // fieldId 0 means the observed value as a whole changed; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuery(MutableStateFlow<String> ViewModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickList(MutableLiveData<Pair<List<Region>, List<Region>>> ViewModelPickList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CityViewModel viewModel = mViewModel;
        int resultListVisibility = 0;
        String viewModelQueryGetValue = null;
        int pickListFirstVisibility = 0;
        boolean pickListSecondEmpty = false;
        int mboundView7TextColor = 0;
        int mboundView8TextColor = 0;
        boolean mboundView8Selected = false;

        // 0x37 is the union of the three read masks, each being one stream bit plus 0x10 and 0x20.
        // For example, if only the query changed the flags are 0x2, and only the 0x32 block runs.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<List<Pair<String, Region>>> viewModelResultList = null;
                if (viewModel != null) {
                    // read viewModel.searchResults
                    viewModelResultList = viewModel.getSearchResults();
                }
                // Re-registers field 0 to the LiveData the current view model returns, so after a
                // view-model swap the old list no longer triggers rebinds; passing null removes
                // the registration.
                updateLiveDataRegistration(0, viewModelResultList);

                // read viewModel.searchResults.getValue() == null
                boolean resultListValueNull = (viewModelResultList != null ? viewModelResultList.getValue() : null) == null;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (resultListValueNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Only a null value hides the results container; an empty list still leaves it
                // VISIBLE.
                resultListVisibility = resultListValueNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableStateFlow<String> viewModelQuery = null;
                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = viewModel.getSearchQuery();
                }
                // Same re-registration as for field 0, but for the query StateFlow under local id
                // 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelQuery);
                if (viewModelQuery != null) {
                    // read viewModel.query.getValue()
                    viewModelQueryGetValue = viewModelQuery.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Pair<List<Region>, List<Region>>> viewModelPickList = null;
                if (viewModel != null) {
                    // read viewModel.pickList
                    viewModelPickList = viewModel.getSelectedRegions();
                }
                updateLiveDataRegistration(2, viewModelPickList);

                Pair<List<Region>, List<Region>> mViewModelPickListGetValue = null;
                if (viewModelPickList != null) {
                    // read viewModel.pickList.getValue()
                    mViewModelPickListGetValue = viewModelPickList.getValue();
                }
                List<Region> mViewModelPickListGetValueFirst = null;
                List<Region> mViewModelPickListGetValueSecond = null;
                // A null pair or a null list counts as non-empty: both empty flags stay false, so
                // mboundView5 stays VISIBLE and mboundView8 ends up selected.
                if (mViewModelPickListGetValue != null) {
                    mViewModelPickListGetValueFirst = mViewModelPickListGetValue.getFirst();
                    mViewModelPickListGetValueSecond = mViewModelPickListGetValue.getSecond();
                }
                boolean pickListFirstEmpty = false;
                if (mViewModelPickListGetValueFirst != null) {
                    // read viewModel.pickList.getValue().getFirst().isEmpty()
                    pickListFirstEmpty = mViewModelPickListGetValueFirst.isEmpty();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (pickListFirstEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if (mViewModelPickListGetValueSecond != null) {
                    // read viewModel.pickList.getValue().getSecond().isEmpty()
                    pickListSecondEmpty = mViewModelPickListGetValueSecond.isEmpty();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (pickListSecondEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                pickListFirstVisibility = pickListFirstEmpty ? View.GONE : View.VISIBLE;
                // The two tabs mirror each other. With an empty second list, mboundView7 is
                // selected and gets 0xFF6997FF while mboundView8 gets 0xFF9FA0A2 and is
                // unselected; a non-empty second list swaps both.
                mboundView8TextColor = !pickListSecondEmpty ? 0xFF6997FF : 0xFF9FA0A2;
                mboundView7TextColor = pickListSecondEmpty ? 0xFF6997FF : 0xFF9FA0A2;
                mboundView8Selected = !pickListSecondEmpty;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
                // api target 1

                TextBindingAdapter.setText(this.mboundView1, viewModelQueryGetValue);
        }
        // These bindings depend on no data, so they run only on a full rebind, which happens after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
                // api target 1

                TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
                BackgroundBindingAdapter.bindOnClick(this.mboundView2, mCallback6, null);
                BackgroundBindingAdapter.bindOnClick(this.mboundView6, mCallback7, null);
                BackgroundBindingAdapter.bindOnClick(this.mboundView7, mCallback8, null);
                ViewBindingAdapters.bindRoundedCorners(this.rvQuery, 10.0f);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // api target 1

                this.mboundView3.setVisibility(resultListVisibility);
        }
        // The same mask guards both the computation above and these writes, so the zero defaults
        // are never written over real values.
        if ((dirtyFlags & 0x34L) != 0) {
                // api target 1

                this.mboundView5.setVisibility(pickListFirstVisibility);
            this.mboundView7.setSelected(pickListSecondEmpty);
            this.mboundView7.setTextColor(mboundView7TextColor);
            this.mboundView8.setSelected(mboundView8Selected);
            this.mboundView8.setTextColor(mboundView8TextColor);
        }
    }

// Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads the variable at click time, so a click that arrives before setPage or
        // setViewModel does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // page
                CityActivity page = mPage;
                // page != null
                boolean mPageJavaLangObjectNull = ((page) != (null));
                if (mPageJavaLangObjectNull) {
                    page.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                CityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = ((viewModel) != (null));
                if (mViewModelJavaLangObjectNull) {
                    viewModel.consumeSelection();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                CityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = ((viewModel) != (null));
                if (mViewModelJavaLangObjectNull) {
                    viewModel.clearSelectedChildren();
                }
                break;
            }
        }
    }
}
