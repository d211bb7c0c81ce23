/*
 * Declares an empty public class with no fields or methods.
 */
package app.adapter2;

public class UnusedPlaceholder {
}
