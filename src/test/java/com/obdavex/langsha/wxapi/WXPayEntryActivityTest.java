/*
 * Calls WXPayEntryActivity.onResp directly with hand-made PayResp objects under Robolectric. The
 * tests then check what the game was told, through the "game" log tag, and which server requests
 * followed, through the recorded hits.
 */
package com.obdavex.langsha.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.cocos2dx.cpp.AppTestBase;
import org.cocos2dx.cpp.api.ApiClient;
import org.cocos2dx.cpp.model.DataRequestBean;
import org.cocos2dx.cpp.tongji.TongJi;
import org.cocos2dx.cpp.utils.MD5Util;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WXPayEntryActivityTest extends AppTestBase {

    /** In the app the game's activity has loaded the game's library before WeChat answers. */
    @Before
    public void loadTheGame() {
        System.loadLibrary("cocos2dcpp");
    }

    private static boolean answer(int errCode, String orderNo) {
        // A fresh activity per answer; the returned isFinishing shows that onResp closed it.
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = orderNo;
        activity.onResp(resp);
        return activity.isFinishing();
    }

    @Test
    public void paidOrderIsCheckedAndCounted() throws Exception {
        DataRequestBean book = new DataRequestBean();
        book.setMethod("book");
        book.setUid(42);
        book.setEventId(6);
        // Books an order on the test server first so that the later check finds it. That server
        // prices an order at its eventId, hence money "6".
        String orderNo = ApiClient.getWuMa(book).getData().getOrderNo();
        // TongJi.sendOK reports what message2.txt holds as channelOrderId, as the assertion below
        // shows.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("message2.txt", 0)) {
            out.write("xiaomi".getBytes(StandardCharsets.UTF_8));
        }

        assertTrue(answer(BaseResp.ErrCode.ERR_OK, orderNo));
        assertTrue(logged("showPayResult 0"));
        await(() -> hits("/service_htpay.php").size() == 1);
        Map<String, String> hit = hits("/service_htpay.php").get(0);
        // Hit 0 on the pay path is the booking and hit 1 is the check that onResp started.
        assertEquals(orderNo, hits("/lrsht/ws").get(1).get("orderNo"));
        assertEquals("6", hit.get("money"));
        assertEquals("unpaid", hit.get("result"));
        assertEquals("xiaomi", hit.get("channelOrderId"));
        assertEquals(orderNo, hit.get("orderNo"));
        // The key is the MD5 of money, result, channel, orderNo, source "wx", time and "8", in
        // that order, with "a" between them.
        assertEquals(MD5Util.getMD5String("6aunpaidaxiaomia" + orderNo + "awxa" + hit.get("time") + "a8"), hit.get("key"));
    }

    @Test
    public void payCountGivesTheServersAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // sendOK returns the server's body, "ok" here.
        assertEquals("ok", TongJi.sendOK(activity, "6", "paid", "LS1", "wx", "1"));
    }

    @Test
    public void cancelledPayIsToldToTheGameAndChecksNothing() throws Exception {
        assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL, "LS0"));
        assertTrue(logged("showPayResult -2"));
        // Gives a wrongly started check thread time to reach the server before asserting there
        // were no hits at all.
        Thread.sleep(300);
        assertEquals(0, server.hits.size());
    }

    @Test
    public void weChatCallbackCloses() {
        // WXEntryActivity must close itself during setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
