/*
 * Runnable that turns a JSON string of role and account details into a UserExtraData object and
 * submits it through the SDK. It logs the raw payload first. It then reads fifteen required keys
 * with strict getters. After that it copies eighteen optional keys, each only when present.
 * Malformed JSON, or a required key that is missing or of the wrong type, throws JSONException and
 * stops the whole submission. The exception is only printed.
 */
package com.u8.sdk.h5;

import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitExtendDataTask implements Runnable{
    final String param;

    SubmitExtendDataTask(String param) {
        this.param = param;
    }

    @Override
    public void run() {
        try {

            // The payload is logged before parsing, so it is visible even when parsing then fails.
            LogUtil.i("U8H5Helper submitExtendData:" + param);

            UserExtraData data = new UserExtraData();
            JSONObject jsonData = new JSONObject(param);

            // data_type is the only field read as an int; every other value is stored as a string.
            data.setDataType(jsonData.getInt("data_type"));
            // These getters have no fallback, so each key from here through vip_level must be
            // present in the payload or nothing is submitted.
            data.setAge(jsonData.getString("age"));
            data.setExtrasParams(jsonData.getString("extras_params"));
            data.setMoneyNum(jsonData.getString("money"));
            data.setPartyID(jsonData.getString("party_id"));
            data.setPartyName(jsonData.getString("party_name"));
            data.setPro(jsonData.getString("pro"));
            data.setRoleCreateTime(jsonData.getString("role_create_time"));
            data.setRoleID(jsonData.getString("role_id"));
            data.setRoleLevel(jsonData.getString("role_level"));
            data.setRoleName(jsonData.getString("role_name"));
            data.setServerID(jsonData.getString("server_id"));
            data.setServerName(jsonData.getString("server_name"));
            data.setSex(jsonData.getString("sex"));
            data.setVipLevel(jsonData.getString("vip_level"));
            // From here on each key is guarded by has(), so an absent key leaves that field at
            // whatever UserExtraData holds by default instead of failing.
            if(jsonData.has("main_task_id")){
                data.setMainTaskId(jsonData.getString("main_task_id"));
            }
            if(jsonData.has("total_recharge")){
                data.setTotalRecharge(jsonData.getString("total_recharge"));
            }
            if(jsonData.has("daily_online_time")){
                data.setDailyOnlineTime(jsonData.getString("daily_online_time"));
            }
            if(jsonData.has("total_online_time")){
                data.setTotalOnlineTime(jsonData.getString("total_online_time"));
            }
            if(jsonData.has("first_recharge_amount")){
                data.setFirstRechargeAmount(jsonData.getString("first_recharge_amount"));
            }
            if(jsonData.has("first_recharge_time")){
                data.setFirstRechargeTime(jsonData.getString("first_recharge_time"));
            }
            if(jsonData.has("open_name")){
                data.setOpenName(jsonData.getString("open_name"));
            }
            if(jsonData.has("consume_total_amount")){
                data.setConsumeTotalAmount(jsonData.getString("consume_total_amount"));
            }
            if(jsonData.has("consume_item_name")){
                data.setConsumeItemTypeName(jsonData.getString("consume_item_name"));
            }
            if(jsonData.has("consume_item_count")){
                data.setConsumeItemCount(jsonData.getString("consume_item_count"));
            }
            if(jsonData.has("consume_item_typeid")){
                data.setConsumeItemTypeId(jsonData.getString("consume_item_typeid"));
            }
            if(jsonData.has("total_grade")){
                data.setTotalGrade(jsonData.getString("total_grade"));
            }
            if(jsonData.has("price")){
                data.setPrice(jsonData.getString("price"));
            }
            if(jsonData.has("currency")){
                data.setCurrency(jsonData.getString("currency"));
            }
            if(jsonData.has("order_id")){
                data.setOrderID(jsonData.getString("order_id"));
            }
            if(jsonData.has("custom_event_name")){
                data.setCustomEventName(jsonData.getString("custom_event_name"));
            }
            if(jsonData.has("product_id")){
                data.setProductId(jsonData.getString("product_id"));
            }
            if(jsonData.has("server_open_time")){
                data.setServerOpenTime(jsonData.getString("server_open_time"));
            }
            // Reached only after every required field parsed, so a partially built object is never
            // submitted.
            U8SDK.getInstance().submitExtraData(data);
        } catch (JSONException e) {
            // The failure is printed and swallowed, so the caller cannot tell that the data was
            // dropped.
            e.printStackTrace();
        }
    }
}
