/*
 * Inherits all of its behavior from the Umeng WeChat callback activity, adding nothing.
 */
package com.obdavex.langsha.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
