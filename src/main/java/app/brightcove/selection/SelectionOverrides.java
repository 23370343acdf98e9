package app.brightcove.selection;

import androidx.annotation.NonNull;

import com.brightcove.player.render.SelectionOverrideCreator;

import p0.i.a.b.d1.d0;
import p0.i.a.b.f1.d;

final public class SelectionOverrides {
	
	// Two-argument create: delegates to the three-argument one with null as the last argument.
	@Deprecated
	@NonNull
	public static d.f create(
	    SelectionOverrideCreator creator,
	    d0 trackGroups,
	    int groupIndex ){
		
		// The three-argument overload receives null as its last argument, so it must accept null
		// there.
		return 
		    creator.create(
		        trackGroups,
		        groupIndex,
		        null
		    );
		
	} // meth
	
	
} // class
