/*
 * Checks that ReusableMethods.rawToJson returns a JsonPath whose dotted paths reach a nested
 * object field and an indexed array element.
 */
package files;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.restassured.path.json.JsonPath;
import org.junit.jupiter.api.Test;

class ReusableMethodsTest {

	@Test
	void rawToJsonReadsNestedFieldAndListElement() {
		JsonPath js = ReusableMethods.rawToJson("{\"user\":{\"id\":\"162\"},\"actions\":[{\"amount\":90},{\"amount\":100}]}");
		assertEquals("162", js.getString("user.id"));
		assertEquals(100, js.getInt("actions[1].amount"));
	}
}
