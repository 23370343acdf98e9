/*
 * Maps a list to its first element, or to null when the list is empty.
 */
package app.rx;

import rx.functions.Func1;

import java.util.List;

public class FirstItemFunc <ListType> implements Func1 {
	public FirstItemFunc() {
	}

	@Override
	public Object call(Object value) {
		List<ListType> data = (List<ListType>) value;
		if (data.isEmpty()) {
			return null;
		}
		return data.get(0);
	}
}
