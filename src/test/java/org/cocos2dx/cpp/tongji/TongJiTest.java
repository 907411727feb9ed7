/*
 * Tests TongJi's channel and device code by reaching its private static state through reflection.
 */
package org.cocos2dx.cpp.tongji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TongJiTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * TongJi caches the channel in a static field, so it is cleared before each test to keep an
     * earlier read from leaking in.
     */
    @Before
    public void forgetTheChannel() throws Exception {
        Field channel = TongJi.class.getDeclaredField("channel");
        channel.setAccessible(true);
        channel.set(null, null);
    }

    @Test
    public void channelComesFromTheFycEntryOfTheApk() throws Exception {
        // The default app has no fyc entry in its apk, which gives the string "null", not a null
        // reference.
        assertEquals("null", TongJi.getChannel(app));

        // A temporary apk whose META-INF holds an empty fyc_ entry; the channel is the rest of
        // that entry's name.
        File apk = File.createTempFile("app", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.putNextEntry(new ZipEntry("META-INF/fyc_xiaomi_2"));
        }
        app.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("xiaomi_2", TongJi.getChannel(app));
    }

    @Test
    public void deviceCodeIsTheDeviceIdCutTo12OrTheMac() throws Exception {
        Method code = TongJi.class.getDeclaredMethod("getUniquenessCode", Context.class);
        code.setAccessible(true);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);

        // A 15-digit device id is cut to its first 12 digits, and a shorter id is kept whole.
        // Without an id, the Wi-Fi MAC address is used.
        shadowOf(telephony).setDeviceId("861234567890123");
        assertEquals("861234567890", code.invoke(null, app));
        shadowOf(telephony).setDeviceId("86123");
        assertEquals("86123", code.invoke(null, app));
        shadowOf(telephony).setDeviceId(null);
        assertEquals(app.getSystemService(WifiManager.class).getConnectionInfo().getMacAddress(), code.invoke(null, app));
    }
}
