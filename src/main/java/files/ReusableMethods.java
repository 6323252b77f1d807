/*
 * Wraps a raw JSON response string in a JsonPath for field lookup.
 */
package files;

import io.restassured.path.json.JsonPath;



public class ReusableMethods {

	public static JsonPath rawToJson(String response) {
		return new JsonPath(response);
	}

	
}
