/*
 * Hosts the Unity player and connects it to a payment SDK and a rewarded-video SDK. onCreate
 * starts both SDKs, stores this activity in the static inst and requests permissions through
 * PermissionHelper, and onDestroy clears inst and the ad listener again. Unity calls
 * registerOnActivityResultCBFunc, iAppPayUnityPay and showDaoyoudaoAds. Results go back to the
 * Unity object ThridTarget through UnitySendMessage: PayFinish with 1, 0 or -1, PlayLanmeiFinish
 * with 2, or PlayDaoyoudaoFinish with a success|click pair. Activity results are offered to the
 * registered callback before Unity's default handling.
 */
package com.dorvitor.jump;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xhxm.media.MediaEventListener;
import com.xhxm.media.XMedia;

public class MainActivity extends UnityPlayerActivity {
	
	public static Handler hd = new Handler();
	final static String TAG = "JumpJump";

	/**
	 * Set in onCreate and cleared in onDestroy, so it is null before the activity is created and
	 * after it is destroyed. The static registration method and the payment toasts reach the live
	 * activity through it.
	 */
	public static MainActivity inst;

	private PermissionHelper mPermissionHelper;
	
	public interface cbEvent{
		boolean  cbEvent(int requestCode, int resultCode, Intent data);
	}
	
	/**
	 * Assigned only through registerOnActivityResultCBFunc. When it returns true, onActivityResult
	 * treats the result as consumed and skips the superclass.
	 */
	protected cbEvent activityResultCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initIAppPay();
        initDaoyoudao();

		inst = this;

		mPermissionHelper = new PermissionHelper(this);
		mPermissionHelper.requestPermissions();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the listener installed in initDaoyoudao, so later ad events no longer reach
		// this destroyed activity's handlers.
		inst = null;
		XMedia.getInstance().setEventListener(null);

		Log.d(TAG, "onDestroy!");

 	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume!");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d(TAG, "onStop!");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "onPause!");
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.d(TAG, "onActivityResult called!");
		// Stays false when no callback is registered or when the callback throws, so the result
		// then falls through to the superclass.
		boolean ret = false;
		
		if (activityResultCallback != null)
		{
			try
			{
				ret = activityResultCallback.cbEvent(requestCode, resultCode, data);
			}
			catch (Exception e)
			{
				Log.e(TAG, "activityResultCallback failed", e);
			}
		}
		
		//如果C#里面没有处理当前回调，就交给Unity自带的方法处理
		if (!ret)
			super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	
	
	//此方法在unity里面调用，用于注册消息回调
	public static void registerOnActivityResultCBFunc(cbEvent lis)
	{
		// Registration is silently ignored while no activity exists, so it must come after
		// onCreate. A newly created activity starts again with no callback.
		if (inst != null)
			inst.activityResultCallback = lis;
	}
	@Override
	@SuppressLint("Override")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (mPermissionHelper != null) {
			mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public void initDaoyoudao()
	{
		XMedia mXMedia = XMedia.getInstance();
		mXMedia.init(this.getApplicationContext(), "YOUR_XMEDIA_APP_ID");

        mXMedia.setOrientation(0);//视频横竖屏选择
        mXMedia.setBackButtonImmediatelyEnabled(false);//是否允许立刻关闭视频
        mXMedia.setIncentivized(true);//是否激励视频

		mXMedia.setEventListener(new MediaEventListener() {
			
			@Override
			public void onAdUnavailable(String reason) {
				
				Log.d("log", "onAdUnavailable没有可以播放的广告"+reason);
				UnityPlayer.UnitySendMessage("ThridTarget", "PlayLanmeiFinish", "2");
			}
			
			@Override
			public void onAdStart() {
				
				Log.d("log", "onAdStart播放广告前");

			}
			
			@Override
			public void onAdsReady(boolean isReady) {
				
				Log.d("log", "onAdsReady 有可用的广告播放");
				
			}
			
			@Override
			public void onAdEnd(boolean isSuccessView, boolean isCallToActionClicked) {
				
				// Both flags are sent as 1 or 0 and joined with a bar. For example, an ad watched
				// to the end without a click sends "1|0".
				int retIsSuccessView = isSuccessView ? 1 : 0;
				int retIsCallToActionClicked = isCallToActionClicked?1:0;
				String ret = retIsSuccessView + "|" + retIsCallToActionClicked;
				UnityPlayer.UnitySendMessage("ThridTarget", "PlayDaoyoudaoFinish", ret);
				Log.d("log", "onAdEnd用户观看广告完毕,可以获得奖励"+isSuccessView
						+"广告点击状态wasCallToActionClicked:"+isCallToActionClicked);
			}
		});
	}

	public boolean showDaoyoudaoAds()
	{
		// Returns false without playing anything when no ad is ready. The outcome of an ad that
		// does play arrives later through onAdEnd, not through this return value.
		if(XMedia.getInstance().isAdPlayable())
		{
			XMedia.getInstance().play();
			return true;
		}

		return false;
	}


	public void initIAppPay()
	{
		Log.d(TAG, "-------startPay initIAppPay = ");

		IAppPay.init(this, 1, IAppPaySDKConfig.APP_ID);
	}

	public void iAppPayUnityPay(String appuserid, String cpprivateinfo, int waresid, float price, String cporderid)
	{
		startPay(this,getTransdata(appuserid,cpprivateinfo,waresid,price,cporderid));
	}

	/**
	 * 封装支付订单信息
	 *
	 * @return 签名后的订单数据
	 */
	private String getTransdata(String appuserid, String cpprivateinfo, int waresid, float price, String cporderid) {

		IAppPayOrderUtils orderUtils = new IAppPayOrderUtils();
		orderUtils.setAppid(IAppPaySDKConfig.APP_ID);
		orderUtils.setWaresid(waresid);
		orderUtils.setCporderid(cporderid);
		orderUtils.setAppuserid(appuserid);
		orderUtils.setWaresname("");

		orderUtils.setCpprivateinfo(cpprivateinfo);
		orderUtils.setNotifyurl(IAppPaySDKConfig.notifyurl);

		// Signs the assembled order fields with the client private key APPV_KEY. The signed string
		// is what startPay hands to the SDK.
		return orderUtils.getTransdata(IAppPaySDKConfig.APPV_KEY);
	}


	/**
	 * 启动支付
	 *
	 * @param param 订单数据
	 */
	public void startPay(final Activity activity, final String param) {

		Log.d(TAG, "startPay param = "+param);
		// Posts the SDK launch to the UI thread, so the thread of the caller does not matter.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IAppPay.startPay(activity, param, iPayResultCallback);
			}
		});
	}


	// 实现IPayResultCallback接口
	IPayResultCallback iPayResultCallback = new IPayResultCallback() {

		@Override
		public void onPayResult(int resultCode, String signValue, String resultInfo) {

			switch (resultCode) {
				case 0://支付成功

					// Success reaches Unity as 1 only when signValue verifies against the platform
					// key PLATP_KEY. If it does not verify, no toast is shown and no message is
					// sent.
					boolean payState = IAppPayOrderUtils.checkPayResult(signValue,IAppPaySDKConfig.PLATP_KEY);
					if (payState) {
						Toast.makeText(MainActivity.inst, "支付成功", Toast.LENGTH_LONG).show();

						UnityPlayer.UnitySendMessage("ThridTarget", "PayFinish", "1");

					}

					break;

				// Code 4 reports 0, which keeps a placed order apart from a paid one (1) and a
				// failure (-1).
				case 4: //成功下单
					Toast.makeText(MainActivity.inst, "成功下单", Toast.LENGTH_LONG).show();

					UnityPlayer.UnitySendMessage("ThridTarget", "PayFinish", "0");

					break;

				default://支付失败

					// Any other result code shows the SDK's own resultInfo text and reports -1.
					Toast.makeText(MainActivity.inst, resultInfo, Toast.LENGTH_LONG).show();

					UnityPlayer.UnitySendMessage("ThridTarget", "PayFinish", "-1");

					break;

			}

			Log.d(TAG, "requestCode:" + resultCode + "," + "signvalue:" + signValue + "," + "resultInfo:" + resultInfo);
		}
	};



}
