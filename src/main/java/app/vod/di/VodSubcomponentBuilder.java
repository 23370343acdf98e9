/*
 * Empty marker interface implemented by VodSubcomponent; it declares no methods.
 */
package app.vod.di;

public interface VodSubcomponentBuilder {

}
