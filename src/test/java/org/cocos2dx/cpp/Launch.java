/*
 * Runs as a JUnit test that asserts nothing: it prints the log, the server's hits and the vibrator
 * time to standard output so the whole flow can be watched.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;

import com.obdavex.langsha.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

/**
 * The start (README): Android's part, as Robolectric plays it. Starts the stand-in server, creates
 * AppActivity as the launcher does, starts the service it asked for, then plays the game and WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Sends Android log lines, including the game's, to the console.
        ShadowLog.stream = System.out;
        StandInServer server = new StandInServer();
        server.proxyHere();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Robolectric only records startService, so the service is built and given a start command
        // by hand, using the recorded intent.
        Robolectric.buildService(BackgroundMessageService.class, shadowOf(activity).getNextStartedService())
                .create().startCommand(0, 1);

        System.out.println("the game calls: dispatchMsg = true, vibrate(300), android_weChatPay(6, 42)");
        BackgroundMessageService.dispatchMsg = true;
        JniHelper.vibrate(300);
        System.out.println("the game calls: android_version() = " + JniHelper.android_version());
        JniHelper.android_weChatPay(6, 42);
        // About 3 s of idling the main looper, so handler messages and posted work run while the
        // worker threads talk to the server.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Cleared so that dispatching stops before WeChat is played.
        BackgroundMessageService.dispatchMsg = false;
        System.out.println("vibrator: " + shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).getMilliseconds() + " ms");

        System.out.println("WeChat: nobody paid for the orders " + server.orders.keySet());
        // Each booked order gets a cancel answer, so the game is shown -2 and no check is started.
        for (String orderNo : server.orders.keySet()) {
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.extData = orderNo;
            Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        }
        server.stop();
    }
}
