/*
 * Declares an empty class with no fields or methods.
 */
package index.listener;

public class DiscEmptyHolder
{
}
