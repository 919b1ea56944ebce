/*
 * Immutable pair linking a source path to the destination route that RouterHelper substitutes for
 * it.
 */
package app.router;

public class RouteMapping {
	private String path;
	private String destination;

	private RouteMapping() {
	}

	public String getPath() {
		return path;
	}

	public String getDestination() {
		return destination;
	}

	public RouteMapping(int id, String path, String destination) {
		this.path = path;
		this.destination = destination;
	}
}
