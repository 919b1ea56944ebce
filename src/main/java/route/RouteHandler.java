package route;

/**
 * The route alias table RouterHelper scans at start: each public static String field annotated
 * with app.router.RouteField sends the paths it lists to the field's value. The screens navigate
 * by their own route paths, so the table holds no alias.
 */
public final class RouteHandler {
}
