package com.evvazo.shishiyu;

/** 数据绑定变量 id；布局里的变量以数字使用（24: viewModel, 19: page, 20: region, 9: isEdit, 8: isAuditing …） */
public class BR {
  public static final int _all = 0;
}
