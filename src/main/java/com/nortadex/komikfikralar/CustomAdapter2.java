/*
 * Supplies ListView rows from the isim array, each inflated from satir_layout. Every row shows the
 * same single kategori string in its second TextView.
 */
package com.nortadex.komikfikralar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class CustomAdapter2 extends BaseAdapter {
	
	String[] isim;
	String kategori;
	Context context;
	LayoutInflater inflater;
	
	public CustomAdapter2(Context context, String[] isim, String kategori) {
		this.context = context;
		this.isim = isim;
		this.kategori = kategori;
	}

	@Override
	public int getCount() {
		// The length of isim sets how many rows the list shows; an empty array gives an empty
		// list.
		return isim.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.satir_layout, parent, false);
		TextView txtIsim = (TextView) itemView.findViewById(R.id.isim);
		TextView txtKategori = (TextView) itemView.findViewById(R.id.kategori);
		txtIsim.setText(isim[position]);
		// One kategori value is shared by every position, whereas CustomAdapter3 takes an array
		// here.
		txtKategori.setText(kategori);
		return itemView;
	}

}
