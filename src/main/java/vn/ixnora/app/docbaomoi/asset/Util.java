/*
 * Stores and reads integer settings in the private SharedPreferences file "xoso_lormerel". getData
 * returns 1 when the key is absent or the read throws, so callers always get a number.
 */
package vn.ixnora.app.docbaomoi.asset;

import android.content.Context;
import android.content.SharedPreferences;

public class Util {
	
	Context context;
	
	public Util(Context context) {
		this.context = context;
	}
	
	
	
	public void savingData(String idname, int data){          
		SharedPreferences pre=context.getSharedPreferences("xoso_lormerel", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor=pre.edit();
		editor.putInt(idname, data);
		// commit writes synchronously and returns whether the write succeeded; that result is not
		// checked here.
		editor.commit();
	}
	
	public int getData(String key){
		int s = 1;
		try {
			SharedPreferences pre=context.getSharedPreferences("xoso_lormerel", Context.MODE_PRIVATE);  
			 s = pre.getInt(key, 1);
		} catch (Exception e) {
		}
		
		return s;
	}
	

}
