/*
 * Tests DidLogin.decryptData by encrypting each claim value with a fresh RSA public key and
 * embedding the Base64 ciphertexts in a JSON returnData string. The matching private key is passed
 * in as Base64 PKCS#8.
 */
package com.pelbevo.did;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;

import org.junit.Test;

public class DidLoginTest {

	private static KeyPair keyPair() throws Exception {
		return KeyPairGenerator.getInstance("RSA").generateKeyPair();
	}

	private static String encrypt(KeyPair keyPair, String text) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * decryptData takes returnData first and the Base64 private key second.
	 */
	private static ClaimInfo decrypt(KeyPair keyPair, String returnData) throws Exception {
		return DidLogin.decryptData(returnData, Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()));
	}

	@Test
	public void decryptsClaims() throws Exception {
		KeyPair keyPair = keyPair();
		ClaimInfo claimInfo = decrypt(keyPair, "{&quot;did&quot;:&quot;" + encrypt(keyPair, "did:abc") + "&quot;,&quot;name&quot;:&quot;"
				+ encrypt(keyPair, "홍길동") + "&quot;,&quot;ci&quot;:null}");
		assertEquals("did:abc", claimInfo.getDid());
		assertEquals("홍길동", claimInfo.getName());
		// A JSON null claim and an absent claim (gender) both come back as null.
		assertNull(claimInfo.getCi());
		assertNull(claimInfo.getGender());
	}

	@Test(expected = BadPaddingException.class)
	public void claimForAnotherKeyThrows() throws Exception {
		// Each keyPair() call generates a new pair, so the claim is encrypted for one key and
		// decrypted with another, and the padding check fails.
		decrypt(keyPair(), "{\"did\":\"" + encrypt(keyPair(), "did:abc") + "\"}");
	}
}
