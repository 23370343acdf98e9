/*
 * Empty marker interface implemented by VodComponent; it declares no methods.
 */
package app.vod.di;

public interface VodComponentBuilder {

}
