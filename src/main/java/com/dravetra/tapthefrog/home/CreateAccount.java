/*
 * Registers this install with the account service in the background and caches the customer ID it
 * returns. The ID arrives as the response status string. HomeActivity starts the task only while
 * no positive ID is stored, so a zero result means another attempt on a later launch.
 */
package com.dravetra.tapthefrog.home;

import android.content.Context;
import android.os.AsyncTask;

import com.dravetra.tapthefrog.home.util.StoreCache;
import com.dravetra.tapthefrog.home.util.Utils;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libaccount.objects.imp.CustomersJsonImp;

public class CreateAccount extends AsyncTask<Void, Void, Integer> {

	private Context context;
	String hostDomain;
	JsonRequest mJsonRequest;

	public CreateAccount(Context ctx) {
		this.context = ctx;
		hostDomain = "";
		mJsonRequest = Utils.getDefaultJsonRequest(context);
	}
	
	@Override
	protected Integer doInBackground(Void... params) {
		int customerId = 0; 

		JsonResponse jsonResponse = CustomersJsonImp.Initial(context, hostDomain,
				mJsonRequest);
		// An empty status means no ID was issued; customerId stays 0 and nothing is stored.
		if(!jsonResponse.getStatus().equals("")){
			customerId = Integer.parseInt(jsonResponse.getStatus());			
		}

		return customerId;
	}

	@Override
	protected void onPostExecute(Integer cusId) {
		super.onPostExecute(cusId);

		// Only positive IDs are cached.
		if(cusId > 0){
			StoreCache.storeCustomerID(context, cusId);
		}		
	}

}
