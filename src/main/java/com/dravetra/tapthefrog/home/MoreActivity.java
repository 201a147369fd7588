/*
 * Shows the extra-options menu as a list and lets the user pick background music from the device's
 * audio files. onCreate sets up a progress dialog and the "My Preferences" file, fills the list
 * through setData, then reports a screen view to analytics. The adapter's row 2 click calls
 * loadMusicFromSdcard. That method queries audio in the background, then shows a single-choice
 * dialog whose pick is saved under "music_background". The cursor and row count stay in fields so
 * the dialog's click handler can reread rows after the task has finished.
 */
package com.dravetra.tapthefrog.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.Toast;

import com.dravetra.tapthefrog.R;
import com.dravetra.tapthefrog.home.adapter.MoreAdapter;
import com.dravetra.tapthefrog.home.config.DataMore;
import com.dravetra.tapthefrog.home.object.MoreObject;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends Activity {

	private Activity activity;
	private ListView listView;
	private SharedPreferences prefs;
	/**
	 * Kept after the task ends so the dialog listener can move to the chosen row when the user
	 * picks one.
	 */
	Cursor musiccursor;
	/**
	 * Row count from the latest audio query; a value of 0 leads to the "no song" toast instead of
	 * the dialog.
	 */
	int count = 0;
	private ProgressDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		activity = this;
		// Created once here and reused by every music load, shown before the query and dismissed
		// after it.
		progress = new ProgressDialog(this);
		progress.setMessage(getResources()
				.getString(R.string.loading));
		// Same file name the adapter opens, so both read and write the shared "music_background"
		// and "status_audio" values.
		prefs = getSharedPreferences("My Preferences", Context.MODE_PRIVATE);
		listView = findViewById(R.id.activity_more_list);
		setData();

		// Google analytics
		Tracker t = ((AnalyticsSampleApp) getApplication())
				.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
		t.setScreenName("MoreScreen");
		t.send(new HitBuilders.AppViewBuilder().build());
	}

	public void setData() {
		List<MoreObject> data = new ArrayList<MoreObject>();
		int size;
		// Row count is the smaller of the two array lengths, so neither array is read past its
		// end; for example 8 icons and 7 names give 7 rows.
		if (DataMore.icon.length > DataMore.name(this).length) {
			size = DataMore.name(this).length;
		} else {
			size = DataMore.icon.length;
		}

		for (int i = 0; i < size; i++) {
			MoreObject custom = new MoreObject();
			custom.setName(DataMore.name(this)[i]);
			custom.setResource(DataMore.icon[i]);
			data.add(custom);
		}
		MoreAdapter adapter = new MoreAdapter(this, R.layout.list_more_item,
				data);
		listView.setAdapter(adapter);
	}

	public void loadMusicFromSdcard() {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected void onPreExecute() {
				progress.show();
			}

			@Override
			protected Integer doInBackground(Void... params) {
				String[] proj = { MediaStore.Audio.Media._ID,
						MediaStore.Audio.Media.DATA,
						MediaStore.Audio.Media.DISPLAY_NAME,
						MediaStore.Audio.Media.SIZE };

				// Asks for every external audio row with no filter or sort order, returning id,
				// file path, display name and size.
				musiccursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						proj, null, null, null);
				count = musiccursor.getCount();

				return count;
			}

			@Override
			protected void onPostExecute(Integer result) {
				progress.dismiss();

				if (count == 0) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.no_song_sdcard),
							Toast.LENGTH_SHORT).show();

				} else {
					// One slot longer than the row count because slot 0 is the default-music
					// entry; for example 3 songs give 4 choices.
					String[] names = new String[count + 1];
					names[0] = activity
							.getResources()
							.getString(R.string.music_default);

					// Stays 0, preselecting the default entry, when the saved path is empty or
					// matches no row.
					int index = 0;
					String nameMusic = prefs.getString("music_background", "");
					int name_column_index = musiccursor
							.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
					int data_column_index = musiccursor
							.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);

					for (int i = 0; i < count; i++) {
						musiccursor.moveToPosition(i);
						names[i + 1] = musiccursor.getString(name_column_index);
						String data = musiccursor.getString(data_column_index);
						// Matches on file path, the value the listener stores, not on display
						// name; if several rows share the path, the last one wins.
						if (data.equals(nameMusic)) {
							index = i + 1;
						}
					}

					AlertDialog.Builder builder = new AlertDialog.Builder(
							activity);
					builder.setTitle(
							activity.getResources().getString(R.string.sound))
							.setSingleChoiceItems(names, index,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int position) {
											// Position 0 saves an empty string, which the loop
											// above maps back to the default entry the next time
											// the dialog opens.
											String filename = "";
											if (position != 0) {

												int music_column_index = musiccursor
														.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
												// list entry 0 is the default music, so rows are shifted by one
												musiccursor
														.moveToPosition(position - 1);
												filename = musiccursor
														.getString(music_column_index);
											}
											prefs.edit()
													.putString(
															"music_background",
															filename).commit();
											dialog.dismiss();
										}
									});
					builder.show();
				}

			}

		}.execute();

	}
}
