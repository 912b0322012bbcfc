/*
 * Defines integer codes for SDK functions as public static final int constants, with no methods or
 * state; only the values matter, since declaration order does not follow numeric order.
 */
package com.u8.sdk;

public class U8FuncType {
    /**
     * Zero; every other code in this class is nonzero, so this value never collides with a named
     * function.
     */
    public final static int UNDEFIEND = 0x00000000;

    /**
     * Codes 0x65 to 0x6C are 101 to 108 in decimal, one per basic platform function.
     */
    public final static int ENTER_BBS = 0x00000065;                      /** 进入社区          **/
    public final static int ENTER_PLATFORM = 0x00000066;                 /** 进入平台          **/
    public final static int SHOW_TOOLBAR = 0x00000067;                   /** 显示悬浮框        **/
    public final static int HIDE_TOOLBAR = 0x00000068;                   /** 隐藏悬浮框        **/
    public final static int REAL_NAME_AUTHENTICATION = 0x00000069;       /** 实名认证    **/
    public final static int ANTI_ADDICTION_QUERY = 0x0000006A;           /** 防沉迷查询        **/
    /**
     * 0x6C is declared before 0x6B; lookups go by value, so reordering these lines changes
     * nothing.
     */
    public final static int SHARE = 0x0000006C;                          /** 分享              **/
    public final static int SWITCH_ACCOUNT = 0x0000006B;                 /** 切换账户          **/
    /**
     * The codes from 0x12D to 0x145 (301 to 325 decimal) are listed out of order and leave 0x139
     * to 0x13F unused; check a new code against the whole list, because a duplicate value would
     * make two names indistinguishable.
     */
    public final static int EYOU_BIND_ACCOUNT = 0x00000133;              /** 绑定E游社账号     **/
    public final static int EYOU_ACCOUNT_CENTER = 0x00000134;            /** E游社账号管理     **/
    public final static int OPEN_NAVERCAFE = 0x00000132;                 /** 打开Naver Cafe         **/
    public final static int SHOW_RATE_FLAG = 0x00000131;                 /** 显示评论标志      **/
    public final static int OPEN_CUSTOMER_SERVICE = 0x00000130;          /** 打开客服菜单      **/
    public final static int SHOW_FACEBOOK = 0x0000012F;                  /** 打开FacebookUrl          **/
    public final static int EVALUATE_THE_APP = 0x0000012E;               /** 评价本应用        **/
    public final static int PUSH_BIND_ACCOUNT = 0x0000012D;              /** 推送绑定账号      **/
    public final static int DEL_USER = 0x00000136;                       /** 删除老用户标志          **/
    public final static int OPEN_ADVERTISING = 0x00000135;               /** 打开广告          **/
    public final static int GET_VERIFY_CODE_BY_PHONE = 0x00000138;       /** 通过手机号获取验证码    **/
    public final static int BIND_PHONE = 0x00000137;                     /** 绑定手机          **/
    public final static int OPEN_ATT_AUTHORIZATION = 0x00000144;         /** 打开ATT苹果跟踪授权    **/
    public final static int RECALL_USER = 0x00000142;                    /** 召回用户               **/
    public final static int OPEN_TV = 0x00000141;                        // 打开TV
    public final static int OPEN_QUESTION = 0x00000140;                  // 打开问卷调查
    public final static int GET_PRE_REGISTER_AWARD = 0x00000143;         /** 领取预注册奖励          **/
    public final static int OPEN_SDK_WEB_DIALOG = 0x00000145;            // 打开SDK Web弹窗

    /**
     * 0x190 to 0x193 are 400 to 403 in decimal, and 0x192 is not used here.
     */
    public final static int ANTI_ADDICTION_QUERY_PLUGIN = 0x00000191;    /** 防沉迷查询插件     **/
    public final static int REAL_NAME_AUTHENTICATION_PLUGIN = 0x00000190;/** 实名认证插件    **/
    /**
     * 0x25A is 602, one above SHOW_PROTOCOL_USER_AND_PRIVATE below.
     */
    public final static int SHOW_PERSONAL_INFO_COLL_LIST = 0x0000025A;       /** 显示个人信息收集列表 */

    public final static int TRY_REAL_NAME_AUTHENTICATION = 0x00000193;//试玩实名接口
    public final static int SHOW_PROTOCOL_USER_AND_PRIVATE = 0x00000259;/** 展示用户和隐私政策 */

    //开屏页
    public final static int  SPLASH              = 0x00000078;
}
