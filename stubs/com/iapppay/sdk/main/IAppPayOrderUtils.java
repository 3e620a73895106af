// Stand-in for the payment SDK (not rebuilt): the order as unsigned JSON; no result's sign is accepted.
package com.iapppay.sdk.main;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class IAppPayOrderUtils {
	private final Map<String, Object> order = new LinkedHashMap<String, Object>();

	public void setAppid(String appid) { order.put("appid", appid); }
	public void setWaresid(int waresid) { order.put("waresid", waresid); }
	public void setCporderid(String cporderid) { order.put("cporderid", cporderid); }
	public void setAppuserid(String appuserid) { order.put("appuserid", appuserid); }
	public void setWaresname(String waresname) { order.put("waresname", waresname); }
	public void setCpprivateinfo(String cpprivateinfo) { order.put("cpprivateinfo", cpprivateinfo); }
	public void setNotifyurl(String notifyurl) { order.put("notifyurl", notifyurl); }

	/**
	 * privateKey is ignored. Keys appear in the order their setters were first called, and any
	 * setter never called leaves its key out.
	 */
	public String getTransdata(String privateKey) {
		return new JSONObject(order).toString();
	}

	public static boolean checkPayResult(String signValue, String publicKey) {
		// Both arguments are ignored, so even a correctly signed result fails here, unlike the
		// real SDK, which checks the sign against publicKey.
		return false;
	}
}
