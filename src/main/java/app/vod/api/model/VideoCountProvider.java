/*
 * Supplies one integer count through getCount and has no other members.
 */
package app.vod.api.model;

public interface VideoCountProvider {
    int getCount();
}
