/*
 * Binds the option rows for MoreActivity and dispatches taps by row position. Row 0 inflates its
 * own layout, with a toggle backed by "status_audio" in "My Preferences"; other rows use the
 * layout given to the constructor. Each row's click listener switches on position: 1 opens a web
 * page through a chooser, 2 asks the hosting MoreActivity to load music, and 3 to 7 share, mail,
 * rate, search the store or open the about screen. Any later position shows a "developing" toast,
 * so the position-to-action mapping depends on the row order in DataMore.
 */
package com.dravetra.tapthefrog.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dravetra.tapthefrog.R;
import com.dravetra.tapthefrog.home.AboutActivity;
import com.dravetra.tapthefrog.home.MoreActivity;
import com.dravetra.tapthefrog.home.object.MoreObject;
import com.dravetra.tapthefrog.home.util.Utils;

import java.util.List;

public class MoreAdapter extends ArrayAdapter<MoreObject> {

	private LayoutInflater inflater = null;
	private Activity activity;
	private int resource;

	/**
	 * The layout id is used for every row except 0; the context is kept as an Activity because the
	 * adapter starts activities and casts it for row 2.
	 */
	public MoreAdapter(Activity context, int textViewResourceId,
			List<MoreObject> objects) {
		super(context, textViewResourceId, objects);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		resource = textViewResourceId;
		activity = context;
	}

	// Row 0 and the other rows have different layouts, so a list only recycles a row into its own kind.
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		// New views get a holder cached in their tag, so recycled views skip the lookups; only row
		// 0's holder gets btnToggle, and only position 0 reads it.
		if (convertView == null) {
			holder = new ViewHolder();
			if (position == 0) {
				v = inflater.inflate(R.layout.list_more_item_custom, null);
				holder.btnToggle = v
						.findViewById(R.id.list_custom_item_toggle);
			} else {
				v = inflater.inflate(resource, null);
			}
			holder.image = v.findViewById(R.id.list_custom_item_img);
			holder.name = v.findViewById(R.id.list_custom_item_name);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		MoreObject object = this.getItem(position);
		holder.name.setText(object.getName());
		holder.image.setImageResource(object.getResource());
		// toggle button
		if (position == 0) {
			final SharedPreferences prefs = activity.getSharedPreferences(
					"My Preferences", Context.MODE_PRIVATE);
			boolean statusAudio = prefs.getBoolean("status_audio", true);
			if (statusAudio) {
				holder.btnToggle.setChecked(true);
			} else {
				holder.btnToggle.setChecked(false);
			}

			// Each change is written straight to the same key with commit, which saves
			// synchronously.
			holder.btnToggle
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							if (isChecked) {
								prefs.edit().putBoolean("status_audio", true)
										.commit();
							} else {
								prefs.edit().putBoolean("status_audio", false)
										.commit();
							}
						}
					});
		}

		// The listener is replaced on every bind so it captures this row's current position.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				switch (position) {
				// Tapping row 0 itself does nothing; its toggle takes the input.
				case 0:
					break;
				case 1:
					Uri uri = Uri
							.parse("http://vendor.example/tapthefrog.htm");
					Intent termsIntent = new Intent(Intent.ACTION_VIEW, uri);
					Intent chooser = Intent.createChooser(termsIntent, "Mở bằng");
					// The chooser starts only if some app can view the link; otherwise the tap is
					// ignored.
					if (termsIntent.resolveActivity(activity.getPackageManager()) != null) {
						activity.startActivity(chooser);
					}
					break;
				case 2:
					selectMusicBackground();
					break;
				case 3:
					share();
					break;
				case 4:
					sendMail("feedback@mail.example");
					break;
				case 5:
					rateApp();
					break;
				case 6:
					showMoreApp();
					break;
				case 7:
					startAbout();
					break;
				default:
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.app_developing),
							Toast.LENGTH_SHORT).show();
					break;
				}

			}
		});

		return v;
	}

	/**
	 * Caches the row's child views; btnToggle is set only for the row-0 layout.
	 */
	public static class ViewHolder {
		ImageView image;
		TextView name;
		ToggleButton btnToggle;
	}

	private void selectMusicBackground() {
		// Does nothing when the adapter is hosted by any other activity.
		if (activity instanceof MoreActivity) {
			MoreActivity more = (MoreActivity) activity;
			more.loadMusicFromSdcard();
		}
	}

	private void startAbout() {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);
	}

	private void sendMail(String mailID) {
		try {
			// Mail opens only when Utils reports a network connection; any exception is printed
			// and swallowed.
			if (Utils.haveNetworkConnection(activity)) {
				// Create the mail intent
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
						Uri.fromParts("mailto", mailID, null));

				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						activity.getString(R.string.mail_title_send));
				activity.startActivity(Intent.createChooser(emailIntent,
						activity.getString(R.string.mail_sending)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void share() {
		// The shared text is the store page link built from this app's package name.
		String messageShare = "https://play.google.com/store/apps/details?id="
				+ activity.getApplicationContext().getPackageName();
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, messageShare);
		activity.startActivity(Intent.createChooser(
				shareIntent,
				activity.getResources().getString(R.string.custom_share_title)));
	}

	private void rateApp() {
		Uri uri = Uri.parse("market://details?id="
				+ activity.getApplicationContext().getPackageName());
		Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
		// Tries the store app's scheme first; if no activity can handle it, the same listing opens
		// as a web page.
		if (activity.getPackageManager()
				.queryIntentActivities(rateAppIntent, 0).size() > 0) {
			activity.startActivity(rateAppIntent);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ activity.getApplicationContext().getPackageName()));
			activity.startActivity(intent);
		}
	}

	private void showMoreApp() {
		Uri uri = Uri.parse("market://search?q=pub:\"Sample Studio\"");
		Intent moreAppIntent = new Intent(Intent.ACTION_VIEW, uri);
		// Ignored when no app can handle the store search.
		if (moreAppIntent.resolveActivity(activity.getPackageManager()) != null) {
			activity.startActivity(moreAppIntent);
		}
	}

}
