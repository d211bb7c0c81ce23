/*
 * Declares an empty class with no fields, methods or constructors.
 */
package app.product.buy;

public class ScreenShootMarker {
}
