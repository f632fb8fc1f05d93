/*
 * Handles the YSDK callbacks for login, wake-up, user-info queries, payment, crash reports,
 * anti-addiction and the real-name window, turning each into log lines, toasts or calls on
 * GGDeviceSDKCom. A successful login in OnLoginNotify reads the cached login record and shows the
 * launch gift view. For platforms 1 and 2 it then starts a user-info query, and the answer comes
 * back through OnRelationNotify, which reports the player to GGDeviceSDKCom.onLogin. For platform
 * 7 it calls onLogin directly. Every toast uses the static AppActivity.mInstansethis, and each
 * engine call is posted with runOnGLThread.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.widget.Toast;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.launchgift.LaunchGiftApi;
import com.tencent.ysdk.module.launchgift.OnLaunchGiftListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.SimpleDateFormat;
import java.util.Date;

class YSDKCallback implements UserListener, BuglyListener ,PayListener,AntiAddictListener,AntiRegisterWindowCloseListener{

	static String UID = "00000000";
	
    /**
     * Registers the shared giftListener before the check, so gift notifications reach it even when
     * no view is shown. The Android ID is set as the game UID before the view opens.
     */
    public static void autoShowLaunchGiftViewOnLaunch()
   {
        Log.d(GGDeviceSDKCom.TAG, "autoShowLaunchGiftViewOnLaunch");
		LaunchGiftApi.getInstance().regOnLaunchGiftListener(giftListener);
		if (LaunchGiftApi.getInstance().checkLaunchGift())
		{
             Log.d(GGDeviceSDKCom.TAG, "showLaunchGiftView");
			LaunchGiftApi.getInstance().setGameUID(GGDeviceSDKCom.getAndroidID());

			LaunchGiftApi.getInstance().showLaunchGiftView();
		}
   }

	@Override
	public void OnLoginNotify(UserLoginRet ret) {
		Log.d(GGDeviceSDKCom.TAG,"called");

		Log.d(GGDeviceSDKCom.TAG,"ret.flag"+ret.flag);
		Log.d(GGDeviceSDKCom.TAG,ret.toString());

			//数据上传
		YSDKApi.reportGameRoleInfo(
				"zoneId",
				"zoneName",
				"roleId",
				"roleName",
				9L,
				9L,
				9L,
				null);

		// Flag 0 is success. Every other case ends in logout: most show a toast explaining the
		// reason, while 3100 and unknown flags log out silently.
		switch (ret.flag) {
			case 0:
				// 获取cache中的数据判断是否登陆以及平台信息
				UserLoginRet loginRet = new UserLoginRet();
				// Fills the fresh object from the SDK's cache. From here on the record's own ret
				// and platform fields, not those of the callback argument, decide the outcome.
				YSDKApi.getLoginRecord(loginRet);
				Log.d(GGDeviceSDKCom.TAG,"flag: "+loginRet.flag);
				Log.d(GGDeviceSDKCom.TAG,"platform: "+ loginRet.platform);
				// A nonzero ret in the cached record logs out and returns early, so neither the
				// gift view nor the anti-addiction start runs.
				if (loginRet.ret != 0) {
					Toast.makeText(AppActivity.mInstansethis, "UserLogin error!!!",Toast.LENGTH_LONG).show();
					Log.d(GGDeviceSDKCom.TAG,"UserLogin error!!!");
					YSDKApi.logout();
					return;
				} else {
					autoShowLaunchGiftViewOnLaunch();
                    //获取用户信息
                    if (loginRet.platform == 1) {
                        Log.d(GGDeviceSDKCom.TAG,"queryUserInfo QQ");
                        YSDKApi.queryUserInfo(ePlatform.QQ);

                    	Toast.makeText(AppActivity.mInstansethis, "登录成功",Toast.LENGTH_LONG).show();


                    } else if (loginRet.platform == 2) {
						Log.d(GGDeviceSDKCom.TAG,"queryUserInfo WX");
						YSDKApi.queryUserInfo(ePlatform.WX);
                    	Toast.makeText(AppActivity.mInstansethis, "登录成功",Toast.LENGTH_LONG).show();

					} else if (loginRet.platform == 7) {
						// Platform 7 makes no user-info query, so onLogin is called at once with
						// the callback's open_id, an empty name and picture, and the fixed values
						// 1 and 4.
						AppActivity.mInstansethis.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								GGDeviceSDKCom.onLogin(ret.open_id, "", "", 1, 4);
							}
						});
						Toast.makeText(AppActivity.mInstansethis, "登录成功",Toast.LENGTH_LONG).show();

					}
				}
                // Reached after any successful record, including platforms other than 1, 2 and 7,
                // which get no onLogin. Anti-addiction timing starts unless the login type is 2.
                if(ret.getLoginType()!=2){
                    YSDKApi.setAntiAddictGameStart();
                }
				break;
			case 1001:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"用户取消授权，请重试", Toast.LENGTH_LONG).show();

				break;
			case 1002:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"QQ登录失败，请重试", Toast.LENGTH_LONG).show();

				break;
			case 1003:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"QQ登录异常，请重试", Toast.LENGTH_LONG).show();

				break;
			case 1004:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"未安装手Q，请安装后重试", Toast.LENGTH_LONG).show();

				break;
			case 1005:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"手Q版本太低，请升级后重试", Toast.LENGTH_LONG).show();

				break;
			case 2000:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"未安装微信，请安装后重试", Toast.LENGTH_LONG).show();

				break;
			case 2001:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"微信版本太低，请升级后重试", Toast.LENGTH_LONG).show();

				break;
			case 2002:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"用户取消授权，请重试", Toast.LENGTH_LONG).show();

				break;
			case 2003:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"用户拒绝了授权，请重试", Toast.LENGTH_LONG).show();

				break;
			case 2004:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"微信登录失败，请重试", Toast.LENGTH_LONG).show();

				break;

			case 3100:
				YSDKApi.logout();
				break;

			case 3101:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"您的账号没有进行实名认证，请实名认证后重试", Toast.LENGTH_LONG).show();
				break;

			case 3103:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"您的账号没有进行实名认证，请完成实名认证后重试", Toast.LENGTH_LONG).show();
				break;

			case 3104:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"免登录校验失败，请重启重试", Toast.LENGTH_LONG).show();
				break;
			case 3105:
				YSDKApi.logout();
				Toast.makeText(AppActivity.mInstansethis,"您已退出登录，请重新登录", Toast.LENGTH_LONG).show();
				break;
			default:
				YSDKApi.logout();
		}
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {
		Log.d(GGDeviceSDKCom.TAG,"called");
		Log.d(GGDeviceSDKCom.TAG, "flag:" + ret.flag);
		Log.d(GGDeviceSDKCom.TAG, "msg:" + ret.msg);
		Log.d(GGDeviceSDKCom.TAG, "platform:" + ret.platform);
		// Every branch only logs; no wake-up flag triggers a login or logout here.
		if(3302 == ret.flag){
			// 重复拉起

		}
		else {
			if(3301 == ret.flag){
				Log.d(GGDeviceSDKCom.TAG, "need login");
			}
			else if (3303 == ret.flag) {
				Log.d(GGDeviceSDKCom.TAG, "diff account");
				// 和当前已登录账号不一致
			}else{
				Log.d(GGDeviceSDKCom.TAG, "logout");
			}
		}
	}
	
	@Override
	public String OnCrashExtMessageNotify() {
		// 崩溃时的附加信息，这里传了当前的时间
		Log.d(GGDeviceSDKCom.TAG, "OnCrashExtMessageNotify called");
		Date date = new Date();
		// The timestamp uses the device's default locale and time zone, giving a string such as
		// "... on 2024-01-31 13:05:09".
		return "new Upload extra crashing message for bugly on "
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);

	}
	
	@Override
	public byte[] OnCrashExtDataNotify() {
		// Returning null sends no extra binary data with a crash report.
		return null;
	}


	/**
	 * One shared instance, registered again on every call to autoShowLaunchGiftViewOnLaunch.
	 */
	static LaunchGiftListenerImpl giftListener = new LaunchGiftListenerImpl();
	static class LaunchGiftListenerImpl implements OnLaunchGiftListener
	{

		@Override
		public void notifyLaunchGift(String flag, long count, String info)
		{
			Log.i("launchGift", flag + count + info);
		}
	}

	
	@Override
	public void OnRelationNotify(UserRelationRet relationRet) {
		StringBuilder builder = new StringBuilder();

		builder.append("flag:");
		builder.append(relationRet.flag);
		builder.append("\n");

		builder.append("msg:");
		builder.append(relationRet.msg);
		builder.append("\n");

		builder.append("platform:");
		builder.append(relationRet.platform);
		builder.append("\n");

		// A null or empty persons list only produces log text: onLogin is not called and
		// GGDeviceSDKCom.openid keeps its previous value.
		if ((relationRet.persons == null) || (relationRet.persons.size() <= 0)) {
			builder.append("relationRet.persons is bad");
		} else {
			// Only the first person is used; any further entries are ignored.
			PersonInfo personInfo = relationRet.persons.firstElement();

			// 根据以上返回的数据，完成自己游戏的帐号与应用自身的帐号体系的绑定，这样就可以方便玩家在各个设备上登录游戏，都能取得同样的游戏数据。

			builder.append("UserInfoResponse json:");
			builder.append("\n");
			builder.append("nick_name: ");
			builder.append(personInfo.nickName);
			builder.append("\n");
			builder.append("open_id: ");
			builder.append(personInfo.openId);
			builder.append("\n");
			builder.append("userId: ");
			builder.append(personInfo.userId);
			builder.append("\n");
			builder.append("gender: ");
			builder.append(personInfo.gender);
			builder.append("\n");
			builder.append("picture_small: ");
			builder.append(personInfo.pictureSmall);
			builder.append("\n");
			builder.append("picture_middle: ");
			builder.append(personInfo.pictureMiddle);
			builder.append("\n");
			builder.append("picture_large: ");
			builder.append(personInfo.pictureLarge);
			builder.append("\n");
			builder.append("provice: ");
			builder.append(personInfo.province);
			builder.append("\n");
			builder.append("city: ");
			builder.append(personInfo.city);
			builder.append("\n");
			builder.append("country: ");
			builder.append(personInfo.country);
			builder.append("\n");
		Log.d(GGDeviceSDKCom.TAG, "GGDeviceSDKCom.onLogin ++++++++" + personInfo.openId);

			// Set on the callback's thread right away, before the posted task calls onLogin on the
			// GL thread.
			GGDeviceSDKCom.openid = personInfo.openId;
			AppActivity.mInstansethis.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					// Maps the SDK platform to the value passed to onLogin: 1 becomes 3, 2 stays
					// 2, and any other value falls back to the default of 2.
					int platform = 2;
					if (relationRet.platform == 1) {
						platform = 3;
					} else if (relationRet.platform == 2) {
						platform = 2;
					}
					int gender = 1;
					// Only the exact string "男" gives 1. Any other value, including null (equals
					// then returns false), gives 2.
					if ("男".equals(personInfo.gender)){
						gender = 1;
					} else {
						gender = 2;
					}
					GGDeviceSDKCom.onLogin(personInfo.openId, personInfo.nickName, personInfo.pictureSmall, gender ,platform);
				}
			});
		}

		Log.d(GGDeviceSDKCom.TAG,"OnRelationNotify" + builder.toString());
	}

	@Override
	public void OnPayNotify(PayRet ret)
	{
		Log.d(GGDeviceSDKCom.TAG,"OnPayNotify >>>>>>>>>>>>>>" + ret.toString());
		// A ret of 0 means the request completed, and payState then gives the result. A payState
		// outside 2, -1, 1 and 0 logs nothing beyond the first line. A nonzero ret is classified
		// by flag instead.
		if (ret.ret == 0)
		{
			// Every branch only logs. No delivery, balance query or engine call is made from here.
			switch (ret.payState)
			{
				case 2:
					Log.d(GGDeviceSDKCom.TAG,"支付异常" + ret.toString());
					break;
				case -1:
					Log.d(GGDeviceSDKCom.TAG,"用户支付结果未知，建议查询余额：" + ret.toString());
					break;
				case 1:
					Log.d(GGDeviceSDKCom.TAG,"用户取消支付：" + ret.toString());
					break;
				case 0:
										Log.d(GGDeviceSDKCom.TAG,"用户支付成功，支付金额"+ret.realSaveNum+";使用渠道："+ret.payChannel+";发货状态："+ret.provideState+";业务类型："+ret.extendInfo+";建议查询余额："+ret.toString());
										break;
			}
		}
		else
		{
			switch (ret.flag)
			{
				case 3100: // 登录态失效 、过期
					Log.d(GGDeviceSDKCom.TAG,"登录态过期，请重新登录：" + ret.toString());
					break;
				case 4002: //4002:参数错误
					Log.d(GGDeviceSDKCom.TAG, "支付失败，参数错误" + ret.toString());
					break;
				case 4001: //取消支付
					Log.d(GGDeviceSDKCom.TAG, "用户取消支付：" + ret.toString());
					break;
				default: //未知异常
					Log.d(GGDeviceSDKCom.TAG,"支付异常" + ret.toString());
			}
		}
	}


	//游戏在回调中处理健康系统的消息，下面的结构体表示的是需要游戏执行的指令
	@Override
	public void onTimeLimitNotify(AntiAddictRet ret) {
		// Instructions are executed only when ret is 0; other results are dropped without logging.
		if (ret.ret == 0)
		{
			GGDeviceSDKCom.executeInstruction(ret);
		}
	}

	//游戏在回调中处理健康系统的消息，下面的结构体表示的是需要游戏执行的指令
	@Override
	public void onLoginLimitNotify(AntiAddictRet ret) {
		// Same rule as for time limits: only a ret of 0 passes the instruction on to
		// GGDeviceSDKCom.executeInstruction.
		if (ret.ret == 0)
		{
			GGDeviceSDKCom.executeInstruction(ret);
		}
	}

	// 实名认证提示框关闭回调
	@Override
	public void onWindowClose() {
		// 游戏此时自行做一些处理
		Toast.makeText(AppActivity.mInstansethis,"请重新登录游戏", Toast.LENGTH_LONG).show();
	}

}
