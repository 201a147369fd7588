/*
 * Fetches the ad configuration in the background, at most once while Global.adsInfoReturn holds a
 * result, then on the main thread chooses which of three ad views in the given container to show.
 * With flag 1, partner "google" shows the AdView; any other partner shows a downloaded image when
 * an image address is given, or else the StartApp banner. Any other flag or an empty result hides
 * the whole container. A nested task loads the image, and tapping it opens the ad link in a
 * browser.
 */
package com.dravetra.tapthefrog.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.dravetra.tapthefrog.R;
import com.dravetra.tapthefrog.home.config.Global;
import com.dravetra.tapthefrog.home.util.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libapputility.objects.base.AdsJson;
import com.torberel.libapputility.objects.imp.AdsJsonImp;
import com.startapp.android.publish.banner.Banner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CheckAdsTask extends AsyncTask<Void, Void, AdsJson> {
	private Context context;
	private ImageView imgMyAd;
	private Banner startAppBanner;
	private AdView adView;
	private View llAds;
	
	/**
	 * Selector codes for displayAds; each picks which one of the three views becomes visible.
	 */
	private int AdGoogle = 1;
	private int AdImage = 2;
	private int AdText = 3;
	
	public CheckAdsTask(Context context, View llAds) {
		this.context = context;
		this.llAds = llAds;
		imgMyAd = llAds.findViewById(R.id.adView_img);
		startAppBanner = llAds.findViewById(R.id.startAppBanner);
		adView = llAds.findViewById(R.id.adView);
	}
	
	@Override
	protected void onPreExecute() {
	}
	
	@Override
	protected AdsJson doInBackground(Void... params) {
		try {
			// Skips the request when a configuration is already cached; a null response leaves the
			// cache empty, so the next task tries again.
			if (Global.adsInfoReturn == null) {
				String hostDomain = "";
				JsonRequest mJsonRequest = Utils.getDefaultJsonRequest(context);
				AdsJson adsInfoReturn = AdsJsonImp.GetUsingPost(context,
						hostDomain, mJsonRequest);
				if (adsInfoReturn != null) {
					Global.adsInfoReturn = adsInfoReturn;
				}
			}
		} catch (Exception e) {
			// Failures are only logged; the method still returns whatever is cached, which may be
			// null.
			e.printStackTrace();
		}

		return Global.adsInfoReturn;
	}

	@Override
	protected void onPostExecute(AdsJson adsInfoReturn) {
		if (adsInfoReturn != null) {
			llAds.setVisibility(View.VISIBLE);
			int AdFlag = adsInfoReturn.getAdFlag();
			String AdvPartnerName = adsInfoReturn.getAdvPartnerName().trim();

			adProcess(AdFlag, AdvPartnerName);
		} else {
			llAds.setVisibility(View.GONE);
		}
	}
	
	private void adProcess(int AdFlag, String AdvPartnerName){
		if (AdFlag == 1) {
			llAds.setVisibility(View.VISIBLE);
			if (AdvPartnerName.equals("google")) {
				displayAds(AdGoogle);

				// Google ads are requested only above API level 8; on older devices the AdView
				// that displayAds just showed is hidden again.
				if (Utils.getApiLevel() > 8) {
					AdRequest adRequest = new AdRequest.Builder().build();
					adView.loadAd(adRequest);
				} else {
					adView.setVisibility(View.GONE);
				}
			} else {
				// Image
				View.OnClickListener onClickMyAd = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String url = Global.adsInfoReturn.getAdLink();
						if (!url.equals("")) {
							if (!url.startsWith("http://")
									&& !url.startsWith("https://")) {
								url = "http://" + url;
							}
							Intent browserIntent = new Intent(
									Intent.ACTION_VIEW, Uri.parse(url));
							context.startActivity(browserIntent);
						}
					}
				};

				// The image field counts as absent when it is blank or holds the literal text
				// "null"; the text banner is used then.
				if (!Global.adsInfoReturn.getAdImage().trim().equals("")
						&& !Global.adsInfoReturn.getAdImage().trim()
								.equals("null")) {
					displayAds(AdImage);
					
					String urlImage = Global.adsInfoReturn.getAdImage();
					// The image view is made visible before the download finishes and keeps its
					// current drawable until a bitmap arrives.
					new loadImage(urlImage, imgMyAd).execute();
					
					imgMyAd.setOnClickListener(onClickMyAd);
				} else {
					displayAds(AdText);
				}
			}
		} else {
			llAds.setVisibility(View.GONE);
		}
	}
	
	private void displayAds(int ads){
		if (ads == AdGoogle) {
			adView.setVisibility(View.VISIBLE);
			startAppBanner.hideBanner();
			
			imgMyAd.setVisibility(View.GONE);
		} else if (ads == AdText) {
			adView.setVisibility(View.GONE);
			// Unlike the other branches, the text branch also sets the banner's view visibility
			// before calling showBanner.
			startAppBanner.setVisibility(View.VISIBLE);
			startAppBanner.showBanner();
			
			imgMyAd.setVisibility(View.GONE);
		} else if (ads == AdImage) {
			adView.setVisibility(View.GONE);
			startAppBanner.hideBanner();
			
			imgMyAd.setVisibility(View.VISIBLE);
		}
	}
	
	class loadImage extends AsyncTask<Void, Void, Bitmap> {
	    private ImageView imgView;
	    private String urlImage;
	 
	    public loadImage(String url, ImageView imgView){
	        this.urlImage = url;
	        this.imgView = imgView;
	    }
	 
	    @Override
	    protected Bitmap doInBackground(Void... params) {
	        // Stays null on any failure, such as a malformed URL, a connection error or data that
	        // BitmapFactory cannot decode.
	        Bitmap bitmap = null;
	        try {
	            URL url = new URL(urlImage);
	            HttpURLConnection connection =(HttpURLConnection)url.openConnection();
	            connection.setDoInput(true);
	            connection.connect();
	            InputStream input = connection.getInputStream();
	            bitmap = BitmapFactory.decodeStream(input);
	            input.close();
	            connection.disconnect();
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	        return bitmap;
	    }
	 
	    @Override
	    protected void onPostExecute(Bitmap result) {
	        // A null bitmap leaves the image view unchanged.
	        if(result != null){
	            imgView.setImageBitmap(result);
	        }
	    }
	}
	
}
