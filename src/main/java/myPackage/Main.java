/*
 * Builds JSON messages for game rounds and balance checks and signs each with HMAC-SHA256,
 * returning lowercase hex. Each signing method builds its message by concatenation and hashes its
 * UTF-8 bytes under a literal key through calcHmacSha256. It then pads the hex form of the
 * unsigned BigInteger to 64 characters. Methods taking random use it as a shared id prefix, which
 * randomNumber supplies, as main shows.
 */
package myPackage;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Main {



    /**
     * Signs a bet-and-win message for user 162 with a fresh random prefix; codeTest5_2 prints the
     * message before main prints the signature.
     */
    public static void main(String[] args) {
		Main test = new Main();
		System.out.println(test.codeTest5_2("162", test.randomNumber()));

    }
    
    /**
     * Returns the 32-byte HMAC-SHA256 of message under secretKey; any failure, such as
     * SecretKeySpec rejecting an empty key, surfaces as an unchecked RuntimeException carrying the
     * cause.
     */
    public static byte[] calcHmacSha256(byte[] secretKey, byte[] message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA256"));
            return mac.doFinal(message);
        } catch (Exception e) {
            throw new RuntimeException("Failed to calculate hmac-sha256", e);

        }
    }
    
/**
 * Signs a finished round with a bet of 90 and a win of 100; id and random are inserted verbatim,
 * so a quote or backslash in either would break the JSON and change what is signed.
 */
public String code(String id, String random) {
	
    	// One random prefix ties the round together: random 42 gives action ids 421111410400 and
    	// 421111410401 and game_id 421111047861.
    	String message = "{\"user_id\":\""+id+"\",\"currency\":\"EUR\",\"game\":\"softswiss:AztecMagic\",\"finished\":true,\"actions\":[{\"action\":\"bet\",\"action_id\":\""+random+"1111410400\",\"amount\":90},{\"action\":\"win\",\"action_id\":\""+random+"1111410401\",\"amount\":100}],\"game_id\":\""+random+"1111047861\"}";
    	System.out.println(message);
    	// The signature covers these exact UTF-8 bytes, so reordering fields or adding whitespace
    	// yields a different hex result.
    	byte [] hmacSha256 = calcHmacSha256("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8),message.getBytes(StandardCharsets.UTF_8));
    	// the signature is returned as hex, left-padded with zeros to 64 characters
        	if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==63) {
            	return String.format("0"+"%032x",new BigInteger(1, hmacSha256));
            	} else {
            	if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==62){
            	return String.format("00"+"%032x",new BigInteger(1, hmacSha256));
            	} else {
            	
            	// Full 64-digit strings pass through unchanged, and shorter ones, such as 61
            	// digits when the first byte is zero and the second below 0x10, are zero-padded to
            	// 64 by %064x.
            	return String.format("%064x",new BigInteger(1, hmacSha256));
            	}
            }
        	}	
	

/**
 * Signs a round holding only a bet of 90 and no win, using the same id layout as code but without
 * printing the message.
 */
public String codeLose(String id, String random) {
	
    	String message = "{\"user_id\":\""+id+"\",\"currency\":\"EUR\",\"game\":\"acceptance:test\",\"finished\":true,\"actions\":[{\"action\":\"bet\",\"action_id\":\""+random+"1111410400\",\"amount\":90}],\"game_id\":\""+random+"1111047861\"}";
    	
    	byte [] hmacSha256 = calcHmacSha256("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8),message.getBytes(StandardCharsets.UTF_8));
        	if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==63) {
            	return String.format("0"+"%032x",new BigInteger(1, hmacSha256));
            	} else {
            	if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==62){
            	return String.format("00"+"%032x",new BigInteger(1, hmacSha256));
            	} else {
            	return String.format("%064x",new BigInteger(1, hmacSha256));
            	}
            }
        	}	


/**
 * Signs a minimal message with only user, currency and game, printing it first; returnBalance
 * builds and signs the identical message, so both return the same hex for the same id.
 */
public String codeTest1 (String id) { 

String message = "{\"user_id\":\""+id+"\",\"currency\":\"EUR\",\"game\":\"acceptance:test\"}";

System.out.println("message = " + message);

byte [] hmacSha256 = calcHmacSha256("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8),message.getBytes(StandardCharsets.UTF_8));
if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==63) {
    return String.format("0"+"%032x",new BigInteger(1, hmacSha256));
    } else {
    if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==62){
    return String.format("00"+"%032x",new BigInteger(1, hmacSha256));
    } else {

    return String.format("%064x",new BigInteger(1, hmacSha256));
    }
}
}


/**
 * Only user_id varies here; game_id and action_id are fixed, so equal ids give equal signatures.
 */
public String codeTest2 (String id) { 

String message = "{\"user_id\":\""+id+"\",\"currency\":\"EUR\",\"game\":\"acceptance:test\",\"game_id\":\"15903226738243542744\",\"finished\":true,\"actions\":[{\"action\":\"bet\",\"action_id\":\"37d2e98e-e93f-4490-ba92-d675cbb147914\",\"amount\":100}]}";

System.out.println("message = " + message);

byte [] hmacSha256 = calcHmacSha256("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8),message.getBytes(StandardCharsets.UTF_8));
if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==63) {
    return String.format("0"+"%032x",new BigInteger(1, hmacSha256));
    } else {
    if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==62){
    return String.format("00"+"%032x",new BigInteger(1, hmacSha256));
    } else {

    return String.format("%064x",new BigInteger(1, hmacSha256));
    }
}
}

/**
 * The message is a fixed literal for user 222 with a bet of 100 and a win of 250, so every call
 * returns the same signature.
 */
public String codeTest3 (String id) { 

String message = "{\"user_id\":\"222\",\"currency\":\"EUR\",\"game\":\"acceptance:test\",\"game_id\":\"1590323071776111559\",\"actions\":[{\"action\":\"bet\",\"action_id\":\"69dbb52f-28a1-44d2-bf9b-7e5b07c91e49\",\"amount\":100},{\"action\":\"win\",\"action_id\":\"278ff8fa-39ab-4db8-be85-3ace531d0df9\",\"amount\":250}]}";

System.out.println("message = " + message);

byte [] hmacSha256 = calcHmacSha256("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8),message.getBytes(StandardCharsets.UTF_8));
if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==63) {
    return String.format("0"+"%032x",new BigInteger(1, hmacSha256));
    } else {
    if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==62){
    return String.format("00"+"%032x",new BigInteger(1, hmacSha256));
    } else {

    return String.format("%064x",new BigInteger(1, hmacSha256));
    }
}
}

public String codeTest4 (String id) { 

// Fixed literal with a single bet of 2239261 for user 222.
String message = "{\"user_id\":\"222\",\"currency\":\"EUR\",\"game\":\"acceptance:test\",\"game_id\":\"15903226738243542749\",\"finished\":true,\"actions\":[{\"action\":\"bet\",\"action_id\":\"37d2e98e-e93f-4490-ba92-d675cbb147919\",\"amount\":2239261}]}";

System.out.println("message = " + message);

byte [] hmacSha256 = calcHmacSha256("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8),message.getBytes(StandardCharsets.UTF_8));
if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==63) {
    return String.format("0"+"%032x",new BigInteger(1, hmacSha256));
    } else {
    if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==62){
    return String.format("00"+"%032x",new BigInteger(1, hmacSha256));
    } else {

    return String.format("%064x",new BigInteger(1, hmacSha256));
    }
}
}


public String codeTest5_1 (String id) {

String message = "{\"user_id\":\"222\",\"currency\":\"EUR\",\"game\":\"acceptance:test\",\"game_id\":\"1590324004856861079\",\"actions\":[{\"action\":\"bet\",\"action_id\":\"a089d62f-63dd-4576-9358-bf709416bcf8\",\"amount\":100}]}";

System.out.println("message = " + message);

byte [] hmacSha256 = calcHmacSha256("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8),message.getBytes(StandardCharsets.UTF_8));
if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==63) {
    return String.format("0"+"%032x",new BigInteger(1, hmacSha256));
    } else {
    if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==62){
    return String.format("00"+"%032x",new BigInteger(1, hmacSha256));
    } else {

    return String.format("%064x",new BigInteger(1, hmacSha256));
    }
}
}



public String returnBalance (String id) {

String message = "{\"user_id\":\""+id+"\",\"currency\":\"EUR\",\"game\":\"acceptance:test\"}";

System.out.println("message = " + message);

byte [] hmacSha256 = calcHmacSha256("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8),message.getBytes(StandardCharsets.UTF_8));
if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==63) {
    return String.format("0"+"%032x",new BigInteger(1, hmacSha256));
    } else {
    if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==62){
    return String.format("00"+"%032x",new BigInteger(1, hmacSha256));
    } else {

    return String.format("%064x",new BigInteger(1, hmacSha256));
    }
}
}


/**
 * Uses the bet-90 and win-100 layout of code with a different game value and a different key
 * literal, so its signatures differ from code's even for equal id and random.
 */
public String codeTest5_2(String id, String random) {
	
	String message = "{\"user_id\":\""+id+"\",\"currency\":\"EUR\",\"game\":\"959:Tower_1ReelEgypt\",\"finished\":true,\"actions\":[{\"action\":\"bet\",\"action_id\":\""+random+"1111410400\",\"amount\":90},{\"action\":\"win\",\"action_id\":\""+random+"1111410401\",\"amount\":100}],\"game_id\":\""+random+"1111047861\"}";
    	System.out.println(message);
    	byte [] hmacSha256 = calcHmacSha256("YOUR_API_KEY".getBytes(StandardCharsets.UTF_8),message.getBytes(StandardCharsets.UTF_8));
        	if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==63) {
            	return String.format("0"+"%032x",new BigInteger(1, hmacSha256));
            	} else {
            	if (String.format("%032x",new BigInteger(1, hmacSha256)).length()==62){
            	return String.format("00"+"%032x",new BigInteger(1, hmacSha256));
            	} else {
            	
            	return String.format("%064x",new BigInteger(1, hmacSha256));
            	}
            }
        	}	

/**
 * nextInt(999999999) returns 0 to 999999998, so the prefix is one to nine decimal digits without
 * leading zeros; for example, 7 yields action id 71111410400.
 */
public String randomNumber() {	
Random rand = new Random();

int n = rand.nextInt(999999999);
return Integer.toString(n);
}
}
