/*
 * Maps each data-bound layout id to a factory that builds its binding class. It answers the
 * lookups data binding makes: a binding for a layout and root view, a layout id for a root tag,
 * and a name for a BR id. The table is a SparseArray filled once in the static block; put is
 * private, so after class initialization the lookups only read it.
 */
package com.evvazo.shishiyu;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 本应用的布局 id 到绑定类的对照：每个数据绑定布局在 static 块里加一行 put(R.layout.x, XBindingImpl::new)。
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  interface Factory {
    /**
     * Matches the (DataBindingComponent, View) constructors of the binding classes, so each entry
     * can be a constructor reference.
     */
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  private static final SparseArray<Factory> BINDINGS = new SparseArray<>();

  static {
    // A repeated layout id would replace the earlier factory, since SparseArray.put overwrites;
    // the order of the entries does not matter.
    put(R.layout.fragment_home_tips_item, com.evvazo.shishiyu.databinding.FragmentHomeTipsItemBindingImpl::new);
    put(R.layout.dialog_loading_layout, com.evvazo.shishiyu.databinding.DialogLoadingLayoutBindingImpl::new);
    // 主页
    put(R.layout.activity_main, com.evvazo.shishiyu.databinding.ActivityMainBindingImpl::new);
    // 天气
    put(R.layout.fragment_weather, com.evvazo.shishiyu.databinding.FragmentWeatherBindingImpl::new);
    put(R.layout.fragment_weather_day40, com.evvazo.shishiyu.databinding.FragmentWeatherDay40BindingImpl::new);
    put(R.layout.fragment_home_hour_item, com.evvazo.shishiyu.databinding.FragmentHomeHourItemBindingImpl::new);
    put(R.layout.fragment_home_test_item, com.evvazo.shishiyu.databinding.FragmentHomeTestItemBindingImpl::new);
    put(R.layout.fragment_home_day15_item, com.evvazo.shishiyu.databinding.FragmentHomeDay15ItemBindingImpl::new);
    put(R.layout.fragment_home_day15_item_2, com.evvazo.shishiyu.databinding.FragmentHomeDay15Item2BindingImpl::new);
    put(R.layout.fragment_day40_month_item, com.evvazo.shishiyu.databinding.FragmentDay40MonthItemBindingImpl::new);
    put(R.layout.fragment_day40_week_item, com.evvazo.shishiyu.databinding.FragmentDay40WeekItemBindingImpl::new);
    put(R.layout.fragment_weather_day40_item, com.evvazo.shishiyu.databinding.FragmentWeatherDay40ItemBindingImpl::new);
    // 城市
    put(R.layout.activity_city, com.evvazo.shishiyu.databinding.ActivityCityBindingImpl::new);
    put(R.layout.activity_city_item, com.evvazo.shishiyu.databinding.ActivityCityItemBindingImpl::new);
    put(R.layout.activity_city_list, com.evvazo.shishiyu.databinding.ActivityCityListBindingImpl::new);
    put(R.layout.activity_city_list_item, com.evvazo.shishiyu.databinding.ActivityCityListItemBindingImpl::new);
    put(R.layout.activity_city_query_item, com.evvazo.shishiyu.databinding.ActivityCityQueryItemBindingImpl::new);
    // 资讯
    put(R.layout.fragment_consult, com.evvazo.shishiyu.databinding.FragmentConsultBindingImpl::new);
    put(R.layout.fragment_first, com.evvazo.shishiyu.databinding.FragmentFirstBindingImpl::new);
    put(R.layout.fragment_second, com.evvazo.shishiyu.databinding.FragmentSecondBindingImpl::new);
    put(R.layout.fragment_third, com.evvazo.shishiyu.databinding.FragmentThirdBindingImpl::new);
    put(R.layout.fragment_fourth, com.evvazo.shishiyu.databinding.FragmentFourthBindingImpl::new);
    put(R.layout.fragment_fifth, com.evvazo.shishiyu.databinding.FragmentFifthBindingImpl::new);
    put(R.layout.fragment_sixth, com.evvazo.shishiyu.databinding.FragmentSixthBindingImpl::new);
    put(R.layout.item_news, com.evvazo.shishiyu.databinding.ItemNewsBindingImpl::new);
    put(R.layout.fragment_search_web_page, com.evvazo.shishiyu.databinding.FragmentSearchWebPageBindingImpl::new);
    put(R.layout.fragment_collection, com.evvazo.shishiyu.databinding.FragmentCollectionBindingImpl::new);
    // 我的、首页
    put(R.layout.fragment_mine, com.evvazo.shishiyu.databinding.FragmentMineBindingImpl::new);
    put(R.layout.fragment_home, com.evvazo.shishiyu.databinding.FragmentHomeBindingImpl::new);
    // 设置项
    put(R.layout.view_setting_item, com.evvazo.shishiyu.databinding.ViewSettingItemBindingImpl::new);
  }

  private static void put(int layoutId, Factory factory) {
    // Called only from the static block.
    BINDINGS.put(layoutId, factory);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Factory factory = BINDINGS.get(layoutId);
    // An unknown layout id gives null rather than throwing.
    return factory == null ? null : factory.create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout, so no multi-root layout is bound through this mapper.
    return null;
  }

  /** 由根视图的标记 "layout/<布局名>_0" 找布局 id */
  @Override
  public int getLayoutId(String tag) {
    // 0 signals that the tag belongs to no known layout.
    if (tag == null || !tag.startsWith("layout/")) {
      return 0;
    }
    // Cuts at the last underscore so names that contain underscores survive:
    // "layout/fragment_home_day15_item_2_0" gives fragment_home_day15_item_2.
    String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
    try {
      // Reads the public static constant of that name from R.layout. A missing field throws
      // NoSuchFieldException, which is caught below, and a layout outside the table also returns
      // 0.
      int id = R.layout.class.getField(name).getInt(null);
      return BINDINGS.get(id) == null ? 0 : id;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; every other id maps to null.
    return localId == BR._all ? "_all" : null;
  }
}
