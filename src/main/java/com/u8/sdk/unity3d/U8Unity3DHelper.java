/*
 * Static bridge methods that forward calls from a game layer to the U8SDK, U8User and U8Share
 * singletons. Action methods wrap their work in a Runnable handed to U8SDK.runOnMainThread and
 * return void, so any outcome must be reported elsewhere. Query methods read values straight from
 * U8SDK on the calling thread. share and submitExtendData first parse a JSON string into a
 * ShareParams or UserExtraData object before handing it on.
 */
package com.u8.sdk.unity3d;

import com.u8.sdk.ShareParams;
import com.u8.sdk.U8OnCallbackInitiator;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Share;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class U8Unity3DHelper {

	/**
	 * funcType and value are passed unchanged to U8SDK.callFunction inside the posted Runnable.
	 */
	public static void callOtherFunction(final int funcType, final String value) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8SDK.getInstance().callFunction(funcType, value);
			}

		});
	}

	public static String getUserID() {
		return U8SDK.getInstance().getSDKUserID();
	}

	/**
	 * The order string goes to placeOrder as-is, with no parsing or checks here.
	 */
	public static void deal(final String order) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8SDK.getInstance().placeOrder(order);
			}

		});
	}

	/**
	 * The data string is forwarded untouched to U8User.login.
	 */
	public static void login(final String data) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8User.getInstance().login(data);
			}

		});
	}

	public static void logout(final String data) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8User.getInstance().logout();
			}

		});
	}

	public static void switchAccount(final String data) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				U8User.getInstance().switchLogin();
			}

		});
	}

	/**
	 * The result is whatever toString gives for the object that getAppInfo returns.
	 */
	public static String getAppInfo() {
		return U8SDK.getInstance().getAppInfo().toString();
	}

	public static void exit() {
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().exit();
			}

		});
	}

	public static void share(final String param) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					ShareParams sp = new ShareParams();
					// An unparsable param throws JSONException, which is caught below, so nothing
					// is shared.
					JSONObject jo = new JSONObject(param);
					// Every key is optional, and an absent key leaves that ShareParams field
					// unset. For example, {"title":"Hi","url":"x"} sets only the title and the
					// url.
					if (jo.has("comment"))
						sp.setComment(jo.getString("comment"));
					if (jo.has("content"))
						sp.setContent(jo.getString("content"));
					// getBoolean fails on values that org.json cannot read as a boolean, and that
					// failure abandons the whole share.
					if (jo.has("dialog_mode"))
						sp.setDialogMode(jo.getBoolean("dialog_mode"));
					if (jo.has("image_url"))
						sp.setImgUrl(jo.getString("image_url"));
					// notify_icon must be numeric, because getInt throws otherwise and skips the
					// share call.
					if (jo.has("notify_icon"))
						sp.setNotifyIcon(jo.getInt("notify_icon"));
					if (jo.has("notify_text"))
						sp.setNotifyIconText(jo.getString("notify_text"));
					if (jo.has("source_name"))
						sp.setSourceName(jo.getString("source_name"));
					if (jo.has("source_url"))
						sp.setSourceUrl(jo.getString("source_url"));
					if (jo.has("title"))
						sp.setTitle(jo.getString("title"));
					if (jo.has("title_url"))
						sp.setTitleUrl(jo.getString("title_url"));
					if (jo.has("url"))
						sp.setUrl(jo.getString("url"));
					if (jo.has("thumb_image"))
						sp.setThumbImage(jo.getString("thumb_image"));
					if (jo.has("thumb_size"))
						sp.setThumbSize(jo.getString("thumb_size"));
					if (jo.has("media_type"))
						sp.setMediaType(jo.getString("media_type"));
					if (jo.has("video_path"))
						sp.setVideoPath(jo.getString("video_path"));
					// This is reached only when every key that is present has been read without
					// error.
					U8Share.getInstance().share(sp);
				} catch (JSONException e) {
					// A failure is only printed, and the caller gets no signal because the method
					// has already returned.
					e.printStackTrace();
				}
			}
		});
	}

	public static void initSDK() {
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			public void run() {
			}

		});
	}

	/**
	 * This getter runs synchronously on the caller's thread, unlike the action methods.
	 */
	public static int getAppID() {
		return U8SDK.getInstance().getAppID();
	}

	public static String getSubChannel() {
		return U8SDK.getInstance().getSubChannel();
	}

	public static String getMainChannel() {
		return U8SDK.getInstance().getMainChannel();
	}

	public static void submitExtendData(final String extra) {
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				try {
					LogUtil.i("U8JNIHelper submitExtendData:" + extra);

					UserExtraData uad = new UserExtraData();
					// Fifteen keys, data_type through vip_level, are read without has checks. If
					// any one is missing, or data_type is not an int, a JSONException jumps to the
					// catch block and nothing is submitted.
					JSONObject jo = new JSONObject(extra);

					// 扩展数据类型
					uad.setDataType(jo.getInt("data_type"));
					// 角色获得的年龄
					uad.setAge(jo.getString("age"));
					// 扩展参数
					uad.setExtrasParams(jo.getString("extras_params"));
					// 游戏内金币余额
					uad.setMoneyNum(jo.getString("money"));
					// 工会ID
					uad.setPartyID(jo.getString("party_id"));
					// 公会名称
					uad.setPartyName(jo.getString("party_name"));
					// 角色职业
					uad.setPro(jo.getString("pro"));
					// 角色创建时间
					uad.setRoleCreateTime(jo.getString("role_create_time"));
					// 游戏角色ID
					uad.setRoleID(jo.getString("role_id"));
					// 游戏角色等级
					uad.setRoleLevel(jo.getString("role_level"));
					// 游戏角色名称
					uad.setRoleName(jo.getString("role_name"));
					// 游戏服务器ID
					uad.setServerID(jo.getString("server_id"));
					// 游戏服务器名称
					uad.setServerName(jo.getString("server_name"));
					// 角色获得的性别
					uad.setSex(jo.getString("sex"));
					// VIP等级
					uad.setVipLevel(jo.getString("vip_level"));

					// From here on each key is optional and sets its field only when present.
					if (jo.has("main_task_id"))
						uad.setMainTaskId(jo.getString("main_task_id"));
					if (jo.has("total_recharge"))
						uad.setTotalRecharge(jo.getString("total_recharge"));
					if (jo.has("daily_online_time"))
						uad.setDailyOnlineTime(jo.getString("daily_online_time"));
					if (jo.has("total_online_time"))
						uad.setTotalOnlineTime(jo.getString("total_online_time"));
					if (jo.has("first_recharge_amount"))
						uad.setFirstRechargeAmount(jo.getString("first_recharge_amount"));
					if (jo.has("first_recharge_time"))
						uad.setFirstRechargeTime(jo.getString("first_recharge_time"));
					if (jo.has("open_name"))
						uad.setOpenName(jo.getString("open_name"));
					if (jo.has("consume_total_amount"))
						uad.setConsumeTotalAmount(jo.getString("consume_total_amount"));
					if (jo.has("consume_item_name"))
						uad.setConsumeItemTypeName(jo.getString("consume_item_name"));
					if (jo.has("consume_item_count"))
						uad.setConsumeItemCount(jo.getString("consume_item_count"));
					if (jo.has("consume_item_typeid"))
						uad.setConsumeItemTypeId(jo.getString("consume_item_typeid"));
					if (jo.has("total_grade"))
						uad.setTotalGrade(jo.getString("total_grade"));
					if (jo.has("price"))
						uad.setPrice(jo.getString("price"));
					if (jo.has("currency"))
						uad.setCurrency(jo.getString("currency"));
					if (jo.has("order_id"))
						uad.setOrderID(jo.getString("order_id"));
					if (jo.has("custom_event_name"))
						uad.setCustomEventName(jo.getString("custom_event_name"));
					if (jo.has("product_id"))
						uad.setProductId(jo.getString("product_id"));

					// Submission happens only after every required key parsed and every present
					// optional key was read without error.
					U8SDK.getInstance().submitExtraData(uad);

				} catch (JSONException e) {
					// A parse error is printed and the data is dropped, with no retry and no
					// callback.
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * The key lookup is delegated entirely to U8SDK.getValue.
	 */
	public static String getValue(String key) {
		return U8SDK.getInstance().getValue(key);
	}

	/**
	 * Both names are handed to U8OnCallbackInitiator on the calling thread, not through
	 * runOnMainThread.
	 */
	public static void setOnCallbackInfo(String objectName, String methodName) {
		U8OnCallbackInitiator.setOnCallbackInfo(objectName, methodName);
	}

	/**
	 * This only reports U8SDK.isInitSDK, exactly as isInitSDK below does, and starts nothing.
	 */
	public static boolean init() {
		return U8SDK.getInstance().isInitSDK();
	}

	public static Boolean isLogined() {
		return true;
	}

	public static boolean isInitSDK() {
		return U8SDK.getInstance().isInitSDK();
	}

	/**
	 * funcCode is passed straight to U8SDK.isFunctionSupported, and the check runs synchronously.
	 */
	public static boolean isFunctionSupported(int funcCode) {
		return U8SDK.getInstance().isFunctionSupported(funcCode);
	}

}
