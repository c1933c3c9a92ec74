/*
 * Builds the favorites list rows from the shared LocalVariableHome.list_favorites. Each row shows
 * the item's thumbnail (loaded by Picasso), its title and source, and a delete button. A delete
 * removes the item's type "0" rows from the database, starts Activity_trunggian, which reloads the
 * shared list and opens the right screen, and finishes the hosting activity. The list is never
 * edited in place; a new screen is built after each delete.
 */
package vn.ixnora.app.docbaomoi.favorites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import vn.ixnora.app.docbaomoi.asset.LocalVariableHome;
import vn.ixnora.app.docbaomoi.db.DocbaoDB;
import vn.ixnora.app.docbaomoi.model.DocbaoModel;
import vn.lormerel.app.docbao.R;

public class Adapter_for_favorites extends BaseAdapter {
	Context context;
	List<DocbaoModel> curlist;
	
	
	 public Adapter_for_favorites(Context context) {
	        this.context = context;
	        // Keeps the list reference as it was at construction. getCount and the delete handler
	        // read the static field directly, so all three agree only while that field is not
	        // reassigned.
	        curlist = LocalVariableHome.list_favorites;
	       
	
	    }
	@Override
	public int getCount() {
	
		return LocalVariableHome.list_favorites.size();
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position itself, not the model; callers here look items up by position in
		// list_favorites.
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
		          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				// convertView is not reused, so every call inflates a new row and attaches a new
				// delete listener.
				View view = inflater.inflate(R.layout.content_for_favorites, null);
				final ImageView _imgv = (ImageView) view.findViewById(R.id.imageView1);
				final TextView _txt_title= (TextView) view.findViewById(R.id.textView1_title_);
				final TextView _txt_source= (TextView) view.findViewById(R.id.textView1_source_);
				
				Picasso.with(context)
			    .load(curlist.get(position).getThumb())
			    .into(_imgv);
				_txt_title.setText((curlist.get(position).getTitle()));
				_txt_source.setText((curlist.get(position).getSource()));
				
				// The delete listener is attached as the row is drawn, so a tap on delete never
				// counts as a row tap.
				LinearLayout _layout_delete = (LinearLayout) view.findViewById(R.id.delete);
	        	_layout_delete.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// position is final, so the listener deletes the item of the row it was
						// attached to.
						DocbaoModel currentItem = LocalVariableHome.list_favorites.get(position);
			        	DocbaoDB db = new DocbaoDB(context);
			     		// "0" is the favorites type, the same one Activity_trunggian reloads.
			     		db.deleteTin(currentItem, "0");
			     		db.close();
			     		
			     		Intent ke =new Intent(context, Activity_trunggian.class);
			     		// The cast on the next line requires the adapter's context to be an
			     		// Activity; any other Context throws ClassCastException.
			     		context.startActivity(ke);
			     		((Activity) context).finish();
			     		
					}
				});
				
				
				return view;
	}

}
