/*
 * Stand-in for the Katalon Studio host's exception for a report file it cannot make sense of.
 */
package com.kms.katalon.core.logging

class XMLParserException extends Exception {
	XMLParserException(String message) {
		super(message)
	}
}
