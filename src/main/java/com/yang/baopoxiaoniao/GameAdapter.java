/*
 * Binds each map of the list to a gamerecomand_item row: getView inflates the row when none is
 * recycled and starts its icon load, then SimpleAdapter binds the text.
 */
package com.yang.baopoxiaoniao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.yang.ui.AsycImageView;

import java.util.List;
import java.util.Map;

/**
 * Loads each row's icon from its "ImgURL" before SimpleAdapter binds the text.
 */
public class GameAdapter extends SimpleAdapter {
	private Context mContext = null;

	public GameAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);

		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// super.getView reuses this non-null view, so rows always use this layout, not the
			// resource the constructor was given.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.gamerecomand_item, null);
		}

		// 游戏图标，加载前显示默认图片
		AsycImageView icon = (AsycImageView) convertView.findViewById(R.id.game_icon);
		icon.setDefault(R.drawable.icon);
		// getItem gives the row's map; a map without ImgURL passes null to the loader.
		icon.getImageFromUrl((String) ((Map) getItem(position)).get("ImgURL"));
		return super.getView(position, convertView, parent);
	}

}
