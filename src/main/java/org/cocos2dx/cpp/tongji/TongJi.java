/*
 * Collects device and install details and reports app launches, first installs and payments to
 * statistics servers over HTTP GET. sendInstallAndRun must run before sendRun and sendInstall,
 * because it fills the shared static fields that both requests read. On first install it also
 * writes the channel name to the private file message2.txt, and sendOK later reads that file back
 * as the channel order id. The SP_FIRST preference decides whether the install path runs.
 */
package org.cocos2dx.cpp.tongji;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.cocos2dx.cpp.utils.HttpUtil;
import org.cocos2dx.cpp.utils.MD5Util;

public class TongJi {

	private static TongJi mInstance = null;

	private static boolean isFirst = false;
	private static String uniquenessCode;
	private static int versionCode = 0;
	private static String channel;
	private static String dq;

	private static String OS;
	private static String screenSize;
	private static String simState;
	private static String simName;

	private static final String DQ_SINA_URL = "http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=json";
	private static final String COUNT_URL = "http://stats.example/IF2.php";
	private static final String MP_URL = "http://paystats.example/service_htpay.php";

	/**
	 * 获取唯一码
	 *
	 * @param context
	 * @return
	 */
	private static String getUniquenessCode(Context context) {
		String uniquenessCode = null;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Four outcomes. An id of 12 or more characters is cut to its first 12, so a 15-digit id
		// "123456789012345" gives "123456789012". A null id falls back to the Wi-Fi MAC, then to
		// the wlan0 address file. An id shorter than 12 characters is used as it is.
		String deviceId = tm.getDeviceId();
		if (deviceId != null && deviceId.length() >= 12) {
			// 直接用deviceId做为唯一码
			uniquenessCode = deviceId.substring(0, 12);
		} else if (deviceId == null) {
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			String macID = info.getMacAddress();
			if (macID != null) {
				uniquenessCode = macID;
			} else {
				try {
					Process pp = Runtime.getRuntime().exec(
							"cat /sys/class/net/wlan0/address ");
					InputStreamReader ir = new InputStreamReader(
							pp.getInputStream());
					LineNumberReader input = new LineNumberReader(ir);
					String str = "";
					// Takes the first line that is not null. If the command prints nothing, macID
					// stays null and the method returns null.
					for (; null != str;) {
						str = input.readLine();
						if (str != null) {
							macID = str.trim();// 去空格
							break;
						}
					}
					input.close();
					pp.destroy();
				} catch (IOException ex) {
					// Stores the literal text "null" here, so that text is sent as the code.
					macID = "null";
					ex.printStackTrace();
				}
				uniquenessCode = macID;
			}
		} else {
			// deviceId不足12位时直接用作唯一码
			uniquenessCode = deviceId;
		}
		return uniquenessCode;
	}

	/**
	 * 版本号
	 *
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packInfo.versionCode;
	}

	// 获取渠道标识号
	public static String getChannel(Context context) {
		String channel;
		// Uses the cached static channel if one is set. This method never assigns that field
		// itself; sendInstallAndRun does, so later calls return the cached value.
		if ((TongJi.channel != null) && (!TongJi.channel.equals(""))) {
			channel = TongJi.channel;
		} else {
			ApplicationInfo appinfo = context.getApplicationInfo();
			String sourceDir = appinfo.sourceDir;
			String ret = "";
			ZipFile zipfile = null;
			try {
				zipfile = new ZipFile(sourceDir);
				Enumeration<?> entries = zipfile.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = ((ZipEntry) entries.nextElement());
					String entryName = entry.getName();
					// The channel is encoded in the name of a marker entry in the APK's META-INF
					// folder. Only the first matching entry counts.
					if (entryName.startsWith("META-INF/fyc")) {
						ret = entryName;
						break;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (zipfile != null) {
					try {
						zipfile.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// Takes everything after the first underscore. "META-INF/fyc_abc_1" gives "abc_1". If
			// no entry matched, ret is "" and split gives one part, so the channel becomes the
			// text "null". An entry with no underscore also gives "null".
			String[] split = ret.split("_");
			channel = "null";
			if ((split != null) && (split.length >= 2)) {
				channel = ret.substring(split[0].length() + 1);
			}
		}
		return channel;
	}

	/**
	 * 获取当前手机卡状态
	 */
	private static String getSimState(Context context) {
		//电话状态
		TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		//获取卡状态 1为就绪 0为其他
		int state = tel.getSimState();
		String result = "0";
		if (state == TelephonyManager.SIM_STATE_READY) {
			result = "1";
		} else {
			result = "0";
		}
		return result;
	}

	/**
	 * 获取分辨率
	 *
	 * @param activity
	 * @return
	 */
	private static String getSize(Activity activity) {
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		// The values are doubles, so the result looks like "1080.0*1920.0", not "1080*1920".
		double width = metric.widthPixels;
		double height = metric.heightPixels;
		return width + "*" + height;
	}

	/**
	 * 获取当前安卓版本
	 */
	private static String getOs() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 电信运营商
	 */
	private static String getSimName(Context context) {
		// Stays "" if the operator is null. Listed codes map to the short tags yd, lt and dx, and
		// any other code maps to "other".
		String simname = "";
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();
		if (operator != null) {
			if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
				// 中国移动
				simname = "yd";
			} else if (operator.equals("46001") || operator.equals("46006")) {
				// 中国联通
				simname = "lt";
			} else if (operator.equals("46003") || operator.equals("46011")) {
				// 中国电信
				simname = "dx";
			} else {
				simname = "other";
			}
		}
		return simname;
	}

	/**
	 * 获取sina归属地
	 */
	private static String getDq() {
		return HttpUtil.getInstance().sendGETRequest(DQ_SINA_URL, "");
	}

	/**
	 * 统计安装和启动的请求
	 *
	 * @param activity
	 */
	public static void sendInstallAndRun(final Activity activity) {
		// All of the collection work, including the network lookups, runs on a new thread. The
		// caller returns at once.
		Thread thread = new Thread() {
			@Override
			public void run() {
				// Defaults to true, so a device with no stored flag takes the install path.
				isFirst = (Boolean) SPUtils.get(activity, Constant.SP_FIRST, true);
				if (isFirst) {
					// 唯一码
					channel = getChannel(activity);
					uniquenessCode = getUniquenessCode(activity);
					// The IP-based region lookup is done over the network only on first install.
					// Later launches read the stored reply, or the text "null" if none was stored.
					dq = getDq();
					simName = getSimName(activity);
					versionCode = getVersionCode(activity);
					OS = getOs();
					screenSize = getSize(activity);
					simState = getSimState(activity);

					SPUtils.put(activity, Constant.SP_CHANNEL, channel);
					SPUtils.put(activity, Constant.SP_UNIQUENESSCODE, uniquenessCode);
					// SP_FIRST is cleared here, before any request is sent. If the install request
					// then fails, it is not sent again on later launches.
					SPUtils.put(activity, Constant.SP_FIRST, false);
					SPUtils.put(activity, Constant.SP_SINAJSON_DQ, dq);
				} else {
					channel = getChannel(activity);
					uniquenessCode = getUniquenessCode(activity);
					dq = SPUtils.get(activity, Constant.SP_SINAJSON_DQ, "null").toString();
					simName = getSimName(activity);
					versionCode = getVersionCode(activity);
					OS = getOs();
					screenSize = getSize(activity);
					simState = getSimState(activity);
				}
				// If sendRun throws, the catch below skips both the file write and sendInstall.
				try {
					// 启动统计
					sendRun();
					// 安装统计
					if (isFirst) {
						String channelName = getChannel(activity);
						String FILE_NAME2 = "message2.txt";
						FileOutputStream fos;
						try {
							// openFileOutput(String name,int mode)
							// name：输出文件的文件名 (默认情况下所生成的文件都存放在/data/data/<package name>/files/目录下)
							// mode: 操作权限 (MODE_PRIVATE,MODE_WORLD_READABLE,MODE_WORLD_WRITEABLE,MODE_APPEND)
							fos = activity.openFileOutput(FILE_NAME2, Context.MODE_APPEND);
							// write(byte[] buffer)
							fos.write(channelName.getBytes());
							fos.close();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						sendInstall();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}

	/**
	 * Reads the static fields, so sendInstallAndRun must fill them first. The key is the MD5 of
	 * "run" followed by channel, code, version and timestamp, each joined with "A". Channel "abc",
	 * code "123456789012", version 5 and time T give "runAabcA123456789012A5AT". Only simName is
	 * URL-encoded.
	 */
	private static void sendRun() throws Exception {
		// 启动统计
		String timeStamp = String.valueOf(System.currentTimeMillis());
		HttpUtil.getInstance().sendGETRequest(COUNT_URL, "ri=" + channel + "&op=run&mac=" + uniquenessCode + "&vs=" + versionCode + "&tm=" + timeStamp + "&key=" +
				MD5Util.getMD5String("runA" + channel + "A" + uniquenessCode + "A" + versionCode + "A" + timeStamp) + "&dq=" + dq + "&sc=" + screenSize + "&os=" + OS + "&jrs=" + URLEncoder.encode(simName, "UTF-8") + "&ss=" + simState);
	}

	/**
	 * Same query as sendRun with op=install. The key begins with "install" instead of "run".
	 */
	private static void sendInstall() throws Exception {
		// 安装统计
		String timeStamp = String.valueOf(System.currentTimeMillis());
		HttpUtil.getInstance().sendGETRequest(COUNT_URL, "ri=" + channel + "&op=install&mac=" + uniquenessCode + "&vs=" + versionCode + "&tm=" + timeStamp + "&key=" +
				MD5Util.getMD5String("installA" + channel + "A" + uniquenessCode + "A" + versionCode + "A" + timeStamp) + "&dq=" + dq + "&sc=" + screenSize + "&os=" + OS + "&jrs=" + URLEncoder.encode(simName, "UTF-8") + "&ss=" + simState);
	}

	/**
	 * 统计付费
	 */
	public static String sendOK(final Activity activity, final String money, final String result, final String orderNo, final String payType, final String time) {
		// A one-element array lets the worker thread hand its response back to this method,
		// because a local variable captured by the inner class must be effectively final.
		final String[] responseHolder = {null};
		final String channelOrderId;
		String orders = null;
		try {
			// The file holds whatever channel names the install path appended. If the file is
			// missing, orders stays null, and the query below then carries the text "null".
			FileInputStream read = activity.openFileInput("message2.txt");
			byte buffer[] = new byte[1024];
			StringBuilder sb = new StringBuilder();
			int len;

			//read.read(buffer)每次从输入流读字节数组buffer的大小个字节，并返回所读取的字节数
			while ((len = read.read(buffer)) != -1) {
				sb.append(new String(buffer, 0, len));
			}
			read.close();
			orders = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		channelOrderId = orders;
		// 付费统计
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					// The source is fixed at 8. The key is the MD5 of all fields joined with "a"
					// and ending in 8, so money "6", result "1", id "abc", order "X", type "w" and
					// time "t" give "6a1aabcaXawata8".
					responseHolder[0] = HttpUtil.getInstance().sendGETRequest(MP_URL, "money=" + money + "&result=" + result + "&channelOrderId=" + channelOrderId + "&orderNo=" + orderNo + "&payType=" + payType + "&time=" + time + "&source=" + 8 + "&key=" + MD5Util.getMD5String(money + "a" + result + "a" + channelOrderId + "a" + orderNo + "a" + payType + "a" + time + "a" + 8));
					Log.e("zxf1", responseHolder[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
		try {
			// Joining makes the call block until the request finishes, so the response can be
			// returned. If the wait is interrupted, the interrupt flag is set again and the holder
			// may still be null.
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return responseHolder[0];
	}

}
