/*
 * Works as a pass-through screen with no layout of its own. It reloads the type "0" items from the
 * database into the shared LocalVariableHome.list_favorites. If any remain, it opens the favorites
 * list; if none do, it opens MainActivity and shows a long toast. Either way it finishes at once.
 */
package vn.ixnora.app.docbaomoi.favorites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import vn.ixnora.app.docbaomoi.MainActivity;
import vn.ixnora.app.docbaomoi.asset.LocalVariableHome;
import vn.ixnora.app.docbaomoi.db.DocbaoDB;

public class Activity_trunggian extends Activity {
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
		 
		 
		 super.onCreate(savedInstanceState);
		
		 
		//load dữ liệu vào list
	     DocbaoDB db = new DocbaoDB(this);
	     // This replaces the shared static list, so any object still holding the old list
	     // reference keeps the old contents.
	     LocalVariableHome.list_favorites = db.getTinForType("0");
	     db.close();
	    
	    
         if(LocalVariableHome.list_favorites.size()>0){
		 Intent ke =new Intent(Activity_trunggian.this, List_tin_favorites.class);
		 // CLEAR_TASK with NEW_TASK drops the current back stack, so Back cannot return to a
		 // screen built from the old list.
		 ke.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
		 startActivity(ke);
		 finish();
       	
         }else{
   		 Intent ke =new Intent(Activity_trunggian.this, MainActivity.class);
   		ke.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
   		startActivity(ke);
        Toast.makeText(this, "ba\u0323n \u0111a\u0303 xo\u0301a h\u00ea\u0301t tin y\u00eau thi\u0301ch.", Toast.LENGTH_LONG).show();
   		finish();
         }

    
	 
	 }
}
