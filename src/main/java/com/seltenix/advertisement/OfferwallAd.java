package com.seltenix.advertisement;

import android.text.TextUtils;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.seltenix.frame.utils.Log;
import com.umeng.analytics.UMMobclickController;

import java.util.ArrayList;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * 积分墙广告管理类
 */
public class OfferwallAd {
	private static String TAG = OfferwallAd.class.getName();
	private static int LOAD_INTERVAL = 50000;//两次加载广告的间隔
	private static int LOAD_DELAY = 2000;

	// ironsource 用于处理检测 是否有积分，检测是否有进获取过积分
	private static boolean isIronsourceOfferwallHasReady = false;
	private static boolean isHasShow = false;

	private static OfferwallListener offerwallListener=new OfferwallListener() {

		// Invoked when there is a change in the Offerwall availability status.
		// @param - available - value will change to YES when Offerwall are
		// available.
		// You can then show the video by calling
		// showOfferwall(). Value will change to NO when Offerwall isn't
		// available.
		@Override
		public void onOfferwallAvailable(boolean b) {

			if(b){
				//报告友盟
				UMMobclickController.event("A_Ionsource_OfferwallAd_onAdLoaded",null);
				Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdReceive", "IronSource");

				isIronsourceOfferwallHasReady=true;


			}else{
				Log.i(TAG, "Ironsource onOfferwallAvailable isAvailable " + b);

			}

		}

		// Invoked when the Offerwall successfully loads for the user.
		@Override
		public void onOfferwallOpened() {
			Log.i(TAG, "Ironsource onOfferwallOpened  ");
			isHasShow=true;

			//报告给cpp
			UMMobclickController.event("A_Ironsouce_OfferwallAd_onAdOpened",null);
			Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdDisplayed", "IronSource");

		}

		// Invoked when the method 'showOfferwall' is called and the Offerwall
		// fails to load.
		@Override
		public void onOfferwallShowFailed(IronSourceError ironSourceError) {
			// Any exception while reporting the failure is caught and logged, so it does not leave
			// the SDK callback.
			try {
				Log.i(TAG, "Ironsource onOfferwallShowFailed  error" + ironSourceError.getErrorMessage());

				// 报错事件
				UMMobclickController.event("A_Ironsource_OfferwallAd_onAdLoadError", "" + ironSourceError.getErrorCode());

				// 上报cpp
				Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdLoadFail", "IronSource", ironSourceError.getErrorCode());

				// After a show failure, another load is requested.
				loadIronsourceOfferwall();

			} catch (Exception e) {
				e.printStackTrace();
				Log.i(TAG, e.getMessage());
			}

		}

		// Invoked each time the user completes an Offerwall.
		// Award the user with the credit amount corresponding to the value of
		// the ssa_credits parameter.
		// @param - credits - The number of credits the user has earned.
		// @param - totalCredits - The total number of credits ever earned by the
		// user.
		// @param - totalCreditsFlag - In some cases, we won't be able to get the
		// exact amount of credits since the last event sent to the callback,
		// In this case, the "credits" will be aggregated in to "totalCredits"
		// event. However, the next time we will be able to report the user
		// with coins, the ssa_credits will hold the amount and the
		// "totalCredits" field will be adjusted accordingly.
		// @return - boolean - true - If you received the credits successfully.
		// false - If there was some error and you want Supersonic to send the
		// message again next time There is new credit.
		@Override
		public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
			
			Log.i(TAG, 
					"Ironsource onOfferwallAdCredited  credits " + credits + "totalCredits " + totalCredits
							+ " totalCreditsFlag " + totalCreditsFlag);
			
			
			// isHasShow is set only by onOfferwallOpened, so credits that arrive before any open
			// in this process are not handled here.
			if (isHasShow == false) {
				isHasShow = false;
			}else{
				// 获取本地受过的积分总数
				int tempToatlOfferwall = Cocos2dxHelper.getIntegerForKey("totalOfferwallIronsource", 0);
				// Only a total above the stored one counts. Example: stored 150 and a repeated
				// callback with 150 is logged and ignored, but true is still returned.
				if(totalCredits > tempToatlOfferwall){
					handleAndSaveToatlCredits(credits, totalCredits, tempToatlOfferwall, "OfferwallChecknumIronsource", "totalOfferwallIronsource", "IronSource");
				}else {
					Log.i(TAG, "Ironsource onOfferwallAdCredited  获取的总积分没有大于本地存储  本地存储 " + tempToatlOfferwall);
				}
				
				
				// True tells the SDK the credits were received. When no offerwall has been opened
				// in this process, false is returned so the SDK sends the credit again later.
				return true;
			}
			return false;
		}

		// Invoked when the method 'getOfferwallCredits' fails to retrieve the
		// user's credit balance info.
		@Override
		public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
			Log.i(TAG, "Ironsource onGetOfferwallCreditsFailed error " + ironSourceError.getErrorMessage());

			// 上报ad 事件
			UMMobclickController.event("A_Ironsource_OfferwallAd_onAdGetOfferwallCreditsFailed",null);

		}

		// Invoked when the Offerwall is closed
		@Override
		public void onOfferwallClosed() {
			Log.i(TAG, "Ironsource onOfferwallClosed ");
			
			
			// Asking for credits on close makes the SDK report credits earned in the offerwall
			// through onOfferwallAdCredited.
			IronSource.getOfferwallCredits();
			
			
			//报告给cpp
			Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdHidden",  "IronSource");
			
			// 上报ad 事件
			UMMobclickController.event("A_Ironsource_OfferwallAd_onAdClosed",null);
			
			Log.e(TAG, "Offerwall close");
			// The ready flag is cleared before the reload, because the shown offerwall can no
			// longer be used.
			isIronsourceOfferwallHasReady = false;
			loadIronsourceOfferwall();
		}
	};
	
	
	public static void Init(){
		Log.d(TAG, "init OfferwallAd");
		Protocol.runOnUIThread(new Runnable() {
			public void run() {

				// Protocol.sActivity is set here on the UI thread, before the SDK calls below use
				// it.
				Protocol.sActivity=(Cocos2dxActivity) Cocos2dxHelper.getActivity();

				// 初始化tapjoy视频
				boolean enableTapjoy = Protocol.isOpen("Tapjoy_app_id", "Tapjoy_app_id");
				Log.i(TAG, "enableTapjoy : " + enableTapjoy);
				if (enableTapjoy) {
					TapjoyAd.init(Protocol.sActivity);

					Log.i(TAG, "startTapjoyVideo");

				} else {
					Log.e(TAG, "not start VungleVideo");
				}

				// 初始化ironsource
				boolean enableIronSource = Protocol.isOpen("enable_IronSource_offerwall_ad", "enable_IronSource_offerwall_ad");

				Log.i(TAG, "enable_IronSourceb_offerwall_ad : " + enableIronSource);
				
				
				if (enableIronSource) {

					Log.d(TAG, "IronSource_offerwall_start");

					if (!TextUtils.isEmpty(Protocol.sIronSourceAppKey)) {

						Log.d(TAG, "IronSource_offerwall是 Protocol.sIronSourceAppKey:" + Protocol.sIronSourceAppKey);

						try {
							// 设置用户的id
							String id = IronSource.getAdvertiserId(Protocol.sActivity);
							if (!TextUtils.isEmpty(id)) {
								Log.e(TAG, "userId offerwall" + id);
								IronSource.setUserId(id);
							} else {
								String tempid = ApplicationInfo.getOpenUDID(Protocol.sActivity);

								Log.e(TAG, "userId offerwall" + tempid);

								IronSource.setUserId(tempid);
							}
							// 初始化init
							SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
							IronSource.shouldTrackNetworkState(Protocol.sActivity, true);
							// The listener is set before init so that no availability or credit
							// callback from init is lost.
							IronSource.setOfferwallListener(offerwallListener);


							//上报cpp ad 初始化
							Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdInitStart",  "IronSource");

							IronSource.init(Protocol.sActivity, Protocol.sIronSourceAppKey, IronSource.AD_UNIT.OFFERWALL);

							// Asks for the credit balance right after init. Credits reported
							// before any offerwall opens are answered with false, so the SDK
							// resends them later.
							IronSource.getOfferwallCredits();
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					Log.e(TAG, "not start IronSourceVideo");
				}
			}
		});
	}
	
	/**
	 * Loading waits LOAD_DELAY milliseconds (2000) before asking both networks.
	 */
	public static void Load(){
		Protocol.runOnUIThread(new Runnable() {
			public void run() {
				loadTapjoyOfferwall();
				loadIronsourceOfferwall();
			}
		}, LOAD_DELAY);
	}
	
	
	private static void loadTapjoyOfferwall() {
		Log.i(TAG, "loadTapjoyOfferwall wait");
		Protocol.runOnUIThread(new Runnable() {
			public void run() {
				// A load is requested only when no Tapjoy offerwall is already waiting.
				if (TapjoyAd.isTapjoyOfferwallHasReady() == false) {
					Log.i(TAG, "loadTapjoyOfferwall load start");

					TapjoyAd.loadTapjoyOfferwall();
				}
			}
		});
	}
	
	private static void loadIronsourceOfferwall() {
		Log.i(TAG, "loadIronsourceOfferwall wait");
		Protocol.runOnUIThread(new Runnable() {
			public void run() {
				// Only checks availability and logs. No load call is made here.
				if (IronSource.isOfferwallAvailable() == false) {
					Log.i(TAG, "loadIronsourceOfferwall load start");
				}
			}
		});
	}
	
	public static void ShowOfferwallAd() {
		Log.i(TAG, "显示积分广告");
		Protocol.runOnUIThread(new Runnable() {
			public void run() {
				Log.i(TAG, "积分广告 start");
				if(Protocol.isUseWeightArithmetic()){
					//使用权重算法
					ArrayList<AdInfo>lAdList = Protocol.getSortOfferwallAdList();
					// Networks are tried in the order of the sorted list. The first ready one is
					// shown and the loop returns. If none is ready, nothing is shown.
					for(int iIndex = 0;iIndex<lAdList.size();iIndex++){
						AdInfo pAdInfo = lAdList.get(iIndex);
						Log.e(TAG, "当前匹配的广告:"+pAdInfo.getName());
						switch (pAdInfo.getName()){
							case "Tapjoy":
								Log.d(TAG, "Tapjoy :" + TapjoyAd.isTapjoyOfferwallHasReady());
								if (TapjoyAd.isTapjoyOfferwallHasReady()) {
									TapjoyAd.showTapjoyOfferwall();
									pAdInfo.addShowCount();

									// The ready flag is cleared right after showing, so the same
									// offerwall is not offered twice.
									TapjoyAd.setTapjoyOfferwallHasReady(false);
									return ;
								}
								break;
							case "IronSource":
								Log.d(TAG, "Ironsource :" + IronSource.isOfferwallAvailable());
								if (IronSource.isOfferwallAvailable()) {
									IronSource.showOfferwall();
									pAdInfo.addShowCount();
									isIronsourceOfferwallHasReady = false;
									return ;
								}
								break;
							default:
								Log.d(TAG,"什么都没有");
								break;
						}
					}
				}else{
					// Without weights, Tapjoy always has priority and IronSource is used only when
					// Tapjoy is not ready.
					if (TapjoyAd.isTapjoyOfferwallHasReady()) {
						TapjoyAd.showTapjoyOfferwall();
						TapjoyAd.setTapjoyOfferwallHasReady(false);
					} else if (IronSource.isOfferwallAvailable()) {
						IronSource.showOfferwall();
						isIronsourceOfferwallHasReady = false;
					} else {
						Log.e(TAG, "ShowVideo error, no ready");
					}
				}
			}
		});
	}

	public static boolean IsOfferwallReady()
	{
		// A network counts as ready only when it is loaded and its weight flag is also set.
		if (TapjoyAd.isTapjoyOfferwallHasReady()&&TapjoyAd.isIsWeightHas()) {
			Log.d(TAG, "Tapjoy积分广告加载完成,可以显示");
			return true;
		}else{
			Log.d(TAG,"Tapjoy积分广告未加载完成");
			if (IronSource.isOfferwallAvailable()&&Protocol.isIsIronsourceWeightHas()){
				Log.d(TAG,"Ironsource积分广告加载完成,可以显示");
				return true;
			}else{
				Log.d(TAG,"Ironsource积分广告未加载完成");
				return false;
			}
		}
	}

	public static void Resume()
	{
	}

	public static void Pause()
	{

	}

	public static void Destroy()
	{

		
	}


	/**
	 * Rewards only the growth of the SDK's lifetime total over the stored total, and only when the
	 * stored checksum still equals the md5 of the stored total. On a mismatch nothing is saved or
	 * rewarded. Example: stored 120, SDK total 150 gives a reward of 30 and saves 150 with a new
	 * checksum.
	 */
	public static void handleAndSaveToatlCredits(int credits,int totalCredits,int tempToatlOfferwall,String chenumKey,String totalOfferwallKey,String name){
			try {
				// A stored total of 0 means nothing has been recorded yet, so the checksum is not
				// checked and the first-credit path sets it up.
				if (tempToatlOfferwall == 0) {
					handleAndSaveFirstCredits(credits, totalCredits, chenumKey, totalOfferwallKey,name);
				} else {
		
					Log.i(TAG, " onOfferwallAdCredited  temp " + tempToatlOfferwall);
		
					String sLastChecknum = Cocos2dxHelper.getStringForKey(chenumKey, "");
		
					String sMd5Str = "jiami@#$" + tempToatlOfferwall + "#$%";
		
					String sCurChecknum = ApplicationInfo.md5(sMd5Str);
		
					if (sLastChecknum.equals(sCurChecknum)) {
		
						Log.i(TAG, " onOfferwallAdCredited  校验成功 ");
		
			
						// Equal totals would save the same values and send a reward of 0.
						if (totalCredits >= tempToatlOfferwall) {
		
							Log.i(TAG, " onOfferwallAdCredited  totalCredits>=tempToatlOfferwall ");
		
							// 存储这个总的积分值
							Cocos2dxHelper.setIntegerForKey(totalOfferwallKey, totalCredits);
		
							// 计算新的校验码
							String tempMd5Str = "jiami@#$" + totalCredits + "#$%";
							String tempCurChecknum = ApplicationInfo.md5(tempMd5Str);
							Cocos2dxHelper.setStringForKey(chenumKey, tempCurChecknum);
		
					
							int tempCredits = totalCredits - tempToatlOfferwall;
		
							Log.i(TAG, " onOfferwallAdCredited  tempCredits " + tempCredits);
							
							//奖励用户
							Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdReward", name, tempCredits);
		
						} 
		
					} else {
						Log.i(TAG, " onOfferwallAdCredited  校验码不匹配 ");
					}
		
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage());
			}
	}

	/**
	 * On first use, the reward is the SDK's per-event credits, not a difference, because there is
	 * no earlier total. The total and checksum are stored even when credits is 0. The reward is
	 * sent only for a positive amount.
	 */
	public static void handleAndSaveFirstCredits(int credits,int totalCredits,String chenumKey,String totalOfferwallKey,String name) {

		// 计算新的校验码
		String sMd5Str = "jiami@#$" + totalCredits + "#$%";
		String sCurChecknum = ApplicationInfo.md5(sMd5Str);
		
		// 存储
		Cocos2dxHelper.setStringForKey(chenumKey, sCurChecknum);
		Cocos2dxHelper.setIntegerForKey(totalOfferwallKey, totalCredits);

		if (credits > 0) {
			Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdReward", name, credits);
		}

	}

}
