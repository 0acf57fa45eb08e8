/*
 * Holds decrypted login claim values, all as strings; Lombok @Data generates accessors and
 * toString.
 */
package com.pelbevo.did;

import lombok.Data;

// 복호화된 DID 로그인 클레임
@Data
public class ClaimInfo {
	private String did;
	private String name;
	private String birthdate;
	private String gender;
	private String phoneNumber;
	private String isForeigner;
	private String ci;
}
