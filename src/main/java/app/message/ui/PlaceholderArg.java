package app.message.ui;

/**
 * Empty marker type.
 */
public class PlaceholderArg {
}
