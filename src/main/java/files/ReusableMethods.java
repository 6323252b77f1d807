package files;

import io.restassured.path.json.JsonPath;



public class ReusableMethods {

	/**
	 * Wraps a raw response body in a JsonPath so fields can be read by path.
	 */
	public static JsonPath rawToJson(String getResponse) {
		JsonPath js1 = new JsonPath(getResponse);

		return js1;
	}

	
}
