/*
 * Static entry points that connect the Cocos2d-x game to Android and its SDKs: YSDK login, sharing
 * and payment, rewarded ads from three providers, file and native-library management, app restart,
 * screen orientation and device queries. Init has to run before the YSDK calls, because it
 * initializes YSDKApi, registers one YSDKCallback for user, crash-report and anti-addiction
 * events, and installs the screenshot capturer and share callback. Results go back to native code
 * through the native methods, such as onUpdateGame after a successful payment and onGuangGaoBack
 * after an ad reward. Many methods reach the running activity through the static
 * AppActivity.mInstansethis, so it must be set before they are called.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.tmgp.gogotank.R;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.IShareApi;
import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.share.impl.ShareRet;
import com.tencent.ysdk.module.user.UserListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class GGDeviceSDKCom {
    /**
     * Log tag used by every Log.d call in this class.
     */
    public static String TAG="gogotank";
    public static String mlibsdownloadDir="";
    /**
     * Passed as the pass-through info on each share call; the share callback registered in Init
     * logs it back as extInfo.
     */
    private static final String EXTRA_INFO = "demo_sdk";
	/**
	 * These five fields are null until Init runs, and after that they all refer to the same
	 * YSDKCallback object.
	 */
	public static BuglyListener sBuglyListener;
    public static UserListener sUserListener;
    public static PayListener sPayListener;
    public static AntiAddictListener sAntiAddictListener;
    public static AntiRegisterWindowCloseListener sRegisterWindowCloseListener;

    /**
     * Builds the screenshot used for YSDK sharing. It renders the activity's decor view into its
     * drawing cache and crops off the status bar by starting the copy at the top of the visible
     * frame. For example, on a 1080x2340 display with a 72-pixel status bar the result is
     * 1080x2268, taken from y=72. The drawing cache is destroyed and disabled again once the crop
     * is made.
     */
    private static Bitmap getCacheBitMap(){

        View view = AppActivity.mInstansethis.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is where the app content starts, so it serves as
        // the status bar height.
        int statusBarHeight = rect.top;
        WindowManager windowManager = AppActivity.mInstansethis.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The width and height come from the full display metrics, not from the view's own size.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0,
                statusBarHeight, width, height - statusBarHeight);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);

        return bitmap;
    }
	//初始化WX QQ sdk
    public static void Init(String unionid, String zoneid, String ddatac14, String languageCode) {
        Log.d(TAG, "GGDeviceSDKCom Init++++++++++++++++++++++++++++++++++++");
		// The SDK is initialized first and then told which activity hosts it by its fully
		// qualified class name, which has to match AppActivity's package and name.
		YSDKApi.init();
		YSDKApi.setMainActivity("org.cocos2dx.cpp.AppActivity");

		// One callback object serves as all five listeners and is kept in the static fields. User,
		// crash-report and anti-addiction events are registered with YSDKApi here, while
		// sPayListener is only stored; c2j_recharge passes its own pay listener instead.
		YSDKCallback YSDKcallback = new YSDKCallback();
		sBuglyListener = YSDKcallback;
		sUserListener = YSDKcallback;
		sPayListener = YSDKcallback;
		sAntiAddictListener = YSDKcallback;
		sRegisterWindowCloseListener = YSDKcallback;
		YSDKApi.setUserListener(YSDKcallback);
		YSDKApi.setBuglyListener(YSDKcallback);
		YSDKApi.setAntiAddictListener(YSDKcallback);
		YSDKApi.setAntiRegisterWindowCloseListener(YSDKcallback);

        //分享具体实现
        YSDKApi.setScreenCapturer(new IScreenImageCapturer() {
            @Override
            public Bitmap caputureImage() {
                return getCacheBitMap();
            }
        });
        // The share callback is registered only when getInstance returns an instance; each share
        // result is only logged, with its share type, error code and pass-through info.
        IShareApi shareProxy = ShareApi.getInstance();
        if (shareProxy != null) {
            shareProxy.regShareCallBack(new ShareCallBack() {
                @Override
                public void onSuccess(ShareRet shareRet) {
                    Log.d(TAG,"分享成功！  分享路径：" + shareRet.shareType.name() + " 透传信息：" + shareRet.extInfo);
                }

                @Override
                public void onError(ShareRet shareRet) {
                    Log.d(TAG,"分享失败  分享路径：" + shareRet.shareType.name() + " 错误码：" + shareRet.retCode + " 错误信息：" + shareRet.retMsg + " 透传信息：" + shareRet.extInfo);
                }

                @Override
                public void onCancel(ShareRet shareRet) {
                    Log.d(TAG,"分享用户取消！  分享路径：" + shareRet.shareType.name() + " 透传信息：" + shareRet.extInfo);
                }
            });
        }

        // Both device identifiers are requested at the end of Init; their return values are not
        // kept here.
        YSDKApi.getQImei();
        YSDKApi.getQImei36();
    }

    /**
     * Reports the current time as the execution time for an anti-addiction instruction of type 1,
     * 2 or 3; any other type sends no report.
     */
    public static void executeInstruction(AntiAddictRet ret) {
        // 指令类型 1、2、3 均上报执行时间
        switch (ret.type) {
            case 1:
                YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
                break;
            case 2:
                YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
                break;
            case 3:
                YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
                break;
        }

    }

    //QQ登录 执行登录
    public static void QQLogin() {
        Log.d(TAG, "GGDeviceSDKCom QQLogin++++++++++++++++++++++++++++++++++++");
        // Login starts only when the QQ app is installed; otherwise a long toast asks the user to
        // install it and no login is attempted.
        if (!YSDKApi.isPlatformInstalled(ePlatform.QQ)) {
            Toast.makeText(AppActivity.mInstansethis, "请安装最新版的QQ", Toast.LENGTH_LONG).show();
        } else {
            YSDKApi.login(ePlatform.QQ);
        }
    }

    //微信登录 执行登录
    public static void WXLogin() {
        Log.d(TAG, "GGDeviceSDKCom WXLogin++++++++++++++++++++++++++++++++++++");
        // Same check as QQLogin, but for the WeChat app.
        if (!YSDKApi.isPlatformInstalled(ePlatform.WX)) {
            Toast.makeText(AppActivity.mInstansethis, "请安装最新版的微信app", Toast.LENGTH_LONG).show();
        } else {
            YSDKApi.login(ePlatform.WX);
        }
    }

    //游客登录 执行登录
    public static void LeLogin() {
        Log.d(TAG, "GGDeviceSDKCom LeLogin++++++++++++++++++++++++++++++++++++");
        // Guest login needs no installed app, so there is no platform check.
        YSDKApi.login(ePlatform.Guest);
    }

    //登出账号
    public static void Logout() {
        Log.d(TAG, "GGDeviceSDKCom Logout++++++++++++++++++++++++++++++++++++");
        YSDKApi.logout();
    }

    public static void QQShare(String json, String name, String strfile) {
        // Decodes the image at strfile and shares it with the fixed title and description; json
        // and name are not read. If the file cannot be decoded, decodeFile returns null and that
        // null is what gets passed on.
        Bitmap bitmap = BitmapFactory.decodeFile(strfile);
		ShareApi.getInstance().shareToQQFriend(bitmap,share_title,share_desc1, EXTRA_INFO);
    }

    public static void QZoneShare(String json, String name,String strfile) {
        // Same as QQShare, but the target is QZone.
        Bitmap bitmap = BitmapFactory.decodeFile(strfile);
        ShareApi.getInstance().shareToQZone(bitmap,share_title,share_desc1, EXTRA_INFO);
    }

    /**
     * Title and description used by all four share methods.
     */
    public static String share_title = "超合金坦克大战";
    public static String share_desc1 = "好游戏邀你一起来玩!打造经典创意FC上的坦克大战游戏,赶快来开炮吧!";
    public static String openid=";";
	public static native  void onLogin(String openid,String openkey,String pf,int nSex,int nAge);
    /**
     * Native hook that c2j_recharge calls when a payment reports success.
     */
    public static native  void onUpdateGame();
    /**
     * Encodes bmp as PNG, where the quality value 100 has no effect because PNG is lossless, and
     * returns the bytes. When needRecycle is true the bitmap is recycled right after compression,
     * so the caller must not draw or reuse it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String buildTransaction(final String type) {
        // Appends the current epoch milliseconds to type; for example, type "img" at 1234 ms gives
        // "img1234", and a null type gives just "1234". Two calls in the same millisecond with the
        // same type return equal strings.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void WXShare(String json, String name, String strfile) {
        Log.d(TAG, " public static void WXShare WXShare++++++++++++++++++++++++++++++++++++"+strfile);
        Bitmap bitmap = BitmapFactory.decodeFile(strfile);
        ShareApi.getInstance().shareToWXFriend(bitmap,share_title,share_desc1, EXTRA_INFO);
    }

    public static void WXTimeShare(String json, String name, String strfile) {
        Bitmap bitmap = BitmapFactory.decodeFile(strfile);
        ShareApi.getInstance().shareToWXTimeline(bitmap,share_title,share_desc1, EXTRA_INFO);
    }

    //支付 执行支付
	public static native  void recharge(String zoneId,String itemId,boolean bConsumeMaterial,byte[] imageBytes,int price,String extAttr);
	/**
	 * Buys one unit of itemId in zoneId through YSDKApi.buyGoods. sValue must be a decimal
	 * integer, because parseInt throws NumberFormatException before any purchase starts; for
	 * example, "600" sets price 600. Name, description and unit are fixed texts, and the launcher
	 * icon is PNG-encoded and sent as the item image.
	 */
	public static void c2j_recharge(String zoneId, String itemId, String sValue) {
		final PayItem item = new PayItem();
		item.id = itemId;
		item.name = "道具";
		item.desc = "描述";
		item.price = Integer.parseInt(sValue);
		item.num = 1;
		item.unit = "道具单位";

		Log.d(TAG, " c2j_recharge++++++++++++++++++++++++++++++++++++"+"zoneId="+zoneId+"  itemId="+itemId+"  sValue="+sValue);
		Bitmap bitmap = BitmapFactory.decodeResource(AppActivity.mInstansethis.getResources(), R.mipmap.ic_launcher);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] buf = baos.toByteArray();
		String midasAppKey = "YOUR_MIDAS_APP_KEY";
		YSDKApi.buyGoods(false, zoneId, item, midasAppKey, buf, "midasExt", "ysdkExt", new PayListener() {
			@Override
			public void OnPayNotify(PayRet payRet) {
				Log.d(TAG, "OnPayNotify++++++++++++++++ret=" + payRet.ret);
				// When ret is 0, payState gives the outcome: 0 is success and calls native
				// onUpdateGame, 1 is a user cancel, 2 is an error and -1 is unknown. Only case 0
				// tells native code anything.
				if (payRet.ret == 0) {
					switch (payRet.payState) {
						case 0:
							Log.d(TAG, "⽤户⽀付成功，⽀付⾦额" + payRet.realSaveNum +
									";使⽤渠道：" + payRet.payChannel + ";发货状态：" +
									payRet.provideState + ";业务类型：" + payRet.extendInfo +
									";建议查询余额：" + payRet.toString());
							onUpdateGame();
							break;
						case 1:
							Log.d(TAG, "⽤户取消⽀付：" + payRet.toString());
							break;
						case 2:
							Log.d(TAG, "⽀付异常" + payRet.toString());
							break;
						case -1:
							Log.d(TAG, "⽤户⽀付结果未知，建议查询余额：" + payRet.toString());
							break;
						default:
							break;
					}
				} else if (payRet.flag == 4002) {
					Log.d(TAG, "⽀付失败，参数错 误" + payRet.toString());
				}
			}
		});
	}

	//启动url
	public static void startURL(String url) {
		// Opens url with ACTION_VIEW so the system picks a handler, such as a browser. If no app
		// can handle it, startActivity throws ActivityNotFoundException.
		Log.d(TAG, " public static void startURL++++++++++++++++++++++++++++++++++++"+url);
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		AppActivity.mInstansethis.startActivity(intent);
	}

    // 删除文件夹和文件夹里面的文件
    public static boolean deleteDirectory(String dir) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        // Deletes the tree depth first: files go through deleteSingleFile, subdirectories through
        // a recursive call, and the directory itself last, because File.delete fails on a
        // non-empty directory. A trailing separator has already been added, so "a/b" and "a/b/"
        // are treated the same.
        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            // A missing path or a plain file returns false and deletes nothing.
            Log.d(TAG, "删除目录失败：" + dir + "不存在！");
            return false;
        }
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        // The first failed child deletion stops the loop, and the whole call returns false;
        // anything removed before that stays removed.
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } // 删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {
            Log.d(TAG, "删除目录失败！");
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            Log.d(TAG, "--Method--Copy_Delete.deleteDirectory: 删除目录" + dir + "成功！");
            return true;
        } else {
			Log.d(TAG, "删除目录：" + dir + "失败！");
            return false;
        }
	}

	/**
	 * Dispatches on the kind of path: an existing regular file goes to deleteSingleFile and any
	 * other existing path goes to deleteDirectory. A missing path returns false.
	 */
	public static boolean deleteFile(String filePath) {
		File file = new File(filePath);
        if (!file.exists()) 
		{
            Log.d(TAG, "删除文件失败:" + filePath + "不存在！");
            return false;
		}
		if (file.isFile()) {
			return deleteSingleFile(filePath);
		} else {
			return deleteDirectory(filePath);
		}
	}

    // 删除单个文件
    public static boolean deleteSingleFile(String filePath){
        // Returns true only when the path exists, is a regular file and File.delete succeeds; a
        // directory path is logged as missing and returns false.
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除 
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.d(TAG, "--Method--Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
                return true;
            } else {
                Log.d(TAG, "删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            Log.d(TAG, "删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }


	//复制文件
	static public void copyFile(final File source, final File target) throws IOException
	{
		// Parent directories and an empty target are created first, because FileOutputStream can
		// create the file itself but not missing parent directories.
		if(!target.exists())
		{
			target.getParentFile().mkdirs();
			target.createNewFile();
		}
		FileChannel inChannel = null;
		FileChannel outChannel = null;
		try
		{
			inChannel   =   new   FileInputStream(source).getChannel();
			outChannel = new FileOutputStream(target).getChannel();
			// Opening the output stream truncates any existing target. The copy then requests
			// inChannel.size() bytes from position 0 in a single transferFrom.
			outChannel.transferFrom(inChannel, 0, inChannel.size());
		}
		finally
		{
			// Both channels are closed in finally even when opening or copying throws, and the
			// exception still reaches the caller.
			if(inChannel!= null)
				inChannel.close();
			if(outChannel!= null)
				outChannel.close();
		}
	}

    /**
     * Native hook that doGuangGao calls when an ad provider reports the reward, passing the ad
     * type and gift unchanged.
     */
    public static native void onGuangGaoBack(int type,int gift);
    public static native void saveApplicationSOVersionOK();
    /**
     * Moves each downloaded libMyGame.so from files/templibs/<abi>/ to
     * files/libs/<abi>/libMyGame<version>.so, for arm64-v8a and armeabi-v7a when present. For
     * example, version "12" gives libs/arm64-v8a/libMyGame12.so. An IOException from copying
     * propagates and skips the preference update and the native notice.
     */
    public static void saveApplicationSOVersion(String version) throws IOException {
        String libName = "";
        String filesDir =  "" +AppActivity.mInstansethis.getFilesDir();
        libName = filesDir + "/templibs/arm64-v8a/libMyGame.so";
        File inputFile =new File(libName);
        if(inputFile.exists()) {
        	Log.d(TAG, "copyFile1 getFilesDir="+filesDir);
            File outFile =new File(filesDir + "/libs/arm64-v8a/libMyGame" + version + ".so");
            copyFile(inputFile,outFile);
            // The temp copy is deleted after copying, so a later call does not copy the same
            // library again.
            inputFile.delete();
		}

        libName = filesDir + "/templibs/armeabi-v7a/libMyGame.so";
        inputFile =new File(libName);
        if(inputFile.exists()) {
        	Log.d(TAG, "copyFile2 getFilesDir="+filesDir);
            File outFile =new File(filesDir + "/libs/armeabi-v7a/libMyGame" + version + ".so");
            copyFile(inputFile,outFile);

            inputFile.delete();
		}

		SharedPreferences pref = AppActivity.mInstansethis.getSharedPreferences("ggVersion", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// The previous version is saved as version_old only when it differs, so saving the same
		// version twice keeps the older value in version_old.
		String oldSoVers = pref.getString("version","");

		if(!oldSoVers.equals(version)){
			editor.putString("version_old", oldSoVers);
		}
		editor.putString("version", version);

		// commit writes synchronously, so the preferences are stored before
		// saveApplicationSOVersionOK notifies native code.
		editor.commit();
		saveApplicationSOVersionOK();
    }
    public static void doRestratApplication() throws IOException {
		// Restarts the app by scheduling a launcher intent for AppActivity 3000 ms from now with
		// an RTC alarm, which does not wake a sleeping device. It then finishes every activity in
		// the task and ends the process. The alarm must be set first, because nothing in this
		// process runs after the kill.
		Log.d(TAG, "doRestratApplication");
		String packageName = Cocos2dxHelper.getCocos2dxPackageName();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		ComponentName cn = new ComponentName(packageName, "org.cocos2dx.cpp.AppActivity");
		intent.setComponent(cn);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Context context = Cocos2dxActivity.getContext();
		// The time-based request code keeps each restart PendingIntent separate from earlier ones.
		PendingIntent restartIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 3000, restartIntent);
		AppActivity.mInstansethis.finishAffinity();
		android.os.Process.sendSignal(android.os.Process.myPid(), android.os.Process.SIGNAL_QUIT);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
    }

    public static String getAndroidID()
    {
        // ANDROID_ID from secure settings; a null result becomes "", so callers never receive
        // null.
        String androidID = Settings.Secure.getString(AppActivity.mInstansethis.getContentResolver(), Settings.Secure.ANDROID_ID);
        if(androidID==null)
        {
            androidID="";
        }
        return androidID;
    }
    public static String getLocalMacAddress() {
		// Returns the Android ID prefixed with "yk"; for example, ID "abc" gives "ykabc", and an
		// unavailable ID gives just "yk".
		return "yk" + getAndroidID();
    }

	//设置横竖屏
	public static void select_landscape_protrait(int nLandscapeOrProtrait) {
		// 0 requests landscape, 1 requests portrait, and any other value lets the sensor choose
		// among all four orientations.
		AppActivity mInstance = AppActivity.mInstansethis;
		if (0 == nLandscapeOrProtrait) {
			mInstance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
		} else if (1 == nLandscapeOrProtrait) {
			mInstance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
		} else {
			mInstance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);//自动旋转
		}

	}

    public static void doGuangGao(final int nType,final  int nAdsType,final int gift) {
		// Shows a rewarded ad chosen by nAdsType: 1 uses the Google ad already loaded into
		// AppActivity.mRewardedAd, 2 loads and then shows a TTAdSdk reward video, and 3 loads a
		// RewardVideoAD and shows it once cached. Any other value does nothing. The work is posted
		// to the UI thread because showing ads drives the activity's views, so this method returns
		// before any ad appears.
		AppActivity.mInstansethis.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "doGuangGao11111111:" + nType + " nAdsType=" + nAdsType + " gift=" + gift);
				if (nAdsType == 1) {//Google广告
					// If no Google ad is loaded yet, the call only logs; this method never loads
					// one.
					if (AppActivity.mRewardedAd != null) {
						Log.d(TAG, "doGuangGao222222222:" + nType + " " + gift);
						AppActivity.mRewardedAd.show(AppActivity.mInstansethis, new OnUserEarnedRewardListener() {
							@Override
							public void onUserEarnedReward(RewardItem rewardItem) {
								// Handle the reward.
								Log.d(TAG, "The user earned the reward.");
								GGDeviceSDKCom.onGuangGaoBack(nType,gift);
							}
						});
					} else {
						Log.d(TAG, "The rewarded ad wasn't ready yet.");
					}
				} else if (nAdsType == 2) {//穿山甲广告

					// The TTAdNative instance is created on first use and kept in AppActivity for
					// later calls.
					if (AppActivity.mTTAdNative == null) {
						AppActivity.mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppActivity.mInstansethis);
					}

					if (AppActivity.mTTAdNative != null) {
						Log.d(TAG, "doGuangGao222222222mTTAdNative:");
						// Requests a horizontal reward video with a fixed code id, user id and
						// media extra.
						AdSlot adSlot = new AdSlot.Builder()
								.setCodeId("YOUR_PANGLE_CODE_ID")
								.setUserID("tag123")//用户id,必填参数
								.setMediaExtra("media_extra")//附加参数，可选
								.setOrientation(TTAdConstant.HORIZONTAL)//必填参数，期望视频的播放方向
								.setAdLoadType(TTAdLoadType.PRELOAD)//用于标注此次的广告请求用途为预加载
								.build();

						AppActivity.mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
							@Override
							public void onError(int code, String message) {
								Log.d(TAG, "Callback --> onError: " + code + ", " + message);
							}

							@Override
							public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
								Log.d(TAG, "Callback --> onRewardVideoAdLoad: ");
							}

							@Override
							public void onRewardVideoCached() {
								Log.d(TAG, "Callback --> onRewardVideoCached");
							}

							@Override
							public void onRewardVideoCached(TTRewardVideoAd ad) {
								Log.d(TAG, "Callback --> onRewardVideoCached222");
								// The listener is attached before showRewardVideoAd so that
								// interaction events of this ad reach it.
								ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
									// Both onRewardVerify and onRewardArrived can report the
									// reward; this flag makes onGuangGaoBack run at most once per
									// loaded ad.
									private boolean bRewarded = false;

									@Override
									public void onAdShow() {
										Log.d(TAG, "setRewardAdInteractionListener --> onAdShow");
									}

									@Override
									public void onAdVideoBarClick() {
										Log.d(TAG, "setRewardAdInteractionListener --> onAdVideoBarClick");
									}

									@Override
									public void onAdClose() {
										Log.d(TAG, "setRewardAdInteractionListener --> onAdClose");
									}

									@Override
									public void onVideoComplete() {
										Log.d(TAG, "setRewardAdInteractionListener --> onVideoComplete");
									}

									@Override
									public void onVideoError() {
										Log.d(TAG, "setRewardAdInteractionListener --> onVideoError");
									}

									@Override
									public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String s) {
										Log.d(TAG, "setRewardAdInteractionListener --> onRewardVerify rewardVerify="+rewardVerify + " rewardAmount=" + rewardAmount + " rewardName=" + rewardName+" code="+code+ " msg="+s);
										// Here a reward counts when code is 0, and only the first
										// report grants it.
										if(code==0 && !bRewarded){
											bRewarded = true;
											GGDeviceSDKCom.onGuangGaoBack(nType,gift);
										}
									}

									@Override
									public void onSkippedVideo() {
										Log.d(TAG, "setRewardAdInteractionListener --> onSkippedVideo");
									}

									@Override
									public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
										Log.d(TAG, "setRewardAdInteractionListener --> onRewardArrived isRewardValid="+isRewardValid+" rewardType="+rewardType + " extraInfo.toString()="+extraInfo.toString());
										if(isRewardValid && !bRewarded) {
											bRewarded = true;
											GGDeviceSDKCom.onGuangGaoBack(nType, gift);
										}
									}
								});
								ad.showRewardVideoAd(AppActivity.mInstansethis, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
							}
						});
					}
				} else if (nAdsType == 3) {//广点通广告
					final String posId = "YOUR_GDT_POS_ID";//广点通
					// A new ad object is created and stored in AppActivity.mRewardVideoAD on each
					// call, so its listener's bRewarded flag starts false for every ad.
					AppActivity.mRewardVideoAD = new RewardVideoAD(AppActivity.mInstansethis,posId, new RewardVideoADListener() {
						private boolean bRewarded = false;

						@Override
						public void onADLoad() {
							Log.d(TAG, "RewardVideoAD onADLoad");
							// 这里加载广告成功，这里还不能播放视频
							// 需要调showAD()之后才开始播放视频素材

						}

						@Override
						public void onVideoCached() {
							Log.d(TAG, "RewardVideoAD onVideoCached");
							// 视频素材加载完毕，在onVideoCached后播放视频不需要手动调用loadAD
							// 直接调用showAD方法即可进行广告展示
							if (!AppActivity.mRewardVideoAD.hasShown()) {
								if (AppActivity.mRewardVideoAD.isValid()) {
									AppActivity.mRewardVideoAD.showAD();
								} else {
									Log.d(TAG, "激励视频广告已过期，请再次请求广告后进行广告展示！");
								}
							} else {
								Log.d(TAG, "此条广告已经展示过，请再次请求广告后进行广告展示！");
							}
						}


						@Override
						public void onADShow() {
							Log.d(TAG, "RewardVideoAD onADShow");
						}

						@Override
						public void onADExpose() {
							Log.d(TAG, "RewardVideoAD onADExpose");
						}

						@Override
						public void onReward(Map<String, Object> map) {
							Log.d(TAG, "RewardVideoAD onReward");

							// onReward and onVideoComplete can both arrive for one ad; the flag
							// limits the native reward callback to the first of them.
							if (!bRewarded) {
								bRewarded = true;
								GGDeviceSDKCom.onGuangGaoBack(nType,gift);
							}
						}

						@Override
						public void onADClick() {
							Log.d(TAG, "RewardVideoAD onADClick");
						}

						@Override
						public void onVideoComplete() {
							Log.d(TAG, "RewardVideoAD onVideoComplete");

							if (!bRewarded) {
								bRewarded = true;
								GGDeviceSDKCom.onGuangGaoBack(nType,gift);
							}
						}

						@Override
						public void onADClose() {
							Log.d(TAG, "RewardVideoAD onADClose");
						}

						@Override
						public void onError(AdError adError) {
							Log.d(TAG, "RewardVideoAD onError code=" + adError.getErrorCode() + " msg="  +adError.getErrorMsg());
						}
					});

					// Loading starts here, and display happens later in onVideoCached.
					AppActivity.mRewardVideoAD.loadAD();


				}
			}
		});
    }

    /**
     * Reads the primary ABI from the ro.product.cpu.abi property through getprop and maps it to a
     * library folder name. Any exception while running the command or reading its output,
     * including a missing output line, leaves the default "armeabi".
     */
    public static String getCPUABI() {
        String type = "x86";
        String sABI = "armeabi";
        try
        {
            Runtime runtime = Runtime.getRuntime();
            Process process=runtime.exec("getprop ro.product.cpu.abi");
            InputStreamReader in = new InputStreamReader(process.getInputStream());
            BufferedReader reader=new BufferedReader(in);
            String sLine = reader.readLine();
            reader.close();
            process.destroy();
            // x86 is checked first, so "x86_64" maps to "x86"; "arm64-v8a" maps to itself, and a
            // value matching none of the three stays "armeabi".
            if(sLine.contains(type)){//x86
                sABI = type;
            }else{//arm
                if(sLine.contains("armeabi-v7a")){//ARM V7
                    sABI = "armeabi-v7a";
                } else if(sLine.contains("arm64-v8a")){//ARM V8
                    sABI = "arm64-v8a";
                }
            }
        }
        catch (Exception e) {

        }
        return sABI;
    }
}
