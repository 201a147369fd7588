/*
 * Robolectric tests for MoreActivity's eight-row list: the sound toggle and row recycling, the
 * intents each action row starts, the About screen, and the music picker fed by a provider
 * registered with chosen songs. Rows are mostly clicked by building their view straight from the
 * adapter, so no layout pass is needed except where scrolling is checked.
 */
package com.dravetra.tapthefrog.home;

import static com.dravetra.tapthefrog.home.HomeActivityTest.await;
import static com.dravetra.tapthefrog.home.HomeActivityTest.prefs;
import static org.junit.Assert.*;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravetra.tapthefrog.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	/** The device's audio list, as the media provider would answer it. */
	private static void deviceSongs(String... namesAndPaths) {
		// Columns follow the media store's audio table; each name and path pair becomes one row
		// with _ID set to the pair's index (0, 2, 4...), the path in DATA, the name in
		// DISPLAY_NAME and a size of 1000.
		MatrixCursor songs = new MatrixCursor(new String[] { MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE });
		for (int i = 0; i < namesAndPaths.length; i += 2) {
			songs.addRow(new Object[] { i, namesAndPaths[i + 1], namesAndPaths[i], 1000 });
		}
		// Every provider method whose return type is Cursor answers with this same cursor and all
		// others with null, so any query the activity makes sees these songs whatever its
		// selection or sort.
		ContentProvider media = mock(ContentProvider.class,
				call -> call.getMethod().getReturnType() == Cursor.class ? songs : null);
		// Registered under the media store authority so the activity's content resolver sends its
		// audio queries here.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
	}

	private static void clickRow(MoreActivity more, int position) {
		ListView list = (ListView) more.findViewById(R.id.activity_more_list);
		// A null convertView builds a fresh row, so the row action must be a click listener on the
		// row view itself rather than on the ListView.
		list.getAdapter().getView(position, null, list).performClick();
	}

	@Test
	public void listsEightRowsAndTheToggleSavesSound() {
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		ListView list = (ListView) more.findViewById(R.id.activity_more_list);
		ListAdapter rows = list.getAdapter();
		// Eight rows, with About last at index 7.
		assertEquals(8, rows.getCount());
		assertEquals("About", ((TextView) rows.getView(7, null, list).findViewById(R.id.list_custom_item_name)).getText());

		// Row 0 is the sound row; clicking its toggle must save status_audio as false, starting
		// from the default of on.
		rows.getView(0, null, list).findViewById(R.id.list_custom_item_toggle).performClick();
		assertFalse(prefs().getBoolean("status_audio", true));

		// In a short list, scrolling down and back recycles rows: the sound row keeps its toggle.
		for (int row = 7; row >= 0; row--) scrollTo(list, row);
		// Child 0 is the first visible row, which is position 0 once the loop has ended at the
		// top.
		assertNotNull(list.getChildAt(0).findViewById(R.id.list_custom_item_toggle));
	}

	private static void scrollTo(ListView list, int position) {
		// setSelection only records the position; measuring and laying out at 480x100 makes the
		// list build and recycle its children with room for only a few rows.
		list.setSelection(position);
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 100);
	}

	@Test
	public void rowsOpenShareFeedbackRateMoreAppsAndAbout() {
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		// Row 3 shares through a chooser; row 4 opens a chooser whose wrapped mail intent carries
		// the address as its scheme-specific part; row 5 opens the store page.
		clickRow(more, 3);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(more).getNextStartedActivity().getAction());
		clickRow(more, 4);
		Intent mail = shadowOf(more).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
		clickRow(more, 5);
		assertEquals("https://play.google.com/store/apps/details?id=com.dravetra.tapthefrog",
				shadowOf(more).getNextStartedActivity().getDataString());
		// From here an intent that no activity resolves is rejected, so the first click on row 6
		// must start nothing.
		shadowOf(more.getApplication()).checkActivities(true);
		clickRow(more, 6);
		assertNull(shadowOf(more).getNextStartedActivity());
		// Once a store activity is registered for the publisher search, row 6 must open exactly
		// that address.
		Intent moreApps = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Sample Studio\""));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store.example";
		store.activityInfo.name = "Store";
		shadowOf(more.getPackageManager()).addResolveInfoForIntent(moreApps, store);
		clickRow(more, 6);
		assertEquals(moreApps.getData(), shadowOf(more).getNextStartedActivity().getData());
		clickRow(more, 7);
		Intent about = shadowOf(more).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		// The About screen is built from the very intent the row started; the first child of its
		// content must be a TextView holding about_text.
		AboutActivity shown = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		TextView text = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(shown.getString(R.string.about_text), text.getText().toString());
	}

	@Test
	public void musicPickerListsDeviceSongsAndSavesThePick() throws Exception {
		deviceSongs("One.mp3", "/music/one.mp3", "Two.mp3", "/music/two.mp3");
		prefs().edit().putString("music_background", "/music/two.mp3").commit();
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		clickRow(more, 2);
		// Songs load behind a progress dialog; once the latest dialog is something else, the
		// picker has opened.
		await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 is the default entry and device songs follow in order, so the saved path of
		// Two.mp3 is checked at position 2.
		assertEquals("Default music", picker.getListView().getAdapter().getItem(0));
		assertEquals("One.mp3", picker.getListView().getAdapter().getItem(1));
		assertEquals(2, picker.getListView().getCheckedItemPosition());

		// Picking One.mp3 saves its path in place of the earlier choice.
		shadowOf(picker).clickOnItem(1);
		assertEquals("/music/one.mp3", prefs().getString("music_background", ""));
	}

	@Test
	public void musicPickerWithoutSongsToasts() throws Exception {
		// With no songs the picker never opens: a toast says so and the progress dialog stays the
		// latest dialog.
		deviceSongs();
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		clickRow(more, 2);
		await(() -> "No songs on this device".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
	}
}
