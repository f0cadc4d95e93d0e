/*
 * Gson model for the SMS verification response, holding the "ufn" flag and the token object read
 * from the "tokenResponse" key.
 */
package com.caldalia.au.nui2.LoginAndRegistration.smsOtp.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.nui2.LoginAndRegistration.LoginScreenNew.pojos.TokenNew;

public class VerifySmsResponse {
	@SerializedName("ufn")
	@Expose
	private Boolean ufn ;
	@SerializedName("tokenResponse")
	@Expose
	private TokenNew tokenNew ;

	public TokenNew getTokenNew() {
		return tokenNew;
	}

	public void setTokenNew(TokenNew tokenNew) {
		this.tokenNew = tokenNew;
	}

	/**
	 * A missing or null "ufn" is reported as false, so callers never unbox null.
	 */
	public Boolean getUfn() {
		if(ufn == null){
			return false;
		}else {
			return ufn;
		}
	}

	public void setUfn(Boolean ufn) {
		this.ufn = ufn;
	}
}
