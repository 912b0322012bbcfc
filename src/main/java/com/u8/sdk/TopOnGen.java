/*
 * Adapts the TopOnSDK singleton to the general plugin interface. Construction hands the activity
 * to the singleton, and a call with the advertising function code opens a rewarded video. Role
 * data submissions are forwarded so the singleton can start its ad setup. The other interface
 * methods return false or null, or do nothing.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.LogUtil;

public class TopOnGen implements IGeneralPlugin {

	private Activity context;

	public TopOnGen(Activity context) {
		this.context = context;
		// This only stores the activity; the ad SDK itself is started later, by submitExtraData.
		TopOnSDK.getInstance().initSDK(this.context);
	}

	@Override
	public boolean isFunctionSupported(int functionCode) {
		return false;
	}

	@Override
	public void test() {

	}

	@Override
	public void callFunction(int functionCode, String jsonObjParams) {
		// Only OPEN_ADVERTISING is acted on. Every other code is silently ignored.
		if (functionCode == U8FuncType.OPEN_ADVERTISING){
			TopOnSDK.getInstance().openAdVideo(context, jsonObjParams);
		}
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return false;
	}

	@Override
	public String getPluginDetails() {
		return null;
	}

	@Override
	public void onLogin(boolean success, String token, String account) {

	}

	/**
	 * 上报游戏角色信息数据
	 */
	@Override
	public void submitExtraData(UserExtraData extraData) {
		LogUtil.d("TopOnGen submitExtraData2: "  + extraData);
		TopOnSDK.getInstance().submitExtraData(extraData);
	}

}
