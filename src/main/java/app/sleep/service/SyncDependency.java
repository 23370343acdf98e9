package app.sleep.service;

/**
 * What SyncModule provides; ComponentFactory.provideDependency hands it on.
 */
public class SyncDependency {
}
