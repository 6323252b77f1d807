package files;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Example for ReusableMethods.rawToJson: takes a JSON body and a path as arguments (with the path
 * alone, the body is read from standard input) and prints the value read at that path.
 */
public class RawToJsonExample {

	public static void main(String[] args) throws IOException {
		String body = args.length > 1 ? args[0] : new String(System.in.readAllBytes(), StandardCharsets.UTF_8);
		String path = args[args.length - 1];
		System.out.println(ReusableMethods.rawToJson(body).getString(path));
	}
}
