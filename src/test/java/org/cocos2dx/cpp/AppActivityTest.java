/*
 * Starts AppActivity under Robolectric and drives it the way the game does, through JniHelper's
 * calls and the service it starts. The results are checked against the server's recorded hits, the
 * "game" log tag and Robolectric's shadows.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Vibrator;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.cocos2dx.cpp.api.ApiClient;
import org.cocos2dx.cpp.utils.MD5Util;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppActivityTest extends AppTestBase {

    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startCountsARunEachTimeAndTheInstallOnce() throws Exception {
        AppActivity activity = start();
        // The first start sends a run hit and then an install hit. The install key is the MD5 of
        // "install", ri, mac, vs and tm, joined with "A".
        await(() -> hits("/IF2.php").size() == 2);
        Map<String, String> run = hits("/IF2.php").get(0), install = hits("/IF2.php").get(1);
        assertEquals("run", run.get("op"));
        assertEquals("install", install.get("op"));
        assertEquals(MD5Util.getMD5String("installA" + install.get("ri") + "A" + install.get("mac") + "A"
                + install.get("vs") + "A" + install.get("tm")), install.get("key"));
        // The install also stores ri in message2.txt, the file that later pay counts read as
        // channelOrderId.
        try (FileInputStream in = activity.openFileInput("message2.txt")) {
            assertEquals(install.get("ri"), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        start();
        await(() -> hits("/IF2.php").size() == 3);
        // Waits past the third hit so that a late second install would show up in the count of 3.
        Thread.sleep(500);
        assertEquals("run", hits("/IF2.php").get(2).get("op"));
        assertEquals(3, hits("/IF2.php").size());
    }

    @Test
    public void dispatchRunsOnTheGLThreadFromOnePollingThread() throws Exception {
        AppActivity activity = start();
        long before = pollingThreads();
        Intent service = shadowOf(activity).getNextStartedService();
        // Two start commands must add only one DispatchThread between them.
        Robolectric.buildService(BackgroundMessageService.class, service).create().startCommand(0, 1).startCommand(0, 2);
        assertEquals(before + 1, pollingThreads());

        // dispatchMsg is static, so it is reset in finally to keep later tests from dispatching.
        BackgroundMessageService.dispatchMsg = true;
        try {
            // The event must run on the GL view's thread, named "GLThread", and never on the test
            // thread.
            await(() -> logged("dispatchEvent on GLThread"));
        } finally {
            BackgroundMessageService.dispatchMsg = false;
        }
        assertFalse(logged("dispatchEvent on " + Thread.currentThread().getName()));
    }

    private static long pollingThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof BackgroundMessageService.DispatchThread).count();
    }

    @Test
    public void payRequestBooksTheOrderAndHandsItToWeChat() throws Exception {
        // Builds a WeChat package signed with the SDK's own WX_APP_SIGNATURE and carrying pay
        // entry metadata, so that sendReq finds an installed WeChat and starts its activity.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        AppActivity activity = start();

        JniHelper.android_weChatPay(6, 42);
        // A one-slot array lets the lambda hand the started intent back out.
        Intent[] toWeChat = new Intent[1];
        await(() -> (toWeChat[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
        // The intent's extras carry the PayReq's extData and prepayId. The booked order's map also
        // holds the prepayid, which the server added at booking.
        Map<String, String> order = server.orders.get(toWeChat[0].getStringExtra("_wxapi_payreq_extdata"));
        assertEquals("42", order.get("uid"));
        assertEquals("6", order.get("eventId"));
        assertEquals(order.get("prepayid"), toWeChat[0].getStringExtra("_wxapi_payreq_prepayid"));
    }

    @Test
    public void refusedOrderIsAFailedPay() throws Exception {
        start();
        String serverUrl = ApiClient.serverUrl;
        // No server context handles "/none", so the booking gets no data. The url is restored in
        // finally for the other tests.
        ApiClient.serverUrl = serverUrl.replace("/ws", "/none");
        try {
            JniHelper.android_weChatPay(6, 42);
            await(() -> logged("showPayResult -1"));
        } finally {
            ApiClient.serverUrl = serverUrl;
        }
    }

    @Test
    public void vibrateRunsTheVibratorForTheGivenTime() throws Exception {
        AppActivity activity = start();
        JniHelper.vibrate(300);
        await(() -> shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds() == 300);
    }

    @Test
    public void versionIsTheManifests() {
        start();
        // Expects the manifest's versionName, 1.0, through the game's call.
        assertEquals("1.0", JniHelper.android_version());
    }
}
