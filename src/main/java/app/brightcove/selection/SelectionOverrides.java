package app.brightcove.selection;

import androidx.annotation.NonNull;

import com.brightcove.player.render.SelectionOverrideCreator;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

final public class SelectionOverrides {
	
	// Two-argument create: delegates to the three-argument one with null as the last argument.
	@Deprecated
	@NonNull
	public static DefaultTrackSelector.SelectionOverride create(
	    SelectionOverrideCreator creator,
	    TrackGroupArray trackGroups,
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
