package com.evvazo.shishiyu.data.bean;

import com.evvazo.shishiyu.data.net.ApiResponse;

/**
 * OSS 配置的接口响应
 */
public class AppOssEntity extends ApiResponse<AppOss> {
}
