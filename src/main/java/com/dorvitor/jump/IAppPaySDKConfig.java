package com.dorvitor.jump;

/**
 * 请务必使用您自己的参数替换以下常量的值，否则将可能导致支付失败！
 */
public class IAppPaySDKConfig {

    /**
     * 商户应用ID，不得为空
     * 在爱贝支付平台注册，并获取该字段值
     */
    public static final String APP_ID = "YOUR_IAPPPAY_APP_ID";

	// 商品编号
	public static final int WARES_ID_1 = 1;

    //爱贝收银台客户端私钥，提交订单信息签名，不可为空
    public static final String APPV_KEY = "YOUR_IAPPPAY_PRIVATE_KEY";

    /**
     * 平台公钥，验证平台支付结果，不可为空，务必使用您获取的平台公钥
     */
    public static final String PLATP_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChRstTSsYTOC0Opm2k7jq1/yKcj/NZOEYhfOKfAkXxWIFQ9usOZQIyXM7gEIa3bUqJ+kdX3DdfiTVUZtgqne6AhL9inuLSMwNWUt1twHApBlRmVbfyLhAYoBHAQ/bRJui2At+ilmxQxlJRk93zz+/3AYyQcS+WC3GVgSKjXfj3twIDAQAB";



    /**
     * 支付结果通知地址，选填
     */
    public static final String notifyurl = "";


    /**
     * 游戏名称
     * 请使用您的游戏名称替换
     */
    public static final String APP_NAME = "老王快上来";

}
