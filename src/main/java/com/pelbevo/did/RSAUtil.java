/*
 * Decrypts Base64 RSA ciphertext into UTF-8 text. setRSAPrivateKeyString must be called before
 * decryptRSA, because decryption uses the private key it stores in the shared field.
 */
package com.pelbevo.did;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtil {

	private PrivateKey privateKey;

	// Base64 PKCS#8 개인키 셋팅
	public void setRSAPrivateKeyString(String privateKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
		// Expects Base64 of PKCS#8 DER bytes, such as the getEncoded() output of a generated RSA
		// private key, which is what the test passes.
		this.privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
	}

	// Base64 암호문을 개인키로 복호화 (PKCS#1 v1.5, UTF-8)
	public String decryptRSA(String encrypted) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
		// The bare "RSA" transformation takes the provider's default mode and padding, and the
		// test encrypts with the same transformation so both sides match.
		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
	}
}
