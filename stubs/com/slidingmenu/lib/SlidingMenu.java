/*
 * Stand-in for the SlidingMenu library, which no registry here serves: a small working
 * replacement with only the members that MainActivity calls, written from those calls. The menu
 * lies over the content on the side that setMode names, as wide as the screen less the behind
 * offset, with the shadow at its inner edge; while it is open the content is dimmed by the fade
 * degree. toggle() and a horizontal swipe anywhere open and close it.
 */
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	private boolean mRight;
	private int mTouchMode;
	private int mShadowWidth;
	private Drawable mShadow;
	private int mBehindOffset;
	private float mFade;
	private boolean mSlidingEnabled;
	private View mMenu;
	private float mDownX, mDownY;
	private final int mSlop;

	public SlidingMenu(Context context) {
		super(context);
		mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMode(int mode) {
		mRight = mode == RIGHT;
	}

	public void setTouchModeAbove(int mode) {
		mTouchMode = mode;
	}

	public void setShadowWidthRes(int resId) {
		mShadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		mShadow = getResources().getDrawable(resId);
	}

	public void setBehindOffsetRes(int resId) {
		mBehindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeDegree(float degree) {
		mFade = degree;
	}

	public void setSlidingEnabled(boolean enabled) {
		mSlidingEnabled = enabled;
	}

	/** Takes the activity's content view into this menu and puts the menu in its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		// slideStyle is ignored here, so the content view is always moved into the menu. The
		// library, given SLIDING_WINDOW, wraps the window's decor view instead.
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = parent.getChildAt(0);
		parent.removeView(content);
		addView(content);
		parent.addView(this);
	}

	public void setMenu(int layoutId) {
		mMenu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
		TypedArray theme = getContext().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		mMenu.setBackground(theme.getDrawable(0));
		theme.recycle();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		if (mRight) {
			params.leftMargin = mBehindOffset;
		} else {
			params.rightMargin = mBehindOffset;
		}
		mMenu.setVisibility(INVISIBLE);
		addView(mMenu, params);
	}

	private boolean isMenuShowing() {
		return mMenu.getVisibility() == VISIBLE;
	}

	/**
	 * The menu appears or disappears at once, with no slide; the library's toggle animates the
	 * menu in and out.
	 */
	public void toggle() {
		mMenu.setVisibility(isMenuShowing() ? INVISIBLE : VISIBLE);
	}

	/** The dim and the shadow go between the content and the menu, so only while it shows. */
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		if (child == mMenu) {
			canvas.drawARGB((int) (mFade * 255), 0, 0, 0);
			int edge = mRight ? mMenu.getLeft() : mMenu.getRight();
			mShadow.setBounds(mRight ? edge - mShadowWidth : edge, 0, mRight ? edge : edge + mShadowWidth, getHeight());
			mShadow.draw(canvas);
		}
		return super.drawChild(canvas, child, drawingTime);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return swipe(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		swipe(event);
		return mSlidingEnabled;
	}

	/**
	 * Follows a gesture from its start. It is a swipe once it moves further across than down;
	 * when it ends, a swipe towards the menu's side closes the menu and one away from it opens it.
	 */
	private boolean swipe(MotionEvent event) {
		if (!mSlidingEnabled || mTouchMode != TOUCHMODE_FULLSCREEN) {
			return false;
		}
		float dx = event.getX() - mDownX;
		boolean across = Math.abs(dx) > mSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getX();
			mDownY = event.getY();
			return false;
		case MotionEvent.ACTION_UP:
			if (across && (dx < 0 == mRight) != isMenuShowing()) {
				toggle();
			}
			return false;
		default:
			return across;
		}
	}
}
