package app.component.lifecycle;

/**
 * Empty marker interface with no members; ResourceComponentImpl implements it.
 */
public interface ClubComponent {
}
