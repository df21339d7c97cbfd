/*
 * Fills the list with the menu_items string array and hands each tap to the host activity, which
 * must implement MenuClickInterFace or the tap throws ClassCastException.
 */
package com.melnera.slidingexample;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;

import ir.daldara.mahdaviat.R;

/**
 * The sliding menu's list. The row at position p is reported to the activity as item p + 1.
 */
public class Menufragment extends SherlockListFragment {

	public interface MenuClickInterFace {
		void onListitemClick(int item);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.menu_items)));
	}

	/**
	 * Adding 1 makes the numbers 1-based: the first row arrives as item 1, the seventeenth as 17.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		((MenuClickInterFace) getActivity()).onListitemClick(position + 1);
	}
}
