/*
 * Decodes a login payload whose JSON values are individually RSA-encrypted into a ClaimInfo.
 * decryptData loads the private key into an RSAUtil, restores escaped quotes, parses the JSON into
 * a map, then decrypts each of seven known keys that is present and passes the plaintext to the
 * matching ClaimInfo setter.
 */
package com.pelbevo.did;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class DidLogin {

	public static ClaimInfo decryptData(String returnData, String privateKey) throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, JsonParseException, JsonMappingException, IOException, InvalidKeySpecException {

		ClaimInfo claimInfo = new ClaimInfo();

		// 암호화키 셋팅
		RSAUtil rsaUtil = new RSAUtil();
		// The key must be loaded before any decryptRSA call below, since every field is decrypted
		// with this same instance.
		rsaUtil.setRSAPrivateKeyString(privateKey);
		// The payload can arrive with its quotes HTML-escaped, so &quot; must be turned back into
		// " before Jackson can parse it.
		returnData = returnData.replace("&quot;", "\"");
		System.out.println("encryptedData : " + returnData);

		ObjectMapper mapper = new ObjectMapper();
		// The raw Map.class read lets a value be any JSON type Jackson produces, which is why each
		// one goes through toString() before decryption; keys other than the seven below are
		// ignored.
		Map<String, String> encryptedMap = mapper.readValue(returnData, Map.class);

		// This check skips both an absent key and an explicit JSON null. If any present value
		// fails to decrypt, the exception ends the call and no ClaimInfo is returned.
		if (encryptedMap.get("did") != null) {
			String did = rsaUtil.decryptRSA((String) encryptedMap.get("did").toString());
			claimInfo.setDid(did);
		}

		if (encryptedMap.get("name") != null) {
			String name = rsaUtil.decryptRSA((String) encryptedMap.get("name").toString());
			claimInfo.setName(name);
		}

		if (encryptedMap.get("birthdate") != null) {
			String birthDate = rsaUtil.decryptRSA((String) encryptedMap.get("birthdate").toString());
			claimInfo.setBirthdate(birthDate);
		}

		if (encryptedMap.get("gender") != null) {
			String gender = rsaUtil.decryptRSA((String) encryptedMap.get("gender").toString());
			claimInfo.setGender(gender);
		}

		if (encryptedMap.get("phoneNumber") != null) {
			String phoneNumber = rsaUtil.decryptRSA((String) encryptedMap.get("phoneNumber").toString());
			claimInfo.setPhoneNumber(phoneNumber);
		}

		if (encryptedMap.get("isForeigner") != null) {
			String isForeigner = rsaUtil.decryptRSA((String) encryptedMap.get("isForeigner").toString());
			claimInfo.setIsForeigner(isForeigner);
		}

		if (encryptedMap.get("ci") != null) {
			String ci = rsaUtil.decryptRSA((String) encryptedMap.get("ci").toString());
			claimInfo.setCi(ci);
		}

		// Fields whose keys were absent are left as ClaimInfo's constructor set them.
		return claimInfo;
	}
}
