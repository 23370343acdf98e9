package app.medical.info;

import rx.functions.Func1;

import java.util.List;

/**
 * If the given list have one or more of the element, the first element is returned,
 * Otherwise null is returned.
 */
public final class FirstItemMapper<T, R> implements Func1 {
    
    public static final FirstItemMapper instance = new FirstItemMapper<>();
    
    @Override
    public Object call(Object o) {
        List l = (List) o;
        
        // An empty list gives null rather than throwing.
        if (!l.isEmpty()) {
            return l.get(0);
        }
        
        return null;
    }
    
}
