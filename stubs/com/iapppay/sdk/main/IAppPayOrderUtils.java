// Stand-in for the iapppay payment SDK's order helper, which no registry serves.
// The order is a JSON object of the fields that were set; with a readable Base64 PKCS#8 RSA private key
// it also carries "sign", the Base64 SHA256withRSA signature of the order without it.
package com.iapppay.sdk.main;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class IAppPayOrderUtils
{
	private static final String SIGN_ALGORITHM = "SHA256withRSA";

	private final Map<String, Object> order = new LinkedHashMap<>();

	public void setAppid(String appid) { order.put("appid", appid); }

	public void setWaresid(int waresid) { order.put("waresid", waresid); }

	public void setCporderid(String cporderid) { order.put("cporderid", cporderid); }

	public void setAppuserid(String appuserid) { order.put("appuserid", appuserid); }

	public void setPrice(double price) { order.put("price", price); }

	public void setCpprivateinfo(String cpprivateinfo) { order.put("cpprivateinfo", cpprivateinfo); }

	public String getTransdata(String privateKey)
	{
		JSONObject transdata = new JSONObject(order);
		try {
			Signature signer = Signature.getInstance(SIGN_ALGORITHM);
			signer.initSign(KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
			signer.update(transdata.toString().getBytes(StandardCharsets.UTF_8));
			transdata.put("sign", Base64.getEncoder().encodeToString(signer.sign()));
		} catch (Exception unreadableKey) {
			// the order goes unsigned
		}
		return transdata.toString();
	}

	public static boolean checkPayResult(String signvalue, String publicKey)
	{
		try {
			JSONObject transdata = new JSONObject(signvalue);
			byte[] sign = Base64.getDecoder().decode((String) transdata.remove("sign"));
			Signature verifier = Signature.getInstance(SIGN_ALGORITHM);
			verifier.initVerify(KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
			verifier.update(transdata.toString().getBytes(StandardCharsets.UTF_8));
			return verifier.verify(sign);
		} catch (Exception unreadable) {
			return false;
		}
	}
}
