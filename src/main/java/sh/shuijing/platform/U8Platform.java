/*
 * Bridges the game's generic DTPlatform hooks to LilithSDK for login, payment, social and event
 * reporting, and also sets up Bugly crash reporting and JPush tags. Init registers an SDKObserver
 * and configures crash reporting. Login then goes through OpenLoginCenter, and the observer's
 * onLoginFinish stores the uid and login type, looks up the Google ad id on a worker thread, and
 * posts loginSuccess to the game on the GL thread. Purchase records each item's price in
 * payInfoMap so that onPayFinish can report revenue. getParam and doExtra take the game's string
 * commands, mostly JSON payloads, and dispatch them to helper methods.
 */
package sh.shuijing.platform;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.galnotra.sdk.LilithSDK;
import com.galnotra.sdk.SDKObserver;
import com.galnotra.sdk.SDKRemoteCallback;
import com.galnotra.sdk.base.model.GameRequestResponse;
import com.galnotra.sdk.base.model.SkuItem;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.base.model.UserInfo;
import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.constant.PayType;
import com.galnotra.sdk.common.util.AppUtils;
import com.galnotra.sdk.common.util.DeviceUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.garretro.kos.fanti.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.cocos2dx.sdk.DTPlatform;
import org.cocos2dx.sdk.DTTools;
import org.json.JSONException;
import org.json.JSONObject;

import sh.shuijing.dgame.DGame;
import sh.shuijing.dgame.Testin;

/**
 * Holds login state written by the observer callbacks. mLoginType drives getParam's bound checks,
 * and googleid is filled after each login.
 */
public class U8Platform extends DTPlatform {
	private static String LOG_TAG = "U8Platform";
	private SDKObserver mObserver = null;
	private long mCurrentUid = 0;
	private LoginType mLoginType;
	/**
	 * Written from the worker thread started in onLoginFinish. getParam("google_aid") turns a null
	 * into "".
	 */
	private String googleid = "";
	private boolean isSDKInit = false;
	private boolean isLogined = false;
	/**
	 * Overwritten by every Purchase call, so it holds only the most recent price.
	 */
	private double itemPrice = 0;
	/**
	 * Maps product id to price. Purchase adds a pid only the first time it sees it, so a later,
	 * different price for the same pid is ignored. onPayFinish reads this map to report revenue.
	 */
	private Map<String, Double> payInfoMap = new HashMap<>();

	// Bugly APPID
	private static String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
	// 是否开启debug
	private static boolean BUGLY_DEBUG_MODE = false;

	@Override
	public String getParam(String attrName) {
		// Every answer is a string: booleans come back as "true"/"false", lists as pipe-joined
		// text, and unknown names go to the base class.
		Log.i(LOG_TAG,"getParam ->"+attrName);
		if(attrName.equals("useSDKLogin")) {
			return "true";
		}
		else if(attrName.equals("android_id"))
			return DeviceUtils.getAndroidId(config.getContext());
		else if(attrName.equals("google_aid"))
			return googleid==null?"":googleid;
		else if(attrName.equals("os_type"))
			return "android";
		else if(attrName.equals("os_version"))
			return DeviceUtils.getOSVersion();
		else if(attrName.equals("getLoginType")) {
			return mLoginType==null?"":mLoginType.toString();
		} else if(attrName.equals("isBound")) {
			// Starts as "true", so the answer stays "true" when mLoginType is null, is another
			// type, or when the user info lookup throws.
			String ret = "true";
			try {
				UserInfo userInfo = LilithSDK.getInstance().queryCurrentUserInfo();
				Set<LoginType> boundSet =userInfo.getBoundLoginTypes();
					// For quick login the answer becomes "false" as soon as the quick-login type
					// itself appears in the bound set.
					if(mLoginType == LoginType.TYPE_QUICK_LOGIN) {
						for(LoginType i:boundSet) {
							if(i == LoginType.TYPE_QUICK_LOGIN) {
								ret = "false";
								break;
							} 
						} 
					} else if(mLoginType == LoginType.TYPE_GOOGLE_LOGIN) {
						// A Google login counts as bound only when Facebook is also linked, and
						// the Facebook branch below mirrors this.
						ret = (userInfo.containsLoginType(LoginType.TYPE_FACEBOOK_LOGIN)?"true":"false");
					} else if(mLoginType == LoginType.TYPE_FACEBOOK_LOGIN) {
						ret = (userInfo.containsLoginType(LoginType.TYPE_GOOGLE_LOGIN)?"true":"false");
					}
			} catch(NullPointerException e) {
				Log.d(LOG_TAG,"queryCurrentUserInfo() = null");
			}
			
			return ret;
		} else if(attrName.equals("getBoundList")) {
			UserInfo userInfo = LilithSDK.getInstance().queryCurrentUserInfo();
			if(userInfo != null) {
				try {
					// Joins each non-null type's toString with "|" and removes the trailing
					// separator. Types A and B give "A|B", while a null or empty set gives "".
					StringBuilder boundList = new StringBuilder();
					Set<LoginType> boundSet =userInfo.getBoundLoginTypes();
					if(boundSet != null && !boundSet.isEmpty()) {
						for(LoginType i:boundSet) {
							if(i!=null) 
								boundList.append(i).append("|");
						} 
						if(boundList.length() > 0)
							boundList.deleteCharAt(boundList.length()-1);
					}
					Log.d(LOG_TAG,"boudnlist = "+boundList.toString());
					return boundList.toString();
				} catch(NullPointerException e) {
					Log.d(LOG_TAG,"getBoundLoginTypes = null");
				}
			}
			
			return "";
		} else if(attrName.equals("getCurrentUser")) {
			User user = LilithSDK.getInstance().queryCurrentUser();
			String ret = "";
			if(user != null) {
				// Same shape as the loginSuccess payload, with appUid as a string. With no current
				// user, or on a JSON error, the answer is "".
				JSONObject json = new JSONObject();
				try {
					json.put("appUid", Long.toString(user.getAppUid()));
					json.put("appToken", user.getAppToken());
					ret = json.toString();
				} catch (JSONException e) {
				}
			}
			return ret;
		} else if(attrName.equals("getPaySystem")) {
			return "android";
		}
		return super.getParam(attrName);
	}

	@Override
	public void doExtra(String msgType, String msgInfo) {
		// Commands not matched here go to the base class. collectRoleData and logout are only
		// logged.
		Log.i(LOG_TAG,"doExtra ->"+msgType);
		if(msgType.equals("collectRoleData")) {
			Log.i(LOG_TAG,"collectRoleData - >"+msgInfo);
		} else if(msgType.equals("logout")) {
			Log.i(LOG_TAG,"logout - >"+msgInfo);
		} else if(msgType.equals("showService")) {
			Log.i(LOG_TAG,"showService");
			LilithSDK.getInstance().showFAQs(config.getActivity(), createCSBundle(msgInfo));
		} else if(msgType.equals("initJpushTag")) {
			Log.e(LOG_TAG, "initJpushTag with tag" + msgInfo);
			// Sends exactly one tag, the raw msgInfo text; the result arrives in JpushTagCallBack.
			Set<String> tags = new HashSet<>(); 
			tags.add(msgInfo);
			JPushInterface.setTags(config.getContext(), tags, JpushTagCallBack.getInstance());
		} else if(msgType.equals("report")) {
			gameReportToLilithSDK(msgInfo);
		} else if(msgType.equals("boundLogin")) {
			doBoundLogin(msgInfo);
		} else if(msgType.equals("clearAutoLogin")) {
			Log.i(LOG_TAG,"clearAutoLogin");
			LilithSDK.getInstance().clearAutoLogin();
		} else if(msgType.equals("share")) {
			doShare(msgInfo);
		} else if(msgType.equals("like")) {
			doLike(msgInfo);
		} else if(msgType.equals("invite")) {
			doInvite(msgInfo);
		} else if(msgType.equals("request")) {
			doRequest(msgInfo);
		} else if(msgType.equals("pullRequest")) {
			doPullRequest(msgInfo);
		} else if(msgType.equals("openweb")) {
			doOpenWeb(msgInfo);
		} else if(msgType.equals("pushBuglyData")) {
			doPushBuglyData(msgInfo);
		} else {
			super.doExtra(msgType,msgInfo);
		}
	}
	
	private void doBoundLogin(String msgInfo) {
		Log.i(LOG_TAG,"boundLogin -> "+msgInfo);
		// Only "google" and "facebook" start a bind. Any other value, including null, is ignored
		// because equals is called on the literal.
		if("google".equals(msgInfo)) {
			Log.i(LOG_TAG,"boundLoginGoogle");
			LilithSDK.getInstance().bindLogin(config.getActivity(), LoginType.TYPE_GOOGLE_LOGIN);
		} else if("facebook".equals(msgInfo)) {
			Log.i(LOG_TAG,"boundLoginFacebook");
			LilithSDK.getInstance().bindLogin(config.getActivity(), LoginType.TYPE_FACEBOOK_LOGIN);
		}
	}

	/**
	 * {"typeid": "", "title": "", "message": "", "ext": "", "flag": 0}
	 */
	private void doRequest(String msgInfo){
		Log.i(LOG_TAG,"facebook request");
		JSONObject json;
		try {
			json = new JSONObject(msgInfo);
			Log.i(LOG_TAG,"doRequest ->" + json.toString());
			// All five keys are required: a missing one makes getString or getInt throw
			// JSONException, the catch below runs, and no request is sent. The callback only logs
			// the target count.
			String typeid = json.getString("typeid");
			String title = json.getString("title");
			String message = json.getString("message");
			String ext = json.getString("ext");
			int flag = json.getInt("flag");
			LilithSDK.getInstance().facebookGameRequest(config.getActivity(), typeid, title, message, ext, flag, new SDKRemoteCallback() {
				@Override
				public void onCallback(boolean bSuccess, int errCode, Bundle extras) {
					if(bSuccess && extras != null){
						Log.i(LOG_TAG, "receive count is " + extras.getInt("share_target_count", 0));
					}
				}
			});
		} catch (JSONException e) {
			Log.i(LOG_TAG,"doRequest addition -> null");
		}
	}

	private void doPullRequest(String msgInfo){
		Log.i(LOG_TAG,"facebook pull request");
		JSONObject json;
		try {
			json = new JSONObject(msgInfo);
			Log.i(LOG_TAG,"doPullRequest ->" + json.toString());
			String typeid = json.getString("typeid");
			int pageindex = json.getInt("pageindex");
			// Both typeid and pageindex must be present. The response's to and from totals are
			// only logged and are not passed back to the game.
			LilithSDK.getInstance().facebookPullGameRequests(typeid, pageindex, new SDKRemoteCallback() {
				@Override
				public void onCallback(boolean bSuccess, int errCode, Bundle extras) {
					if(bSuccess && extras != null){
						GameRequestResponse requestResponse = (GameRequestResponse)extras.getSerializable("GameRequestResponse");
						if(requestResponse != null){
							Log.i(LOG_TAG, "GameRequestResponse, toDataCount = " + requestResponse.getToDataTotalCount() +
									", fromDataCount = " + requestResponse.getFromDataTotalCount());
						}
					}
				}
			});
		} catch (JSONException e) {
			Log.i(LOG_TAG,"doPullRequest addition -> null");
		}
	}

	private void doInvite(String msgInfo){
		Log.i(LOG_TAG,"facebook invite");
		JSONObject json;
		try {
			json = new JSONObject(msgInfo);
			Log.i(LOG_TAG,"doInvite ->" + json.toString());
			String url = json.getString("url");
			// An empty url skips the invite without any call to the SDK.
			if(url != null && !url.isEmpty()){
				LilithSDK.getInstance().facebookAppInvite(config.getActivity(), url, new SDKRemoteCallback() {
					@Override
					public void onCallback(boolean bSuccess, int errCode, Bundle extras) {
						if(bSuccess && extras != null){
							Log.i(LOG_TAG, "receive count is " + extras.getInt("share_target_count", 0));
						}
					}
				});	
			}
		} catch (JSONException e) {
			Log.i(LOG_TAG, "doInvite addition -> null");
		}
	}

	private void doLike(String msgInfo) {
		Log.i(LOG_TAG,"facebook like");
		JSONObject json;
		try {
			json = new JSONObject(msgInfo);
			Log.i(LOG_TAG, "doLike ->" + json.toString());
			String url = json.getString("url");
			if(url != null && !url.isEmpty()){
				// "browser" is optional. When it is absent or false, the in-app like with a result
				// callback is used.
				if(json.has("browser") && json.getBoolean("browser")){
					LilithSDK.getInstance().facebookLikeWithBrowser(config.getActivity(), url);
				}else {
					LilithSDK.getInstance().facebookLike(config.getActivity(), url, new SDKRemoteCallback() {
						@Override
						public void onCallback(boolean bSuccess, int errCode, Bundle extras) {
							// On reported success, a null extras is logged as a failure;
							// unsuccessful callbacks are not logged.
							if (bSuccess) {
								if (extras != null) {
									Log.i(LOG_TAG, "like finished, is liked = " + extras.getBoolean("like_is_liked") + ", like count = " + extras.getInt("like_total_count"));
								} else {
									Log.i(LOG_TAG, "like failed, errCode = " + errCode);
								}
							}
						}
					});
				}
			}
		} catch (JSONException e) {
			Log.i(LOG_TAG, "doLike addition -> null");
		}
	}

	/**
	 * {"link": false, "linkurl": "", "imageurl": "", "title": "", "desc": "", "path": "", "sharePath": ""}
	 */
	private void doShare(String msgInfo){
		Log.i(LOG_TAG,"facebook share");
		JSONObject json;
		try {
			json = new JSONObject(msgInfo);
			Log.i(LOG_TAG,"doShare ->" + json.toString());
			// Link mode needs linkurl, imageurl, title and desc. Otherwise, a non-empty path and
			// sharePath share the file at sharePath (path is only logged), and anything else opens
			// the photo share with no file.
			if(json.has("link") && json.getBoolean("link")){
				LilithSDK.getInstance().facebookShareLink(config.getActivity(), json.getString("linkurl"),
						json.getString("imageurl"), json.getString("title"), json.getString("desc"));
			}else {
				String path = json.getString("path");
				String sharePath = json.getString("sharePath");
				if (path != null && !path.isEmpty() && sharePath != null && !sharePath.isEmpty()) {
					Log.i(LOG_TAG, "path->" + path + "  desPath->" + sharePath);
					LilithSDK.getInstance().facebookSharePhoto(config.getActivity(), sharePath);
				}else {
					LilithSDK.getInstance().facebookSharePhoto(config.getActivity());
				}
			}
		} catch (JSONException e) {
			// A parse failure still opens the photo share. For msgInfo "{}", has("link") is false,
			// getString("path") throws, and control lands here.
			Log.i(LOG_TAG,"doShare addition -> null");
			LilithSDK.getInstance().facebookSharePhoto(config.getActivity());
		}
	}

	/**
	 * {"url": "", "title": ""}
	 */
	private void doOpenWeb(String msgInfo){
		Log.i(LOG_TAG,"open web");
		JSONObject json;
		try {
			json = new JSONObject(msgInfo);
			Log.i(LOG_TAG, "doOpenWeb ->" + json.toString());
			String url = json.getString("url");
			if(url != null && !url.isEmpty()){
				// title is required too: if it is missing, getString throws and no browser opens
				// even when url is valid.
				LilithSDK.getInstance().startBrowserActivity(config.getActivity(), url, json.getString("title"));
			}
		} catch (JSONException e) {
			Log.i(LOG_TAG,"doOpenWeb addition -> null");
		}
	}

	/**
	 * {"key": "", "value": ""}
	 */
	private void doPushBuglyData(String msgInfo){
		Log.i(LOG_TAG,"doPushBuglyData");
		JSONObject json ;
		try {
			json = new JSONObject(msgInfo);
			Log.i(LOG_TAG,"data ->" + json.toString());
			// Catches every Exception. A present key with a missing value throws before
			// putUserData, so nothing is stored.
			if(json.has("key")){
				CrashReport.putUserData(config.getContext(), json.getString("key"), json.getString("value"));
			}
		}
		catch (Exception e) {
			Log.i(LOG_TAG,"data -> null");
		}
	}
	
	private void gotResult(final int code, final String alias, final Set tags) {
		Log.e("Jpush","setTag success");
	}

	private void gameReportToLilithSDK(String msgInfo) {
		JSONObject json;
		try {
			json = new JSONObject(msgInfo);
			Log.i(LOG_TAG,"reportToLilithSDK ->"+json.toString());
			// "type" picks the event. Unknown types report nothing, and a missing field throws and
			// skips the rest of that branch.
			String messagetype = json.getString("type");
			if(messagetype.equals("create")) {
				LilithSDK.getInstance().report("role_create","za94pg",new String[]{json.getString("sid"),json.getString("uid")});
			} else if(messagetype.equals("levelup")) {
				LilithSDK.getInstance().report("role_levelup","wjdp06",new String[]{json.getString("level")});
			} else if(messagetype.equals("viplevelup")) {
				LilithSDK.getInstance().report("vip_levelup","jfxq0z",new String[]{json.getString("viplevel")});
			} else if(messagetype.equals("login")) {
				// In the login branch, crash-report fields are set one by one before the SDK
				// report. A missing sid therefore leaves displayid stored but skips server, userid
				// and the report.
				CrashReport.putUserData(config.getContext(), "displayid", json.getString("uid"));
				CrashReport.putUserData(config.getContext(), "server", json.getString("sid"));
				if(json.has("versioncode")) CrashReport.putUserData(config.getContext(), "versioncode", json.getString("versioncode"));
				CrashReport.setSdkExtraData(config.getContext(), "userid", json.getString("uid"));
				LilithSDK.getInstance().report("role_login","khv03c",new String[]{json.getString("sid"),json.getString("uid")});
			} else if(messagetype.equals("purchase")) {
				// Revenue is always reported in USD, using the game-supplied "cost" and the
				// product id as the argument.
				LilithSDK.getInstance().reportWithRevenue("Purchase","tagnjv","USD",json.getDouble("cost"),new String[]{json.getString("pid")});
			}
			
		} catch (JSONException e) {
			Log.i(LOG_TAG,"reportToLilithSDK -> null");
		}
	}

	@Override
	public void setID()
	{
		
	}
	
	private void initLilithSDK() {
		// Only the callbacks below are overridden. The observer takes effect once addSDKObserver
		// runs at the end of this method.
		mObserver = new SDKObserver() {
			
			@Override
			protected void onLoginFinish(final long appUid, final String appToken, LoginType loginType) {
				// Stored before anything else so getParam can answer getLoginType and isBound
				// while the ad id lookup is still running.
				mCurrentUid = appUid;
				mLoginType = loginType;
				// Captured by the worker thread below. If a put fails, the payload sent to the
				// game may be missing keys.
				final JSONObject jsonData = new JSONObject();
				try {
					jsonData.put("appUid", Long.toString(appUid));
		        	jsonData.put("appToken", appToken);
				} catch (JSONException e) {
					Log.i(LOG_TAG, "login finish failed , json =null");
				}
				
				
				CrashReport.setUserId(String.valueOf(appUid));
				// If building this message throws NullPointerException, only the uid is logged and
				// login handling continues.
				try {
				Log.i(LOG_TAG, "login finish: uid = " + appUid + ",loginType:"
						+ (loginType == null ? -1 : loginType.toString()) 
						+ ",authType:" + (loginType == null ? -1 : loginType.getAuthType() + ",channel id:"
								+ AppUtils.getChannelID(config.getContext())
								+ ",sdk version:" + AppUtils.getSDKVersionCode(config.getContext())));
				} catch(NullPointerException e) {
					Log.i(LOG_TAG,"nullpointexception uid = "+appUid);
				}
				// fetch the Google ad id off the main thread, then report the login to the game
				Thread getGIDThread = new Thread() {
	
					@Override
					public void run() {
						// The ad id is looked up off the calling thread. loginSuccess is posted
						// only after this returns, so the game's reaction to it can read the id
						// through getParam("google_aid").
						googleid = DeviceUtils.getGoogleAdId(config.getContext());
						Log.i(LOG_TAG, "googleid = "+googleid);
						// The game callback always runs on the GL thread, as it also does for
						// payment results and the back key.
						DGame.instance.runOnGLThread(new Runnable(){
							public void run(){
								Log.i(LOG_TAG,"SDK = loginSuccess, uid = "+appUid);
								DTTools.nativeCallBack("loginSuccess", jsonData.toString());
								}
							});
					}
					
				};
				getGIDThread.start();
				
			}
			
			@Override
			protected void onLoginFailed(LoginType loginType, int errCode) {
				// Failures are only logged. The game receives no callback, and the branch for auto
				// login or a null type does nothing.
				Log.i(LOG_TAG,"login failed loginType"+(loginType==null?-1:loginType.getLoginType()));
				if((loginType == LoginType.TYPE_AUTO_LOGIN) || (loginType == null)) {
				}
			}
			
			@Override
			protected void onBindFinish(boolean bSuccess,long appUid, String appToken,
					LoginType loginType) {
				// Bind results are logged only; nothing is forwarded to the game.
				Log.i(LOG_TAG, "bind finish: succes = " + bSuccess + ",uid = " + appUid +",loginType = "+(loginType==null?-1:loginType.getLoginType())+",authType = "+(loginType==null?-1:loginType.getAuthType()));
				
			}
			

			@Override
			protected void onPayFinish(boolean bSuccess,int price, String itemID, PayType payType) {
				Log.i(LOG_TAG, "pay finish: success = " + bSuccess + ",itemPrice = " + payInfoMap.get(itemID)
								+ ",price = " + price + ",itemID = " + itemID
								+ ",paytype = " + (payType==null?-1:payType.getPayType()));
				// Revenue is taken from payInfoMap. For a pid that Purchase never stored, get
				// returns null, doubleValue throws, and the catch asks the SDK for the SKU price
				// instead. When the map is empty, no revenue is reported.
				if(bSuccess) {
					try {
						if(payInfoMap != null && !payInfoMap.isEmpty())
							LilithSDK.getInstance().reportWithRevenue("Purchase","tagnjv","USD",payInfoMap.get(itemID).doubleValue(),new String[]{itemID});
					} catch(Exception e) {
						Log.e(LOG_TAG,"item price = null  itemid = " + itemID);
						LilithSDK.getInstance().querySkuItemDetails(new String[]{itemID}, new SDKRemoteCallback() {
							@Override
							public void onCallback(boolean bSuccess,
									int errCode, Bundle extras) {
								if(bSuccess) {
									if(extras != null && extras.containsKey("skus")) {
										List<SkuItem> skuItemList = (List<SkuItem>) extras.getSerializable("skus");
										// Reports the first non-null SKU's price parsed as a
										// double, so a list of [null, item] uses item's price, and
										// then stops.
										if(skuItemList != null && !skuItemList.isEmpty()) {
											// report only the first non-null item
											for(SkuItem item:skuItemList) {
												if(item != null) {
													Log.e(LOG_TAG, "item price = " + item.getPrice());
													LilithSDK.getInstance().reportWithRevenue("Purchase","tagnjv","USD",Double.parseDouble(item.getPrice()),new String[]{itemID});
													break;
												}
											}
											
										}
									}
								}
								
							}
						});
					}
				}
				// The game is told the result on the GL thread whichever revenue path ran, with
				// fixed messages for success and failure.
				DGame.instance.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						if(bSuccess) {
							 DTTools.nativeCallBack("paySuccess", "lilithsdk pay success.");
						} else {
							DTTools.nativeCallBack("payFail", "lilithsdk pay failed.");
						}
					}
				});
			}
			
		};
		
		LilithSDK.getInstance().addSDKObserver(mObserver);
		// Set only after the observer is registered.
		isSDKInit = true;
	}


	@Override
	public void Init() {
		// The SDK observer is registered first, then Bugly is configured, the device id is set,
		// and test auto-login credentials are read from the launch intent.
		initLilithSDK();
        Log.i(LOG_TAG,"u8platform.Init");
        Log.i(LOG_TAG, "packname is "+config.getTools().getPackageName());
        Log.i(LOG_TAG, "android_id is " + DeviceUtils.getAndroidId(config.getContext()));
        Log.i(LOG_TAG, "os_version is "+DeviceUtils.getOSVersion());
        Log.i(LOG_TAG, "channelID is "+channelID);
        Log.i(LOG_TAG, "channelName is "+channelName);
        Log.i(LOG_TAG, "kos app ID is "+kosAppID);

        // 设置渠道
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(config.getContext());
        strategy.setAppChannel(channelName);
		// 设置APP版本
		strategy.setAppVersion(config.getTools().getVersionName()+"."+config.getTools().getVersionCode());
        // 设置包名
        strategy.setAppPackageName(config.getTools().getPackageName());
        CrashReport.initCrashReport(config.getContext(), BUGLY_APP_ID, BUGLY_DEBUG_MODE, strategy);

        // The device id comes from DTTools.getAddress.
        config.getTools().setDeviceID(DTTools.getAddress());
        // test auto login
        Intent intent = config.getDGame().getIntent();
        if(intent != null) {
            // Auto login is set only when both extras are present; one alone is ignored.
            if(intent.hasExtra("testin-username") && intent.hasExtra("testin-password")) {
                final String name = intent.getStringExtra("testin-username");
                final String psw = intent.getStringExtra("testin-password");
                Testin.setAutoLogin(name, psw);
            }
        }
	}
	
	private Bundle createCSBundle(String msgInfo) {
		// Builds the Bundle passed to showFAQs. "tags" is added only at the end, so a parse
		// failure returns whatever strings were already put, without tags.
		Bundle b = new Bundle();
		ArrayList<String> tagList = new ArrayList<>();
		JSONObject json;
		try {
			json = new JSONObject(msgInfo);
			Log.i(LOG_TAG,"createCSBundle ->"+json.toString());
			// isEnterGame is required: if it is missing, getString throws and the bundle comes
			// back empty. Any value other than "true" counts as "no".
			if(json.getString("isEnterGame").equals("true")) {
				tagList.add("EnterGameYes");
				b.putString("isEnterGame", "yes");
			} else {
				tagList.add("EnterGameNo");
				b.putString("isEnterGame", "no");
			}
			if(json.has("id")) b.putString("actor ID", json.getString("id"));
			if(json.has("name")) b.putString("actor name",json.getString("name"));
			if(json.has("serverid")) b.putString("server ID",json.getString("serverid"));
			if(json.has("level")) b.putString("actor Level",json.getString("level"));
			if(json.has("vip")) {
				// vip is read as an int for the threshold test and as a string for display.
				// {"isEnterGame":"true","vip":12} yields VIP Level "12" and tags [EnterGameYes,
				// 无双V10].
				int vip = json.getInt("vip");
				b.putString("VIP Level",json.getString("vip"));
				if(vip>=10) tagList.add("无双V10");
			}
			if(json.has("createtime")) b.putString("create time", json.getString("createtime"));
			if(json.has("lastlogin")) b.putString("last login time", json.getString("lastlogin"));
			if(json.has("guildid")) b.putString("guild id", json.getString("guildid"));
			
			b.putStringArrayList("tags",tagList);
		} catch (JSONException e) {
			Log.i(LOG_TAG,"createCSBundle -> json =null");
		}
		return b;
	}
	
	@Override
	public void OpenLoginCenter() {
		// Posted to the GL thread; the custom login background is set only for foreign builds,
		// before startLogin.
		Log.i(LOG_TAG,"OpenLoginCenter");
		DGame.instance.runOnGLThread(new Runnable(){
			public void run(){
				if(LilithSDK.getInstance().isForeign()) {
					LilithSDK.getInstance().setDefaultLoginBackground(R.drawable.splash);
				}
				LilithSDK.getInstance().startLogin(config.getActivity());
			}
		});
	}

	@Override
	public void Login(String username, String password) {
		// The username and password are ignored, because login always goes through the SDK's login
		// screen.
		Log.i("U8Platform ","Login :" + username);
		OpenLoginCenter();
	}

	@Override
	public void Register(String username, String password) {

	}

	@Override
	public void exit() {
        // Ends the process immediately, so no later lifecycle callbacks run.
        Log.i(LOG_TAG,"exit");
        android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void FastLogin(String addr) {

	}

	@Override
	public void Logoff() {

	}

	@Override
	public void OpenWebCenter() {

	}
	
	@Override
	public void onGameCreate() {
	}

	@Override
	public void Purchase(String pInfo) {
		// Needs price, pid and oid. For {"pid":"p1","price":4.99,"oid":"o9"}, p1 maps to 4.99 and
		// startPay gets "p1" with {"oid":"o9"}. If oid is missing, the map is already updated but
		// payment never starts.
		Log.i(LOG_TAG,"Purchase -> "+pInfo);
		JSONObject json;
		try {
			json = new JSONObject(pInfo);
			Log.i(LOG_TAG,"Purchase"+json.toString());
			itemPrice = json.getDouble("price");
			if(payInfoMap.containsKey(json.getString("pid")) == false)
				payInfoMap.put(json.getString("pid"), Double.valueOf(itemPrice));
			JSONObject ext = new JSONObject();
			ext.put("oid", json.getString("oid"));
			LilithSDK.getInstance().startPay(config.getActivity(), json.getString("pid"), ext.toString());
			
		} catch(JSONException e) {
			Log.i(LOG_TAG, "json = null");
		}
	}

	@Override
	public void openFloatButton() {

	}

	@Override
	public void closeFloatButton() {

	}

	@Override
	public void pause() {
		// Reports the pause to the SDK; the base class's pause is not called here.
		LilithSDK.getInstance().reportPause(config.getActivity());
	}

	@Override
	public void onGameResume() {
		super.onGameResume();
		// The SDK resume report runs after the base class's own resume handling.
		LilithSDK.getInstance().reportResume(config.getActivity());
	}

	@Override
	public void onGameStart() {
		super.onGameStart();

	}

	@Override
	public void onGameStop() {
		super.onGameStop();

	}

	@Override
	public void destroy() {
		super.destroy();
	}

	@Override
	public void onBackPressed() {
		// The back key is handed to the game as a logoutDialog event, and the base class's
		// handling is not called.
		Log.i(LOG_TAG,"onBackPressed");
		DGame.instance.runOnGLThread(new Runnable(){
			public void run(){
				Log.i(LOG_TAG,"logoutDialog");
				DTTools.nativeCallBack("logoutDialog","logoutDialog");
				}
			});
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
