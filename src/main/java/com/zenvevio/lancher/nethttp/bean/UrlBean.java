package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

/**
 * One banner of the home page, as the server sends it.
 */
public class UrlBean extends BaseModel {
}
