/*
 * Tests SuperToast under Robolectric against a freshly set-up Activity, showing each toast and
 * then reading the latest shown dialog and its tv_toast text view. The tests check three
 * behaviours: a short text toast sits at the bottom with the toast animation, lets outside touches
 * pass through, and closes after exactly 1500 ms; string resource ids resolve to text, with id 0
 * giving empty text; and a square screen centres both the text and the window.
 */
package com.jaltatra.wearbird.widget;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.jaltatra.wearbird.R;

@RunWith(RobolectricTestRunner.class)
public class SuperToastTest{
	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Assumes show() opens its dialog at once, so getLatestDialog returns this toast's dialog; the
	 * cast requires tv_toast to be a TextView.
	 */
	private TextView show(SuperToast toast) {
		toast.show();
		return (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_toast);
	}

	@Test
	public void textToastShowsAtBottomThenDismisses() {
		assertEquals("hello", show(SuperToast.makeText(activity, "hello", SuperToast.LENGTH_SHORT)).getText().toString());
		Dialog dialog = ShadowDialog.getLatestDialog();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		assertEquals(Gravity.BOTTOM, lp.gravity);
		assertEquals(R.style.SuperToast_Animation, lp.windowAnimations);
		assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) != 0);
		// Advancing 1499 ms and then 1 ms brackets the short duration: the dialog must survive to
		// 1499 ms and be gone at 1500 ms.
		ShadowLooper.idleMainLooper(1499, MILLISECONDS);
		assertTrue(dialog.isShowing());
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void resourceToastShowsStringAndEmptyForUnknownId() {
		assertEquals(activity.getString(android.R.string.cancel),
				show(SuperToast.makeText(activity, android.R.string.cancel, SuperToast.LENGTH_LONG)).getText().toString());
		assertEquals("", show(SuperToast.makeText(activity, 0, SuperToast.LENGTH_LONG)).getText().toString());
	}

	@Test
	@Config(qualifiers = "w240dp-h240dp")
	public void squareScreenUsesCentredRoundLayout() {
		TextView text = show(SuperToast.makeText(activity, "round", SuperToast.LENGTH_SHORT));
		assertEquals(Gravity.CENTER, text.getGravity());
		assertEquals(Gravity.CENTER, ShadowDialog.getLatestDialog().getWindow().getAttributes().gravity);
	}
}
