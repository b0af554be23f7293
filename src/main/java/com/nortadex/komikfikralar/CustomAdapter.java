/*
 * Sets up a ListView row for each entry of two parallel string arrays, isim and sayi. Each row
 * shows one entry of each array beside an icon TextView drawn in the fontello.ttf asset font.
 */
package com.nortadex.komikfikralar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class CustomAdapter extends BaseAdapter{
	
	String[] isim, sayi;
	Context context;
	LayoutInflater inflater;
	
	public CustomAdapter(Context context,String[] isim, String[] sayi){
		this.context=context;
		this.isim=isim;
		this.sayi=sayi;
	}

	@Override
	public int getCount() {
		// The row count comes from isim alone, so sayi must be at least as long, or getView throws
		// ArrayIndexOutOfBoundsException.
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

		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a fresh row and loads the font again. Passing parent with false lets
		// the list size the row without attaching it.
		View itemView = inflater.inflate(R.layout.kategori_satir_layout, parent, false);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fontello.ttf");
		TextView txtIcon = (TextView) itemView.findViewById(R.id.simge);
		txtIcon.setTypeface(font);
		TextView txtIsim = (TextView) itemView.findViewById(R.id.isim);
		TextView txtSayi = (TextView) itemView.findViewById(R.id.sayi);
		
		txtIsim.setText(isim[position]);
		txtSayi.setText(sayi[position]);
		
		return itemView;
	}

}
