/*
 * Static screen that only shows the activity_howto layout and creates a preferences object.
 */
package com.ralnolin.tadanote;

import android.app.Activity;
import android.os.Bundle;

public class HowtoActivity extends Activity{
	
	RbPreference pref;
	boolean isMenu=false;


	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_howto);
	    pref=new RbPreference(this);
	 }


}
