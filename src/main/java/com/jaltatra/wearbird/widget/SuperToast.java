/*
 * Shows a text message in a styled Dialog that closes itself after a delay, acting as a toast. The
 * constructor builds the dialog, choosing a layout and window gravity from the screen shape.
 * makeText then sets the text and duration, and show() opens the dialog and schedules its
 * dismissal on a Handler. Exceptions are caught and printed rather than thrown.
 */
package com.jaltatra.wearbird.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaltatra.wearbird.R;
import com.jaltatra.wearbird.utils.ViewUtil;

public class SuperToast{
	/**
	 * Durations are in milliseconds and go straight to postDelayed in show().
	 */
	public static final int LENGTH_SHORT = 1500;
	public static final int LENGTH_LONG = 3000;

	private Context mContext;
	private Handler mHandler;
	private Dialog dialog;
	private TextView tv_toast;
	
	private int mDuration;
	private boolean isRound = false;
	
	public SuperToast(Context context) {
		int screenW = ViewUtil.getScreenWidth(context);
		int screenH = ViewUtil.getScreenHeight(context);
		try {
			mContext = context;
			mHandler = new Handler();
			dialog = new Dialog(mContext, R.style.WhiteDialogStyle);
			// A square screen counts as round: 320x320 gets the round layout centred, while
			// 320x480 gets the regular layout at the bottom.
			if (screenW == screenH) {
				dialog.setContentView(R.layout.toast_main_round);
				isRound = true;
			} else {
				dialog.setContentView(R.layout.toast_main);
			}
			tv_toast = dialog
					.findViewById(R.id.tv_toast);
			Window mWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = mWindow.getAttributes();
			if (isRound) {
				mWindow.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
			} else {
				mWindow.setGravity(Gravity.BOTTOM);
			}
			mWindow.setAttributes(lp);
			// Lets touches outside the dialog reach the windows behind it.
			mWindow.setFlags(
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
			mWindow.setWindowAnimations(R.style.SuperToast_Animation);
			mWindow.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
					WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
			mWindow.getDecorView().setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning false leaves every touch unconsumed.
					return false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static SuperToast makeText(Context context, CharSequence text, int duration) {
		SuperToast result = new SuperToast(context);
		try {
			// If the constructor failed, tv_toast is null and setText throws; the catch still
			// returns the toast with its duration set.
			result.mDuration = duration;
			result.tv_toast.setText(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static SuperToast makeText(Context context, int resId, int duration) {
		String msg = "";
		try {
			msg = context.getResources().getString(resId);
		} catch (Resources.NotFoundException e) {
			// A missing resource falls back to the initial empty message.
			e.printStackTrace();
		}
		return makeText(context, msg, duration);
	}

	public void show() {
		try {
			dialog.show();
			// Each show() call posts its own dismissal, timed from that call.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					dialog.dismiss();

				}
			}, mDuration);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
