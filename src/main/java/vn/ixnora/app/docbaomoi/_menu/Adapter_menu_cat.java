/*
 * Supplies rows for the category menu, one per news category, each with a label and an icon.
 * getView inflates a new content_list_menu_cat row for every position instead of reusing
 * convertView. It sets the text from listName at that index and picks a drawable by position from
 * 0 to 11. Positions follow the order in which Asset builds listNameMenuCat and match the category
 * ids used by the asset code, so the list passed in must hold at least 12 labels.
 */
package vn.ixnora.app.docbaomoi._menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import vn.lormerel.app.docbao.R;

public class Adapter_menu_cat extends BaseAdapter {
	Context context;
	List<String> listName;

	public Adapter_menu_cat(Context context, List<String> listName) {
		this.context = context;
		this.listName = listName;
	}

	@Override
	public int getCount() {
		// Fixed at 12 whatever the size of listName, so listName.get(position) needs 12 entries.
		return 12;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed; callers read the label from their own list by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.content_list_menu_cat, parent, false);
		TextView txt1 = (TextView) convertView.findViewById(R.id.textView1);
		txt1.setText(listName.get(position));
		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.imageView1);
		
			// Icons follow the same order as category ids 0 to 11; any other position keeps
			// whatever image the layout defines.
			if(position==0){
			imageView.setImageResource(R.drawable.tinnong);
		}else if (position == 1) {
			imageView.setImageResource(R.drawable.thegioi);
		} else if (position == 2) {
			imageView.setImageResource(R.drawable.xahoi);
		} else if (position == 3) {
			imageView.setImageResource(R.drawable.vanhoa);
		}else if (position == 4) {
			imageView.setImageResource(R.drawable.kinhte);
		} else if (position == 5) {
			imageView.setImageResource(R.drawable.khcn);
		} else if (position == 6) {
			imageView.setImageResource(R.drawable.thethao);
		} else if (position == 7) {
			imageView.setImageResource(R.drawable.giaitri);
		} else if (position == 8) {
			imageView.setImageResource(R.drawable.phapluat);
		} else if (position == 9) {
			imageView.setImageResource(R.drawable.giaoduc);
		} else if (position == 10) {
			imageView.setImageResource(R.drawable.suckhoe);
		}else if (position == 11) {
			imageView.setImageResource(R.drawable.nhadat);
		}
		
		return convertView;
	}

}
