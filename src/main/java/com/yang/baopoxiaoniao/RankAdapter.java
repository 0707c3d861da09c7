/*
 * Adapter for the ranking rows that puts a medal image beside the first three entries and a
 * default icon beside the others. It inflates the row layout itself when no recycled view is
 * given, sets the image for the row's position, then lets SimpleAdapter bind the text fields into
 * that same view.
 */
package com.yang.baopoxiaoniao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

public class RankAdapter extends SimpleAdapter {
	private Context mContext = null;

	public RankAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);

		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.rankitem, null);
		}

		// 前三名显示奖牌图标
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		// The image is set on every call, so a recycled row that showed a medal gets the right
		// icon for its new position. For example, position 4 gets dgc_icon_no_default.
		switch (position) {
		case 0:
			image.setImageResource(R.drawable.dgc_ico_no_1);
			break;
		case 1:
			image.setImageResource(R.drawable.dgc_ico_no_2);
			break;
		case 2:
			image.setImageResource(R.drawable.dgc_ico_no_3);
			break;
		default:
			image.setImageResource(R.drawable.dgc_icon_no_default);
		}
		// convertView is never null here, so SimpleAdapter binds the mapped text into this view
		// instead of inflating a new one.
		return super.getView(position, convertView, parent);
	}

}
