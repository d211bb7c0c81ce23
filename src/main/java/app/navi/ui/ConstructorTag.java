/*
 * Empty marker type; its only use shown here is as the parameter type of RouteGuideController's
 * tagged constructor, which receives null.
 */
package app.navi.ui;

public class ConstructorTag {
}
