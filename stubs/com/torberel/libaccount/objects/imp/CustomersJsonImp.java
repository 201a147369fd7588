package com.torberel.libaccount.objects.imp;

import android.content.Context;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's account server: registers each request as a new customer, in memory,
 * and answers that customer's id, counted from 1, as the status text.
 */
public class CustomersJsonImp {
	private static final List<JsonRequest> customers = new ArrayList<JsonRequest>();

	public static synchronized JsonResponse Initial(Context context, String hostDomain, JsonRequest request) {
		customers.add(request);
		return new JsonResponse("" + customers.size());
	}
}
