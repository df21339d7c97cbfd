/*
 * A dialog titled with the app name over the cdc layout, whose OK button only dismisses it. With
 * exit true a dismiss listener finishes the given context, so that context must then be an
 * Activity.
 */
package com.melnera.slidingexample;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import ir.daldara.mahdaviat.R;

/**
 * The dialog that MainActivity shows at start (exit false) and after the user confirms exit
 * (exit true). Its button closes it; with exit true, closing it in any way also finishes the
 * activity that showed it.
 */
public class CDC extends Dialog implements View.OnClickListener {

	public CDC(final Context context, boolean exit) {
		super(context);
		setTitle(R.string.app_name);
		setContentView(R.layout.cdc);
		findViewById(R.id.cdc_ok).setOnClickListener(this);
		if (exit) {
			// Dismiss runs after the OK button, the back key or a cancel alike, so every way of
			// closing this dialog ends the activity.
			setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					((Activity) context).finish();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
