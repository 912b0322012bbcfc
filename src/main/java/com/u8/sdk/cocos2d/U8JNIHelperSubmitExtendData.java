/*
 * Runnable that, when run, parses role and event data from JSON text into UserExtraData and passes
 * it to U8SDK.submitExtraData. Fifteen keys, from data_type to vip_level, are required. Eighteen
 * later keys are copied only when present and are otherwise left at UserExtraData's defaults. Any
 * parse failure prints the stack trace and submits nothing.
 */
package com.u8.sdk.cocos2d;

import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class U8JNIHelperSubmitExtendData implements Runnable {
    final String extraJson;

    U8JNIHelperSubmitExtendData(String extraJson) {
        this.extraJson = extraJson;
    }

    @Override
    public void run() {
        try {
            // Logged before parsing, so malformed input still shows up in the log.
            LogUtil.i("U8JNIHelper submitExtendData:" + extraJson);
            UserExtraData data = new UserExtraData();

            JSONObject object = new JSONObject(extraJson);
            // data_type is read as an int, the only numeric read here; every other field is read
            // as a string.
            data.setDataType(object.getInt("data_type"));
            // From here to vip_level a missing key throws JSONException and abandons the partly
            // filled object; for example, omitting sex means submitExtraData is never called even
            // though earlier setters ran.
            data.setAge(object.getString("age"));
            data.setExtrasParams(object.getString("extras_params"));
            // The JSON key money fills setMoneyNum; key names do not always match the setter
            // names.
            data.setMoneyNum(object.getString("money"));
            data.setPartyID(object.getString("party_id"));
            data.setPartyName(object.getString("party_name"));
            data.setPro(object.getString("pro"));
            data.setRoleCreateTime(object.getString("role_create_time"));
            data.setRoleID(object.getString("role_id"));
            data.setRoleLevel(object.getString("role_level"));
            data.setRoleName(object.getString("role_name"));
            data.setServerID(object.getString("server_id"));
            data.setServerName(object.getString("server_name"));
            data.setSex(object.getString("sex"));
            data.setVipLevel(object.getString("vip_level"));
            // Optional keys: each is tested with has() first, so absence leaves that field unset
            // instead of failing the whole submission.
            if (object.has("main_task_id")) {
                data.setMainTaskId(object.getString("main_task_id"));
            }
            if (object.has("total_recharge")) {
                data.setTotalRecharge(object.getString("total_recharge"));
            }
            if (object.has("daily_online_time")) {
                data.setDailyOnlineTime(object.getString("daily_online_time"));
            }

            if (object.has("total_online_time")) {
                data.setTotalOnlineTime(object.getString("total_online_time"));
            }
            if (object.has("first_recharge_amount")) {
                data.setFirstRechargeAmount(object.getString("first_recharge_amount"));
            }
            if (object.has("first_recharge_time")) {
                data.setFirstRechargeTime(object.getString("first_recharge_time"));
            }
            if (object.has("open_name")) {
                data.setOpenName(object.getString("open_name"));
            }
            if (object.has("consume_total_amount")) {
                data.setConsumeTotalAmount(object.getString("consume_total_amount"));
            }
            // Key consume_item_name fills setConsumeItemTypeName, while consume_item_typeid fills
            // setConsumeItemTypeId.
            if (object.has("consume_item_name")) {
                data.setConsumeItemTypeName(object.getString("consume_item_name"));
            }
            if (object.has("consume_item_count")) {
                data.setConsumeItemCount(object.getString("consume_item_count"));
            }
            if (object.has("consume_item_typeid")) {
                data.setConsumeItemTypeId(object.getString("consume_item_typeid"));
            }
            if (object.has("total_grade")) {
                data.setTotalGrade(object.getString("total_grade"));
            }
            if (object.has("price")) {
                data.setPrice(object.getString("price"));
            }
            if (object.has("currency")) {
                data.setCurrency(object.getString("currency"));
            }
            if (object.has("order_id")) {
                data.setOrderID(object.getString("order_id"));
            }
            if (object.has("custom_event_name")) {
                data.setCustomEventName(object.getString("custom_event_name"));
            }
            if (object.has("product_id")) {
                data.setProductId(object.getString("product_id"));
            }
            if (object.has("server_open_time")) {
                data.setServerOpenTime(object.getString("server_open_time"));
            }

            // Reached only when every required key parsed.
            U8SDK.getInstance().submitExtraData(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
