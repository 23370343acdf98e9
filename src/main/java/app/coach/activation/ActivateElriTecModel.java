package app.coach.activation;

/**
 * The activation card's model as its view component provides it; the card's presenter only keeps
 * it (the client itself comes from SelectedElriTecQuery).
 */
public final class ActivateElriTecModel {
}
