/*
 * Feeds the article pager with one new ChitietWebViewFragment for each list item, passing the
 * item's id and index. Being a state adapter, it can destroy off-screen pages and recreate them
 * through getItem. The stored pos and idPos are never read; each page depends only on its own
 * position.
 */
package vn.ixnora.app.docbaomoi.showchitiettin;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import vn.ixnora.app.docbaomoi.model.DocbaoModel;

class  myAdapterForChitiet extends FragmentStatePagerAdapter{
	Context context ;
	List<DocbaoModel> curList ;
	int catid ;
	int pos ;
	String idPos ;
	public myAdapterForChitiet(FragmentManager fm, Context context , List<DocbaoModel> curList , int catid , String idPos ,int pos ) {
		super(fm);
		this.context = context ;
		this.curList = curList ;
		this.catid = catid ;
		this.pos = pos ;
		this.idPos = idPos ;
	} 

	@Override
	public Fragment getItem(int position) {
		ChitietWebViewFragment fragment = new ChitietWebViewFragment(context , catid , curList.get(position).getId() ,position);
		return fragment;
	}

	@Override
	public int getCount() {
		// An empty list gives a pager with no pages.
		return curList.size();
	}
	 
}
