/*
 * Keeps the views of the weather screen in step with a WeatherViewModel, a WeatherFragment page,
 * an auditing flag and a region. Setters and LiveData change callbacks record pending work as bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads
 * each changed LiveData, builds display strings, resource ids and visibilities, and writes them
 * into the views. Each LiveData has a fixed slot from 0 to 7 that links its registration, its case
 * in onFieldChange and its dirty bit (1 << slot). Two click callbacks send taps back to the view
 * model's tab toggles, and a reused listener forwards another tap to the page.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.welsalia.modulecommon.util.TextBindingAdapter;
import com.evvazo.shishiyu.R;

import java.util.List;

import kotlin.Pair;

import app.weather.forecast.Air;
import app.weather.forecast.Day30;
import app.weather.forecast.Hour24;
import app.weather.forecast.IndexInfo;

import util.ViewBindingAdapters;

import v4.BackgroundBindingAdapter;

import v6.ClickCallback;

import binding.CommonBindingAdapters;

/**
 * Implements ClickCallback.Listener so the two ClickCallback instances created in the constructor
 * can report taps, by source id, to _internalCallbackOnClick.
 */
public class FragmentWeatherBindingImpl extends FragmentWeatherBinding implements ClickCallback.Listener {

    /**
     * Left null, so mapBindings resolves no included layouts for this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array. Slots 28 to 51 hold views found by id,
     * and slots 0 to 27 are filled from the layout's tagged views, giving 52 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot put here must match the index the constructor casts from bindings. For
        // example, R.id.rvTest goes to 51, and the constructor casts bindings[51] to a
        // RecyclerView.
        sViewsWithIds.put(R.id.flBar, 28);
        sViewsWithIds.put(R.id.tvCity, 29);
        sViewsWithIds.put(R.id.fl_1, 30);
        sViewsWithIds.put(R.id.llOC, 31);
        sViewsWithIds.put(R.id.ll_1, 32);
        sViewsWithIds.put(R.id.ll_2, 33);
        sViewsWithIds.put(R.id.flAdHour, 34);
        sViewsWithIds.put(R.id.adHour, 35);
        sViewsWithIds.put(R.id.TvDay15, 36);
        sViewsWithIds.put(R.id.rvDay15, 37);
        sViewsWithIds.put(R.id.flAdDay15, 38);
        sViewsWithIds.put(R.id.adDay15, 39);
        sViewsWithIds.put(R.id.vBGAir, 40);
        sViewsWithIds.put(R.id.flAdAir, 41);
        sViewsWithIds.put(R.id.adAir, 42);
        sViewsWithIds.put(R.id.flAdDay40, 43);
        sViewsWithIds.put(R.id.adDay40, 44);
        sViewsWithIds.put(R.id.rvIdx, 45);
        sViewsWithIds.put(R.id.flAdIdx, 46);
        sViewsWithIds.put(R.id.adIdx, 47);
        sViewsWithIds.put(R.id.rvLive, 48);
        sViewsWithIds.put(R.id.flAdLive, 49);
        sViewsWithIds.put(R.id.adLive, 50);
        sViewsWithIds.put(R.id.rvTest, 51);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mPageOnDay40ClickAndroidViewViewOnClickListener;
    // runtime flag events
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 52-slot array, using sViewsWithIds for the views that
     * have ids. The private constructor then takes each view from its slot.
     */
    public FragmentWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the number of observable slots and matches LiveData slots 0 to 7 used
        // by onFieldChange and updateLiveDataRegistration. The casts that follow must stay in the
        // order of the parent constructor's parameters, or views would land in the wrong fields.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[36]
            , (com.anythink.nativead.api.ATNativeAdView) bindings[42]
            , (com.anythink.nativead.api.ATNativeAdView) bindings[39]
            , (com.anythink.nativead.api.ATNativeAdView) bindings[44]
            , (com.anythink.nativead.api.ATNativeAdView) bindings[35]
            , (com.anythink.nativead.api.ATNativeAdView) bindings[47]
            , (com.anythink.nativead.api.ATNativeAdView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.evvazo.shishiyu.widget.RingChart) bindings[24]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[40]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag on each bound view once mapBindings has used it to find the view, which
        // leaves the tag free for other uses.
        this.clDay15.setTag(null);
        this.ctAir.setTag(null);
        this.ivType.setTag(null);
        // Views that expressions write to but the parent does not expose are kept in these private
        // fields, each taken from the bindings index it was found at.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvHour.setTag(null);
        this.tvAir.setTag(null);
        this.tvAirLevel.setTag(null);
        this.tvAirTip.setTag(null);
        this.tvAirValue.setTag(null);
        this.tvOC.setTag(null);
        this.tvOCHigh.setTag(null);
        this.vBGDay40.setTag(null);
        this.vBGTop.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Marks everything dirty and requests the first rebind. Without this call, the one-time
        // 0x1000 setup in executeBindings would not run on the first pass.
        invalidateAll();
    }

    /**
     * Assigns the flag rather than ORing it in. 0x1000 is part of every mask tested in
     * executeBindings, so any bits it overwrites are still covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, whether it came from a setter, a
     * LiveData change or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id: 20 is the region, 19 the page, 8 the auditing flag and 24
     * the view model. Any other id returns false, which tells the caller the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setRegion((com.evvazo.shishiyu.data.bean.Region) variable);
        }
        else if (19 == variableId) {
            setPage((com.evvazo.shishiyu.module.weather.WeatherFragment) variable);
        }
        else if (8 == variableId) {
            // The value is cast to Boolean and then unboxed into setIsAuditing's boolean
            // parameter, so a null value for id 8 throws NullPointerException instead of clearing
            // the flag.
            setIsAuditing((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.evvazo.shishiyu.module.weather.WeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike the other setters, this one sets no dirty bit and requests no rebind. It writes the
     * region's getNameEx() into tvCity immediately, or writes null when the region is null.
     */
    @Override
    public void setRegion(@Nullable com.evvazo.shishiyu.data.bean.Region Region) {
        this.mRegion = Region;
        this.tvCity.setText(Region == null ? null : Region.getNameEx());
    }
    /**
     * Bit 0x200 makes the next executeBindings rebuild the day40 click listener for this page.
     * notifyPropertyChanged(19) tells observers of this binding that the page variable changed.
     */
    @Override
    public void setPage(@Nullable com.evvazo.shishiyu.module.weather.WeatherFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x400 controls only the visibility of vBGDay40: true hides it with GONE, and false shows
     * it.
     */
    @Override
    public void setIsAuditing(boolean IsAuditing) {
        this.mIsAuditing = IsAuditing;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is inside every LiveData mask (0x1801 through 0x1880), so a new view model
     * re-reads and re-registers all eight LiveData on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.evvazo.shishiyu.module.weather.WeatherViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Called when an observed slot reports a change. localFieldId is the slot given to
     * updateLiveDataRegistration, so case n handles the LiveData registered at slot n. A true
     * result tells the base class a rebind is needed, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAirData((androidx.lifecycle.MutableLiveData<Air>) object, fieldId);
            case 1 :
                return onChangeViewModelToday2((androidx.lifecycle.MutableLiveData<Day30>) object, fieldId);
            case 2 :
                return onChangeViewModelHour2((androidx.lifecycle.MutableLiveData<Hour24>) object, fieldId);
            case 3 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelToday((androidx.lifecycle.MutableLiveData<Day30>) object, fieldId);
            case 5 :
                return onChangeViewModelHour((androidx.lifecycle.MutableLiveData<Hour24>) object, fieldId);
            case 6 :
                return onChangeViewModelDay15Data((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.util.List<Day30>>>) object, fieldId);
            case 7 :
                return onChangeViewModelIndexData((androidx.lifecycle.MutableLiveData<IndexInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object change id BR._all marks slot 0 dirty; any other field id is ignored
     * and returns false. The seven handlers below follow the same pattern, each setting bit 1 <<
     * slot, from 0x2 up to 0x80.
     */
    private boolean onChangeViewModelAirData(androidx.lifecycle.MutableLiveData<Air> ViewModelAirData, int fieldId) {
        if (fieldId == com.evvazo.shishiyu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToday2(androidx.lifecycle.MutableLiveData<Day30> ViewModelToday2, int fieldId) {
        if (fieldId == com.evvazo.shishiyu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHour2(androidx.lifecycle.MutableLiveData<Hour24> ViewModelHour2, int fieldId) {
        if (fieldId == com.evvazo.shishiyu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == com.evvazo.shishiyu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToday(androidx.lifecycle.MutableLiveData<Day30> ViewModelToday, int fieldId) {
        if (fieldId == com.evvazo.shishiyu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHour(androidx.lifecycle.MutableLiveData<Hour24> ViewModelHour, int fieldId) {
        if (fieldId == com.evvazo.shishiyu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDay15Data(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.util.List<Day30>>> ViewModelDay15Data, int fieldId) {
        if (fieldId == com.evvazo.shishiyu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndexData(androidx.lifecycle.MutableLiveData<IndexInfo> ViewModelIndexData, int fieldId) {
        if (fieldId == com.evvazo.shishiyu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock first, so a change that arrives while views are
     * being written sets fresh bits for the next pass instead of being lost. Values are computed
     * block by block, then written to views in a second set of blocks that test the same masks.
     */
    @Override
    public void executeBindings() {
        // Bit layout: 0x1 to 0x80 are LiveData slots 0 to 7, 0x200 is the page, 0x400 the auditing
        // flag, 0x800 the view model and 0x1000 a full invalidate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvazo.shishiyu.module.weather.WeatherFragment page = mPage;
        boolean isAuditing = mIsAuditing;
        com.evvazo.shishiyu.module.weather.WeatherViewModel viewModel = mViewModel;
        // These locals keep their defaults (null, 0 or 0f) when their block is skipped. Each write
        // block uses a value only when the same mask that computed it is set.
        OnClickListenerImpl pageOnDay40ClickListener = null;
        int isAuditingViewGONEViewVISIBLE = 0;
        float viewModelAirDataAqiFraction = 0;
        java.lang.String viewModelAirDataAqiText = null;
        java.lang.String viewModelAirDataCategoryText = null;
        java.lang.String viewModelAirDataAdvice = null;
        java.lang.String viewModelAirDataTitle = null;
        java.lang.String viewModelToday2Title = null;
        java.lang.String viewModelToday2TempRange = null;
        int viewModelHour2IconRes = 0;
        java.lang.String viewModelHour2TempText = null;
        java.lang.String viewModelDateValue = null;
        java.lang.String viewModelTodayTitle = null;
        java.lang.String viewModelTodayTempRangeWide = null;
        java.lang.String viewModelTodayTempRange = null;
        int viewModelHourIconRes = 0;
        int viewModelHourBackgroundRes = 0;
        java.lang.String viewModelHourTempText = null;
        java.lang.String viewModelHourWeatherTempText = null;
        int viewModelDay15DataToggleIcon = 0;
        int viewModelDay15DataMoreVisibility = 0;
        java.lang.String viewModelDay15DataMoreText = null;
        java.lang.String viewModelIndexDataHumidityText = null;
        java.lang.String viewModelIndexDataWindText = null;

        // Mask 0x1200 means the page changed or everything was invalidated. With a null page the
        // listener stays null, so null is what gets bound to vBGDay40 further down.
        if ((dirtyFlags & 0x1200L) != 0) {
            if (page != null) {
                // read page::onDay40Click
                if (mPageOnDay40ClickAndroidViewViewOnClickListener == null) {
                    // One listener instance is kept for the life of the binding. setValue only
                    // swaps the page it forwards to.
                    mPageOnDay40ClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                pageOnDay40ClickListener = mPageOnDay40ClickAndroidViewViewOnClickListener.setValue(page);
            }
        }
        // Mask 0x1400 means the auditing flag changed or everything was invalidated.
        if ((dirtyFlags & 0x1400L) != 0) {
            if((dirtyFlags & 0x1400L) != 0) {
                if(isAuditing) {
                        // Bits 0x20000 and 0x40000 lie outside every mask tested later in this
                        // method, so which one is set does not change what gets written.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read isAuditing ? View.GONE : View.VISIBLE
                isAuditingViewGONEViewVISIBLE = ((isAuditing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0x18ff covers the view model bit, the full-invalidate bit and all eight LiveData bits.
        // Each inner block narrows this to its own slot with 0x1800 | (1 << slot).
        if ((dirtyFlags & 0x18ffL) != 0) {


            // Slot 0. Registering on each pass keeps the observed LiveData tied to the current
            // view model: a new LiveData replaces the old one in slot 0, and a null one leaves the
            // slot observing nothing.
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData<Air> viewModelAirData = null;
                Air viewModelAirDataValue = null;

                if (viewModel != null) {
                    // read viewModel.airData
                    viewModelAirData = viewModel.getAirQuality();
                }
                updateLiveDataRegistration(0, viewModelAirData);


                if (viewModelAirData != null) {
                    viewModelAirDataValue = viewModelAirData.getValue();
                }

                // With no Air value, the strings stay null and the fraction stays 0, so the ring
                // chart is set to 0.
                if (viewModelAirDataValue != null) {
                    viewModelAirDataAqiText = viewModelAirDataValue.getAqi();
                    viewModelAirDataCategoryText = viewModelAirDataValue.getCategoryText();
                    viewModelAirDataAdvice = viewModelAirDataValue.getAdvice();
                    viewModelAirDataAqiFraction = viewModelAirDataValue.getAqiProgress();
                }
                    // Built even when the category text is null, in which case Java string
                    // concatenation appends the word null after the fixed prefix.
                    viewModelAirDataTitle = "\u7a7a\u6c14/" + viewModelAirDataCategoryText;
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData<Day30> viewModelToday2 = null;
                Day30 viewModelToday2Value = null;
                java.lang.String viewModelToday2TextDayName = null;
                java.lang.String viewModelToday2TempMinText = null;
                java.lang.String viewModelToday2TempMaxText = null;

                if (viewModel != null) {
                    // read viewModel.today2
                    viewModelToday2 = viewModel.getSecondDay();
                }
                updateLiveDataRegistration(1, viewModelToday2);


                if (viewModelToday2 != null) {
                    viewModelToday2Value = viewModelToday2.getValue();
                }

                if (viewModelToday2Value != null) {
                    viewModelToday2TextDayName = viewModelToday2Value.getTextDayName();
                    viewModelToday2TempMinText = viewModelToday2Value.getTempMinText();
                    viewModelToday2TempMaxText = viewModelToday2Value.getTempMaxText();
                }
                    viewModelToday2Title = "\u660e\u5929/" + viewModelToday2TextDayName;
                    // The min and max text sit between fixed labels and unit signs. With min "3"
                    // and max "12", the result holds 3 and then 12, and a missing Day30 value puts
                    // null in both places.
                    viewModelToday2TempRange = "\u6700\u4f4e" + viewModelToday2TempMinText + "\u2103 / \u6700\u9ad8" + viewModelToday2TempMaxText + "\u2103";
            }

            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<Hour24> viewModelHour2 = null;
                Hour24 viewModelHour2Value = null;
                java.lang.String viewModelHour2TempRaw = null;

                if (viewModel != null) {
                    // read viewModel.hour2
                    viewModelHour2 = viewModel.getTomorrowWeather();
                }
                updateLiveDataRegistration(2, viewModelHour2);


                if (viewModelHour2 != null) {
                    viewModelHour2Value = viewModelHour2.getValue();
                }

                if (viewModelHour2Value != null) {
                    viewModelHour2TempRaw = viewModelHour2Value.getTemp();
                    // getFirstValue() is used as a drawable resource id for mboundView15 and stays
                    // 0 when there is no Hour24 value.
                    viewModelHour2IconRes = viewModelHour2Value.getFirstValue();
                }
                    // A temperature of "25" yields "25" followed by the unit sign, and a missing
                    // value yields null followed by the sign.
                    viewModelHour2TempText = viewModelHour2TempRaw + "\u2103";
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData<java.lang.String> viewModelDate = null;

                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDateText();
                }
                updateLiveDataRegistration(3, viewModelDate);


                if (viewModelDate != null) {
                    viewModelDateValue = viewModelDate.getValue();
                }
            }

            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData<Day30> viewModelToday = null;
                Day30 viewModelTodayValue = null;
                java.lang.String viewModelTodayTempMaxText = null;
                java.lang.String viewModelTodayTextDayName = null;
                java.lang.String viewModelTodayTempMinText = null;

                if (viewModel != null) {
                    // read viewModel.today
                    viewModelToday = viewModel.getFirstDay();
                }
                updateLiveDataRegistration(4, viewModelToday);


                if (viewModelToday != null) {
                    viewModelTodayValue = viewModelToday.getValue();
                }

                if (viewModelTodayValue != null) {
                    viewModelTodayTempMaxText = viewModelTodayValue.getTempMaxText();
                    viewModelTodayTextDayName = viewModelTodayValue.getTextDayName();
                    viewModelTodayTempMinText = viewModelTodayValue.getTempMinText();
                }
                    viewModelTodayTitle = "\u4eca\u5929/" + viewModelTodayTextDayName;
                    viewModelTodayTempRangeWide = "\u6700\u4f4e" + viewModelTodayTempMinText + "\u2103  /  \u6700\u9ad8" + viewModelTodayTempMaxText + "\u2103";
                    // The two range strings differ only in the spacing around the separator. The
                    // wider one goes to tvOCHigh and the narrower one to mboundView12.
                    viewModelTodayTempRange = "\u6700\u4f4e" + viewModelTodayTempMinText + "\u2103 / \u6700\u9ad8" + viewModelTodayTempMaxText + "\u2103";
            }

            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData<Hour24> viewModelHour = null;
                Hour24 viewModelHourValue = null;
                java.lang.String viewModelHourWeatherText = null;
                java.lang.String viewModelHourTempRaw = null;

                if (viewModel != null) {
                    // read viewModel.hour
                    viewModelHour = viewModel.getTodayWeather();
                }
                updateLiveDataRegistration(5, viewModelHour);


                if (viewModelHour != null) {
                    viewModelHourValue = viewModelHour.getValue();
                }

                if (viewModelHourValue != null) {
                    // The first value is used as the icon resource for both ivType and
                    // mboundView11. The second is used as the image resource for vBGTop.
                    viewModelHourIconRes = viewModelHourValue.getFirstValue();
                    viewModelHourBackgroundRes = viewModelHourValue.getSecondValue();
                    viewModelHourWeatherText = viewModelHourValue.getText();
                    viewModelHourTempRaw = viewModelHourValue.getTemp();
                }
                    viewModelHourTempText = viewModelHourTempRaw + "\u2103";
                    // The weather text and raw temperature are joined with no separator and take a
                    // different suffix than tempText. For example, text "X" and temp "25" give
                    // "X25" plus that suffix.
                    viewModelHourWeatherTempText = viewModelHourWeatherText + viewModelHourTempRaw + "\u00b0C";
            }

            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData<Pair<Integer, List<Day30>>> viewModelDay15Data = null;
                Pair<Integer, List<Day30>> viewModelDay15DataValue = null;
                java.lang.Integer viewModelDay15DataFirst = null;

                if (viewModel != null) {
                    // read viewModel.day15Data
                    viewModelDay15Data = viewModel.getSelectedTab();
                }
                updateLiveDataRegistration(6, viewModelDay15Data);


                if (viewModelDay15Data != null) {
                    viewModelDay15DataValue = viewModelDay15Data.getValue();
                }

                if (viewModelDay15DataValue != null) {
                    // read viewModel.day15Data.first
                    viewModelDay15DataFirst = viewModelDay15DataValue.getFirst();
                }
                // safeUnbox turns a null first value, whether from a missing pair or a missing
                // LiveData, into 0, so having no data behaves like state 0.
                int viewModelDay15DataFirstValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDay15DataFirst);
                boolean viewModelDay15DataFirstIsZero = viewModelDay15DataFirstValue == 0;
                boolean viewModelDay15DataFirstIsTwo = viewModelDay15DataFirstValue == 2;

                    // The bits ORed in these two checks (0x2000 up to 0x100000) lie outside every
                    // mask tested afterwards, so they do not affect the writes.
                    if ((dirtyFlags & 0x1840L) != 0) {
                        if(viewModelDay15DataFirstIsZero) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if ((dirtyFlags & 0x1840L) != 0) {
                        if(viewModelDay15DataFirstIsTwo) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // State 0 picks toggle_0 and hides mboundView20; any other state picks
                    // toggle_1 and shows it. For example, first = 1 gives toggle_1, VISIBLE and
                    // the label used for every state except 2. Only state 2 selects the other
                    // label.
                    viewModelDay15DataToggleIcon = viewModelDay15DataFirstIsZero ? R.drawable.home_page_toggle_0 : R.drawable.home_page_toggle_1;
                    viewModelDay15DataMoreVisibility = viewModelDay15DataFirstIsZero ? android.view.View.GONE : android.view.View.VISIBLE;
                    viewModelDay15DataMoreText = viewModelDay15DataFirstIsTwo ? "\u6298\u53e0" : "\u66f4\u591a";
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData<IndexInfo> viewModelIndexData = null;
                IndexInfo viewModelIndexDataValue = null;
                java.lang.String viewModelIndexDataHumidity = null;
                java.lang.String viewModelIndexDataWindDirection = null;
                java.lang.String viewModelIndexDataWindLevel = null;

                if (viewModel != null) {
                    // read viewModel.indexData
                    viewModelIndexData = viewModel.getWeatherDetail();
                }
                updateLiveDataRegistration(7, viewModelIndexData);


                if (viewModelIndexData != null) {
                    viewModelIndexDataValue = viewModelIndexData.getValue();
                }

                if (viewModelIndexDataValue != null) {
                    viewModelIndexDataHumidity = viewModelIndexDataValue.getHumidity();
                    viewModelIndexDataWindDirection = viewModelIndexDataValue.getWindDirection();
                    viewModelIndexDataWindLevel = viewModelIndexDataValue.getWindLevel();
                }
                    // As in the other blocks, a missing IndexInfo leaves null in these parts,
                    // which concatenation renders as the word null after the fixed labels.
                    viewModelIndexDataHumidityText = "\u6e7f\u5ea6/" + viewModelIndexDataHumidity;
                    // Direction and level are joined with no separator before a fixed suffix. For
                    // example, direction "N" and level "3" give N3 plus the suffix after the
                    // label.
                    viewModelIndexDataWindText = "\u98ce\u5411/" + viewModelIndexDataWindDirection + viewModelIndexDataWindLevel + "\u7ea7";
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
                // Runs only when 0x1000 is set, which happens through invalidateAll and so on the
                // first pass. Corner radii, the two tab callbacks and the fixed AQI label are set
                // here and left alone by later partial rebinds.
                ViewBindingAdapters.bindRoundedCorners(this.clDay15, 10.0F);
                // mCallback1 (source id 1) goes on the toggle icon and mCallback2 (source id 2) on
                // the label beside it, matching the cases in _internalCallbackOnClick.
                BackgroundBindingAdapter.bindOnClick(this.mboundView19, this.mCallback1, null);
                BackgroundBindingAdapter.bindOnClick(this.mboundView20, this.mCallback2, null);
                ViewBindingAdapters.bindRoundedCorners(this.rvHour, 10.0F);
                TextBindingAdapter.setText(this.tvAir, "当前AQI指数为");
                ViewBindingAdapters.bindRoundedCorners(this.tvAirLevel, 6.0F);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
                // The same AQI text goes to both mboundView22 and tvAirValue, and a missing Air
                // value sets both to null.
                this.ctAir.setRate(viewModelAirDataAqiFraction);
                TextBindingAdapter.setText(this.mboundView22, viewModelAirDataAqiText);
                TextBindingAdapter.setText(this.mboundView8, viewModelAirDataTitle);
                TextBindingAdapter.setText(this.tvAirLevel, viewModelAirDataCategoryText);
                TextBindingAdapter.setText(this.tvAirTip, viewModelAirDataAdvice);
                TextBindingAdapter.setText(this.tvAirValue, viewModelAirDataAqiText);
        }
        // Written whenever slot 5, the view model or a full invalidate is dirty, so the top
        // background and both icons always change together.
        if ((dirtyFlags & 0x1820L) != 0) {
                this.ivType.setImageResource(viewModelHourIconRes);
                TextBindingAdapter.setText(this.mboundView10, viewModelHourTempText);
                this.mboundView11.setImageResource(viewModelHourIconRes);
                TextBindingAdapter.setText(this.tvOC, viewModelHourWeatherTempText);
                this.vBGTop.setImageResource(viewModelHourBackgroundRes);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
                TextBindingAdapter.setText(this.mboundView12, viewModelTodayTempRange);
                TextBindingAdapter.setText(this.mboundView9, viewModelTodayTitle);
                TextBindingAdapter.setText(this.tvOCHigh, viewModelTodayTempRangeWide);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
                TextBindingAdapter.setText(this.mboundView13, viewModelToday2Title);
                TextBindingAdapter.setText(this.mboundView16, viewModelToday2TempRange);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
                TextBindingAdapter.setText(this.mboundView14, viewModelHour2TempText);
                this.mboundView15.setImageResource(viewModelHour2IconRes);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
                // mboundView19 shows the toggle icon for the current state, while mboundView20
                // carries the label and is hidden in state 0.
                CommonBindingAdapters.setImageResource(this.mboundView19, viewModelDay15DataToggleIcon);
                TextBindingAdapter.setText(this.mboundView20, viewModelDay15DataMoreText);
                this.mboundView20.setVisibility(viewModelDay15DataMoreVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
                TextBindingAdapter.setText(this.mboundView2, viewModelDateValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
                TextBindingAdapter.setText(this.mboundView6, viewModelIndexDataHumidityText);
                TextBindingAdapter.setText(this.mboundView7, viewModelIndexDataWindText);
        }
        // GONE while auditing and VISIBLE otherwise, as computed in the 0x1400 block above.
        if ((dirtyFlags & 0x1400L) != 0) {
                this.vBGDay40.setVisibility(isAuditingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
                // Receives null when the page is null, because the reused listener is only
                // returned for a non-null page.
                BackgroundBindingAdapter.bindOnClick(this.vBGDay40, pageOnDay40ClickListener, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches taps from the two ClickCallback instances by source id. mViewModel is copied
        // into a local so the null check and the call use the same reference even if setViewModel
        // runs in between. With no view model the tap does nothing, and unknown ids are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evvazo.shishiyu.module.weather.WeatherViewModel viewModel = mViewModel;
                if (viewModel != null) {

                        // Source 1 is the toggle icon, mboundView19.
                        viewModel.toggleFirstTab();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.evvazo.shishiyu.module.weather.WeatherViewModel viewModel = mViewModel;
                if (viewModel != null) {

                        // Source 2 is the label mboundView20, which is only visible when the slot
                        // 6 state is not 0.
                        viewModel.toggleSecondTab();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The page that the reused listener forwards to; onClick passes the clicked view to its
         * onDay40Click.
         */
        private com.evvazo.shishiyu.module.weather.WeatherFragment value;
        /**
         * Returns null for a null page so the caller binds no listener. Along that path, onClick
         * is therefore never reached with a null value.
         */
        public OnClickListenerImpl setValue(com.evvazo.shishiyu.module.weather.WeatherFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDay40Click(arg0);
        }
    }
    /**
     * Assigned once in the constructor before invalidateAll and never reassigned; executeBindings
     * attaches them in its 0x1000 block.
     */
    @Nullable
    private  final android.view.View.OnClickListener mCallback2;
    @Nullable
    private  final android.view.View.OnClickListener mCallback1;
}
