/*
 * Tests Main's printed output and its signing helpers. The first test captures standard output
 * while Main.main runs, then recomputes the second printed line with the JDK's HmacSHA256 over the
 * first. The other tests fix each message builder's hex digest for set arguments, check zero
 * padding, check the raw digest length and the failure path, and sample randomNumber.
 */
package myPackage;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class MainTest {

	private final Main main = new Main();

	@Test
	void mainPrintsWinRoundForUser162AndItsSignature() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush and explicit UTF-8 make the buffer hold every printed byte in the charset used
		// to decode it below.
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			Main.main(new String[0]);
		} finally {
			// Restoring in finally stops a failing main from leaving System.out redirected for
			// later tests.
			System.setOut(out);
		}
		// The \R pattern splits on any line terminator, so the check holds whatever separator
		// println writes.
		String[] lines = buffer.toString(StandardCharsets.UTF_8).split("\\R");
		assertEquals(2, lines.length);
		// The numeric prefixes of the ids may vary, but their suffixes and the user id must match
		// exactly.
		assertTrue(lines[0].matches("\\{\"user_id\":\"162\",.*\"action_id\":\"\\d+1111410400\".*\"action_id\":\"\\d+1111410401\".*\"game_id\":\"\\d+1111047861\"}"), lines[0]);
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec("YOUR_API_KEY".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		// HexFormat writes two digits per byte, giving the 64-digit form that lines[1] must equal.
		String expected = HexFormat.of().formatHex(mac.doFinal(lines[0].getBytes(StandardCharsets.UTF_8)));
		assertEquals(expected, lines[1]);
	}

	@Test
	void eachMessageShapeHasItsSignature() {
		assertEquals("d995e5e765479f1b3403ed8d1703c93661497b1d89ba55fc230786662d92a9bd", main.code("7", "42"));
		assertEquals("706ca9b5dfaca3789efae0729ba5de0df4e39a075281bea592d2efc174fd0c48", main.codeLose("7", "42"));
		assertEquals("0bde88b43cf34787537422916bf67a376ddf73392adc91e196fb2263d23584b5", main.codeTest5_2("7", "42"));
		assertEquals("9611cbade9249e2866b1edfed90a7e15d1935845617074816ca34098178316d5", main.codeTest1("7"));
		assertEquals("be8b7b9a6069bc4eac8a42ab8214f0572c19fb8bc2d46e0722e70e6c65276503", main.codeTest2("7"));
		assertEquals("0810265c48cbc469dc365d91aa8c65df3d9dad8d30f1a1e3f427c5e40c777feb", main.codeTest3("7"));
		assertEquals("a6b99dc82dd8916c53524af840396d34f714a00d671870ed2a063590427f43b6", main.codeTest4("7"));
		assertEquals("a7cf9f88cf57bc37e29481725531ba0a3248982daad6e794f57303edefee3582", main.codeTest5_1("7"));
		// returnBalance must produce the same digest as codeTest1 for the same id.
		assertEquals(main.codeTest1("31"), main.returnBalance("31"));
	}

	@Test
	void digestsWithLeadingZerosArePaddedTo64Digits() {
		// Both expected digests begin with zero, so these fail if leading zeros are dropped.
		assertEquals("0f2928fa0067450a321f5090030c3cfebba8494fb7c11b84d4c13f8dd0a5a7e1", main.codeTest1("18"));
		assertEquals("00b4fd98ec2d7dbd5da55015193c7be6fd9b54b557e9105d1f4f970e8fd0e4e6", main.returnBalance("114"));
	}

	@Test
	void calcHmacSha256GivesRawDigestAndRethrowsUnchecked() {
		byte[] message = "m".getBytes(StandardCharsets.UTF_8);
		assertEquals(32, Main.calcHmacSha256("k".getBytes(StandardCharsets.UTF_8), message).length);
		// An empty key must fail, and that failure must reach the caller as a RuntimeException.
		assertThrows(RuntimeException.class, () -> Main.calcHmacSha256(new byte[0], message));
	}

	@Test
	void randomNumberIsAnUnpaddedNumberBelow999999999() {
		for (int i = 0; i < 1000; i++) {
			String n = main.randomNumber();
			assertTrue(n.matches("0|[1-9]\\d{0,8}"), n);
			// Nine digits alone would allow 999999999, so the parsed bound is checked separately.
			assertTrue(Integer.parseInt(n) <= 999999998, n);
		}
	}
}
