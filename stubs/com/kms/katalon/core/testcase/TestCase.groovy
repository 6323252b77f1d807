/*
 * Stand-in for the Katalon Studio host's test case: its tag string, comma separated.
 */
package com.kms.katalon.core.testcase

class TestCase {
	String tag
}
