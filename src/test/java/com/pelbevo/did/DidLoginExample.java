package com.pelbevo.did;

// README 예제: 개인키와 returnData를 받아 복호화한 ClaimInfo를 출력
public class DidLoginExample {

	public static void main(String[] args) throws Exception {
		System.out.println(DidLogin.decryptData(args[1], args[0]));
	}
}
