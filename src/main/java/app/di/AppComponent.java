/*
 * A marker interface for the application component, implemented by AppComponentImpl.
 */
package app.di;

public interface AppComponent {
}
