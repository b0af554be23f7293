/*
 * Builds ListView rows from two parallel arrays, isim and kategori, putting entry i of each into
 * the two TextViews of a freshly inflated satir_layout row. The ara and favoriler screens hand it
 * their query results.
 */
package com.nortadex.komikfikralar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class CustomAdapter3 extends BaseAdapter {
	
	String[] isim;
	String[] kategori;
	Context context;
	LayoutInflater inflater;
	
	public CustomAdapter3(Context context, String[] isim, String[] kategori) {
		this.context = context;
		this.isim = isim;
		this.kategori = kategori;
	}

	@Override
	public int getCount() {
		// kategori must be at least as long as isim, because position runs up to isim.length - 1
		// and indexes both arrays.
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
		txtKategori.setText(kategori[position]);
		return itemView;
	}

}
