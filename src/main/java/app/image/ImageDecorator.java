package app.image;

/**
 * Decorates the images of the workout cards (WorkoutViewHolder keeps one per card); the card's
 * image request itself does the drawing, so it holds no state.
 */
public final class ImageDecorator {
}
