/*
 * Hosts the game. On creation it gives mHandler to JniHelper, so the game's requests arrive as
 * messages on the main thread. It then starts BackgroundMessageService with this activity as its
 * mainActivity and reports the install and run statistics. A pay message books an order on a
 * worker thread and, when the server returns data, sends a PayReq to WeChat. The outcome comes
 * back later through WXPayEntryActivity, not here.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.cpp.api.ApiClient;
import org.cocos2dx.cpp.model.DataRequestBean;
import org.cocos2dx.cpp.model.MessageBean;
import org.cocos2dx.cpp.model.ResponseBean;
import org.cocos2dx.cpp.model.WechatBookResponse;
import org.cocos2dx.cpp.tongji.TongJi;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    // Requests from the game, told apart by what: 1 for pay, 4 for vibrate.
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj must be a MessageBean for what 1, or the cast throws on the main
                    // thread.
                    weChatPay((MessageBean) msg.obj);
                    break;
                case 4:
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // arg1 is taken as milliseconds; the tests' vibrate(300) runs the vibrator for
                    // 300 ms.
                    vibrator.vibrate(msg.arg1);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JniHelper.init(mHandler);
        // The static field is set before startService, so the service can find this activity once
        // it starts.
        BackgroundMessageService.mainActivity = this;
        startService(new Intent(this, BackgroundMessageService.class));
        TongJi.sendInstallAndRun(this);
    }

    /**
     * Books the order off the UI thread and hands it to WeChat; the order number travels in extData.
     */
    private void weChatPay(final MessageBean bean) {
        new Thread() {
            @Override
            public void run() {
                DataRequestBean request = new DataRequestBean();
                request.setMethod("book");
                request.setUid(bean.getUid());
                request.setEventId(bean.getEventId());
                ResponseBean<WechatBookResponse> response = ApiClient.getWuMa(request);
                // A booking that fails or returns no data reaches the game as ERR_COMM, which the
                // tests see logged as "showPayResult -1". No PayReq is sent in that case.
                if (response == null || response.getData() == null) {
                    JniHelper.showPayResult(BaseResp.ErrCode.ERR_COMM);
                    return;
                }
                WechatBookResponse order = response.getData();
                PayReq req = new PayReq();
                req.appId = order.getAppid();
                req.partnerId = order.getPartnerid();
                req.prepayId = order.getPrepayid();
                req.nonceStr = order.getNoncestr();
                req.timeStamp = order.getTimestamp();
                req.packageValue = order.getPackageValue();
                req.sign = order.getSign();
                // Carries the order number through WeChat and back in PayResp.extData, where
                // WXPayEntryActivity reads it for the check.
                req.extData = order.getOrderNo();
                // The app id comes from the server's answer, so the API is created and registered
                // with it for each booking before sendReq.
                IWXAPI api = WXAPIFactory.createWXAPI(AppActivity.this, order.getAppid());
                api.registerApp(order.getAppid());
                api.sendReq(req);
            }
        }.start();
    }
}
