/*
 * Receives the WeChat SDK's callback intents and routes them through IWXAPI.handleIntent to
 * onResp. An intent can arrive in onCreate, or in onNewIntent when the activity is already
 * running. For a pay response the game gets the error code first. On success, a worker thread asks
 * the server to check the order named in extData and passes the check's cash, result and source to
 * TongJi.sendOK. Every response, pay or not, ends with finish.
 */
package com.obdavex.langsha.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.cpp.JniHelper;
import org.cocos2dx.cpp.api.ApiClient;
import org.cocos2dx.cpp.model.CheckResponse;
import org.cocos2dx.cpp.model.DataRequestBean;
import org.cocos2dx.cpp.model.ResponseBean;
import org.cocos2dx.cpp.tongji.TongJi;

/**
 * WeChat answers pay requests here: the game learns the result, and a paid order is checked and counted.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this latest intent rather than the one the activity was
        // created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses matter here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            JniHelper.showPayResult(resp.errCode);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // extData holds the order number that AppActivity.weChatPay put into
                // PayReq.extData, so the check asks about the order that was actually booked.
                final String orderNo = ((PayResp) resp).extData;
                // The check goes over the network, which Android does not allow on the main
                // thread. The activity may already be finished when this runs, yet it is still
                // passed to TongJi as the Context.
                new Thread() {
                    @Override
                    public void run() {
                        DataRequestBean request = new DataRequestBean();
                        request.setMethod("check");
                        request.setOrderNo(orderNo);
                        ResponseBean<CheckResponse> response = ApiClient.getcheck(request);
                        // A failed or empty check answer means nothing is counted, and nothing
                        // retries.
                        if (response != null && response.getData() != null) {
                            CheckResponse check = response.getData();
                            TongJi.sendOK(WXPayEntryActivity.this, check.getCash(), check.getResult(), orderNo,
                                    check.getSource(), String.valueOf(System.currentTimeMillis()));
                        }
                    }
                }.start();
            }
        }
        // Runs at once, without waiting for the check thread; the tests expect isFinishing to be
        // true straight after onResp.
        finish();
    }
}
