package com.torberel.commonobjects;

/**
 * Stand-in for the maker's response object: the status text a server answered.
 */
public class JsonResponse {
	private final String status;

	public JsonResponse(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}
}
